package lib.core.kit.util.ext.collection

/** Runs [action] on each element, with the element as its receiver. */
inline fun <T> Iterable<T>.forEachWith(action: T.() -> Unit) = forEach { it.action() }

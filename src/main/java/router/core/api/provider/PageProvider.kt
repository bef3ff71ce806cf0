package router.core.api.provider

/** Gives a page, or null when there is none. */
interface PageProvider<T> {
    fun get(): T?
}

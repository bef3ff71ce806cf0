package shared.core.util.function

/** Does something with one item. */
interface ItemAction<T> {
    fun accept(item: T?)
}

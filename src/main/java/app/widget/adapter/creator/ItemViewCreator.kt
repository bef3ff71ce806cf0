package app.widget.adapter.creator

/** Builds the view [V] that shows [item] of type [I], in [context] under [parent]. */
interface ItemViewCreator<C, P, I, V> {
    fun create(context: C, parent: P, item: I): V
}

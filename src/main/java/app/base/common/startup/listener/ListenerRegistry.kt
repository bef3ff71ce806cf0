package app.base.common.startup.listener

import shared.core.util.function.ItemAction
import java.util.concurrent.CopyOnWriteArrayList

/** Listeners of one kind; [dispatch] hands each of them to an action. */
class ListenerRegistry<T> {

    private val listeners = CopyOnWriteArrayList<T>()

    fun add(listener: T) {
        listeners.addIfAbsent(listener)
    }

    fun dispatch(action: ItemAction<T>) {
        listeners.forEach { action.accept(it) }
    }
}

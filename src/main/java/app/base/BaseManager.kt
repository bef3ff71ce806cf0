package app.base

/**
 * A manager that forwards its calls to the implementation registered as [api]; null until one is.
 */
abstract class BaseManager<T> {

    @Volatile
    var api: T? = null
}

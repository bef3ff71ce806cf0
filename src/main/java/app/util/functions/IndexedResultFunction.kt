package app.util.functions

import oo000oO.o0OOo0O.o0OOo0O.o0O0O0oo.o0OOo0O

class IndexedResultFunction(@JvmField val delegate: (Int, Any?) -> Any?) : (Int, Any?) -> Any? {
    /**
     * Casts the delegate's result; a result of any other type throws ClassCastException.
     */
    override fun invoke(index: Int, value: Any?): Any? =
        o0OOo0O.oOoOOOO0(delegate(index, value) as ooOOOOOO.oo000OoO.oo0o00OO)
}

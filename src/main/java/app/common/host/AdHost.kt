package app.common.host

/** A page that shows ads and knows whether one is showing. */
interface AdHost {
    fun setShowing(showing: Boolean)
}

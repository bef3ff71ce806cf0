package app.base.ui

/** A host of the fusion page that takes the page's return as its own back. */
interface FusionBackListener {
    fun onBack()
}

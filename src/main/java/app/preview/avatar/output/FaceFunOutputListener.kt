package app.preview.avatar.output

/**
 * What the output view reports to its page: back, close, back home, save, and a tapped share
 * target (an app's package, or "" for any app).
 */
interface FaceFunOutputListener {
    fun onBackClick()
    fun onCloseClick()
    fun onBackHomeClick()
    fun onDownloadClick()
    fun onShareClick(pkg: String)
}

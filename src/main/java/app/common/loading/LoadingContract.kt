package app.common.loading

/** A loading indicator that a page shows and hides. */
interface LoadingContract {
    fun setMessage(message: String)

    fun showLoading()

    fun hideLoading()
}

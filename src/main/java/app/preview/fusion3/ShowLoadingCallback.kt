package app.preview.fusion3

import android.view.View

/**
 * Shows the loading indicator and hides the loading view.
 */
internal class ShowLoadingCallback(private val owner: LoadingOwner) : (View) -> Unit {
    /**
     * The view argument is unused, so the same loading state is set whichever view fired.
     */
    override fun invoke(it: View) {
        PreviewBindings.of(owner.fragment).loading.visibility = View.VISIBLE
        owner.fragment.loadingView?.visibility = View.GONE
        owner.fragment.setLoading(true)
    }
}

/*
 * Builds a popup page's views in code: a root frame holding one full-size content frame, with both
 * kept in a Binding for callers to fill.
 */
package app.popup.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** A popup page: its content sits in [Binding.contentLayout], which its ad may cover. */
class PopupFragment : Fragment() {

    class Binding(val root: FrameLayout, val contentLayout: FrameLayout)

    private var binding: Binding? = null

    /**
     * This throws if called before onCreateView has built the views.
     */
    fun binding(): Binding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val content = FrameLayout(inflater.context)
        // The content fills the root, so any later child of the root draws over it.
        root.addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        binding = Binding(root, content)
        return root
    }
}

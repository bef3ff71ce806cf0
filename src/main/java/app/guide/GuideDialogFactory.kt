/*
 * Opens a full-view looping video from a URL that closes on tap.
 */
package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.DialogFragment

/** The guide dialog: plays the guide video at a URL; a tap closes it. */
object GuideDialogFactory {

    /**
     * The URL goes into the arguments so it is still there when the system recreates the dialog.
     */
    fun create(url: String): DialogFragment = GuideDialog().apply { arguments = Bundle().apply { putString("url", url) } }

    class GuideDialog : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            VideoView(requireContext()).apply {
                setVideoPath(requireArguments().getString("url"))
                // Loops, and starts playing only once the video is prepared.
                setOnPreparedListener { it.isLooping = true; start() }
                setOnClickListener { dismiss() }
            }
    }
}

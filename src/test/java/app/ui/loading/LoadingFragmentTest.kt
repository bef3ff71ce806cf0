/*
 * Shows the loading dialog fragment in a fresh container activity, once with no arguments and once
 * with a text and an icon, and checks which views it shows. In both cases the dialog must not be
 * cancelable.
 */
package app.ui.loading

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.main.R
import container.core.base.BaseContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingFragmentTest {

    private fun show(args: Bundle?): View {
        val host = Robolectric.buildActivity(BaseContainerActivity::class.java).setup().get()
        val dialog = LoadingFragment().apply { arguments = args }
        dialog.show(host.supportFragmentManager, "loading")
        // show only queues the fragment transaction; idling the main looper commits it, so the
        // dialog and its view exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(dialog.requireDialog()).isCancelable)
        return dialog.requireView()
    }

    @Test
    fun loadingDialogShowsItsTextAndAnIconInsteadOfTheSpinner() {
        val plain = show(null)
        assertEquals("加载中…", plain.findViewById<TextView>(R.id.text).text)
        assertEquals(View.VISIBLE, plain.findViewById<View>(R.id.progress).visibility)

        // The icon_res argument swaps the spinner for the icon, and the content text replaces the
        // default one.
        val done = show(bundleOf("content" to "saved", "icon_res" to R.drawable.ic_nav_photo))
        assertEquals("saved", done.findViewById<TextView>(R.id.text).text)
        assertEquals(View.GONE, done.findViewById<View>(R.id.progress).visibility)
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.icon).visibility)
    }
}

/*
 * Starts PermissionGuideActivity through create, start and resume, clicks its empty view, and
 * checks that the activity is then finishing.
 */
package app.permission.guide

import android.view.View
import lib.data.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionGuideActivityTest {

    @Test
    fun tappingTheBlankAreaClosesTheGuide() {
        val activity = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.permission_guide_empty_view).performClick()

        assertTrue(activity.isFinishing)
    }
}

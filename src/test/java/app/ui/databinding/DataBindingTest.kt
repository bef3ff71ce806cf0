/*
 * Inflates the photo list layout through DataBindingUtil, which looks the layout up in the app's
 * binding mapper. The test then checks that the returned binding points at the very views attached
 * to the parent.
 */
package app.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.main.R
import app.photo.databinding.PhotoListBinding
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @Test
    fun inflatingALayoutThroughTheAppsMapperGivesItsBindingWithTheLayoutsViews() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)

        val binding = DataBindingUtil.inflate<PhotoListBinding>(
            LayoutInflater.from(context), R.layout.photo_fragment_photo, parent, true
        )

        val root = parent.getChildAt(0)
        assertSame(root, binding.root)
        assertSame(root, binding.frameLayout)
        assertSame(root.findViewById<View>(R.id.photo_list), binding.recyclerView)
        // The binding is kept on its root under the library's own tag id, which leaves the plain
        // view tag free.
        assertSame(binding, root.getTag(androidx.databinding.library.R.id.dataBinding))
        assertNull(root.tag)
    }
}

package app.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.main.R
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

        val binding = DataBindingUtil.inflate<CommonDialogLoadingBinding>(
            LayoutInflater.from(context), R.layout.common_dialog_loading, parent, true
        )

        val root = parent.getChildAt(0)
        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.text), binding.text)
        assertSame(root.findViewById<View>(R.id.progress), binding.progress)
        assertSame(root.findViewById<View>(R.id.icon), binding.icon)
        assertSame(binding, root.getTag(androidx.databinding.library.R.id.dataBinding))
        assertNull(root.tag)
    }
}

/*
 * Hosts a preview screen that swaps fragments in one container, between a home list with a toolbar
 * and a face-fun detail fragment. setupPage makes the window edge-to-edge and shows the home
 * fragment. It then observes two values on the view model: a back request and the chosen list
 * entity. Choosing an entity looks up the entity's position in the shared FusionRepository cache,
 * passes its type and index to the detail fragment and swaps that fragment in, setting
 * entitySwitched. While that flag is set, a back press returns to the home fragment instead of
 * leaving the activity.
 */
package app.preview.fusion

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment
import app.common.core.util.stat.Analytics
import core.feature.module.preview.fusion.R
import com.app.main.module.preview.ui.model.PreviewViewModelFactory
import app.preview.fusion3.PreviewFusionHomeFragment
import app.preview.fusion4.PreviewFusionMainViewModel
import app.preview.fusion4.repository.FusionRepository
import com.app.core.statusbar.StatusBarStyle
import com.common.base.core.ui.activity.BaseActivity
import com.common.base.core.ui.activity.viewModel
import app.base.vm.BaseViewModel
import app.nav.Router

@Route(path = "/preview/act/fusion")
class PreviewFusionActivity : BaseActivity() {

    companion object {

        private const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Each call removes every fragment the manager holds and then adds the new one to
     * container_layout, or shows it if it is already added, all in one committed transaction.
     * Without a fragment argument it asks Router for one, and does nothing when the result is not
     * a Fragment.
     */
    fun switchFragment(fragment: Fragment? = null, tag: String? = null, title: String? = null) {
        val newFragment = fragment ?: Router.getInstance().build(null as String?).navigation() as? Fragment
        if (newFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.forEach { fragment ->
                transaction.remove(fragment)
            }
            if (!newFragment.isAdded) {
                transaction.add(R.id.container_layout, newFragment)
            } else {
                transaction.show(newFragment)
            }
            transaction.commit()
        }
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {

    }

    override fun obtainViewModel(): BaseViewModel {
        // The casts to PreviewFusionMainViewModel in setupPage succeed only while viewModel holds
        // this type.
        return ViewModelProvider(this, PreviewViewModelFactory()).get(PreviewFusionMainViewModel::class.java)
    }

    /**
     * True while the detail fragment is shown after an entity pick; onBackPressed reads it to
     * choose between returning home and the default back behaviour.
     */
    private var entitySwitched = false

    override fun onBackPressed() {

        if (entitySwitched) {
            switchFragment(toolBarFragment)
            entitySwitched = false
        } else {
            super.onBackPressed()
        }

    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.preview_activity_fusion_list
    }

    override fun setupPage() {
        Analytics.onEvent("ai_page_interview")

        // A transparent status bar plus these layout flags lets content draw beneath the bar. On
        // Android P and later, the short-edges cutout mode also extends the content into a display
        // cutout.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        StatusBarStyle.setStatusBarDarkFont(this, false)
        // The home fragment is shown first, with the flag cleared, so the first back press from
        // here leaves the activity.
        switchFragment(toolBarFragment)
        entitySwitched = false

        (viewModel as PreviewFusionMainViewModel).backRequested.observe(this@PreviewFusionActivity, Observer { enabled ->
            // Only the toolbar's true goes back; the value is taken so a recreated page does not
            // go back again.
            if (enabled == true) {
                (viewModel as PreviewFusionMainViewModel).backRequested.value = false
                onBackPressed()
            }
        })

        (viewModel as PreviewFusionMainViewModel).fusionList.observe(this@PreviewFusionActivity, Observer { entity ->
            if (entity != null) {

                // Creates and stores the shared repository instance if none exists yet, so later
                // picks reuse the same cache.
                var repository = FusionRepository.instance
                if (repository == null) {
                    repository = FusionRepository(null)
                    FusionRepository.instance = repository
                }
                // An entity whose type has no cached list is dropped here, with no event and no
                // fragment swap.
                val list = repository.cachedLists[entity.aiType] ?: return@Observer
                // Yields -1 when the entity is not in its type's list.
                val index = list.indexOf(entity)

                // 「ai_template_page」模板页面
                val value = "${entity.aiTitle}@${entity.id}"
                Analytics.onEventWithParams("ai_template_page", mapOf("params" to value))

                // 对ToolBar下的素材进行处理
                if (currentFragment is PreviewFaceFunFragment) {
                    val fragment = currentFragment as PreviewFaceFunFragment
                    val aiType = entity.aiType
                    fragment.logger.debug("点击了素材, switchEntity, type = $aiType, index = $index")
                    // Example: the fragment holds type "A" and the entity has type "B" at index 3,
                    // so typeChanged becomes true, the type becomes "B" and the index becomes 3.
                    // With a blank type or an index of -1 the fragment keeps its values, but it is
                    // still swapped in below.
                    if (aiType.isNotEmpty() && !aiType.isBlank() && index >= 0) {
                        if (fragment.currentAiType != aiType) {
                            fragment.typeChanged = true
                        }
                        fragment.currentAiType = aiType
                        fragment.currentIndex = index
                    }
                } else if (currentFragment is PreviewFaceFunFragment) {
                    val fragment = currentFragment as PreviewFaceFunFragment
                    val aiType = entity.aiType
                    fragment.logger.debug("点击了素材, switchEntity, type = $aiType, index = $index")
                    if (aiType.isNotEmpty() && !aiType.isBlank() && index >= 0) {
                        fragment.currentAiType = aiType
                        fragment.currentIndex = index
                    }
                }

                // 进行替换界面
                switchFragment(currentFragment)
                entitySwitched = true
            }
        })
    }

    /**
     * Lazy, so every return to home reuses this one instance; the argument marks the toolbar as
     * visible.
     */
    private val toolBarFragment: PreviewFusionHomeFragment by lazy {

        val fragment = PreviewFusionHomeFragment()
        val data = Bundle()
        data.putInt("tool_bar_visible", 1)
        fragment.arguments = data
        fragment
    }

    /**
     * Builds the single detail fragment once, starting at DEFAULT_INDEX within the given type.
     */
    private val fragmentLazy by lazy {

        val data = Bundle()
        data.putString("ai_type", "热门")
        data.putInt("ai_index", DEFAULT_INDEX)

        PreviewFaceFunFragment().apply {
            arguments = data
        }
    }

    /**
     * Returns the same lazily built detail fragment on every read.
     */
    val currentFragment : Fragment
    get() {
        return fragmentLazy
    }


}

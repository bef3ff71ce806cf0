/*
 * Handles a click on one saved-template item. It logs the template title, sets the template id on
 * the fragment view model's tag text, and writes the item's details into the shared ParamStore,
 * creating the store if none exists. It then opens the preview home route.
 */
package app.preview.fusion3

import android.view.View
import com.base.lib.core.app.store.ParamStore
import app.clips.template.VideoTemplate
import app.preview.fusion2.PreviewItemViewHolder
import app.common.core.util.stat.Analytics
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewOutputFragment

/**
 * Per-item click listener for the saved-template list.
 */
internal class SavedTemplateClickListener(
    private val owner: PreviewOutputFragment.ClickOwner,
    private val item: VideoTemplate,
    private val holder: PreviewItemViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val module = item.tempTitle
        // The analytics event is sent only when the title is non-blank, but the click is handled
        // either way.
        if (!module.isNullOrBlank()) {
            Analytics.onEvent(
                    "Z_photo_saved_template_click",
                    mapOf("module" to module)
                )
        }
        // A null tempId throws NullPointerException here, before any parameters are stored or
        // navigation starts.
        owner.fragment.viewModel.tagText.setTempId(item.tempId!!)
        (ParamStore.instance ?: ParamStore().also { ParamStore.instance = it }).apply {
            item.imgUrl?.let {
                put("imgUrl", it)
            }
            // Six items count as one page. For example, layoutPosition 13 gives 13 / 6 = 2, plus
            // 1, so page 3; positions 0 to 5 give page 1.
            put("tpl_page", (holder.layoutPosition / 6) + 1)
            put("isHot", true)
            put("isCollect", false)
            put("tempType", "")
            put("isZone", false)
            put("tmp", item)
            put("showToMakeGuide", false)

        }
        // Navigation runs only after all parameters above are stored, so they are in ParamStore
        // before the route starts.
        ARouter.getInstance()
            .build("/preview/act/home")
            .navigation(owner.fragment.requireActivity())
    }
}

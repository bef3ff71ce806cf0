/*
 * Builds PreviewOutputViewModel with a single request-params object chosen from the owning
 * fragment's flags and URLs. The sources are checked in a fixed order: hot-tag mode, template
 * mode, image URL, video URL, and finally a fallback that reads the stored "tmp" template's tagId.
 * Every params object also carries the fragment's tagId. Requests for other ViewModel classes
 * throw.
 */
package app.preview.fusion3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.base.lib.core.app.store.ParamStore
import app.clips.template.VideoTemplate
import app.params.HotTagParams
import app.params.ImageParams
import app.params.TagIdParams
import app.params.TemplateParams
import app.params.VideoParams
import app.preview.fusion4.PreviewOutputViewModel
import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewFragment

/**
 * Creates [PreviewOutputViewModel] with request parameters picked from the fragment's state.
 */
internal class ViewModelFactory(private val owner: PreviewFragment) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The first matching branch wins. Hot-tag mode therefore overrides fromTemplate, and a
        // non-empty image URL overrides a video URL; with both URLs set, ImageParams is used.
        val params =
            if (owner.hotTagMode) {
                HotTagParams("hot_tag_id", owner.tagId)
            } else if (owner.fromTemplate) {
                // Reads the "tmp" template from the shared ParamStore, creating and storing the
                // instance first if none exists. A null template or zoneId throws
                // NullPointerException.
                val param = (ParamStore.instance ?: ParamStore().also {
                    ParamStore.instance = it
                }).getParam("tmp") as VideoTemplate?

                TemplateParams(
                    param?.zoneId!!,
                    tagId = owner.tagId
                )
            } else if (!owner.imageUrl.isNullOrEmpty()) {
                ImageParams(owner.imageUrl!!, owner.tagId)
            } else if (!owner.videoUrl.isNullOrEmpty()) {
                VideoParams(videoId = owner.videoUrl!!, owner.tagId)
            } else {
                // The fallback repeats the ParamStore lookup from the template branch. A missing
                // template or a null tagId throws NullPointerException, and the tagId is passed on
                // as a string.
                val param = (ParamStore.instance ?: ParamStore().also {
                    ParamStore.instance = it
                }).getParam("tmp") as VideoTemplate?

                TagIdParams(param?.tagId!!.toString(), owner.tagId)
            }

        // isAssignableFrom accepts PreviewOutputViewModel or any supertype of it, such as
        // ViewModel, and the unchecked cast to T relies on that check.
        if (modelClass.isAssignableFrom(PreviewOutputViewModel::class.java)) {
            return PreviewOutputViewModel(params) as T
        }

        throw IllegalArgumentException("UnKnown ViewModel class")
    }
}

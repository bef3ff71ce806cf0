package app.preview.fusion4

import app.common.data.TemplateRepository
import app.common.data.TplCache
import app.base.log.VLog

// Loads the hot template list and caches it. Errors are only logged. Whatever was
// loaded before a failure is still handed to the view model.
suspend fun fetchRecommendTpl(vm: app.preview.fusion4.PreviewOutputViewModel) {
    // Declared outside the try so a response fetched before a cache write throws still reaches the
    // view model.
    var resp: TemplateRepository.HotTagListResponse? = null
    try {
        resp = TemplateRepository.fetchTemplates(null, 1, 6, 2)
        if (resp != null) {
            val store = TplCache
            store.put("hot_tag_id", resp.cacheKey(), null, null)
            val cachedList: List<*>? = resp.list()
            // A null or empty list is never written to the list cache, though the cache key is
            // stored regardless.
            if (cachedList != null && cachedList.isNotEmpty()) {
                store.putList("hot_tag_id", 1, 6, resp.list()!!, null, null)
                VLog.scoped("preview::").info("保存热门列表")
            }
        }
    } catch (e: Throwable) {
        VLog.print("preview::", "VLog.scoped(TAG)", "fetchData err,$e")
    }

    if (resp != null) {
        val tagList: List<*>? = resp.list()
        if (tagList != null) vm.recommendTpls.update(tagList)
    }
}

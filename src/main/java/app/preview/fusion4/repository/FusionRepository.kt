package app.preview.fusion4.repository

import androidx.lifecycle.MutableLiveData
import app.base.lib.core.common.state.UiState
import app.base.log.VLog
import app.preview.network.client.PreviewApiClient
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaQueryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The face-fusion data: template lists by type, fetched page by page from the content backend and
 * kept for every page of the feature, and the fusion jobs of the face-fusion service. One instance
 * is shared through [instance].
 */
class FusionRepository(@Suppress("UNUSED_PARAMETER") unused: Any? = null) {

    companion object {
        const val PAGE_SIZE = 6

        @JvmStatic
        var instance: FusionRepository? = null
    }

    /** The page numbers of the last list fetched. */
    class Paging(val page: Int, val lastPage: Int)

    private val logger = VLog.tag("FusionRepository")

    /** The templates loaded so far, by type. */
    val cachedLists: MutableMap<String, MutableList<GalriZaEntity>> = HashMap()

    /** Each list change, with its type and the new rows: Success replaced, Loading appended, Error reached the end. */
    val listEvent = MutableLiveData<UiState<Pair<String, List<GalriZaEntity>?>>>()

    private var paging = Paging(0, 0)
    private val nextPages = HashMap<String, Int>()

    fun paging() = paging

    fun getLogger() = logger

    /** Fetches the first page of [aiType] when [isClear], else its next page. */
    suspend fun buildFusionList(isClear: Boolean, aiType: String): MutableList<GalriZaEntity>? {
        val page = if (isClear) 1 else nextPages[aiType] ?: 1
        val result = withContext(Dispatchers.IO) {
            PreviewApiClient.instance().previewService().fetchFusionList(aiType, page, PAGE_SIZE).data
        } ?: return null
        paging = Paging(result.page, result.lastPage)
        nextPages[aiType] = result.page + 1
        logger.d("list $aiType page ${result.page}/${result.lastPage}: ${result.list?.size}")
        return result.list?.toMutableList()
    }

    /** Submits a face (a Base64 JPEG) for fusion into template [actId]; null when nothing was submitted. */
    fun requestFusion(image: String, actId: String, mid: String, faceId: String): PreviewApiClient.FusionJob? =
        PreviewApiClient.instance().previewService().submitFusion(image, actId, mid, faceId).takeIf { it.jobId.isNotEmpty() }

    fun queryFusion(jobId: String): GalriZaQueryResponse? =
        PreviewApiClient.instance().previewService().queryFusion(jobId)
}

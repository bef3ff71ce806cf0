/*
 * Holds the LiveData state of a paged fusion screen and the coroutines that fill it. On creation
 * it lists the files in the fusion cache directory into cachedPaths. fetchTags loads the tab
 * titles from the preview API. getFusionList asks the repository for one page of a type, merges it
 * into repository.cachedLists, and reports the outcome through repository.listEvent and pageEvent.
 * assembleList spaces ad placeholders (itemType 1) through a page, and values set here go through
 * setValue, which LiveData accepts only on the main thread.
 */
package app.preview.fusion4

import androidx.lifecycle.viewModelScope
import app.ad.config.AdConfig
import app.base.vm.BaseViewModel
import app.preview.core.module.common.utils.FusionCacheHelper
import app.ui.helper.launchCoroutine
import app.base.lib.core.app.holder.AppHolder.baseAppComponent
import app.base.log.VLog as Logs
import app.base.log.VLog.Logger as TagLogger
import app.base.lib.core.common.state.UiState
import app.preview.fusion4.repository.FusionRepository
import app.preview.network.client.PreviewApiClient
import app.user.entity.VipInfo
import app.preview.vip.VipManager
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import app.common.util.outline.Outlines

class PreviewFusionMainViewModel constructor(private val repository: FusionRepository) :
    BaseViewModel() {
    /**
     * Never assigned in this class; reading it before something else assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vipInfo: VipInfo

    /* 页面数据 */
    val pageEvent: MutableLiveData<UiState<String>> =
        MutableLiveData(UiState.Success(TAG_FUSION_MAIN_PAGE))

    /**
     * Set by fetchTags: Success with the titles, or Error with an empty list when the call fails
     * or returns no titles.
     */
    val tags: MutableLiveData<UiState<List<String>>> =
        MutableLiveData()

    val fusionList: MutableLiveData<GalriZaEntity> =
        MutableLiveData()

    companion object {
        // A page shorter than this, seen while paging is on its last page, marks the end of a
        // list.
        private const val PER_PAGE_COUNT = 6
        // Payload of pageEvent states that concern the whole page rather than one list type.
        private const val TAG_FUSION_MAIN_PAGE = "PAGE"
    }

    val backRequested: MutableLiveData<Boolean> = MutableLiveData()

    val toastEvent: MutableLiveData<UiState<String>> =
        MutableLiveData()

    /**
     * Set once by init with the absolute paths of the cache directory's files.
     */
    private val cachedPaths: MutableLiveData<List<String>> = MutableLiveData()

    fun cachedPaths(): MutableLiveData<List<String>> {
        return cachedPaths
    }


    /**
     * Built by FragmentTagSupplier on the first getLogger() call and reused afterwards.
     */
    private val logger: Lazy<TagLogger> =
        lazy(FragmentTagSupplier)

    private fun getLogger(): TagLogger {
        return logger.value
    }

    init {
        // MainScope runs on the main dispatcher, which setValue needs; it is not viewModelScope,
        // so this job is not cancelled when the ViewModel is cleared.
        MainScope().launch {
            val cacheDir = FusionCacheHelper.getCacheDir(baseAppComponent.application())
            Logs.tag("tag_fusion_main").d("Fusion 缓存目录: ${cacheDir.absolutePath}")
            // listFiles() returns null when the path is not a readable directory, which becomes an
            // empty path list.
            val files = cacheDir.listFiles() ?: emptyArray()
            Logs.tag("tag_fusion_main").d("Fusion 缓存目录下的文件数量: ${files.size}")
            cachedPaths.setValue(files.map { it.absolutePath }.toList())
        }
    }

    /**
     * 拉取换脸列表
     * @param aiType 列表类型
     * @param isClear 是否是清空模式
     */
    fun getFusionList(aiType: String, isClear: Boolean) {
        viewModelScope.launch {
            try {
                val newList = repository.buildFusionList(isClear, aiType)
                cacheFusionList(
                    aiType,
                    newList,
                    isClear
                )
                pageEvent.setValue(UiState.Success(TAG_FUSION_MAIN_PAGE))
            } catch (e: Throwable) {
                e.printStackTrace()
                // With nothing cached yet, the error is tagged TAG_FUSION_MAIN_PAGE for the whole
                // page; once any type has data, it carries aiType so only that list reacts.
                if (repository.cachedLists.size == 0) {
                    pageEvent.setValue(UiState.Error("拉取第一份列表数据出错", TAG_FUSION_MAIN_PAGE))
                } else {
                    pageEvent.setValue(UiState.Error("拉取列表数据出错", aiType))
                }
            }
        }
    }

    private fun cacheFusionList(
        type: String,
        newList: MutableList<GalriZaEntity>?,
        isClear: Boolean
    ) {
        // This is the list instance held by the map, so the addAll calls below grow it in place.
        val cachedList = repository.cachedLists[type] ?: mutableListOf()
        // A null page counts as full. Example: 4 items with page 3 and lastPage 3 sends the end
        // Error, and in append mode a cached list of 12 becomes 16.
        val finalList = if ((newList?.size ?: PER_PAGE_COUNT) < PER_PAGE_COUNT && repository.paging().page >= repository.paging().lastPage) {
            repository.listEvent.setValue(
                UiState.Error("我是有底线的", type to newList)
            )
            // Clearing replaces the cached list with the new page; a null page keeps the old list.
            if (isClear) {
                newList ?: cachedList
            } else {
                newList?.let { cachedList.addAll(it) }
                cachedList
            }
        } else if (isClear) {
            // Success marks a refresh that replaced the list; Loading, below, marks an append.
            repository.listEvent.setValue(
                UiState.Success(type to newList)
            )
            newList ?: cachedList
        } else {
            repository.listEvent.setValue(
                UiState.Loading(type to newList)
            )
            newList?.let { cachedList.addAll(it) }
            cachedList
        }
        // Needed when the map had no entry or the new page replaced the old list; for appends it
        // stores the same instance again.
        repository.cachedLists[type] = finalList
    }

    /**
     * 标签
     */
    fun fetchTags() {
        launchCoroutine {
            pageEvent.setValue(UiState.Loading(TAG_FUSION_MAIN_PAGE))
            try {
                // The request and the copy run on Dispatchers.IO; only the finished list comes
                // back to set LiveData.
                val titles = withContext(Dispatchers.IO) {
                    val resp = PreviewApiClient.instance()
                        .previewService()
                        .fetchTags()
                    val titleSize = resp.data?.size
                    getLogger().d("标题数量:$titleSize")
                    val newList: MutableList<String> = mutableListOf()
                    // takeIf passes only a positive size, so data is non-null when it is unwrapped
                    // below; a null or empty response leaves newList empty.
                    titleSize?.takeIf {
                        it > 0
                    }?.let {
                        val responseList = resp.data!!
                        for (index in 0 until it) {
                            getLogger().d("标题 index:$index, title:${responseList[index]}")
                            newList.add(responseList[index])
                        }
                    }
                    newList
                }
                // An empty result is reported on tags only; pageEvent changes only when the call
                // throws.
                if (titles.isEmpty()) {
                    tags.setValue(
                        UiState.Error(
                            "拉取 tag 出错",
                            emptyList()
                        )
                    )
                } else {
                    tags.setValue(UiState.Success(titles))
                }
            } catch (e: Throwable) {
                getLogger().e("拉取 tag 出错")
                e.printStackTrace()
                tags.setValue(
                    UiState.Error(
                        "拉取 tag 出错",
                        emptyList()
                    )
                )
                pageEvent.setValue(UiState.Error("拉取 tag 出错", TAG_FUSION_MAIN_PAGE))
            }
        }
    }

    /**
     * Suspends while it deletes the file on Dispatchers.IO. A missing path is skipped, and
     * runCatching keeps any exception from reaching the caller.
     */
    suspend fun clearResource(path: String) {
        withContext(Dispatchers.IO) {
            runCatching {
                File(path).run {
                    if (exists()) {
                        delete()
                    }
                }
                getLogger().d("删除资源")
            }
        }
    }

    /** The fused videos: an end state whose message is the video's URL. */
    val fusionResult: MutableLiveData<UiState<String>> = MutableLiveData()

    fun fuse(url: String) {
        Outlines.postResult(url, "", fusionResult)
    }

    /**
     * One start of a fusion job for a face picture, which stays when [hasLocalPath] (one of the
     * cached faces); a start that gives no video ends through its [VideoUrlConsumer].
     */
    class StartFusionCoroutine(val viewModel: PreviewFusionMainViewModel, val hasLocalPath: Boolean) {
        /**
         * As an inner class, each consumer keeps a reference to the StartFusionCoroutine that
         * created it, and fusionStart returns that reference.
         */
        inner class VideoUrlConsumer(val path: String) {
            val fusionStart get() = this@StartFusionCoroutine
        }
    }

    fun setBackRequested(requested: Boolean) {
        backRequested.setValue(requested)
    }

    /**
     * Implements () -> TagLogger so it can be handed to lazy as the initializer.
     */
    private object FragmentTagSupplier : () -> TagLogger {

        override fun invoke(): TagLogger {
            return Logs.tag("PreviewFusionFragment")
        }
    }

    /**
     * Changes the caller's newList. The result is a subList view of newList that starts after the
     * carried-over items.
     */
    fun assembleList(oldList: List<GalriZaEntity>,
                     newList: MutableList<GalriZaEntity>,
                     name: String): List<GalriZaEntity> {
        var sameItemCount = 0
        // Finds the last placeholder of the previous page; -1 means there is none, and then
        // nothing is carried over.
        oldList.indexOfLast {
            it.itemType == 1
        }.takeIf {
            it != -1
        }?.let {
            if (oldList.size > it + 1) {
                val startIndex = it + 1
                sameItemCount = oldList.size - startIndex
                repository.getLogger().d("广告后面东西的个数: $sameItemCount")
                val sub = oldList.subList(startIndex, oldList.size)
                // The trailing items go first so the six-slot spacing counts them; sameItemCount
                // marks them for removal at the end.
                newList.addAll(0, sub)
                repository.getLogger().d("广告截取的长度: ${sub.size}")
            }
        }
        // With ads disabled or for a VIP user, no placeholders are inserted, but the carried-over
        // items are still cut off below.
        if (AdConfig.isAdDisabled()) {
            repository.getLogger().d("直接返回当前列表")
        } else if (VipManager.isVip.value == true) {
            repository.getLogger().d("vip，直接返回当前列表")
        } else if (newList.isEmpty()) {
            // 列表为空，直接返回
            repository.getLogger().d("列表为空，直接返回当前列表")
            return mutableListOf<GalriZaEntity>()
        } else {
            var newListSize = newList.size
            repository.getLogger().d("有广告缓存")
            var counter = 1
            // 每 6 个位置插入一个广告位，跳过从旧列表带过来的条目
            while (newListSize / (counter * 6) > 0) {
                repository.getLogger().d("插入广告: index = ${counter * 6 - 1}")
                // The loop runs while index counter*6-1 exists. Example: an old page ending in a
                // placeholder and 2 items, plus 6 new items, gives 8 items; index 5 gets a
                // placeholder, 9/12 is 0, and the result from index 2 is 3 items, the placeholder,
                // then 3 items.
                val temp = counter++ * 6 - 1
                // Indices inside the carried-over prefix are skipped, while counter still advances
                // so the spacing stays aligned.
                if (temp >= sameItemCount) {
                    newList.add(
                        temp, GalriZaEntity(
                            itemType = 1
                        )
                    )
                    newListSize = newList.size
                }
            }
        }
        for (b in newList) {
            repository.getLogger().d("组装后的列表: $b")
        }
        // Drops the carried-over items, which came from oldList.
        val res: List<GalriZaEntity> = newList.subList(sameItemCount, newList.size)
        res.forEach {
            Logs.tag("Fusion assembleList").d("item = $it")
        }

        return res
    }

}

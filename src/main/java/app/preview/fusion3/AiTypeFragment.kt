/*
 * Shows one type's templates in a two-span grid fed by the shared FusionRepository. Cached rows
 * appear at once; otherwise the activity-scoped view model requests the first page, and reaching
 * the bottom asks for the next. Results arrive on repository.listEvent, which every tab observes,
 * so each tab filters by its own type. The loading and end flags keep requests one at a time and
 * stop them after an Error.
 */
package app.preview.fusion3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.lib.core.common.state.UiState
import app.preview.R
import app.preview.fusion2.FusionListAdapter
import app.preview.fusion4.PreviewFusionMainViewModel
import app.preview.galriza.page.FaceFunViewModelFactory
import app.preview.fusion4.repository.FusionRepository
import app.ui.helper.AppHelpers
import com.base.lib.core.app.store.ParamStore
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity

/**
 * One tab of the fusion home: the templates of the type in argument "ai_type", two a row, loaded
 * page by page as the list reaches its end. A picked template goes to the shared view model's
 * fusionList; when no page of the host takes it from there, the template feed opens on it.
 */
class AiTypeFragment : Fragment() {

    val aiType: String by lazy { arguments?.getString("ai_type").orEmpty() }

    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity(), FaceFunViewModelFactory())[PreviewFusionMainViewModel::class.java]
    }

    /**
     * The first access creates and stores the shared instance, so every tab reads the same
     * cachedLists and listEvent.
     */
    private val repository: FusionRepository
        get() = FusionRepository.instance ?: FusionRepository().also { FusionRepository.instance = it }

    lateinit var adapter: FusionListAdapter
        private set

    private var loading = false
    private var end = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.preview_fragment_fusion_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = FusionListAdapter(ArrayList())
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // an ad row takes the whole width
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (adapter.data[position].itemType == 1) 2 else 1
            }
        }
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // False for direction 1 means the list is at its bottom; loadMore drops the
                // repeated calls that further scrolling makes.
                if (!recyclerView.canScrollVertically(1)) loadMore()
            }
        })
        adapter.setOnItemClickListener { _, _, position -> pick(adapter.data[position]) }

        // LiveData hands a new observer its current value at once; remembering that value lets the
        // observer skip it by identity.
        val seen = repository.listEvent.value
        repository.listEvent.observe(viewLifecycleOwner) { state ->
            val (type, rows) = state.data ?: return@observe
            if (state === seen || type != aiType) return@observe
            loading = false
            // An Error stops paging for this tab: loadMore returns early until the view is created
            // again.
            end = state is UiState.Error
            // Success starts from an empty list and replaces all rows; any other state assembles
            // the new rows after the current data and appends them.
            val old = if (state is UiState.Success) emptyList() else adapter.data
            val items = mainViewModel.assembleList(old, rows.orEmpty().toMutableList(), aiType)
            if (state is UiState.Success) adapter.setList(items) else adapter.addData(items)
        }
        // An Error for this type clears loading but leaves end unset, so the next scroll to the
        // bottom retries.
        mainViewModel.pageEvent.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Error && state.data == aiType) loading = false
        }
        val cached = repository.cachedLists[aiType]
        // A type already cached, by this tab or an earlier one, is shown without a request; the
        // next scroll then fetches the page after the last one loaded.
        if (cached == null) {
            loading = true
            mainViewModel.getFusionList(aiType, true)
        } else {
            adapter.setList(mainViewModel.assembleList(emptyList(), cached.toMutableList(), aiType))
        }
    }

    private fun loadMore() {
        if (loading || end) return
        loading = true
        mainViewModel.getFusionList(aiType, false)
    }

    private fun pick(entity: GalriZaEntity) {
        // Only rows of itemType 0 can be picked; rows of other types are ignored.
        if (entity.itemType != 0) return
        val fusionList = mainViewModel.fusionList
        fusionList.value = entity
        // An active observer of fusionList takes the pick itself; only when there is none does
        // this tab store its position and open the detail page.
        if (!fusionList.hasActiveObservers()) {
            ParamStore.instance.put("ai_type", aiType)
            // indexOf gives -1 for an entity not in the cache, which coerceAtLeast turns into 0; a
            // missing list also gives 0, and index 3 stays 3.
            ParamStore.instance.put("ai_index", repository.cachedLists[aiType]?.indexOf(entity)?.coerceAtLeast(0) ?: 0)
            AppHelpers.openContainerFragment(requireContext(), "/preview/fm/face_fun_fusion_detail")
        }
    }
}

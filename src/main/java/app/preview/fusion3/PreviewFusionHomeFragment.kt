/*
 * Hosts a tab strip over a ViewPager2 with one AiTypeFragment page per tag, where the tags come
 * from a view model scoped to the host activity. initView sets toolbar visibility from the
 * argument and wires the adapter, the tab mediator, TabConfigStrategy and TabStyleListener.
 * initObserver then fetches the tags, rebuilds the page list and notifies the adapter. Page events
 * switch between the loading view and a lazily inflated error view whose retry fetches the tags
 * again. The adapter reads the shared fragments list, so on a fresh view it has no pages until the
 * tags arrive.
 */
package app.preview.fusion3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.base.mvvm.ui.fragment.BaseFragment
import app.guide.GuideDialogFactory
import app.base.lib.core.common.state.UiState
import app.base.log.VLog
import app.preview.R
import app.preview.databinding.PreviewFusionBinding
import app.preview.fusion4.PreviewFusionMainViewModel
import app.preview.galriza.page.FaceFunViewModelFactory
import app.ui.helper.dp2px
import app.ui.helper.setInvisible
import app.ui.helper.setOnceClickListener
import app.widget.pager.setupViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.amazing.common.widgets.CommonToolbar
import com.mc.cpyr.amazing.common.widgets.EmptyView

/// 人脸融合主页
class PreviewFusionHomeFragment : BaseFragment<PreviewFusionBinding, PreviewFusionMainViewModel>() {
    companion object {
        /**
         * A negative toolbarVisible removes the toolbar and help button, zero keeps their space
         * but hides them, and any positive value shows them.
         */
        fun newInstance(toolbarVisible: Int = 0): PreviewFusionHomeFragment {
            return PreviewFusionHomeFragment().apply {
                arguments = Bundle().apply {
                    putInt("tool_bar_visible", toolbarVisible)
                }
            }
        }
    }

    private val logger: VLog.Logger by lazy {
        VLog.getLogger("PreviewFusionMainViewModel")
    }

    val toolbarVisible: Int by lazy {
        // Read once on first use, and 0 when the fragment has no arguments.
        arguments?.getInt("tool_bar_visible") ?: 0
    }

    private var errorView: View? = null
    /**
     * The adapter hands out these exact instances by index, so the list must be refilled before
     * the adapter is notified.
     */
    private val fragments: MutableList<AiTypeFragment> = ArrayList()

    /**
     * Because the view model is scoped to the activity, it outlives this fragment's view, and
     * TabConfigStrategy reads the same instance through mainViewModel.
     */
    override fun createViewModel() = ViewModelProvider(
        requireActivity(), FaceFunViewModelFactory()
    )[PreviewFusionMainViewModel::class.java]

    override fun getLayoutId() = R.layout.preview_fragment_fusion_page

    override fun initView() {
        binding.apply {
            if (toolbarVisible < 0) {
                toolbar.visibility = View.GONE
                helpLayout.visibility = View.GONE
            } else if (toolbarVisible == 0) {
                toolbar.setInvisible()
                helpLayout.setInvisible()
            } else {
                toolbar.visibility = View.VISIBLE
                helpLayout.visibility = View.VISIBLE
            }
            // Up to 20 pages are kept on each side of the current one, so switching tabs does not
            // rebuild them.
            viewpager.offscreenPageLimit = 20
            // Pages are made anew with each view (the list can be shown again): none are restored.
            viewpager.isSaveEnabled = false
            binding.viewpager.adapter =
                object : FragmentStateAdapter(this@PreviewFusionHomeFragment) {
                    override fun getItemCount(): Int {
                        return fragments.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        return fragments[position]
                    }
                }
            toolbar.setToolbarListener(object : CommonToolbar.ToolbarListener {
                override fun onLeftClick() {
                    // A back request goes to the shared view model instead of being handled here.
                    mainViewModel.setBackRequested(true)
                }
            })
            logger.info("adapter item 数量: ${viewpager?.adapter?.itemCount}")

            viewpager.setupViewPager2()
            // The tab strip is fixed at 42 dp, converted to pixels.
            tabLayout.layoutParams?.also {
                it.height = 42f.dp2px;
                tabLayout.layoutParams = it;
                tabLayout.requestLayout()
            }
            // With autoRefresh (the first true), the mediator rebuilds all tabs whenever the
            // adapter is notified, so TabConfigStrategy runs again once the tags arrive.
            TabLayoutMediator(
                tabLayout, viewpager, true, true,
                TabConfigStrategy(this@PreviewFusionHomeFragment)
            ).attach()
            tabLayout.addOnTabSelectedListener(TabStyleListener())

            // On a fresh fragment there are no pages yet, so getTabAt(0) is null and no tab is
            // selected.
            tabLayout.getTabAt(0)?.also {
                tabLayout.selectTab(it, true)
            }


            helpLayout.setOnceClickListener {
                GuideDialogFactory.create(
                    "https://media.example/demo/demo_batch.mp4"
                ).show(childFragmentManager, "TplistFusionGuideDialogFragment")
            }
        }

    }

    override fun initObserver() {
        mainViewModel.tags.observe(viewLifecycleOwner) { response ->
            logger.info("收到 tag")
            val data = response.data as List<String>?
            binding.tabLayout.visibility = if (data?.size == 1) View.GONE else View.VISIBLE
            if (response.isSuccess && !data.isNullOrEmpty()) {
                // A view made again (the list shown once more) gets the tags again: one page a tag.
                fragments.clear()
                data.forEach { tag ->
                    fragments.add(AiTypeFragment().apply {
                        arguments = Bundle().apply {
                            putString("ai_type", tag)
                        }
                    })
                }
            } else {
                logger.error("拉取 tag 出错")
            }
            // The adapter is notified on failure too, so the pages and tabs are rebuilt from
            // whatever the list holds.
            binding.viewpager.adapter?.notifyDataSetChanged()
        }
        // The fetch runs each time the observers are set up, that is, for each new view.
        mainViewModel.fetchTags()

            // Only events whose data is "PAGE" are handled; all other events are ignored.
            mainViewModel.pageEvent.observe(viewLifecycleOwner) { result ->
            if ((result.data as String?) == "PAGE") {
                when (result) {
                    is UiState.Success<*> -> {
                        binding.loading.visibility = View.GONE
                        errorView?.visibility = View.GONE
                    }
                    is UiState.Loading<*> -> {
                        binding.loading.visibility = View.VISIBLE
                        errorView?.visibility = View.GONE
                    }
                    else -> {
                        binding.loading.visibility = View.GONE
                        // The stub inflates only once, so the inflated root is cached and reused
                        // on later errors of the same view.
                        if (errorView == null) {
                            // After inflation the stub is no longer available, so the inflated
                            // root is kept in errorView.
                            errorView = binding.stubTagLoadErr.viewStub?.inflate()
                            errorView?.let { root ->
                                val emptyView: EmptyView = root.findViewById(R.id.empty_view)
                                // The retry button and the error view itself both fetch the tags
                                // again.
                                emptyView.setBtnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        mainViewModel.fetchTags()
                                    }
                                })
                                emptyView.setOnceClickListener {
                                    mainViewModel.fetchTags()
                                }
                            }
                        }
                        errorView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The error view belongs to this view's stub; a view made again inflates its own.
        errorView = null
    }


    /**
     * Nothing is loaded here; loading starts from initObserver.
     */
    override fun lazyLoad() {
    }
}

/*
 * Reads the made video's path from the parameter store at construction and, in onViewCreated,
 * plays it in a looping player under the PreviewOutputComponent overlay, started, paused and
 * released with the view lifecycle. The save and share buttons get handlers only when that path
 * exists. The view model's save state, share progress and toast events are observed and turned
 * into toasts or progress-dialog updates. A three-column grid lists the recommended templates the
 * view model loads, each row opening its template through SavedTemplateClickListener.
 */
package com.mc.cpyr.amazing.module_preview.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.lib.core.common.state.UiState
import app.clips.template.VideoTemplate
import app.lib.base.core.arch.state.event.ProgressUpdate
import app.lib.base.core.arch.state.event.ShowToast
import app.preview.fusion2.PreviewItemViewHolder
import app.preview.fusion3.SavedTemplateClickListener
import app.preview.fusion3.ShareProgressConsumer
import app.preview.fusion4.PreviewOutputViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.main.module.common.view.dialog.CommonProgressDialogFragment
import com.base.lib.core.app.store.ParamStore
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.amazing.common.widgets.CommonToolbar
import com.mc.cpyr.amazing.module_preview.R
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewOutputComponent
import com.mc.cpyr.amazing.module_video.controller.PreviewVideoController
import com.mc.cpyr.amazing.module_video.factory.PreviewPlayerFactory
import com.mc.cpyr.amazing.module_video.player.PreviewPlayer
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * The template output page (/preview/fm/output): plays the made video (the parameter store's
 * "output", a file path) under [PreviewOutputComponent], saves it to the gallery, shares it (its
 * upload's progress in a dialog) and lists the hot templates, which open the preview page.
 */
@Route(path = "/preview/fm/output")
class PreviewOutputFragment : Fragment() {

    /** What the recommended rows' clicks act on. */
    class ClickOwner(val fragment: PreviewOutputFragment)

    /**
     * Read once at construction; a null path leaves the player without a URL and the save and
     * share buttons without handlers.
     */
    private val outputPath = ParamStore.instance.get("output") as? String

    val viewModel by lazy { ViewModelProvider(this)[PreviewOutputViewModel::class.java] }

    val adapter by lazy { RecommendAdapter(ClickOwner(this)) }

    lateinit var videoView: BaseVideoView<PreviewPlayer>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.preview_fragment_output, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<CommonToolbar>(R.id.toolbar).apply {
            setLeftSrc(R.drawable.preview_ic_title_back)
            setToolbarListener(object : CommonToolbar.ReturnListener() {
                // Back closes the whole activity, not just this fragment.
                override fun onReturn() = requireActivity().finish()
            })
        }
        videoView = BaseVideoView<PreviewPlayer>(requireContext()).apply {
            setPlayerFactory(PreviewPlayerFactory())
            setVideoController(PreviewVideoController(requireContext()).apply {
                addControlComponent(PreviewOutputComponent(requireContext(), null))
            })
            setLooping(true)
            setUrl(outputPath)
        }
        view.findViewById<FrameLayout>(R.id.player_container).addView(videoView)
        // Starts on resume, pauses on pause and releases on view destroy, so playback stops while
        // the page is hidden.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> videoView.start()
                Lifecycle.Event.ON_PAUSE -> videoView.pause()
                Lifecycle.Event.ON_DESTROY -> videoView.release()
                else -> {}
            }
        })

        outputPath?.let { path ->
            view.findViewById<View>(R.id.save_btn).setOnClickListener { viewModel.saveVideo(requireContext(), path) }
            // Each click is mapped to the value 300, which ShareProgressConsumer receives along
            // with this fragment and the path.
            view.findViewById<View>(R.id.share_btn).clicks().map { 300 }.subscribe(ShareProgressConsumer(this, path))
        }
        viewModel.saveVideoState.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Success -> toast(getString(R.string.preview_save_success_tx))
                is UiState.Error -> toast(getString(R.string.preview_save_failed_tx))
                else -> {}
            }
        }
        viewModel.progressEvents.observe(viewLifecycleOwner) {
            // The dialog is looked up by tag on each event, so an update reaches it only while a
            // dialog tagged "CommonProgressDialogFragment" is in the parent manager; otherwise it
            // is dropped.
            val dialog = parentFragmentManager.findFragmentByTag("CommonProgressDialogFragment") as? CommonProgressDialogFragment
            when (it) {
                is ProgressUpdate -> dialog?.setProgress(it.stage)
                is UiState<*> -> dialog?.dismissAllowingStateLoss()
            }
        }
        // Only ShowToast events are acted on; other event types are ignored.
        viewModel.events.observe(viewLifecycleOwner) { if (it is ShowToast) toast(it.msg) }

        view.findViewById<RecyclerView>(R.id.recommend_list).let {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }
        viewModel.recommendTpls.observe(viewLifecycleOwner) { list ->
            adapter.items = list.filterIsInstance<VideoTemplate>()
            adapter.notifyDataSetChanged()
        }
        // Loading starts after the observer is attached, so the result it posts reaches the
        // adapter.
        viewModel.loadRecommendTpls()
    }

    private fun toast(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    /** The recommended templates; a tap opens the preview page for the template. */
    class RecommendAdapter(private val owner: ClickOwner) : RecyclerView.Adapter<PreviewItemViewHolder>() {
        // Replaced wholesale by the recommendTpls observer, which then calls notifyDataSetChanged.
        var items: List<VideoTemplate> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PreviewItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.preview_item_recommend_tpl, parent, false))

        override fun onBindViewHolder(holder: PreviewItemViewHolder, position: Int) {
            val item = items[position]
            holder.titleView.text = item.tempTitle
            holder.likeCountView.text = item.formatLikeCount()
            holder.tagView.text = item.tagText
            Glide.with(holder.imageView).load(item.imgUrl).into(holder.imageView)
            // A new listener is set on each bind, so a recycled row's click acts on the item the
            // row now shows.
            holder.itemView.setOnClickListener(SavedTemplateClickListener(owner, item, holder))
        }
    }
}

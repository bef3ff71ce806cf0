/*
 * Shows the files in the fusion cache directory as an avatar list, newest first, and reports which
 * one is selected. All the loading happens in init: the directory is read, the files are sorted by
 * last-modified time, and their absolute paths go to HistoryAvatarAdapter, whose item and
 * background click listeners are built from this view. resetSelection and getAvatarPath later read
 * the adapter's avatarPaths and selectedPosition, so they reflect the list loaded when the view
 * was constructed.
 */
package com.mc.cpyr.amazing.module_preview.facefun.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.base.log.VLog.Logger
import app.preview.core.module.common.utils.FusionCacheHelper
import app.ui.helper.setOnceClickListener
import app.preview.databinding.VideoPreviewViewAvatarCacheBinding as PreviewVideoAvatarCacheBinding
import app.preview.adapter.HistoryAvatarAdapter
import app.preview.avatar.view.AvatarItemClickListener
import app.preview.avatar.view.BackgroundClickListener
import com.mc.cpyr.lib_base.decoration.SpaceItemDecoration
import app.ui.helper.dpToPx

class PreviewVideoAvatarCacheView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val logger by lazy { Logger() }

    private val binding by lazy { PreviewVideoAvatarCacheBinding.inflate(LayoutInflater.from(this.context), this, true) }

    private var visibleCount = 3

    val adapter by lazy { HistoryAvatarAdapter() }

    init {
        binding.rootLayout.setOnceClickListener(BackgroundClickListener(this))
        // Guards against adding the spacing decoration a second time, which would double the gaps
        // between items.
        if (binding.list.itemDecorationCount == 0) {
            val spacing = context.dpToPx(8)
            binding.list.addItemDecoration(SpaceItemDecoration(0, spacing))
        }
        val cacheDir = FusionCacheHelper.getCacheDir(context)
        logger.log("Fusion 缓存目录: ${cacheDir.absolutePath}")

        // listFiles returns null when the directory is missing or cannot be read; the empty array
        // then gives an empty list.
        val allFiles = cacheDir.listFiles() ?: emptyArray()
        logger.log("Fusion 缓存目录下的文件数量: ${allFiles.size}")
        // 按照最后修改的时间排序
        val files = if (allFiles.size > 1) {
            allFiles.sortedWith(compareByDescending { it.lastModified() }).toTypedArray()
        } else {
            allFiles
        }

        val imageList = files.map { it.absolutePath }.toMutableList()
        // With more than three files the list is fixed at 3 × 44 + 16 = 148 dp wide, so it scrolls
        // instead of growing; with three or fewer its layout params are left unchanged.
        if (files.size > visibleCount){
            val width = visibleCount * 44 + 16
            val idealWidth = context.dpToPx(width)
            val params = LinearLayoutCompat.LayoutParams(idealWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginStart = context.dpToPx(7)
            params.marginEnd = context.dpToPx(7)
            binding.list.layoutParams = params
        }
        adapter.setData(imageList)
        if (binding.list.adapter == null) {
            binding.list.adapter = adapter
        }
        adapter.setOnItemClickListener(AvatarItemClickListener(this))
    }

    fun resetSelection() {
        if (adapter.avatarPaths.size > 0) {
            adapter.selectedPosition = 0
            binding.list.scrollToPosition(0)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns the path at the adapter's selected position, or an empty string when the cache held
     * no files.
     */
    fun getAvatarPath(): String {
        if (adapter.avatarPaths.isEmpty()) {
            return ""
        }
        return adapter.avatarPaths[adapter.selectedPosition]
    }
}

package com.mc.cpyr.amazing.module_preview.facefun.view.adapter

import app.preview.adapter.VideoPreviewAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity

/** The face-fun feed's rows ([VideoPreviewAdapter]), under the names the feed's pages use. */
class PlayerAdapter : VideoPreviewAdapter() {

    val items: List<GalriZaEntity> get() = data

    fun setItems(list: List<GalriZaEntity>) = setList(list)

    /** Takes the clicks of the rows' make and camera buttons. */
    var itemClickListener: OnItemChildClickListener? = null
        set(value) {
            field = value
            setOnItemChildClickListener(value)
        }
}

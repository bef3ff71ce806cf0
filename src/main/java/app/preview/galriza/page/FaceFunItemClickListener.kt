/*
 * Handles taps on the camera and make buttons inside a face-fun list row. It finds the row's
 * data-binding holder by layout position to read the avatar path shown in that row. It then either
 * opens photo preview for the row's entity or, when an avatar path exists, stores the path, the
 * entity and a cache flag in the shared ParamStore and routes to the face-fun scan page.
 */
package app.preview.galriza.page

import android.view.View
import com.mc.cpyr.amazing.module_preview.databinding.VideoPreviewFragmentHomeBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.app.main.module.preview.R
import app.preview.databinding.PreviewItemBinding
import com.base.lib.core.app.store.ParamStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment

class FaceFunItemClickListener constructor(val fragment: PreviewFaceFunFragment): OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Gives null when the row at this position is not laid out, so url stays null and the make
        // button falls back to photo preview.
        val viewHolder = (fragment.binding as VideoPreviewFragmentHomeBinding).list.findViewHolderForLayoutPosition(position)
        val itemBinding = viewHolder?.let {
            if (it is BaseDataBindingHolder<*>){
                it.dataBinding as PreviewItemBinding?
            }else{
                null
            }
        }
        // Read by the same position as the view holder, so a position outside data throws
        // IndexOutOfBoundsException.
        val faceEntity = fragment.adapter.data[position]
        val url = itemBinding?.itemHistoryAvatarView?.getAvatarPath()
        when(view.id){
            R.id.itemCameraBtn->{
                PreviewFaceFunFragment.openPhotoPreview(fragment, faceEntity)
            }
            R.id.itemMakeBtn->{
                if (url.isNullOrEmpty()){
                    PreviewFaceFunFragment.openPhotoPreview(fragment, faceEntity)
                }else{
                    if (ParamStore.instance == null){
                        ParamStore.instance = ParamStore(null)
                    }
                    //传递参数
                    ParamStore.instance!!.run {
                        put("result_face", url)
                        put("entity", faceEntity)
                        put("cache", true)
                    }
                    ARouter.getInstance().build("/preview/act/face_fun_scan").navigation()
                }
            }
        }
    }
}

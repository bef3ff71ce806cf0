package app.preview.galriza.page

import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment

class FaceFunStartRunnable constructor(val fragment: PreviewFaceFunFragment): Runnable{

    override fun run() {
        // currentPosition is read when run executes, not when this is constructed.
        fragment.playVideoAt(fragment.currentPosition)
    }
}

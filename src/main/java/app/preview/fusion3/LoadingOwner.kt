package app.preview.fusion3

import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment

/** The page whose loading a callback shows. */
class LoadingOwner(val fragment: PreviewFaceFunFragment)

package com.mc.cpyr.app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.camera.entry.WallpaperItem

/** The magic-camera home's view model, shared by the fragments of its activity. */
class FenriZaViewModel : BaseViewModel() {

    /** A wallpaper picked on a page of the activity, which the home sets. */
    val wallPaperLiveData = MutableLiveData<WallpaperItem>()
}

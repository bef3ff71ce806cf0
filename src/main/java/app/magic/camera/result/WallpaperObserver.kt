/*
 * Observer that reacts to each new WallpaperItem. It makes the fragment's llInclude header scroll
 * with the app bar, then passes the item to makeScanVm.setWallpaper.
 */
package app.magic.camera.result

import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaGPFragment as FenriZaFragment
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentGpMainBinding
import app.base.log.VLog
import app.camera.entry.WallpaperItem

/**
 * 设置为壁纸的观察者
 */
internal class WallpaperObserver(private val fragment: FenriZaFragment) : Observer<WallpaperItem> {

    override fun onChanged(t: WallpaperItem) {
        VLog.scoped("magic:cam").d("wallPaperLiveData为空")
        val params: AppBarLayout.LayoutParams =
            (fragment.binding as MagicFragmentGpMainBinding).llInclude.layoutParams as AppBarLayout.LayoutParams
        // Assigning replaces any earlier flags, so only plain scrolling is left, without snap or
        // enter-always behaviour.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        fragment.makeScanVm.setWallpaper(t)
    }
}

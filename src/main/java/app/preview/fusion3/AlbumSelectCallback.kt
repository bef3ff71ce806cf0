package app.preview.fusion3

import app.preview.fusion4.doScan
import com.base.lib.core.app.store.ParamStore

/**
 * Hands the face picked in the album on to the scan, for the template that [owner] opened the
 * album for. The picture is not one of the cached faces, so the scan works on a copy of it.
 */
internal class AlbumSelectCallback(private val owner: FusionAlbumPermissionCallback) : (String) -> Unit {
    override fun invoke(path: String) {
        ParamStore.instance.put("entity", owner.entity)
        ParamStore.instance.put("cache", false)
        val scanViewModel = owner.fragment.scanViewModel
        scanViewModel.launch { scanViewModel.doScan(path) }
    }
}

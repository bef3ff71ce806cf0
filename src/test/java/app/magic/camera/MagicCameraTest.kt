/*
 * Runs the magic camera flows under Robolectric, starting from MainActivity. It covers the 美化
 * home's effect tiles, the camera page (PhotoPreviewActivity with CameraPreviewFragment), the
 * confirm page (PictureResultActivity), the members' scan page and the result page
 * (MagicResultActivity with FenriZaResultV2Fragment). Each started activity is picked up by
 * started(), which polls the application's next started intent, and is then built from that intent
 * by hand. Local servers answer the face-effect and cutout calls, reached through the api.hosts
 * property. Membership in VipManager picks the layout: non-members get the V2 views and style 1,
 * members the plain views. reset() undoes the shared state after each test.
 */
package app.magic.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.camera.entry.FenriZa
import app.main.MainActivity
import app.main.R
import app.preview.avatar.output.FaceFunOutputLayout
import app.preview.vip.VipManager
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.bramerel.core.picture.preview.result.PictureResultV2View
import photo.picture.PictureResultActivity
import com.base.lib.core.app.store.ParamStore
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_photo.PhotoPreviewActivity
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment
import camera.preview.ui.CameraPreviewLayout
import camera.preview.ui.CameraPreviewLayoutV2
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import com.mc.cpyr.module_magic_camera.MagicResultActivity
import com.mc.cpyr.module_magic_camera.view.adapter.ResultAdapter
import com.mc.cpyr.module_magic_camera.databinding.MagicLayoutResultV2Binding
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaResultV2Fragment
import stubs.face.FaceEffectServer
import android.util.Xml
import android.view.View
import org.xmlpull.v1.XmlPullParser
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.lib.core.common.state.UiState
import app.camera.entry.WallpaperItem
import app.makepage.vm.MakeScanViewModel
import app.photo.loadingresult.LoadingResultDialogFragment
import app.photo.loadingresult.PhotoScanActivity
import com.bramerel.core.picture.preview.result.PictureResultView
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.app.viewmodel.FenriZaViewModel
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaGPFragment
import stubs.cutout.CutoutServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The magic camera's jobs, from the home's 美化 tab through camera, confirm and result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class MagicCameraTest {

    /** The result page of a test, closed after it: the effect results reach every open result page. */
    private var resultPage: ActivityController<MagicResultActivity>? = null

    /**
     * Cutout servers started by cutouts(), stopped in reset().
     */
    private val servers = mutableListOf<CutoutServer>()

    @After
    fun reset() {
        // Walks the page down through pause, stop and destroy, the order the lifecycle requires.
        resultPage?.pause()?.stop()?.destroy()
        servers.forEach { it.stop() }
        // Tile clicks change the face type; BACK_CHILDHOOD is restored because the result checks
        // expect it as the starting type.
        FenriZa.setFaceType(FaceType.BACK_CHILDHOOD)
        // A fresh ParamStore drops the style, router_path, result_style and result_face values the
        // flows write.
        ParamStore.instance = ParamStore()
        VipManager.isVip.value = false
    }

    @Test
    fun theBeautyTabShowsTheEffectTilesAndAddToFaceOpensTheCamera() {
        // An unreachable port, so no config is fetched while the home starts.
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.fenri_za_list)
        // The three tiles in order; title() reads each child's title TextView.
        assertEquals(listOf("年龄变化", "性别转换", "漫画脸"), (0 until list.childCount).map { title(list, it).text.toString() })

        // Tapping the second tile selects FRONT_GENDER and bolds its title while the first turns
        // normal; a null typeface counts as normal.
        list.getChildAt(1).performClick()
        idle()
        assertEquals(FaceType.FRONT_GENDER, FenriZa.type)
        assertEquals(Typeface.BOLD, title(list, 1).typeface?.style ?: Typeface.NORMAL)
        assertEquals(Typeface.NORMAL, title(list, 0).typeface?.style ?: Typeface.NORMAL)
        val lottie = home.findViewById<LottieAnimationView>(R.id.lottie_view)
        // The Lottie animation loads off the main flow, so await polls until it has a composition.
        await { lottie.composition != null }

        // not a member: the camera opens in the confirm-first style, leading to the result page
        home.findViewById<TextView>(R.id.add_to_face).performClick()
        // ParamStore carries these across activities: the capture turns style 1 into result_style
        // 1, and the confirm page is given router_path for the next step.
        assertEquals(1, ParamStore.instance.get("style"))
        assertEquals("/magic/camera/result/main", ParamStore.instance.get("router_path"))
        assertEquals(PhotoPreviewActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun aMemberGoesStraightToTheCamera() {
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1")
        VipManager.isVip.value = true
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<TextView>(R.id.add_to_face).performClick()
        // A member gets no style entry, so the camera shows the plain CameraPreviewLayout.
        assertNull(ParamStore.instance.get("style"))
        assertEquals(PhotoPreviewActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun theCameraTakesAPictureAndHandsItToTheConfirmPage() {
        val (camera, page) = openCamera(granted = true)
        // not a member: the confirm-first style
        val controls = (page.previewView as CameraPreviewLayoutV2).binding
        // The V2 controls title the page with the current face type's value and hold a single
        // preview view.
        assertEquals(FenriZa.type.value, controls.title.text.toString())
        assertEquals(1, controls.previewFrame.childCount)

        controls.cameraCaptureButton.performClick()
        val confirm = started(camera)
        assertEquals(PictureResultActivity::class.java.name, confirm.component!!.className)
        // The capture writes a non-empty image file, whose path reaches the confirm page as
        // image_path.
        assertTrue(File(confirm.getStringExtra("image_path")!!).length() > 0)
        // result_style 1 comes from the style 1 stored for a non-member.
        assertEquals(1, ParamStore.instance.get("result_style"))
    }

    @Test
    fun aPictureFromTheGalleryGoesToTheConfirmPage() {
        VipManager.isVip.value = true
        val (camera, page) = openCamera(granted = true)
        // a member: the plain style; the picker ignores taps within 0.8 s of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (page.previewView as CameraPreviewLayout).binding.galleryButton.performClick()
        // The picker activity was started by the gallery tap; its result is delivered by hand
        // below.
        val picker = started(camera)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker.component!!.className)

        // A LocalMedia made from a path, returned the way the picker does: under
        // EXTRA_RESULT_SELECTION.
        val chosen = LocalMedia.generateLocalMedia("/sdcard/DCIM/face.jpg", "image/jpeg")
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(chosen)))
        val confirm = started(camera)
        assertEquals(PictureResultActivity::class.java.name, confirm.component!!.className)
        // The gallery path goes on unchanged, and with no style stored, result_style is 0.
        assertEquals("/sdcard/DCIM/face.jpg", confirm.getStringExtra("image_path"))
        assertEquals(0, ParamStore.instance.get("result_style"))
    }

    @Test
    fun theConfirmPageShowsThePictureAndAsksBeforeGoingOnToTheResult() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // An 8x8 PNG in the cache, enough for the confirm page to load a picture.
        val picture = File(home.cacheDir, "face.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        // The values a non-member's camera would have stored, so the confirm page uses the V2
        // view.
        ParamStore.instance.put("result_style", 1)
        ParamStore.instance.put("router_path", "/magic/camera/result/main")
        // Navigating to /photo/picture starts the confirm page, which is then built from the
        // started intent.
        ARouter.getInstance().build("/photo/picture").withString("image_path", picture).navigation(home)
        val page = Robolectric.buildActivity(PictureResultActivity::class.java, started(home)).setup().get()
        val view = page.resultView as PictureResultV2View
        assertEquals(FenriZa.type.value, view.binding.title.text.toString())

        // The action does not go on at once: a WarningDialog asks first, and its confirm stores
        // the picture as result_face and finishes the page.
        view.binding.actionButton.performClick()
        idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("WarningDialog")!!
        assertEquals("温馨提示", dialog.requireView().findViewById<TextView>(R.id.warning_title).text.toString())
        dialog.requireView().findViewById<View>(R.id.warning_confirm).performClick()
        idle()
        assertEquals(picture, ParamStore.instance.get("result_face"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun theFlashButtonTogglesTheFlashAndBackClosesTheCamera() {
        VipManager.isVip.value = true
        val (camera, page) = openCamera(granted = true)
        val controls = (page.previewView as CameraPreviewLayout).binding
        // One tap on splashLight turns the flash on, which getFlashState reports as 1.
        controls.splashLight.performClick()
        assertEquals(1, page.cameraController.getFlashState())
        // Back finishes the camera activity.
        controls.btnBack.performClick()
        assertTrue(camera.isFinishing)
    }

    @Test
    fun aPauseWithoutAStopEndsTheRenderersThreadAndTheResumeStartsANewOne() {
        val (camera, page) = openCamera(granted = true)
        val first = page.cameraRenderer
        // Capping the fragment at STARTED pauses it without a stop, and lifting the cap to RESUMED
        // resumes it.
        camera.supportFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        camera.supportFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        // Waits up to 2 s for the first renderer's looper thread to end; the renderer in place
        // after the resume must have a running thread.
        first.renderLooper!!.thread.join(2000)
        assertFalse(first.renderLooper!!.thread.isAlive)
        assertTrue(page.cameraRenderer.renderLooper!!.thread.isAlive)
    }

    @Test
    fun theCameraConfirmAndOutputViewsKeepTheAttributesTheyAreInflatedWith() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the attributes of a layout's root, which has an id
        val root = home.resources.getLayout(R.layout.preview_activity_fusion_list).apply { while (next() != XmlPullParser.START_TAG) continue }
        val attrs = Xml.asAttributeSet(root)
        val views = listOf(CameraPreviewLayout(home, attrs), CameraPreviewLayoutV2(home, attrs), PictureResultView(home, attrs),
            PictureResultV2View(home, attrs), FaceFunOutputLayout(home, attrs))
        // Each of the five views must take its id from attrs, so all of them report
        // container_layout.
        assertEquals(List(5) { R.id.container_layout }, views.map { it.id })
    }

    @Test
    fun refusingTheCameraClosesTheCameraPage() {
        val (camera, _) = openCamera(granted = false)
        // Without the grant the camera page asks for CAMERA alone, and denying it finishes the
        // page.
        val asked = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(camera.isFinishing)
    }

    @Test
    fun theConfirmedPictureOpensTheResultPageWithTheEffectApplied() {
        val (result, server) = openResult()
        try {
            val binding = result.binding as MagicLayoutResultV2Binding
            assertEquals(FaceType.BACK_CHILDHOOD.value, binding.cameraResultFunctionTv.text.toString())
            val list = binding.cameraResultList
            // For BACK_CHILDHOOD the list shows the original plus three age tiles, and exactly one
            // ChangeAgePic call reaches the server, for the effect shown first.
            assertEquals(listOf("原图", "童年", "青年", "老年"), (list.adapter as ResultAdapter).data.map { it.title })
            assertEquals(listOf("ChangeAgePic"), server.actions)
            val shown = binding.cameraResultIv.drawable as BitmapDrawable
            // The shown bitmap is 64 pixels wide, the width of the picture openResult wrote.
            assertEquals(64, shown.bitmap.width)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aTappedEffectIsFetchedAndTheShownResultSavesToTheGallery() {
        val (result, server) = openResult()
        try {
            val binding = result.binding as MagicLayoutResultV2Binding
            // Tapping the third tile makes a second server call; the wait also needs the
            // faceDetectingDialog to be gone.
            binding.cameraResultList.getChildAt(2).performClick()
            await { server.actions.size == 2 && result.parentFragmentManager.findFragmentByTag("faceDetectingDialog")?.isAdded != true }
            assertEquals(Typeface.BOLD, title(binding.cameraResultList, 2).typeface?.style ?: Typeface.NORMAL)

            val resolver = shadowOf(result.requireContext().contentResolver)
            // Saving inserts one row into the external images table, shows TipsDialog3 with the
            // saved message and marks the item saved.
            binding.cameraResultSaveBtn.performClick()
            await { result.parentFragmentManager.findFragmentByTag("TipsDialog3")?.view != null }
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
            val tip = result.parentFragmentManager.findFragmentByTag("TipsDialog3")!!.requireView()
            assertEquals("已保存到相册", tip.findViewById<TextView>(R.id.content).text.toString())
            assertTrue((binding.cameraResultList.adapter as ResultAdapter).data[2].saved)
        } finally {
            server.stop()
        }
    }

    @Test
    fun whenTheServiceGivesNoPictureTheResultPageShowsTheOriginalAndSaysSo() {
        // The server is stopped before any call, so the tip appears, no action is recorded and
        // only the original tile stays selected.
        val (result, server) = openResult(serviceUp = false)
        val tip = result.parentFragmentManager.findFragmentByTag("TipsDialog3")!!
        assertEquals("未识别到人脸，请换一张照片", tip.requireView().findViewById<TextView>(R.id.content).text.toString())
        assertEquals(listOf(true, false, false, false), (result.binding as MagicLayoutResultV2Binding).let { (it.cameraResultList.adapter as ResultAdapter).data.map { item -> item.selected } })
        assertEquals(emptyList<String>(), server.actions)
    }

    @Test
    fun changingThePhotoDetectsTheNewPictureAndAppliesTheEffectToIt() {
        val (result, server) = openResult()
        try {
            // the picker ignores taps within 0.8 s of its last one, which an earlier test's clock may have set late
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            (result.binding as MagicLayoutResultV2Binding).photoChange.performClick()
            val activity = result.requireActivity()
            // The picker activity started by the change-photo tap; its result is delivered by hand
            // below.
            val picker = started(activity)
            assertEquals(PictureSelectorSupporterActivity::class.java.name, picker.component!!.className)
            // The face.png openResult wrote into the same cache directory, picked again as the new
            // photo.
            val other = File(activity.cacheDir, "face.png").path
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
                PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia.generateLocalMedia(other, "image/png"))))
            // A second action means the new picture was detected and sent for the effect.
            await { server.actions.size == 2 }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aMembersConfirmedPictureIsScannedWithItsProgressThenOpensTheResult() {
        VipManager.isVip.value = true
        val (camera, page) = openCamera(granted = true)
        (page.previewView as CameraPreviewLayout).binding.cameraCaptureButton.performClick()
        // A member's confirm page uses the plain PictureResultView, and its action starts
        // PhotoScanActivity without a WarningDialog.
        val confirm = Robolectric.buildActivity(PictureResultActivity::class.java, started(camera)).setup().get()
        (confirm.resultView as PictureResultView).binding.actionButton.performClick()
        val scan = Robolectric.buildActivity(PhotoScanActivity::class.java, started(confirm)).setup().get()
        val fragment = scan.supportFragmentManager.fragments.filterIsInstance<LoadingResultDialogFragment>().single()
        idle()
        // After 100 ms of looper time the progress reads 1% to 99%: one or two digits with no
        // leading zero.
        assertTrue(fragment.binding.progressText.text.toString().matches(Regex("[1-9][0-9]?%")))

        // Waiting for the next start lets the scan reach 100%, start MagicResultActivity, store
        // the confirmed path as result_face and finish.
        assertEquals(MagicResultActivity::class.java.name, started(scan).component!!.className)
        assertEquals("100%", fragment.binding.progressText.text.toString())
        assertEquals(100, fragment.binding.loadingProgress.progress)
        assertEquals(confirm.imagePath, ParamStore.instance.get("result_face"))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aWallpaperPickedInTheHomeLetsItsHeaderScrollAwayAndIsTheMakesWallpaper() {
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The header's scroll flags start at 0, so it stays in place until a wallpaper is chosen.
        val header = home.findViewById<View>(R.id.ll_include).layoutParams as AppBarLayout.LayoutParams
        assertEquals(0, header.scrollFlags)
        val wallpaper = WallpaperItem("/sdcard/wallpaper.png")

        // The provider on the activity returns the FenriZaViewModel instance the home already
        // uses, so the home observes this value.
        ViewModelProvider(home, ViewModelProvider.NewInstanceFactory()).get(FenriZaViewModel::class.java).wallPaperLiveData.value = wallpaper
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, header.scrollFlags)
        // The same wallpaper reaches the home's makeScanVm.
        assertEquals(wallpaper, magicHome(home).makeScanVm.wallpaper.value)
    }

    @Test
    fun theHomeCutsTheFaceAndTheBodyOutOfAPicture() {
        // A 10x10 red square at x 15..24, y 10..19 on the white 40x30 picture.
        val (cutouts, picture) = cutouts { image -> for (x in 15 until 25) for (y in 10 until 20) image.setRGB(x, y, 0xff0000) }
        await { cutouts.state.value != null && cutouts.resultLiveData.value != null }
        // The face cutout is exactly the red square: 10x10, and red at its corner.
        val face = ImageIO.read(File(cutouts.state.value!!.data!!))
        assertEquals(10 to 10, face.width to face.height)
        assertEquals(0xffff0000.toInt(), face.getRGB(0, 0))
        // The body cutout keeps the picture's width, is transparent at (0,0) (alpha 0, read with
        // ushr 24) and red inside the square at (20,15).
        val body = ImageIO.read(File(cutouts.resultLiveData.value!!.data!!))
        assertEquals(ImageIO.read(picture).width, body.width)
        assertEquals(0, body.getRGB(0, 0) ushr 24)
        assertEquals(0xffff0000.toInt(), body.getRGB(20, 15))
    }

    @Test
    fun aPictureTheCutoutServiceCannotReadPostsAnErrorForBothCutouts() {
        // An unreadable file must give UiState.Error in both state and resultLiveData.
        val (cutouts, _) = cutouts(readable = false) {}
        await { cutouts.state.value != null && cutouts.resultLiveData.value != null }
        assertTrue(cutouts.state.value is UiState.Error && cutouts.resultLiveData.value is UiState.Error)
    }

    @Test
    fun theMirorioShellStartsOnTheCameraHome() {
        // The mirorio shell activity, whose home route is the same camera home.
        val controller = Robolectric.buildActivity(mirorio.pages.main.MainActivity::class.java).setup()
        val shell = controller.get()
        val list = shell.findViewById<RecyclerView>(R.id.fenri_za_list)
        assertEquals(listOf("年龄变化", "性别转换", "漫画脸"), (0 until list.childCount).map { title(list, it).text.toString() })
        // the home's view made again keeps its three tiles and the chosen one
        list.getChildAt(2).performClick()
        // The shell's single FenriZaGPFragment, whose adapter data holds the selection.
        val home = magicHome(shell)
        // Detach and attach destroy and rebuild the home's view while the fragment stays; the
        // third tile must stay selected.
        shell.supportFragmentManager.beginTransaction().detach(home).commitNow()
        shell.supportFragmentManager.beginTransaction().attach(home).commitNow()
        assertEquals(listOf(false, false, true), home.adapter.data.map { it.isSelected })
        // a recreated shell has one home, the restored one
        controller.recreate()
        // recreate() restores fragments from saved state, and the shell must not add a second
        // FenriZaGPFragment.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<FenriZaGPFragment>().size)
    }

    /** From the app's start: the 美化 home's cutouts of a 40x30 white picture that [draw] paints on, through the cutout stand-in. */
    private fun cutouts(readable: Boolean = true, draw: (BufferedImage) -> Unit): Pair<MakeScanViewModel, File> {
        val server = CutoutServer().start()
        servers += server
        // Set before MainActivity starts: config goes to an unreachable port and cutout.example to
        // the local server.
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1,cutout.example=${server.url}")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = magicHome(home)
        // Every pixel is white before draw adds its shapes.
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 40) for (y in 0 until 30) setRGB(x, y, 0xffffff) }
        draw(image)
        val picture = File(home.cacheDir, "body.png")
        // With readable false, text is written under a .png name, so the picture cannot be
        // decoded.
        if (readable) ImageIO.write(image, "png", picture) else picture.writeText("not a picture")
        // Both cutouts run on the same file: startKouTou fills state and kouBodyScan fills
        // resultLiveData.
        page.makeScanVm.startKouTou(picture.path)
        page.makeScanVm.kouBodyScan(picture.path)
        return page.makeScanVm to picture
    }

    /** From the app's start: the confirm page's confirmed picture opens the result page, which the face-effect service answers. */
    private fun openResult(serviceUp: Boolean = true): Pair<FenriZaResultV2Fragment, FaceEffectServer> {
        val server = FaceEffectServer().start()
        // With serviceUp false the server is stopped before any call, so every effect request
        // fails.
        if (!serviceUp) server.stop()
        // Maps the face-effect service's host name to the local server.
        System.setProperty("api.hosts", "ft.tencentcloudapi.com=${server.url}")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val face = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        // A gradient (red 4x, green 5y, blue 0x80), so the picture is not a single colour.
        for (x in 0 until 64) for (y in 0 until 48) face.setRGB(x, y, x * 4 shl 16 or (y * 5 shl 8) or 0x80)
        val picture = File(home.cacheDir, "face.png").also { ImageIO.write(face, "png", it) }.path
        ParamStore.instance.put("result_style", 1)
        ParamStore.instance.put("router_path", "/magic/camera/result/main")
        ARouter.getInstance().build("/photo/picture").withString("image_path", picture).navigation(home)
        val confirm = Robolectric.buildActivity(PictureResultActivity::class.java, started(home)).setup().get()
        (confirm.resultView as PictureResultV2View).binding.actionButton.performClick()
        idle()
        // Confirming the WarningDialog makes the confirm page start MagicResultActivity.
        confirm.supportFragmentManager.findFragmentByTag("WarningDialog")!!.requireView().findViewById<View>(R.id.warning_confirm).performClick()
        // Kept in resultPage so that reset() can tear the page down.
        val page = Robolectric.buildActivity(MagicResultActivity::class.java, started(confirm)).also { resultPage = it }.setup().get()
        val result = page.supportFragmentManager.fragments.filterIsInstance<FenriZaResultV2Fragment>().single()
        // Returns once the result image shows, whether it is the effect or the original.
        await { (result.binding as MagicLayoutResultV2Binding).cameraResultIv.drawable != null }
        return result to server
    }

    /** From the app's start: the 美化 tab's add-to-face button opens the camera page. */
    private fun openCamera(granted: Boolean): Pair<PhotoPreviewActivity, CameraPreviewFragment> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Granting before the tap decides whether the camera page has to ask for CAMERA.
        if (granted) shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        home.findViewById<TextView>(R.id.add_to_face).performClick()
        val camera = Robolectric.buildActivity(PhotoPreviewActivity::class.java, started(home)).setup().get()
        idle()
        // The camera page's single CameraPreviewFragment is the one the tests drive.
        return camera to camera.supportFragmentManager.fragments.filterIsInstance<CameraPreviewFragment>().single()
    }

    /**
     * The home's single FenriZaGPFragment, found by type among the activity's fragments.
     */
    private fun magicHome(home: FragmentActivity) = home.supportFragmentManager.fragments.filterIsInstance<FenriZaGPFragment>().single()

    /**
     * The title TextView of the list's i-th child.
     */
    private fun title(list: RecyclerView, i: Int) = list.getChildAt(i).findViewById<TextView>(R.id.title)

    /**
     * nextStartedActivity removes the intent it returns from Robolectric's queue, so each call
     * yields the next start, polled until one appears.
     */
    private fun started(from: Activity): Intent {
        var next: Intent? = null
        await { shadowOf(from.application).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Advances the main looper's clock by 100 ms, running whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Up to 300 rounds of 100 ms looper time plus 20 ms real sleep, so background threads can
     * progress; throws "timed out" otherwise.
     */
    private fun await(condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}

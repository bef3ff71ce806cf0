/*
 * Home fragment on route /magic/camera/gp/home that lists three face effects and previews the
 * selected one with a Lottie animation. initLayout builds the entries once, then wires row clicks
 * that move the single selection, hand the type to FenriZa and swap the animation. It also
 * observes wallpaper data from the activity-scoped view model and the VIP flag, both tied to the
 * view lifecycle. The add-to-face button reports an event and opens /photo/preview; for non-VIP
 * users it first writes style and router_path into the shared ParamStore. onPause and onResume
 * pause and resume the animation.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.FaceType
import app.ui.helper.AppHelpers
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.ui.adapter.FaceTypeAdapter
import com.mc.cpyr.module_magic_camera.model.FaceTypeItem
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentGpMainBinding
import com.mc.cpyr.lib_base.base.BaseFragment
import app.base.vm.BaseViewModel
import com.mc.cpyr.lib_base.presenter.FenriZaPresenter
import app.camera.entry.FenriZa
import com.mc.cpyr.app.viewmodel.FenriZaViewModel
import app.preview.vip.VipManager as FusionScanViewModel
import com.base.lib.core.app.store.ParamStore
import app.base.log.VLog
import app.magic.camera.result.WallpaperObserver
import app.makepage.vm.MakeScanViewModel

@Route(path = "/magic/camera/gp/home")
open class FenriZaGPFragment : BaseFragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance;
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: FenriZaViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(FenriZaViewModel::class.java) }
    private val presenter: FenriZaPresenter by lazy { FenriZaPresenter(this) }
    val makeScanVm: MakeScanViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MakeScanViewModel::class.java) }
    private var faceTypes: MutableList<FaceTypeItem> = ArrayList()
    /**
     * Assigned in initLayout; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FaceTypeAdapter

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return MagicFragmentGpMainBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val res = super.onCreateView(inflater, container, savedInstanceState)
        VLog.scoped("magic:cam").i("FenriZaFragment onCreateView")
        return res
    }

    override fun initData() {

    }

    /**
     * Stops the preview while the fragment is out of the foreground; onResume continues from the
     * same frame.
     */
    override fun onPause() {
        super.onPause()
        (binding as MagicFragmentGpMainBinding).lottieView.pauseAnimation()
        VLog.scoped("magic:cam").i("pauseAnimation")
    }

    override fun onResume() {
        super.onResume()
        (binding as MagicFragmentGpMainBinding).lottieView.resumeAnimation()
        VLog.scoped("magic:cam").i("resumeAnimation")
    }

    override fun initLayout() {
        VLog.scoped("magic:cam").i("initLayout")
        // A view made again keeps the entries, and their selection, of the first one.
        if (faceTypes.isEmpty()) faceTypes.apply {
            // Only this first entry starts selected, and the click handler only moves the
            // selection, so exactly one entry stays selected.
            add(FaceTypeItem(FaceType.BACK_CHILDHOOD, R.drawable.magic_camera_img_photo_thumbnail_age, FaceType.BACK_CHILDHOOD.value, "face_anim/age_change/data.json", "face_anim/age_change/images", isSelected = true))
            add(FaceTypeItem(FaceType.FRONT_GENDER, R.drawable.magic_camera_img_photo_thumbnail_gender, FaceType.FRONT_GENDER.value, "face_anim/change_gender/data.json", "face_anim/change_gender/images"))
            add(FaceTypeItem(FaceType.BACK_CARTOON, R.drawable.magic_camera_img_photo_thumbnail_cartoon, FaceType.BACK_CARTOON.value, "face_anim/cartoo_face/data.json", "face_anim/cartoo_face/images"))
        }
        //data bind to binding
        adapter = FaceTypeAdapter(faceTypes)
        (binding as MagicFragmentGpMainBinding).fenriZaList.adapter = adapter
        // Example: entry 0 selected and entry 2 clicked gives the flags false, false, true, the
        // rows are redrawn, and the animation switches to entry 2's assets.
        adapter.setOnItemClickListener { adapter, v, position ->
            val curPosition = faceTypes.indexOfFirst { it.isSelected }
            if (curPosition == position) {
                VLog.scoped("magic:cam").i("选中了同一个")
                return@setOnItemClickListener
            }
            val item = faceTypes[position]
            v.findViewById<TextView>(R.id.title).apply {
                for (i in 0 until faceTypes.size) {
                    setTypeface(null, if (i == position) Typeface.BOLD else Typeface.NORMAL)
                    faceTypes[i].isSelected = i == position
                }

                // Redraws every row so the adapter can render each row's new isSelected flag.
                adapter.notifyDataSetChanged()

                val type = item.type
                // The type is handed over before the animation changes, once the flags already
                // show the new choice.
                FenriZa.setFaceType(type)
                VLog.scoped("magic:cam").i("type = $type")

                (binding as MagicFragmentGpMainBinding).lottieView.setAnimation(item.animPath)
                (binding as MagicFragmentGpMainBinding).lottieView.setImageAssetsFolder(item.imageFolder)
                (binding as MagicFragmentGpMainBinding).lottieView.playAnimation()
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed when this view is destroyed and
        // added again for a new view.
        viewModel.wallPaperLiveData.observe(viewLifecycleOwner, WallpaperObserver(this))

        //check vip
        // A wrapper for each view: live data refuses one observer for two live views (two homes).
        FusionScanViewModel.isVip.observe(
            viewLifecycleOwner,
            VipObserver::onChanged
        )

        AppHelpers.setOnceClickListener((binding as MagicFragmentGpMainBinding).addToFace) {
            // The event is sent only while some entry is selected, which holds from the first
            // layout onward.
            if (faceTypes.any { it.isSelected }) {
                FenriZa.reportEntry("photo_add_to_face_button_click")
            }

            // A null value, meaning no VIP state is known yet, takes the non-VIP branch.
            if (FusionScanViewModel.isVip.value == true) {
                // 会员直达
                ARouter.getInstance().build("/photo/preview").navigation()
            } else {
                // 非会员
                FenriZa.reportEntry("photo_limit_access_pop")
                // The shared store is created on first use so the puts below always have a target.
                if (ParamStore.instance == null) {
                    ParamStore.instance = ParamStore(null)
                }
                val store = ParamStore.instance!!
                // Both branches open the same route; only this one leaves style and router_path in
                // the store first.
                store.put("style", 1)
                store.put("router_path", "/magic/camera/result/main")
                ARouter.getInstance().build("/photo/preview").navigation()
            }
        }

    }

    /**
     * Observers bound to viewLifecycleOwner are released here through the view lifecycle, without
     * any code of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Maps sixteen layout resources of the camera screens to generated binding classes, and maps each
 * layout's tag string back to its resource id. getDataBinder takes a layout resource id, converts
 * it to an index 1 to 16 through layoutIdMap, and switches on that index. It builds the matching
 * binding only when the root view's tag equals that layout's exact tag string, and throws on a
 * missing or different tag. getLayoutId reverses a tag into a resource id through the nested
 * lookup table. collectDependencies adds the module_pay mapper so its layouts are handled as well.
 */
package com.mc.cpyr.lib_camera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.camera.entry.main.databinding.CameraAdWaterfallStyleBinding;
import app.camera.entry.main.databinding.CameraAdStyle2Binding;
import app.camera.entry.main.databinding.CameraAdStyle3Binding;
import app.core.preview.module.ui.databinding.PreviewViewProgressBtnBinding;
import app.camera.entry.main.databinding.ChangeBgDialogImageErrorBinding;
import app.camera.entry.main.databinding.MagicDialogTipsBinding;
import app.camera.entry.main.databinding.ViewFingerUpDownComponentBinding;
import app.camera.entry.main.databinding.MagicDialogWarningBinding;
import app.camera.magic.entry.databinding.ChangeBgDialogTips3Binding;
import app.camera.entry.main.databinding.ChangeBgHandleImageAniDialogBinding;
import app.camera.entry.main.databinding.ChangeBgLayoutNetworkErrorBinding;
import app.camera.entry.main.databinding.ChangeBgDialogTipsBinding;
import app.camera.entry.main.databinding.CameraHomeAdDialogBinding;
import app.camera.entry.main.databinding.WallpaperAdSettingSuccessDialogBinding;
import app.camera.entry.main.databinding.WallpaperSettingWithBtnDialogBinding;
import app.camera.entry.main.databinding.CameraAdStyleBinding;
import app.main.R;
import app.common.text.format.Strings;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> internal layout index
    public static final SparseIntArray layoutIdMap = new SparseIntArray(16);

    static {
        // Indexes run from 1 with no gaps, and each one must match a case in getDataBinder; index
        // 0 is never used because the SparseIntArray default of 0 means "not mapped". Adding a
        // layout means a put here, a tag entry in LayoutIdLookup and a new case with the same
        // index.
        layoutIdMap.put(R.layout.camera_ad_style, 1);
        layoutIdMap.put(R.layout.camera_ad_style2, 2);
        layoutIdMap.put(R.layout.camera_ad_style3, 3);
        layoutIdMap.put(R.layout.camera_ad_waterfall_style, 4);
        layoutIdMap.put(R.layout.camera_home_ad_dialog, 5);
        layoutIdMap.put(R.layout.change_bg_dialog_image_error, 6);
        layoutIdMap.put(R.layout.change_bg_dialog_tips, 7);
        layoutIdMap.put(R.layout.change_bg_dialog_tips_3, 8);
        layoutIdMap.put(R.layout.change_bg_handle_image_ani_dialog, 9);
        layoutIdMap.put(R.layout.change_bg_layout_network_error, 10);
        layoutIdMap.put(R.layout.magic_dialog_tips, 11);
        layoutIdMap.put(R.layout.magic_dialog_warning, 12);
        layoutIdMap.put(R.layout.preview_view_progress_btn, 13);
        layoutIdMap.put(R.layout.view_finger_up_down_component, 14);
        layoutIdMap.put(R.layout.wallpaper_ad_setting_success_dialog, 15);
        layoutIdMap.put(R.layout.wallpaper_setting_with_btn_dialog, 16);
    }

    /**
     * Being a nested class, its static table is filled when LayoutIdLookup is first used, not when
     * the outer class loads.
     */
    public static class LayoutIdLookup {

        // Layout tag -> layout resource id
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(16);

        static {
            // Example: "layout/magic_dialog_tips_0" gives R.layout.magic_dialog_tips, which
            // layoutIdMap maps to 11, and case 11 builds MagicDialogTipsBinding.
            tagToLayoutId.put("layout/camera_ad_style_0", R.layout.camera_ad_style);
            tagToLayoutId.put("layout/camera_ad_style2_0", R.layout.camera_ad_style2);
            tagToLayoutId.put("layout/camera_ad_style3_0", R.layout.camera_ad_style3);
            tagToLayoutId.put("layout/camera_ad_waterfall_style_0", R.layout.camera_ad_waterfall_style);
            tagToLayoutId.put("layout/camera_home_ad_dialog_0", R.layout.camera_home_ad_dialog);
            tagToLayoutId.put("layout/change_bg_dialog_image_error_0", R.layout.change_bg_dialog_image_error);
            tagToLayoutId.put("layout/change_bg_dialog_tips_0", R.layout.change_bg_dialog_tips);
            tagToLayoutId.put("layout/change_bg_dialog_tips_3_0", R.layout.change_bg_dialog_tips_3);
            tagToLayoutId.put("layout/change_bg_handle_image_ani_dialog_0", R.layout.change_bg_handle_image_ani_dialog);
            tagToLayoutId.put("layout/change_bg_layout_network_error_0", R.layout.change_bg_layout_network_error);
            tagToLayoutId.put("layout/magic_dialog_tips_0", R.layout.magic_dialog_tips);
            tagToLayoutId.put("layout/magic_dialog_warning_0", R.layout.magic_dialog_warning);
            tagToLayoutId.put("layout/preview_view_progress_btn_0", R.layout.preview_view_progress_btn);
            tagToLayoutId.put("layout/view_finger_up_down_component_0", R.layout.view_finger_up_down_component);
            tagToLayoutId.put("layout/wallpaper_ad_setting_success_dialog_0", R.layout.wallpaper_ad_setting_success_dialog);
            tagToLayoutId.put("layout/wallpaper_setting_with_btn_dialog_0", R.layout.wallpaper_setting_with_btn_dialog);
        }
    }

    /**
     * Returns a binding for one of the sixteen layouts, or null for any other layoutId, because
     * SparseIntArray.get returns 0 for an absent key and 0 fails the id > 0 test.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            // The view's tag is the only check that the view was really inflated from this layout;
            // a mapped layout on a view with no tag throws before any binding is built.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with String.equals, so a tag that is not a String, or one
            // with another suffix, fails every case and ends in that case's
            // IllegalArgumentException.
            switch (id) {
                case 1: {
                    // For example, layoutId R.layout.camera_ad_style gives index 1; a tag of
                    // "layout/camera_ad_style_0" builds CameraAdStyleBinding, while
                    // "layout/camera_ad_style_1" throws.
                    if ("layout/camera_ad_style_0".equals(tag)) {
                        return new CameraAdStyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for camera_ad_style is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/camera_ad_style2_0".equals(tag)) {
                        return new CameraAdStyle2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for camera_ad_style2 is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/camera_ad_style3_0".equals(tag)) {
                        return new CameraAdStyle3Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for camera_ad_style3 is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/camera_ad_waterfall_style_0".equals(tag)) {
                        return new CameraAdWaterfallStyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for camera_ad_waterfall_style is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/camera_home_ad_dialog_0".equals(tag)) {
                        return new CameraHomeAdDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for camera_home_ad_dialog is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/change_bg_dialog_image_error_0".equals(tag)) {
                        return new ChangeBgDialogImageErrorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for change_bg_dialog_image_error is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/change_bg_dialog_tips_0".equals(tag)) {
                        return new ChangeBgDialogTipsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for change_bg_dialog_tips is invalid. Received: ", tag));
                }
                case 8: {
                    // Exact matching keeps the two similar tags apart:
                    // "layout/change_bg_dialog_tips_0" passes case 7 but fails here, and only
                    // "layout/change_bg_dialog_tips_3_0" builds ChangeBgDialogTips3Binding.
                    if ("layout/change_bg_dialog_tips_3_0".equals(tag)) {
                        return new ChangeBgDialogTips3Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for change_bg_dialog_tips_3 is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/change_bg_handle_image_ani_dialog_0".equals(tag)) {
                        return new ChangeBgHandleImageAniDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for change_bg_handle_image_ani_dialog is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/change_bg_layout_network_error_0".equals(tag)) {
                        return new ChangeBgLayoutNetworkErrorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for change_bg_layout_network_error is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/magic_dialog_tips_0".equals(tag)) {
                        return new MagicDialogTipsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for magic_dialog_tips is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/magic_dialog_warning_0".equals(tag)) {
                        return new MagicDialogWarningBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for magic_dialog_warning is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/preview_view_progress_btn_0".equals(tag)) {
                        // PreviewViewProgressBtnBinding is imported from a different package than
                        // most of the other bindings, but the tag check follows the same rule.
                        return new PreviewViewProgressBtnBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for preview_view_progress_btn is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/view_finger_up_down_component_0".equals(tag)) {
                        return new ViewFingerUpDownComponentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for view_finger_up_down_component is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/wallpaper_ad_setting_success_dialog_0".equals(tag)) {
                        return new WallpaperAdSettingSuccessDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for wallpaper_ad_setting_success_dialog is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/wallpaper_setting_with_btn_dialog_0".equals(tag)) {
                        return new WallpaperSettingWithBtnDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for wallpaper_setting_with_btn_dialog is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutId is not in layoutIdMap; every mapped index returns or throws
        // inside the switch.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the one mapper added below. A fresh list is returned on each
        // call, so no caller shares it with another.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new mapper instance is created on each call.
        result.add(new com.mc.cpyr.module_pay.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Gives 0 for a null tag without querying the map; 0 is also the result for any tag that
        // is not listed.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/camera_ad_style3_0" gives R.layout.camera_ad_style3, while
        // "layout/camera_ad_style3" without the "_0" suffix is not a key and gives 0.
        Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards the read of views[0] below; a null or empty array returns null at once.
        if (views == null || views.length == 0) {
            return null;
        }
        // For a mapped layout, only the first view's tag is checked, and a missing tag throws.
        // Every path that does not throw returns null, so no binding is built from a view array
        // for any of these sixteen layouts.
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}

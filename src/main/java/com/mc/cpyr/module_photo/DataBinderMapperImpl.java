/*
 * Links this module's twelve layouts to their binding classes in both directions. getDataBinder
 * turns a resource layout id into a small constant through INTERNAL_LAYOUT_ID_LOOKUP, requires a
 * non-null tag on the root view, and builds the binding only when the tag equals the exact string
 * that its case expects, throwing otherwise. getLayoutId goes the other way, from tag string to
 * resource id, through LayoutTagMap. The array form of getDataBinder only checks the first view's
 * tag and returns null, and collectDependencies returns the camera library's mapper.
 */
package com.mc.cpyr.module_photo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.photo.databinding.ActivityResultPictureBinding;
import app.photo.databinding.CameraActivityBinding;
import app.photo.databinding.CameraPreviewBinding;
import app.photo.databinding.ConstraintFrameBinding;
import app.photo.databinding.FragmentAlbumBinding;
import app.photo.databinding.FragmentModelPictureBinding;
import app.photo.databinding.FrameContainerBinding;
import app.photo.databinding.FrameOnlyBinding;
import app.photo.databinding.LoadingResultBinding;
import app.photo.databinding.PhotoConfirmBinding;
import app.photo.databinding.PhotoListBinding;
import app.photo.databinding.TabbedPhotoBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.common.text.format.Strings;
import app.main.R;

/**
 * Has no instance fields and keeps all its state in the two static tables, so every instance gives
 * the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The constants must stay distinct and above 0; they only key the switch in getDataBinder.
     */
    private static final int LAYOUT_PHOTOACTIVITYCAMERAPREVIEW = 1;

    private static final int LAYOUT_PHOTOACTIVITYGALLERY = 2;

    private static final int LAYOUT_PHOTOACTIVITYRESULTPICTURE = 3;

    private static final int LAYOUT_PHOTOACTIVITYRESULTPICTUREROOT = 4;

    private static final int LAYOUT_PHOTOFRAGMENTALBUM = 5;

    private static final int LAYOUT_PHOTOFRAGMENTCAMERAPREVIEW = 6;

    private static final int LAYOUT_PHOTOFRAGMENTCAMERAPREVIEWROOT = 7;

    private static final int LAYOUT_PHOTOFRAGMENTMODELPICTURE = 8;

    private static final int LAYOUT_PHOTOFRAGMENTPHOTO = 9;

    private static final int LAYOUT_PHOTOMAGICDIALOGLOADINGRESULT = 10;

    private static final int LAYOUT_PHOTOVIEWCAMERAPREVIEWV2 = 11;

    private static final int LAYOUT_PHOTOVIEWRESULTPICTUREV2 = 12;

    /**
     * Maps a resource layout id to a constant; get returns 0 for an id not put here, and the code
     * reads that as a layout outside this module. Capacity 12 matches the twelve entries below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Each layout needs one entry here. If a layout is left out, getDataBinder returns null for it
        // without checking its tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_activity_camera_preview, LAYOUT_PHOTOACTIVITYCAMERAPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_activity_gallery, LAYOUT_PHOTOACTIVITYGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_activity_result_picture, LAYOUT_PHOTOACTIVITYRESULTPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_activity_result_picture_root, LAYOUT_PHOTOACTIVITYRESULTPICTUREROOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_fragment_album, LAYOUT_PHOTOFRAGMENTALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_fragment_camera_preview, LAYOUT_PHOTOFRAGMENTCAMERAPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_fragment_camera_preview_root, LAYOUT_PHOTOFRAGMENTCAMERAPREVIEWROOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_fragment_model_picture, LAYOUT_PHOTOFRAGMENTMODELPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_fragment_photo, LAYOUT_PHOTOFRAGMENTPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_magic_dialog_loading_result, LAYOUT_PHOTOMAGICDIALOGLOADINGRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_view_camera_preview_v2, LAYOUT_PHOTOVIEWCAMERAPREVIEWV2);
        // Twelve puts for twelve constants, so every case of the switch can be reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_view_result_picture_v2, LAYOUT_PHOTOVIEWRESULTPICTUREV2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // For example, R.layout.photo_fragment_album gives 5, while an id from another module
        // gives 0 and goes straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is required for any known layout before its case is chosen, so a missing tag
            // fails with a RuntimeException rather than an IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, and each tag must match exactly. For
            // layout 5, "layout/photo_fragment_album_0" builds FragmentAlbumBinding, while any
            // other value, such as one ending in _1, throws with the received tag in the message.
            switch(localizedLayoutId) {
                case  LAYOUT_PHOTOACTIVITYCAMERAPREVIEW: {
                    if ("layout/photo_activity_camera_preview_0".equals(tag)) {
                        // The class built here is named unlike its layout, so the pairing of
                        // layout and binding is read from this switch, not from the names.
                        return new ConstraintFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_activity_camera_preview is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOACTIVITYGALLERY: {
                    if ("layout/photo_activity_gallery_0".equals(tag)) {
                        return new TabbedPhotoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_activity_gallery is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOACTIVITYRESULTPICTURE: {
                    if ("layout/photo_activity_result_picture_0".equals(tag)) {
                        return new ActivityResultPictureBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_activity_result_picture is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOACTIVITYRESULTPICTUREROOT: {
                    if ("layout/photo_activity_result_picture_root_0".equals(tag)) {
                        return new FrameOnlyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_activity_result_picture_root is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOFRAGMENTALBUM: {
                    if ("layout/photo_fragment_album_0".equals(tag)) {
                        return new FragmentAlbumBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_fragment_album is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOFRAGMENTCAMERAPREVIEW: {
                    if ("layout/photo_fragment_camera_preview_0".equals(tag)) {
                        // In the same way, photo_fragment_camera_preview builds
                        // CameraActivityBinding, and its root variant in case 7 builds
                        // FrameContainerBinding.
                        return new CameraActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_fragment_camera_preview is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOFRAGMENTCAMERAPREVIEWROOT: {
                    if ("layout/photo_fragment_camera_preview_root_0".equals(tag)) {
                        return new FrameContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_fragment_camera_preview_root is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOFRAGMENTMODELPICTURE: {
                    if ("layout/photo_fragment_model_picture_0".equals(tag)) {
                        return new FragmentModelPictureBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_fragment_model_picture is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOFRAGMENTPHOTO: {
                    if ("layout/photo_fragment_photo_0".equals(tag)) {
                        return new PhotoListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_fragment_photo is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOMAGICDIALOGLOADINGRESULT: {
                    if ("layout/photo_magic_dialog_loading_result_0".equals(tag)) {
                        return new LoadingResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_magic_dialog_loading_result is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOVIEWCAMERAPREVIEWV2: {
                    if ("layout/photo_view_camera_preview_v2_0".equals(tag)) {
                        return new CameraPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_view_camera_preview_v2 is invalid. Received: ", tag));
                }
                case  LAYOUT_PHOTOVIEWRESULTPICTUREV2: {
                    if ("layout/photo_view_result_picture_v2_0".equals(tag)) {
                        return new PhotoConfirmBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for photo_view_result_picture_v2 is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the lookup gave 0, because every case above returns or throws.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the number of mappers added below; it is only a sizing hint.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The camera library's mapper is the single dependency; listing another mapper takes
        // another add here and a larger capacity hint.
        result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two
            // apart.
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tags.get(tag);
        // For example, "layout/photo_fragment_album_0" gives R.layout.photo_fragment_album, which
        // the lookup above turns into 5.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Guards views[0] below: a null or empty array returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and there is no switch here, so even a known
            // layout with a valid tag yields null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the switch: tag string to resource layout id. Each key must equal a tag string
     * tested in the switch, and each value a key of INTERNAL_LAYOUT_ID_LOOKUP; otherwise getLayoutId
     * and getDataBinder disagree.
     */
    public static class LayoutTagMap {
        /**
         * Capacity 12 matches the twelve puts below, and each key carries the same _0 suffix that
         * the switch tests.
         */
        public static final HashMap<String, Integer> tags = new HashMap<String, Integer>(12);

        static {
            tags.put("layout/photo_activity_camera_preview_0", R.layout.photo_activity_camera_preview);
            tags.put("layout/photo_activity_gallery_0", R.layout.photo_activity_gallery);
            tags.put("layout/photo_activity_result_picture_0", R.layout.photo_activity_result_picture);
            tags.put("layout/photo_activity_result_picture_root_0", R.layout.photo_activity_result_picture_root);
            tags.put("layout/photo_fragment_album_0", R.layout.photo_fragment_album);
            tags.put("layout/photo_fragment_camera_preview_0", R.layout.photo_fragment_camera_preview);
            tags.put("layout/photo_fragment_camera_preview_root_0", R.layout.photo_fragment_camera_preview_root);
            tags.put("layout/photo_fragment_model_picture_0", R.layout.photo_fragment_model_picture);
            tags.put("layout/photo_fragment_photo_0", R.layout.photo_fragment_photo);
            tags.put("layout/photo_magic_dialog_loading_result_0", R.layout.photo_magic_dialog_loading_result);
            tags.put("layout/photo_view_camera_preview_v2_0", R.layout.photo_view_camera_preview_v2);
            tags.put("layout/photo_view_result_picture_v2_0", R.layout.photo_view_result_picture_v2);
        }
    }
}

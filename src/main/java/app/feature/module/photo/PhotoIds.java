package app.feature.module.photo;

import app.main.R;

/**
 * The layouts of this module, named as its files read them.
 */
public final class PhotoIds {

    public static final int photo_activity_camera_preview = R.layout.photo_activity_camera_preview;
    public static final int photo_activity_gallery = R.layout.photo_activity_gallery;
    public static final int photo_activity_result_picture = R.layout.photo_activity_result_picture;
    public static final int photo_activity_result_picture_root = R.layout.photo_activity_result_picture_root;
    public static final int photo_fragment_album = R.layout.photo_fragment_album;
    public static final int photo_fragment_camera_preview = R.layout.photo_fragment_camera_preview;
    public static final int photo_fragment_camera_preview_root = R.layout.photo_fragment_camera_preview_root;
    public static final int photo_fragment_model_picture = R.layout.photo_fragment_model_picture;
    public static final int photo_fragment_photo = R.layout.photo_fragment_photo;
    public static final int photo_magic_dialog_loading_result = R.layout.photo_magic_dialog_loading_result;
    public static final int photo_view_camera_preview_v2 = R.layout.photo_view_camera_preview_v2;
    public static final int photo_view_result_picture_v2 = R.layout.photo_view_result_picture_v2;

    private PhotoIds() {
    }
}

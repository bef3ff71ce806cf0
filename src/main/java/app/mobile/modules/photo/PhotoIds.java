package app.mobile.modules.photo;

import app.main.R;

/**
 * The layouts of this module, named as its files read them.
 */
public final class PhotoIds {

    public static final int photo_fragment_camera_preview = R.layout.photo_fragment_camera_preview;
    public static final int photo_view_camera_preview_v2 = R.layout.photo_view_camera_preview_v2;

    private PhotoIds() {
    }
}

package com.bramerel.core.picture;

import app.main.R;

/**
 * The layouts of this module, named as its files read them.
 */
public final class PhotoIds {

    public static final int photo_activity_result_picture = R.layout.photo_activity_result_picture;
    public static final int photo_view_result_picture_v2 = R.layout.photo_view_result_picture_v2;

    private PhotoIds() {
    }
}

package app.photo;

import app.main.R;

/**
 * The view ids of this module, named as its files read them.
 */
public final class ViewIds {

    public static final int beauty_seek = R.id.beauty_seek;
    public static final int btn_back = R.id.btn_back;
    public static final int camera_capture_button = R.id.camera_capture_button;
    public static final int camera_switch_button = R.id.camera_switch_button;
    public static final int close = R.id.close;
    public static final int face_beauty_button = R.id.face_beauty_button;
    public static final int face_iv = R.id.face_iv;
    public static final int gallery_button = R.id.gallery_button;
    public static final int inset = R.id.inset;
    public static final int layout_camera_preview = R.id.layout_camera_preview;
    public static final int photo_text = R.id.photo_text;
    public static final int rl_beauty_tools = R.id.rl_beauty_tools;
    public static final int rl_title_bar = R.id.rl_title_bar;
    public static final int splash_light = R.id.splash_light;
    public static final int tabs = R.id.tabs;
    public static final int title = R.id.title;
    public static final int view_fragment = R.id.view_fragment;
    public static final int view_pager = R.id.view_pager;

    private ViewIds() {
    }
}

package app.camera.entry.main;

import app.main.R;

/**
 * The layouts of this module, named as its files read them.
 */
public final class LayoutIds {

    public static final int camera_ad_style = R.layout.camera_ad_style;
    public static final int camera_ad_style2 = R.layout.camera_ad_style2;
    public static final int camera_ad_style3 = R.layout.camera_ad_style3;
    public static final int camera_ad_waterfall_style = R.layout.camera_ad_waterfall_style;
    public static final int camera_home_ad_dialog = R.layout.camera_home_ad_dialog;
    public static final int change_bg_dialog_image_error = R.layout.change_bg_dialog_image_error;
    public static final int change_bg_dialog_tips = R.layout.change_bg_dialog_tips;
    public static final int change_bg_dialog_tips_3 = R.layout.change_bg_dialog_tips_3;
    public static final int change_bg_handle_image_ani_dialog = R.layout.change_bg_handle_image_ani_dialog;
    public static final int change_bg_layout_network_error = R.layout.change_bg_layout_network_error;
    public static final int magic_dialog_tips = R.layout.magic_dialog_tips;
    public static final int magic_dialog_warning = R.layout.magic_dialog_warning;
    public static final int preview_view_progress_btn = R.layout.preview_view_progress_btn;
    public static final int view_finger_up_down_component = R.layout.view_finger_up_down_component;
    public static final int wallpaper_ad_setting_success_dialog = R.layout.wallpaper_ad_setting_success_dialog;
    public static final int wallpaper_setting_with_btn_dialog = R.layout.wallpaper_setting_with_btn_dialog;

    private LayoutIds() {
    }
}

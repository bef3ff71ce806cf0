package app.magic.camera.module;

import app.main.R;

/**
 * The layouts of this module, named as its files read them.
 */
public final class LayoutIds {

    public static final int google_view_photo_compared = R.layout.google_view_photo_compared;
    public static final int magic_camera_item_home = R.layout.magic_camera_item_home;
    public static final int magic_camera_red_count_time = R.layout.magic_camera_red_count_time;
    public static final int magic_dialog_choose = R.layout.magic_dialog_choose;
    public static final int magic_dialog_feature_tips = R.layout.magic_dialog_feature_tips;
    public static final int magic_dialog_get_reward = R.layout.magic_dialog_get_reward;
    public static final int magic_dialog_new_user_recommand = R.layout.magic_dialog_new_user_recommand;
    public static final int magic_fragment_google_result = R.layout.magic_fragment_google_result;
    public static final int magic_fragment_gp_main = R.layout.magic_fragment_gp_main;
    public static final int magic_fragment_main = R.layout.magic_fragment_main;
    public static final int magic_fragment_main_scroll_part = R.layout.magic_fragment_main_scroll_part;
    public static final int magic_fragment_result = R.layout.magic_fragment_result;
    public static final int magic_fragment_tab = R.layout.magic_fragment_tab;
    public static final int magic_fragment_toast_dialog = R.layout.magic_fragment_toast_dialog;
    public static final int magic_layout_result = R.layout.magic_layout_result;
    public static final int magic_layout_result_v2 = R.layout.magic_layout_result_v2;
    public static final int magic_new_user_guide_dialog = R.layout.magic_new_user_guide_dialog;
    public static final int magic_scan_loading_result = R.layout.magic_scan_loading_result;
    public static final int magic_wallpaper_recommend_dialog = R.layout.magic_wallpaper_recommend_dialog;

    private LayoutIds() {
    }
}

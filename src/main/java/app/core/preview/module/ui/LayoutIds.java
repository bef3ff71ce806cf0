package app.core.preview.module.ui;

import app.main.R;

/**
 * The layouts of this module, named as its files read them.
 */
public final class LayoutIds {

    public static final int preview_activity_fusion_list = R.layout.preview_activity_fusion_list;
    public static final int preview_ad_render_item_native = R.layout.preview_ad_render_item_native;
    public static final int preview_cost_fusion_dialog_fragment = R.layout.preview_cost_fusion_dialog_fragment;
    public static final int preview_dialog_choose_face = R.layout.preview_dialog_choose_face;
    public static final int preview_dialog_share_wx = R.layout.preview_dialog_share_wx;
    public static final int preview_fragment_face_fun_scan = R.layout.preview_fragment_face_fun_scan;
    public static final int preview_fragment_fusion = R.layout.preview_fragment_fusion;
    public static final int preview_fragment_fusion_list = R.layout.preview_fragment_fusion_list;
    public static final int preview_fragment_fusion_output = R.layout.preview_fragment_fusion_output;
    public static final int preview_fragment_fusion_page = R.layout.preview_fragment_fusion_page;
    public static final int preview_fragment_loading = R.layout.preview_fragment_loading;
    public static final int preview_fragment_loading_ch = R.layout.preview_fragment_loading_ch;
    public static final int preview_fragment_main = R.layout.preview_fragment_main;
    public static final int preview_fragment_output = R.layout.preview_fragment_output;
    public static final int preview_fragment_scan_dialog = R.layout.preview_fragment_scan_dialog;
    public static final int preview_fragment_subscribe = R.layout.preview_fragment_subscribe;
    public static final int preview_fragment_tips = R.layout.preview_fragment_tips;
    public static final int preview_item_fusion_list = R.layout.preview_item_fusion_list;
    public static final int preview_item_fusion_list_ad = R.layout.preview_item_fusion_list_ad;
    public static final int preview_item_skudetails = R.layout.preview_item_skudetails;
    public static final int preview_layout_face_fun_component = R.layout.preview_layout_face_fun_component;
    public static final int preview_layout_fusion_component = R.layout.preview_layout_fusion_component;
    public static final int preview_layout_fusion_output_component = R.layout.preview_layout_fusion_output_component;
    public static final int preview_layout_fusion_output_component_ch = R.layout.preview_layout_fusion_output_component_ch;
    public static final int preview_layout_output_component = R.layout.preview_layout_output_component;
    public static final int preview_layout_video_component = R.layout.preview_layout_video_component;
    public static final int preview_notify_dialog_fragment = R.layout.preview_notify_dialog_fragment;
    public static final int preview_render_banner_native_small = R.layout.preview_render_banner_native_small;
    public static final int preview_success_fusion_dialog_fragment = R.layout.preview_success_fusion_dialog_fragment;
    public static final int preview_success_fusion_dialog_fragment_ch = R.layout.preview_success_fusion_dialog_fragment_ch;
    public static final int preview_tips_face_fun_fusion_dialog_fragment = R.layout.preview_tips_face_fun_fusion_dialog_fragment;
    public static final int preview_tips_fusion_dialog_fragment = R.layout.preview_tips_fusion_dialog_fragment;
    public static final int preview_view_avatar_cache = R.layout.preview_view_avatar_cache;
    public static final int preview_view_face_fun_output = R.layout.preview_view_face_fun_output;
    public static final int preview_view_face_fun_output_ch = R.layout.preview_view_face_fun_output_ch;
    public static final int preview_view_guide = R.layout.preview_view_guide;
    public static final int preview_view_progress_btn = R.layout.preview_view_progress_btn;
    public static final int preview_view_to_make_guide = R.layout.preview_view_to_make_guide;
    public static final int preview_view_video = R.layout.preview_view_video;
    public static final int video_preview_fragment_home = R.layout.video_preview_fragment_home;
    public static final int video_preview_item_view = R.layout.video_preview_item_view;
    public static final int video_preview_view_avatar_cache = R.layout.video_preview_view_avatar_cache;
    public static final int video_preview_view_player = R.layout.video_preview_view_player;

    private LayoutIds() {
    }
}

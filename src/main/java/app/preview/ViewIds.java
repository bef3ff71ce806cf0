package app.preview;

import app.main.R;

/**
 * The view ids of this module, named as its files read them.
 */
public final class ViewIds {

    public static final int ad_container = R.id.ad_container;
    public static final int back_layout = R.id.back_layout;
    public static final int camera_layout = R.id.camera_layout;
    public static final int close = R.id.close;
    public static final int collect_layout = R.id.collect_layout;
    public static final int component = R.id.component;
    public static final int dy_layout = R.id.dy_layout;
    public static final int footer = R.id.footer;
    public static final int gallery_layout = R.id.gallery_layout;
    public static final int get_btn = R.id.get_btn;
    public static final int group_try_other = R.id.group_try_other;
    public static final int itemCameraBtn = R.id.itemCameraBtn;
    public static final int itemController = R.id.itemController;
    public static final int itemHistoryAvatarView = R.id.itemHistoryAvatarView;
    public static final int itemPlayer = R.id.itemPlayer;
    public static final int itemTitle = R.id.itemTitle;
    public static final int iv_collect = R.id.iv_collect;
    public static final int ks_layout = R.id.ks_layout;
    public static final int line_left = R.id.line_left;
    public static final int line_right = R.id.line_right;
    public static final int loading_view = R.id.loading_view;
    public static final int more_layout = R.id.more_layout;
    public static final int play_btn = R.id.play_btn;
    public static final int previewToolbar = R.id.previewToolbar;
    public static final int progress_time = R.id.progress_time;
    public static final int progress_time_total = R.id.progress_time_total;
    public static final int save_layout = R.id.save_layout;
    public static final int seekbar = R.id.seekbar;
    public static final int share_container = R.id.share_container;
    public static final int social_layout = R.id.social_layout;
    public static final int thumb = R.id.thumb;
    public static final int title = R.id.title;
    public static final int try_other = R.id.try_other;
    public static final int tv_collect = R.id.tv_collect;
    public static final int video_container = R.id.video_container;
    public static final int video_sub_title = R.id.video_sub_title;
    public static final int video_title = R.id.video_title;
    public static final int video_view = R.id.video_view;
    public static final int wx_layout = R.id.wx_layout;

    private ViewIds() {
    }
}

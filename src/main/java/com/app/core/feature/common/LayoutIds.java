package com.app.core.feature.common;

import app.main.R;

/**
 * The layouts of this module, named as its files read them.
 */
public final class LayoutIds {

    public static final int common_dialog_loading = R.layout.common_dialog_loading;
    public static final int common_dialog_tips = R.layout.common_dialog_tips;
    public static final int common_dialog_wx_share = R.layout.common_dialog_wx_share;
    public static final int common_fragment_loading = R.layout.common_fragment_loading;
    public static final int common_render_banner_native = R.layout.common_render_banner_native;
    public static final int common_render_tip_native = R.layout.common_render_tip_native;
    public static final int common_view_empty = R.layout.common_view_empty;
    public static final int common_view_toolbar = R.layout.common_view_toolbar;

    private LayoutIds() {
    }
}

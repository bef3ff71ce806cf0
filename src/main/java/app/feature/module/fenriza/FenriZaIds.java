package app.feature.module.fenriza;

import app.main.R;

/**
 * The styleable attributes of this module, named as its files read them.
 */
public final class FenriZaIds {

    public static final int[] RotateLoading = R.styleable.RotateLoading;
    public static final int RotateLoading_loading_bottom_degree = R.styleable.RotateLoading_loading_bottom_degree;
    public static final int RotateLoading_loading_color = R.styleable.RotateLoading_loading_color;
    public static final int RotateLoading_loading_top_degree = R.styleable.RotateLoading_loading_top_degree;
    public static final int RotateLoading_loading_visible = R.styleable.RotateLoading_loading_visible;
    public static final int RotateLoading_loading_width = R.styleable.RotateLoading_loading_width;
    public static final int RotateLoading_shadow_offset = R.styleable.RotateLoading_shadow_offset;

    private FenriZaIds() {
    }
}

package app.mobile.modules.photo;

import app.main.R;

/**
 * The drawables of this module, named as its files read them.
 */
public final class ResDrawables {

    public static final int photo_icon_sg_close = R.drawable.photo_icon_sg_close;
    public static final int photo_icon_sg_open = R.drawable.photo_icon_sg_open;

    private ResDrawables() {
    }
}

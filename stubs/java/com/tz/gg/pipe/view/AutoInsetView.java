/*
 * Plain stand-in for com.tz.gg.pipe.view.AutoInsetView of the private kit SDK (not served): an
 * empty view as tall as the status-bar inset, which keeps a screen's top content below the bar.
 */
package com.tz.gg.pipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

public class AutoInsetView extends View {

    private int insetTop;

    public AutoInsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        insetTop = insets.getSystemWindowInsetTop();
        requestLayout();
        return insets;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), insetTop);
    }
}

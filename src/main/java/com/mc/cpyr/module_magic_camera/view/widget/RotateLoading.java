/*
 * Draws a spinner made of two opposite arcs with a faint, offset shadow. Each onDraw advances both
 * start angles by 10 degrees, steps the sweep up or down, and calls invalidate to ask for the next
 * frame. The constructor reads XML attributes into the fields and sets up one stroke paint, which
 * onDraw recolors for the shadow and for the arcs. onSizeChanged builds both rectangles and resets
 * the sweep, and onDraw draws with those rectangles, so a size pass must come before the first
 * draw.
 */
package com.mc.cpyr.module_magic_camera.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.main.R;

/**
 * 圆环进度条
 */
public class RotateLoading extends View {
    public RectF arcRect, shadowRect;

    // 进度条颜色
    public int color = 0xFFFFFFFF;

    // 进度条宽度
    public int loadingWidth = dpToPx(6);

    // 阴影偏移位置
    public int shadowOffset = dpToPx(2);

    // 是否显示
    public boolean loadingVisible = true;
    public Paint paint = new Paint();

    /**
     * Start angles 180 degrees apart put the two arcs on opposite sides, and both move by the same
     * step, so the gap stays 180.
     */
    public int topDegree = 10, bottomDegree = 190;
    /**
     * Moves between 10 and 160: from 10, 60 steps of 2.5 land exactly on 160, and from 160, 30
     * steps of 5 land exactly on 10, so the == tests in onDraw match.
     */
    public float sweepAngle;
    public boolean growing = true;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RotateLoading);

        color = typedArray.getColor(R.styleable.RotateLoading_loading_color, color);
        loadingWidth = (int) typedArray.getDimension(R.styleable.RotateLoading_loading_width, loadingWidth);
        shadowOffset = (int) typedArray.getDimension(R.styleable.RotateLoading_shadow_offset, shadowOffset);
        loadingVisible = typedArray.getBoolean(R.styleable.RotateLoading_loading_visible, loadingVisible);
        topDegree = typedArray.getInt(R.styleable.RotateLoading_loading_top_degree, 10);
        bottomDegree = typedArray.getInt(R.styleable.RotateLoading_loading_bottom_degree, 190);

        typedArray.recycle();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(loadingWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Truncates to int; for example, 6 dp at a density of 2.0 gives 12 px.
     */
    public final int dpToPx(int dp) {
        Resources r = getResources();

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loadingVisible) {
            return;
        }
        // The shared paint is set to translucent black for the shadow pair, then back to color so
        // the solid pair is drawn over it.
        paint.setColor(Color.parseColor("#1a000000"));
        canvas.drawArc(shadowRect, topDegree, sweepAngle, false, paint); // 阴影
        canvas.drawArc(shadowRect, bottomDegree, sweepAngle, false, paint);

        paint.setColor(color);
        canvas.drawArc(arcRect, topDegree, sweepAngle, false, paint); // 实体
        canvas.drawArc(arcRect, bottomDegree, sweepAngle, false, paint);

        topDegree = topDegree + 10;
        bottomDegree = bottomDegree + 10;

        // Wraps only above 360, so 360 itself is kept and 370 becomes 10.
        if (topDegree > 360) {
            topDegree = topDegree - 360;
        }

        if (bottomDegree > 360) {
            bottomDegree = bottomDegree - 360;
        }
        if (growing) {
            if (sweepAngle < 160) {
                sweepAngle += 2.5;
                invalidate();
            }
        } else {
            if (sweepAngle > 10) {
                sweepAngle -= 5;
                invalidate();
            }
        }
        // A bound flips the direction and asks for another frame, so the sweep keeps cycling while
        // the view is visible.
        if (sweepAngle == 160 || sweepAngle == 10) {
            growing = !growing;
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sweepAngle = 10;
        // Inset by twice the stroke width on each side; with w = h = 100 and a 12 px stroke,
        // arcRect spans 24..76 on both axes, and shadowRect is that box moved right and down by
        // shadowOffset.
        arcRect = new RectF(2 * loadingWidth, 2 * loadingWidth, w - 2 * loadingWidth, h - 2 * loadingWidth);
        shadowRect = new RectF(shadowOffset + 2 * loadingWidth, shadowOffset + 2 * loadingWidth,
                shadowOffset + w - 2 * loadingWidth, shadowOffset + h - 2 * loadingWidth);
    }

    public void setColor(int color) {
        // Takes effect at the next draw, because onDraw sets the paint color from this field.
        this.color = color;
    }

    public void setShadowOffset(int shadowOffset) {
        // Given in dp; the rectangles read it only in onSizeChanged, so a new offset shows after
        // the next size change.
        this.shadowOffset = dpToPx(shadowOffset);
    }

    public void setWidth(int width) {
        // The stroke changes at once, but the arc insets keep the old width until onSizeChanged
        // runs again.
        loadingWidth = dpToPx(width);
        paint.setStrokeWidth(loadingWidth);
    }
}

/*
 * Binds a list item layout and, on a rebind, builds two label backgrounds in code. itemHotLabel
 * gets a gradient rectangle with uneven corners, and roundTag gets a rounded solid shape. The
 * constructor fills the base fields from the mapBindings slots, clears the tags used to find the
 * views, and registers the binding on the root. It then calls invalidateAll, which sets bit 0 so
 * that the next executeBindings builds both drawables.
 */
package app.preview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import app.drawable.DimensionUtils;
import app.drawable.ShapeProperties;
import app.main.R;
import app.ui.helper.AppHelpers;

public class PreviewItemBinding extends PreviewItemBindingBase   {

    /**
     * Ids start at slot 3 because slots 1 and 2 hold the two labels, which are found by tag and
     * are not listed here. Slot 0 is the root, hence the size of 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemController, 3);
        sViewsWithIds.put(R.id.itemPlayer, 4);
        sViewsWithIds.put(R.id.component, 5);
        sViewsWithIds.put(R.id.itemTitle, 6);
        sViewsWithIds.put(R.id.itemCameraBtn, 7);
        sViewsWithIds.put(R.id.itemHistoryAvatarView, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PreviewItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PreviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mc.cpyr.amazing.module_preview.facefun.view.widgets.component.PreviewFaceFunComponent) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.mc.cpyr.amazing.module_preview.facefun.view.widgets.PreviewVideoAvatarCacheView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The two labels were located through their layout tags, so those tags are cleared once
        // the views are held in fields.
        this.itemHotLabel.setTag(null);
        this.roundTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means an invalidateAll that arrives during
        // the drawing work sets bit 0 again for a later pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only value ever written apart from zero and the all-ones start is 0x1, so this block
        // runs on the first pass and after each invalidateAll.
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            androidx.appcompat.widget.AppCompatTextView view = this.itemHotLabel;
            Shape shape = Shape.RECTANGLE;
            DrawableLoader.Builder drawableLoader = DrawableLoader.create(shape);
            // The gradient runs from top to bottom, going from the first colour to the second.
            drawableLoader.gradient(DrawableLoader.GradientAngle.TOP_BOTTOM, "#FFE9D7", "#FFB68F", "null");
            ShapeProperties properties = drawableLoader.properties;
            DimensionUtils dimensions = DimensionUtils.INSTANCE;
            // For example, if toPx(10f) returns 30 and toPx(2f) returns 6, the array becomes
            // {30,30,6,6,30,30,6,6}. The top-left and bottom-right corners are rounded by 30 and
            // the other two by 6.
            float topLeft = dimensions.toPx(10.0f);
            float topRight = dimensions.toPx(2.0f);
            float bottomLeft = dimensions.toPx(2.0f);
            float bottomRight = dimensions.toPx(10.0f);
            // radius pairs ordered top-left, top-right, bottom-right, bottom-left
            properties.cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                    bottomLeft, bottomLeft};
            // The radii are written into properties before this call, so the helper sees them when
            // it builds the background.
            AppHelpers.setShapeBackground(view, drawableLoader);

            androidx.appcompat.widget.AppCompatTextView roundView = this.roundTag;
            DrawableLoader.Builder roundLoader = DrawableLoader.create(shape);
            // 22f is passed as given, without the toPx step applied to the other label.
            roundLoader.cornerRadius(22f);
            roundLoader.solidColor("#FFDFC9");
            AppHelpers.setShapeBackground(roundView, roundLoader);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

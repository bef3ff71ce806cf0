/*
 * Binds a layout whose root is a LinearLayoutCompat to typed view references. The constructor
 * walks the view tree once with mapBindings, casts each slot to the type the base class expects,
 * and registers itself on the root. It holds no variables, so the dirty-flag methods only track
 * whether a rebind is pending, and executeBindings just clears the flag.
 */
package app.preview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.main.R;

public class PreviewActivityBinding extends PreviewActivityBindingBase   {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * fill slots 1 to 17.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewToolbar, 1);
        sViewsWithIds.put(R.id.video_container, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.component, 4);
        sViewsWithIds.put(R.id.social_layout, 5);
        sViewsWithIds.put(R.id.save_layout, 6);
        sViewsWithIds.put(R.id.back_layout, 7);
        sViewsWithIds.put(R.id.try_other, 8);
        sViewsWithIds.put(R.id.line_left, 9);
        sViewsWithIds.put(R.id.line_right, 10);
        sViewsWithIds.put(R.id.group_try_other, 11);
        sViewsWithIds.put(R.id.share_container, 12);
        sViewsWithIds.put(R.id.wx_layout, 13);
        sViewsWithIds.put(R.id.dy_layout, 14);
        sViewsWithIds.put(R.id.ks_layout, 15);
        sViewsWithIds.put(R.id.more_layout, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
    }
    @Nullable
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public PreviewActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size: one slot for the root plus the 17 mapped ids. Adding an id needs
        // both a new entry above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private PreviewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionOutputComponent) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.mc.cpyr.amazing.common.widgets.CommonToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            );
        // Slot 0 is the root view itself, which mapBindings finds by its layout tag rather than by
        // an id in sViewsWithIds.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under the dataBinding id lets DataBindingUtil find it again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // By this point the field initializer has set mDirtyFlags to all ones; this call narrows
        // it to bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes the same instance lock, so hasPendingBindings
        // and executeBindings never see a half-updated value.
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
        // With a local field count of 0 no observable is registered, so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so a rebind only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

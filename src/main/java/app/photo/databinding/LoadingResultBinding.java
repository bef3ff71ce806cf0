package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.module.photo.R;

import com.mc.cpyr.module_magic_camera.view.widget.RotateLoading;

/**
 * Binding for the loading-result layout. It declares no variables, so a pass only clears the flag.
 */
public class LoadingResultBinding extends PhotoEditBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids are put out of slot order. The slot numbers, not the order of the puts, decide where
        // each view lands. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingResultBackIv, 2);
        sViewsWithIds.put(R.id.loadingResultFirstScanIv, 4);
        sViewsWithIds.put(R.id.loadingResultScanProgress, 9);
        sViewsWithIds.put(R.id.loadingResultScanProgressStateTv, 10);
        sViewsWithIds.put(R.id.loadingResultScanProgressTv, 8);
        sViewsWithIds.put(R.id.loadingResultTitle, 3);
        sViewsWithIds.put(R.id.loadingResultToolbar, 1);
        sViewsWithIds.put(R.id.loadingResultTwoScanIv, 5);
        sViewsWithIds.put(R.id.loadingResultScanFaceIv, 6);
        sViewsWithIds.put(R.id.loadingResultScanFaceIcon, 7);
        sViewsWithIds.put(R.id.loadingResultAd, 11);
    }

    // views
    public final ConstraintLayout rootLayout;

    public LoadingResultBinding(oO0O00o0.o00OoOo0.oo0OO0o0_2 bindingComponent, View root) {
        // 12 slots: the root plus eleven ids, indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LoadingResultBinding(oO0O00o0.o00OoOo0.oo0OO0o0_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not the slot numbers; the ad container in
        // slot 11 comes first. Each cast must match the view's class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (AppCompatImageButton) bindings[2]
            , (RotateLoading) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (ProgressBar) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (RotateLoading) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the binding tag key so it can be found from
        // the view.
        root.setTag(oO0O00o0.o00OoOo0.ooO0O0O.o0OOo0O.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags_ = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. Setting it makes hasPendingBindings return true until the next
                // pass.
                dirtyFlags_ = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags_ != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags_ = 0xffffffffffffffffL;

}
// flag mapping
//dirtyFlag
//    0 1    flag 0 0x1L (0b1)}

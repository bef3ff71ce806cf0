/*
 * Gives the loading dialog's layout typed access to its progress bar, icon and text view. The
 * public constructor has mapBindings fill a four-slot array by the ids in sViewsWithIds, and the
 * private one casts slots 1 to 3 into the fields, tags the root with this binding and marks it
 * dirty. Nothing is bound to variables, so executeBindings only resets the flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for common_dialog_loading: a loading spinner, or an icon in its place, with a text.
 */
public class CommonDialogLoadingBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.text, 3);
    }
    public final android.widget.ProgressBar progress;
    public final android.widget.ImageView icon;
    public final android.widget.TextView text;

    public CommonDialogLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, because the views use 1 to 3. The count must grow with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CommonDialogLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progress = (android.widget.ProgressBar) bindings[1];
        this.icon = (android.widget.ImageView) bindings[2];
        this.text = (android.widget.TextView) bindings[3];
        root.setTag(null);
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
            // True from construction until executeBindings has cleared the flag that invalidateAll
            // set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives the tips dialog's layout typed access to its loading bar and content text. mapBindings
 * places the two views by id into a three-slot array, and the private constructor reads slots 1
 * and 2, stores this binding on the root under the data-binding key and calls invalidateAll. A
 * rebind has no variables to apply and only clears the dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for common_dialog_tips: a tip text with a loading spinner.
 */
public class CommonDialogTipsBinding extends ViewDataBinding {

    /**
     * The slot numbers here must match the indexes the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    public final android.widget.ProgressBar loading;
    public final android.widget.TextView content;

    public CommonDialogTipsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CommonDialogTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loading = (android.widget.ProgressBar) bindings[1];
        this.content = (android.widget.TextView) bindings[2];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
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

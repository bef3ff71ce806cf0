/*
 * Wraps the inflated change_bg_dialog_tips_3 layout. mapBindings finds the spinner and the text by
 * id, and the constructor keeps them as fields and tags the root with this binding. The layout has
 * no variables, so a rebind only clears the dirty flag.
 */
package app.camera.magic.entry.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for change_bg_dialog_tips_3: a tip's text under an optional spinner.
 */
public class ChangeBgDialogTips3Binding extends ViewDataBinding {

    /**
     * Maps each view id to the slot that mapBindings fills in its array; the private constructor
     * reads slots 1 and 2 back.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    public final android.widget.ProgressBar loading;
    public final android.widget.TextView content;

    public ChangeBgDialogTips3Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ChangeBgDialogTips3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loading = (android.widget.ProgressBar) bindings[1];
        this.content = (android.widget.TextView) bindings[2];
        // Clearing the layout's tag and storing this binding under dataBinding lets
        // DataBindingUtil find the binding again from the root view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ChangeBgDialogTips3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.change_bg_dialog_tips_3, root, attachToRoot);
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
        // No observable is bound, so a field change never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables or expressions, executing the bindings only marks the work done, which
        // makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

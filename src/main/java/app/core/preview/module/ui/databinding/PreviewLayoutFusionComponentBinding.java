/*
 * Binds the fusion loading cover's layout. The id table puts the toolbar into slot 1 of a two-slot
 * array, and the private constructor passes that toolbar to the superclass, tags the root with
 * this binding and marks the binding dirty.
 */
package app.core.preview.module.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.R;

/**
 * Binding for preview_layout_fusion_component: the loading cover's toolbar.
 */
public class PreviewLayoutFusionComponentBinding extends app.preview.databinding.PreviewFusionBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public PreviewLayoutFusionComponentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PreviewLayoutFusionComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the toolbar found through sViewsWithIds. The 0 passed up means no observable
        // fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (com.mc.cpyr.amazing.common.widgets.CommonToolbar) bindings[1]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit means the next executeBindings has everything to redo; that call
                // clears the bit, which ends hasPendingBindings.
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

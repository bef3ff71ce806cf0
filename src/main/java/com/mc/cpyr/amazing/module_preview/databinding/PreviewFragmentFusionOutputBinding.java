/*
 * Binds the fusion output layout's views to typed fields. The constructor has mapBindings collect
 * the root's views into a two-slot array, placed by the ids in sViewsWithIds, and keeps slot 1 as
 * outputContainer. No variable is bound, so invalidateAll, executeBindings and hasPendingBindings
 * only set, clear and test one pending flag.
 */
package com.mc.cpyr.amazing.module_preview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for preview_fragment_fusion_output: the fusion result page, whose container takes the output view.
 */
public class PreviewFragmentFusionOutputBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The 1 here must match the bindings[1] read in the private constructor.
        sViewsWithIds.put(R.id.output_container, 1);
    }
    public final android.widget.FrameLayout outputContainer;

    public PreviewFragmentFusionOutputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private PreviewFragmentFusionOutputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.outputContainer = (android.widget.FrameLayout) bindings[1];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a bind as pending for hasPendingBindings;
                // executeBindings sets it back to 0.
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

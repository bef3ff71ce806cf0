/*
 * Binds the result video's controls. mapBindings fills a five-slot array from the id table, and
 * the private constructor passes slots 1 to 4 up in slot order as the play button, the current and
 * total time texts and the seek bar. It then tags the root with this binding.
 */
package app.core.preview.module.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.R;

/**
 * Binding for preview_layout_fusion_output_component: the play button, times and seek bar of a result video.
 */
public class PreviewLayoutFusionOutputComponentBinding extends app.preview.databinding.PreviewProgressBinding {

    /**
     * Four ids fill slots 1 to 4, and no id maps to slot 0. Adding a view needs a new slot number
     * here and a larger count in the mapBindings call below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_btn, 1);
        sViewsWithIds.put(R.id.progress_time, 2);
        sViewsWithIds.put(R.id.progress_time_total, 3);
        sViewsWithIds.put(R.id.seekbar, 4);
    }

    public PreviewLayoutFusionOutputComponentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PreviewLayoutFusionOutputComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.mc.cpyr.amazing.module_preview.view.widgets.PreviewSeekBar) bindings[4]
            );
        root.setTag(null);
        // Stores the binding on the root under the data-binding key after clearing the plain tag,
        // so the view can give back its binding.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this write from interleaving with the write in
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

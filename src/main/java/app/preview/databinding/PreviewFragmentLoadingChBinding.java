/*
 * Exposes the Chinese loading layout's progress bar and percentage label as fields; callers update
 * them themselves, as the binding sets nothing. Its one dirty flag is set by invalidateAll during
 * construction, which also requests a rebind. executeBindings clears that flag, so
 * hasPendingBindings is true only until that first pass.
 */
package app.preview.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for preview_fragment_loading_ch: a progress bar with its percentage.
 */
public class PreviewFragmentLoadingChBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_progress, 1);
        sViewsWithIds.put(R.id.loading_progress_tv, 2);
    }
    public final android.widget.ProgressBar loadingProgress;
    public final android.widget.TextView loadingProgressTv;

    public PreviewFragmentLoadingChBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the three-slot array is the root; slots 1 and 2 receive the progress bar and
        // label by their ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PreviewFragmentLoadingChBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loadingProgress = (android.widget.ProgressBar) bindings[1];
        this.loadingProgressTv = (android.widget.TextView) bindings[2];
        root.setTag(null);
        // The binding is stored under the dataBinding key so it can be fetched back from its root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static PreviewFragmentLoadingChBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_fragment_loading_ch, root, attachToRoot);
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
        // No observable fields are registered, so nothing here schedules a rebind.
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

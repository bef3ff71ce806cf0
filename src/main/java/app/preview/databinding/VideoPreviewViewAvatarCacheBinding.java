/*
 * Data binding for the cached-face strip. mapBindings collects the root layout and its
 * RecyclerView into a two-slot array, which the private constructor casts into fields. Since no
 * fields are observed, a rebind only clears the dirty flag.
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
 * Binding for video_preview_view_avatar_cache: the strip of cached face pictures.
 */
public class VideoPreviewViewAvatarCacheBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the list's view id to slot 1 of the bindings array; slot 0 is read as the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }
    public final android.widget.LinearLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView list;

    public VideoPreviewViewAvatarCacheBinding(DataBindingComponent bindingComponent, View root) {
        // The size 2 is the highest slot plus one; mapBindings walks the view tree once before any
        // field is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private VideoPreviewViewAvatarCacheBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the layout's root or list changes view type, these casts throw ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.list = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        root.setTag(null);
        // This tag lets DataBindingUtil.getBinding find this instance again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static VideoPreviewViewAvatarCacheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.video_preview_view_avatar_cache, root, attachToRoot);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

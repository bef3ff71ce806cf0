/*
 * Binds the face-fun home layout's views to typed fields. The constructor has mapBindings collect
 * them into a five-slot array, placed by the ids in sViewsWithIds, and casts slots 1 to 4 to the
 * list, back, album and loading fields. inflate hands this layout to DataBindingUtil. No variable
 * is bound, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test one
 * pending flag.
 */
package com.mc.cpyr.amazing.module_preview.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for video_preview_fragment_home: the face-fun feed with its list, back and album buttons and loading cover.
 */
public class VideoPreviewFragmentHomeBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.album, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    public final androidx.recyclerview.widget.RecyclerView list;
    public final androidx.appcompat.widget.AppCompatImageView back;
    public final androidx.appcompat.widget.AppCompatButton album;
    public final com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionComponent loading;

    public VideoPreviewFragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array size, one above the largest slot number (4) put in sViewsWithIds, so
        // every bindings[i] read in the private constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VideoPreviewFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.list = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.back = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.album = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        // The loading cover is cast to PreviewFusionComponent; a view of another type at that id
        // in the layout would fail here with a ClassCastException.
        this.loading = (com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionComponent) bindings[4];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static VideoPreviewFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.video_preview_fragment_home, root, attachToRoot);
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
        // No observable field is watched, so a change never marks this binding dirty.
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

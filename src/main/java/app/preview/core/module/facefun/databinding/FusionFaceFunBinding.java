/*
 * Maps the face-fun component layout's two image views into fields and marks itself as the root's
 * binding. It has no variables or observables. invalidateAll sets one dirty flag and requests a
 * rebind, and executeBindings only clears the flags, so hasPendingBindings turns false after the
 * first pass.
 */
package app.preview.core.module.facefun.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for preview_layout_face_fun_component: the thumbnail and play button over a feed video.
 */
public class FusionFaceFunBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb, 1);
        sViewsWithIds.put(R.id.play_btn, 2);
    }
    public final androidx.appcompat.widget.AppCompatImageView thumb;
    public final androidx.appcompat.widget.AppCompatImageView playBtn;

    public FusionFaceFunBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: slot 0 is the root, and slots 1 and 2 hold the views whose ids
        // sViewsWithIds lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FusionFaceFunBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.thumb = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.playBtn = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        root.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return it for that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FusionFaceFunBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_layout_face_fun_component, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the field's all-ones start value with this
                // single flag.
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
            // No views are bound here, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

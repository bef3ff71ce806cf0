/*
 * Binds the cached-faces view. inflate builds it from preview_view_avatar_cache, and mapBindings
 * fills a four-slot array. The private constructor keeps slot 0 as a LinearLayout plus the camera
 * image, the face list and the hint text as public fields. The dirty flag holds only the
 * invalidate bit, which is set at construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for preview_view_avatar_cache: the cached faces with the camera entry and a hint.
 */
public class PreviewAvatarCacheViewBinding extends ViewDataBinding {

    /**
     * Three ids fill slots 1 to 3; slot 0 gets no id here and is read below as rootLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.desc, 3);
    }
    public final android.widget.LinearLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView camera;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView desc;

    public PreviewAvatarCacheViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PreviewAvatarCacheViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The view that mapBindings puts in slot 0 must be a LinearLayout, or this cast throws
        // ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.camera = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.list = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.desc = (android.widget.TextView) bindings[3];
        root.setTag(null);
        // Keeps this binding on the root under the data-binding key after clearing the plain tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static PreviewAvatarCacheViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_view_avatar_cache, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the single invalidate bit, so the all-ones start value
                // from the field initializer is gone before the first rebind; requestRebind then
                // schedules executeBindings.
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
            // Clears the bit; no view values are set here, so a rebind only ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

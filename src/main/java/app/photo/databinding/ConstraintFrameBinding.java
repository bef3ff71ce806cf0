/*
 * Binds a layout with a ConstraintLayout root and a FrameLayout of id view_fragment. mapBindings
 * fills a two-slot array: slot 0 is the root, kept as rootLayout, and slot 1 is the frame, passed
 * to EmptyFrameBinding. A lock-guarded dirty flag tracks pending rebinds, which apply no
 * expressions.
 */
package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.R;

public class ConstraintFrameBinding extends EmptyFrameBinding  {

    /**
     * view_fragment goes to slot 1, so the array needs at least two slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_fragment, 1);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public ConstraintFrameBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }
    // takes the views mapped once by the public constructor
    private ConstraintFrameBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (FrameLayout) bindings[1]
                );
        // Slot 0 has no id entry because it is the root, which must be a ConstraintLayout or the
        // cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is false only after executeBindings has stored 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int bindingId, Object handler, int tag) {
        return false;

    }

}

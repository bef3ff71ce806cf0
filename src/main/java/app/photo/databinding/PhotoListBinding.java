/*
 * Binds a layout holding one RecyclerView inside a root FrameLayout. R.id.photo_list maps to slot
 * 1, and that view goes to RecyclerBaseBinding, which stores it as recyclerView, while slot 0 is
 * kept as frameLayout. Construction sets the single dirty bit, and executeBindings clears it with
 * nothing else to bind.
 */
package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.module.photo.R;

public class PhotoListBinding extends RecyclerBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_list, 1);
    }

    // views
    public final FrameLayout frameLayout;


    public PhotoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PhotoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // The root must be a FrameLayout. Its tag is cleared, and the root view is then tagged
        // with this binding so it can be found again.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags_ = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags_ = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags_ != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags_ = 0xffffffffffffffffL;

}
// flag mapping
//dirtyFlag
//    0 1    flag 0 0x1L (0b1)}

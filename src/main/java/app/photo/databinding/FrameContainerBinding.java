/*
 * Binds a layout whose only mapped view is its root FrameLayout, which goes to BaseFrameBinding,
 * and offers inflate to create the binding through DataBindingUtil. Construction sets one dirty
 * bit and requests a rebind, and executeBindings just clears that bit.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding extends BaseFrameBinding  {

    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, slot 0 is the root, and it is cast to FrameLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.frameLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FrameContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the named layout and returns its binding, and attachToRoot
        // decides whether the new view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, app.main.R.layout.photo_fragment_camera_preview_root, root, attachToRoot);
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

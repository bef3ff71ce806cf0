/*
 * Binds a layout whose root is a FrameLayout and which maps no other views; FrameBinding stores
 * that root as frameLayout, and a lock-guarded flag tracks pending rebinds.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;

public class FrameOnlyBinding extends FrameBinding  {

    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true until executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public FrameOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // mapBindings is static, so it can run inside the super call; with one slot and no id map,
        // only slot 0, the root, is filled.
        super(_bindingComponent, _root, 0
                , (FrameLayout) mapBindings(_bindingComponent, _root, 1, null, null)[0]
                );
        // frameLayout is the root here, so this clears the root's tag.
        this.frameLayout.setTag(null);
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

package app.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;

public class FrameOnlyBinding extends FrameBinding  {

    /**
     * Starts as -1, with all bits set, so oooOOooO reports true until oOO0OOoo clears it.
     */
    public long dirtyFlags = -1;

    public FrameOnlyBinding(oO0O00o0.o00OoOo0.oo0OO0o0_2 _bindingComponent, View _root) {
        // Slot 0 is the root view itself, cast to FrameLayout. No ids are mapped, so only slot 0
        // is read.
        super(_bindingComponent, _root, 0
                , (FrameLayout) oo0O0oOO(_bindingComponent, _root, 1, null, null)[0]
                );
        this.frameLayout.setTag(null);
        _root.setTag(oO0O00o0.o00OoOo0.ooO0O0O.o0OOo0O.dataBinding, this);
        oOOO0oo();
    }
    @Override
    public void oOOO0oo() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0O00OOo();
    }

    @Override
    public void oOO0OOoo() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean oooOOooO() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o0o00oo0(int bindingId, Object handler, int tag) {
        return false;

    }

}

package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.photo.ViewIds;

public class ConstraintFrameBinding extends EmptyFrameBinding  {

    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.view_fragment, 1);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public ConstraintFrameBinding(oO0O00o0.o00OoOo0.oo0OO0o0_2 _bindingComponent, View _root) {
        // 2 is one past the highest slot in sViewsWithIds, which is 1.
        this(_bindingComponent, _root, oo0O0oOO(_bindingComponent, _root, 2, null, sViewsWithIds));
    }
    // takes the views mapped once by the public constructor
    private ConstraintFrameBinding(oO0O00o0.o00OoOo0.oo0OO0o0_2 _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (FrameLayout) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // View.setTag(int, Object) accepts only resource-id keys, so this key must stay an id.
        _root.setTag(oO0O00o0.o00OoOo0.ooO0O0O.o0OOo0O.dataBinding, this);
        oOOO0oo();
    }
    @Override
    public void oOOO0oo() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after the monitor is released, with dirtyFlags already set to 1.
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

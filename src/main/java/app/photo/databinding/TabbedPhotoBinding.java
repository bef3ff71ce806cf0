package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.photo.ViewIds;

public class TabbedPhotoBinding extends TabBaseBinding  {

    /**
     * Slot numbers here are indexes into bindings. Moving one means updating the matching cast
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.btn_back, 1);
        sViewsWithIds.put(ViewIds.photo_text, 2);
        sViewsWithIds.put(ViewIds.tabs, 3);
        sViewsWithIds.put(ViewIds.view_pager, 4);
    }

    /**
     * Starting at -1, which is nonzero, makes oooOOooO return true even before the constructor
     * sets 1.
     */
    public long dirtyFlags = -1;
    public TabbedPhotoBinding(oO0O00o0.o00OoOo0.oo0OO0o0_2 _bindingComponent, View _root) {
        // 5 is one past the highest slot, which is 4. Slot 0 is the root.
        this(_bindingComponent, _root, oo0O0oOO(_bindingComponent, _root, 5, null, sViewsWithIds));
    }
    // takes the views mapped once by the public constructor
    private TabbedPhotoBinding(oO0O00o0.o00OoOo0.oo0OO0o0_2 _bindingComponent, View _root, Object[] bindings) {
        // super takes views in its own parameter order, not slot order, so slot 1 comes before the
        // root at slot 0.
        super(_bindingComponent, _root, 0
                , (AppCompatImageButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TabLayout) bindings[3]
                , (ViewPager2) bindings[4]
                );
        // contentLayout is declared in TabBaseBinding, not here.
        this.contentLayout.setTag(null);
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

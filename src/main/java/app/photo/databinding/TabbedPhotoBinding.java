/*
 * Binds a tabbed screen layout. mapBindings fills a five-slot array with the ConstraintLayout root
 * at slot 0 and the back button, a text view, a TabLayout and a ViewPager2 at slots 1 to 4. The
 * private constructor casts all five and passes them to TabBaseBinding, and a lock-guarded dirty
 * flag tracks whether a rebind is pending.
 */
package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.main.R;

public class TabbedPhotoBinding extends TabBaseBinding  {

    /**
     * Slot index per view id. Index 0 is the root, so ids start at 1, and the largest index, 4,
     * needs a five-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.photo_text, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    /**
     * Starting at -1, which is nonzero, makes hasPendingBindings return true even before the constructor
     * sets 1.
     */
    public long dirtyFlags = -1;
    public TabbedPhotoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
    }
    // takes the views mapped once by the public constructor
    private TabbedPhotoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Argument order here is not slot order: the root from slot 0 is passed second, after the
        // back button from slot 1. A layout view of another type makes its cast throw
        // ClassCastException.
        super(_bindingComponent, _root, 0
                , (AppCompatImageButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TabLayout) bindings[3]
                , (ViewPager2) bindings[4]
                );
        // toolbarLayout, the root, is declared in TabBaseBinding, not here.
        this.toolbarLayout.setTag(null);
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
            // No binding expressions exist, so a rebind only clears the flag.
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
        // No fields are observed, so a field change never triggers a rebind.
        return false;

    }

}

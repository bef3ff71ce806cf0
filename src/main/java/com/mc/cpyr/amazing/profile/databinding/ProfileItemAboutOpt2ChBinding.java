/*
 * Binds one about-page row. setItem stores the row's item and marks bit 0x1 dirty, and
 * invalidateAll marks bit 0x2. executeBindings writes the item's name and subtitle into the two
 * private text views when either bit is set. Both paths call requestRebind, so the texts are
 * written at the next rebind rather than at once.
 */
package com.mc.cpyr.amazing.profile.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.amazing.profile.R;
import com.mc.cpyr.amazing.profile.view.about.FaceFunAboutFragment.AboutOptItem;

/**
 * Binding for profile_item_about_opt2_ch: a row that shows the name and subtitle of the variable
 * item.
 */
public class ProfileItemAboutOpt2ChBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.opt_name, 1);
        sViewsWithIds.put(R.id.opt_subtitle, 2);
    }
    public final View itemLayout;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private AboutOptItem mItem;

    public ProfileItemAboutOpt2ChBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: slot 0 is taken as the row's root view, and slots one and two
        // hold the name and subtitle views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ProfileItemAboutOpt2ChBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (View) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProfileItemAboutOpt2ChBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_item_about_opt2_ch, root, attachToRoot);
    }

    public void setItem(AboutOptItem item) {
        this.mItem = item;
        // Only the flag change is locked; the item field is written before it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public AboutOptItem getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setItem during the
            // writes below leaves a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutOptItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // A reused row given null clears both texts. A row given an item after construction
            // has flags 0x3, and both texts are written once.
            mboundView1.setText(item == null ? null : item.getName());
            mboundView2.setText(item == null ? null : item.getSubtitle());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

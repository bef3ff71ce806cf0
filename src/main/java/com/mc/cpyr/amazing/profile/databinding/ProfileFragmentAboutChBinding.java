/*
 * Binds the about page. It keeps the title bar, list and contact row as fields and writes the
 * contact's name and subtitle into two private text views. setContact stores the item, marks bit
 * 0x1 dirty and requests a rebind, and invalidateAll marks bit 0x2. executeBindings takes and
 * clears the flags under the lock, then rewrites both texts when either bit is set.
 */
package com.mc.cpyr.amazing.profile.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.amazing.common.widgets.CommonToolbar;
import com.mc.cpyr.amazing.profile.R;
import com.mc.cpyr.amazing.profile.view.about.FaceFunAboutFragment.AboutOptItem;

/**
 * Binding for profile_fragment_about_ch: the title bar, the list of rows and the contact row,
 * which shows the name and subtitle of the variable contact.
 */
public class ProfileFragmentAboutChBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.contact_layout, 3);
        sViewsWithIds.put(R.id.contact_name, 4);
        sViewsWithIds.put(R.id.contact_value, 5);
    }
    public final CommonToolbar titleBar;
    public final RecyclerView list;
    public final LinearLayout contactLayout;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private AboutOptItem mContact;

    public ProfileFragmentAboutChBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings places each view from sViewsWithIds at its index in a six-slot array, which
        // the private constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProfileFragmentAboutChBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (CommonToolbar) bindings[1];
        this.list = (RecyclerView) bindings[2];
        this.contactLayout = (LinearLayout) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProfileFragmentAboutChBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_fragment_about_ch, root, attachToRoot);
    }

    /**
     * The item is stored before the lock is taken; only the flag update is synchronized. Setting
     * the same item again still marks it dirty and rewrites the texts.
     */
    public void setContact(AboutOptItem contact) {
        this.mContact = contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public AboutOptItem getContact() {
        return mContact;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. The constructor calls this, so the first
                // executeBindings fills the texts even if no contact was ever set.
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
            // Copying and zeroing the flags in one locked step means a setContact that arrives
            // while the views are written sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutOptItem contact = mContact;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null contact clears both texts. For example, 0x2 from the constructor plus 0x1
            // from setContact give 0x3, and one pass writes both the name and the subtitle.
            mboundView4.setText(contact == null ? null : contact.getName());
            mboundView5.setText(contact == null ? null : contact.getSubtitle());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

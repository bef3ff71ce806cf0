/*
 * Holds the delete-account page's toolbar, terms text, confirm row, check box and delete button,
 * found once from an inflated root view. With no variables, its binding cycle only tracks dirty
 * flags: invalidateAll sets one bit, and executeBindings clears it without touching any view.
 */
package com.mc.cpyr.amazing.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.amazing.common.widgets.CommonToolbar;
import com.mc.cpyr.amazing.profile.R;

/**
 * Binding for profile_fragment_delete_account: the title bar, the terms, the confirm row with its
 * box and the delete button.
 */
public class ProfileFragmentDeleteAccountBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.confirm_layout, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }
    public final CommonToolbar toolbar;
    public final TextView content;
    public final LinearLayout confirmLayout;
    public final CheckBox checkbox;
    public final TextView delete;

    public ProfileFragmentDeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Slots one to five of the six-slot array come from sViewsWithIds by view id; the private
        // constructor casts them into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProfileFragmentDeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (CommonToolbar) bindings[1];
        this.content = (TextView) bindings[2];
        this.confirmLayout = (LinearLayout) bindings[3];
        this.checkbox = (CheckBox) bindings[4];
        this.delete = (TextView) bindings[5];
        // Clearing the root tag and then tagging it with this binding lets
        // DataBindingUtil.getBinding return this object for the root.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // There are no observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is all a rebind does; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

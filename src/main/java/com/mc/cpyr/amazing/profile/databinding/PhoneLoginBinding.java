/*
 * Holds direct references to the five controls of the phone login layout, found once when the
 * binding is built from an already inflated root. It has no variables, so a rebind only resets its
 * dirty flags and never writes to a view.
 */
package com.mc.cpyr.amazing.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.amazing.profile.R;

/**
 * Binding for profile_fragment_phone_login: the mobile and code fields, the get-code and login
 * buttons and the agreement box.
 */
public class PhoneLoginBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobile, 1);
        sViewsWithIds.put(R.id.code, 2);
        sViewsWithIds.put(R.id.get_code, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.agree, 5);
    }
    public final EditText mobile;
    public final EditText code;
    public final TextView getCode;
    public final TextView next;
    public final CheckBox agree;

    public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, placing each view listed in sViewsWithIds at its
        // index; the private constructor then casts slots one to five into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mobile = (EditText) bindings[1];
        this.code = (EditText) bindings[2];
        this.getCode = (TextView) bindings[3];
        this.next = (TextView) bindings[4];
        this.agree = (CheckBox) bindings[5];
        root.setTag(null);
        // The dataBinding tag lets DataBindingUtil.getBinding find this binding from the root view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One pending bit is enough to keep hasPendingBindings true until executeBindings
                // runs.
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
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

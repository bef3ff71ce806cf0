/*
 * Binds the profile main screen. inflate goes through DataBindingUtil with profile_fragment_main
 * to build this class. mapBindings fills a six-slot array from the id table, and the private
 * constructor keeps slots 1 to 5 as public text views. The dirty flag carries only the invalidate
 * bit, since no variables are bound.
 */
package app.core.ui.feature.profile.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.ui.feature.profile.R;

/**
 * Binding for profile_fragment_main: the user's name and the login, about, delete-account and
 * logout rows.
 */
public class ProfileFragmentMainBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor; for example,
        // deleteAccount is the view with id delete_account, held in slot 4.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.login, 2);
        sViewsWithIds.put(R.id.about, 3);
        sViewsWithIds.put(R.id.delete_account, 4);
        sViewsWithIds.put(R.id.logout, 5);
    }
    public final TextView name;
    public final TextView login;
    public final TextView about;
    public final TextView deleteAccount;
    public final TextView logout;

    public ProfileFragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is not read here, and slots 1 to 5 hold the name and the four rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProfileFragmentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.name = (TextView) bindings[1];
        this.login = (TextView) bindings[2];
        this.about = (TextView) bindings[3];
        this.deleteAccount = (TextView) bindings[4];
        this.logout = (TextView) bindings[5];
        // Replaces the root's plain tag with this binding under the data-binding key, so the
        // binding can be fetched from the root view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProfileFragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout id chooses the layout whose inflation yields this binding; root and
        // attachToRoot are passed through to the inflation.
        return DataBindingUtil.inflate(inflater, R.layout.profile_fragment_main, root, attachToRoot);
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
        // Returns false because the binding observes no fields; the 0 passed to the super
        // constructor sets that count.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the single bit set by invalidateAll, so hasPendingBindings reports false
            // until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

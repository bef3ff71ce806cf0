package app.core.ui.feature.profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for profile_fragment_vip: no caller reads its views, so it keeps only the root.
 */
public class ProfileFragmentVipBinding extends RootOnlyBinding {

    public ProfileFragmentVipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

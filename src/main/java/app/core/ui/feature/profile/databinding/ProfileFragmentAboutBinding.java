package app.core.ui.feature.profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for profile_fragment_about: no caller reads its views, so it keeps only the root.
 */
public class ProfileFragmentAboutBinding extends RootOnlyBinding {

    public ProfileFragmentAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

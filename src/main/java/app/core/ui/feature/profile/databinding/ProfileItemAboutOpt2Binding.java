package app.core.ui.feature.profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for profile_item_about_opt2: no caller reads its views, so it keeps only the root.
 */
public class ProfileItemAboutOpt2Binding extends RootOnlyBinding {

    public ProfileItemAboutOpt2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

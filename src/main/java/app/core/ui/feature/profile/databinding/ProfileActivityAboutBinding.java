package app.core.ui.feature.profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for profile_activity_about: no caller reads its views, so it keeps only the root.
 */
public class ProfileActivityAboutBinding extends RootOnlyBinding {

    public ProfileActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

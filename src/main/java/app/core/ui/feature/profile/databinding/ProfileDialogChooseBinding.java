package app.core.ui.feature.profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for profile_dialog_choose: no caller reads its views, so it keeps only the root.
 */
public class ProfileDialogChooseBinding extends RootOnlyBinding {

    public ProfileDialogChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

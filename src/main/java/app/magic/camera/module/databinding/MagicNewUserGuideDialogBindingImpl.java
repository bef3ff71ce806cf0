package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_new_user_guide_dialog: no caller reads its views, so it keeps only the root.
 */
public class MagicNewUserGuideDialogBindingImpl extends RootOnlyBinding {

    public MagicNewUserGuideDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

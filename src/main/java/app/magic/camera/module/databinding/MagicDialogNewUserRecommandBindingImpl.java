package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_dialog_new_user_recommand: no caller reads its views, so it keeps only the root.
 */
public class MagicDialogNewUserRecommandBindingImpl extends RootOnlyBinding {

    public MagicDialogNewUserRecommandBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

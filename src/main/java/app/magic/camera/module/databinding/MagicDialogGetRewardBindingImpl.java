package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_dialog_get_reward: no caller reads its views, so it keeps only the root.
 */
public class MagicDialogGetRewardBindingImpl extends RootOnlyBinding {

    public MagicDialogGetRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

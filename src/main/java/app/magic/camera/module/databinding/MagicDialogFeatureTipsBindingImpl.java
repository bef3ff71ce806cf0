package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_dialog_feature_tips: no caller reads its views, so it keeps only the root.
 */
public class MagicDialogFeatureTipsBindingImpl extends RootOnlyBinding {

    public MagicDialogFeatureTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

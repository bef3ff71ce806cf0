package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_fragment_toast_dialog: no caller reads its views, so it keeps only the root.
 */
public class MagicFragmentToastDialogBindingImpl extends RootOnlyBinding {

    public MagicFragmentToastDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_fragment_result: no caller reads its views, so it keeps only the root.
 */
public class MagicFragmentResultBindingImpl extends RootOnlyBinding {

    public MagicFragmentResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_fragment_main: no caller reads its views, so it keeps only the root.
 */
public class MagicFragmentMainBindingImpl extends RootOnlyBinding {

    public MagicFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

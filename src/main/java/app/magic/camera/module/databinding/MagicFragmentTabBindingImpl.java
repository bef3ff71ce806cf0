package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_fragment_tab: no caller reads its views, so it keeps only the root.
 */
public class MagicFragmentTabBindingImpl extends RootOnlyBinding {

    public MagicFragmentTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

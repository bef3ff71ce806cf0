package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_fragment_main_scroll_part: no caller reads its views, so it keeps only the root.
 */
public class MagicFragmentMainScrollPartBindingImpl extends RootOnlyBinding {

    public MagicFragmentMainScrollPartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

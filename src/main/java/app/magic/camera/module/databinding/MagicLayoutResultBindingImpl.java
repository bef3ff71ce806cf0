package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_layout_result: no caller reads its views, so it keeps only the root.
 */
public class MagicLayoutResultBindingImpl extends RootOnlyBinding {

    public MagicLayoutResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_camera_item_home: no caller reads its views, so it keeps only the root.
 */
public class FenriZaItemHomeBindingImpl extends RootOnlyBinding {

    public FenriZaItemHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

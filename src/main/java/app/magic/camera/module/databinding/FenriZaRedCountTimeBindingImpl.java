package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_camera_red_count_time: no caller reads its views, so it keeps only the root.
 */
public class FenriZaRedCountTimeBindingImpl extends RootOnlyBinding {

    public FenriZaRedCountTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

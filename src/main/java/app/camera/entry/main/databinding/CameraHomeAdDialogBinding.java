package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for camera_home_ad_dialog: no caller reads its views, so it keeps only the root.
 */
public class CameraHomeAdDialogBinding extends RootOnlyBinding {

    public CameraHomeAdDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

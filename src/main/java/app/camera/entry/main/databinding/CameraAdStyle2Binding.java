package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for camera_ad_style2: no caller reads its views, so it keeps only the root.
 */
public class CameraAdStyle2Binding extends RootOnlyBinding {

    public CameraAdStyle2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

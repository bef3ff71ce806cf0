package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for camera_ad_waterfall_style: no caller reads its views, so it keeps only the root.
 */
public class CameraAdWaterfallStyleBinding extends RootOnlyBinding {

    public CameraAdWaterfallStyleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

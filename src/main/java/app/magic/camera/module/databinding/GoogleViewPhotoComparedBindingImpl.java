package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for google_view_photo_compared: no caller reads its views, so it keeps only the root.
 */
public class GoogleViewPhotoComparedBindingImpl extends RootOnlyBinding {

    public GoogleViewPhotoComparedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.photo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for photo_fragment_model_picture: no caller reads its views, so it keeps only the root.
 */
public class FragmentModelPictureBinding extends RootOnlyBinding {

    public FragmentModelPictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for change_bg_dialog_image_error: no caller reads its views, so it keeps only the root.
 */
public class ChangeBgDialogImageErrorBinding extends RootOnlyBinding {

    public ChangeBgDialogImageErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for change_bg_handle_image_ani_dialog: no caller reads its views, so it keeps only the root.
 */
public class ChangeBgHandleImageAniDialogBinding extends RootOnlyBinding {

    public ChangeBgHandleImageAniDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_dialog_warning: no caller reads its views, so it keeps only the root.
 */
public class MagicDialogWarningBinding extends RootOnlyBinding {

    public MagicDialogWarningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_dialog_tips: no caller reads its views, so it keeps only the root.
 */
public class MagicDialogTipsBinding extends RootOnlyBinding {

    public MagicDialogTipsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for change_bg_dialog_tips: no caller reads its views, so it keeps only the root.
 */
public class ChangeBgDialogTipsBinding extends RootOnlyBinding {

    public ChangeBgDialogTipsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.preview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_fragment_tips: no caller reads its views, so it keeps only the root.
 */
public class ConfirmDialogBinding extends RootOnlyBinding {

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.preview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_success_fusion_dialog_fragment_ch: no caller reads its views, so it keeps only the root.
 */
public class DescDialogBinding extends RootOnlyBinding {

    public DescDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_cost_fusion_dialog_fragment: no caller reads its views, so it keeps only the root.
 */
public class PreviewCostFusionDialogFragmentBinding extends RootOnlyBinding {

    public PreviewCostFusionDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

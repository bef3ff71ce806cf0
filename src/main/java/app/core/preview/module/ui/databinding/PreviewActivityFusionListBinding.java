package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_activity_fusion_list: no caller reads its views, so it keeps only the root.
 */
public class PreviewActivityFusionListBinding extends RootOnlyBinding {

    public PreviewActivityFusionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

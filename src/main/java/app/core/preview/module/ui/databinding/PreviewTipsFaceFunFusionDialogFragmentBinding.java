package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_tips_face_fun_fusion_dialog_fragment: no caller reads its views, so it keeps only the root.
 */
public class PreviewTipsFaceFunFusionDialogFragmentBinding extends RootOnlyBinding {

    public PreviewTipsFaceFunFusionDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

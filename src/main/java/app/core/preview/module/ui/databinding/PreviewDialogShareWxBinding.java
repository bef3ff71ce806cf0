package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_dialog_share_wx: no caller reads its views, so it keeps only the root.
 */
public class PreviewDialogShareWxBinding extends RootOnlyBinding {

    public PreviewDialogShareWxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_view_progress_btn: no caller reads its views, so it keeps only the root.
 */
public class PreviewViewProgressBtnBinding extends RootOnlyBinding {

    public PreviewViewProgressBtnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

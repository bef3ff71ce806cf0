package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_view_video: no caller reads its views, so it keeps only the root.
 */
public class PreviewViewVideoBinding extends RootOnlyBinding {

    public PreviewViewVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_view_to_make_guide: no caller reads its views, so it keeps only the root.
 */
public class PreviewViewToMakeGuideBinding extends RootOnlyBinding {

    public PreviewViewToMakeGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

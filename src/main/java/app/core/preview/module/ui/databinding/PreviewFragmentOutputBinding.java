package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_fragment_output: no caller reads its views, so it keeps only the root.
 */
public class PreviewFragmentOutputBinding extends RootOnlyBinding {

    public PreviewFragmentOutputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

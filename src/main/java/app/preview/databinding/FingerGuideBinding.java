package app.preview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_view_guide: no caller reads its views, so it keeps only the root.
 */
public class FingerGuideBinding extends RootOnlyBinding {

    public FingerGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

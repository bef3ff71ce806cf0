package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_fragment_scan_dialog: no caller reads its views, so it keeps only the root.
 */
public class PreviewFragmentScanDialogBinding extends RootOnlyBinding {

    public PreviewFragmentScanDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

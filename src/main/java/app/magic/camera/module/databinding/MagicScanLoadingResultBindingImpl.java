package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_scan_loading_result: no caller reads its views, so it keeps only the root.
 */
public class MagicScanLoadingResultBindingImpl extends RootOnlyBinding {

    public MagicScanLoadingResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

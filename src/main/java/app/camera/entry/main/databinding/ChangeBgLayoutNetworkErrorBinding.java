package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for change_bg_layout_network_error: no caller reads its views, so it keeps only the root.
 */
public class ChangeBgLayoutNetworkErrorBinding extends RootOnlyBinding {

    public ChangeBgLayoutNetworkErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

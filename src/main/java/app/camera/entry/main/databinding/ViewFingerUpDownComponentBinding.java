package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for view_finger_up_down_component: no caller reads its views, so it keeps only the root.
 */
public class ViewFingerUpDownComponentBinding extends RootOnlyBinding {

    public ViewFingerUpDownComponentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

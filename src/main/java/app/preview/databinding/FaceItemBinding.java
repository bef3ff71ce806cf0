package app.preview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_item_fusion_list: no caller reads its views, so it keeps only the root.
 */
public class FaceItemBinding extends RootOnlyBinding {

    public FaceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

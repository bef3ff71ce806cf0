package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for preview_item_skudetails: no caller reads its views, so it keeps only the root.
 */
public class PreviewItemSkudetailsBinding extends RootOnlyBinding {

    public PreviewItemSkudetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

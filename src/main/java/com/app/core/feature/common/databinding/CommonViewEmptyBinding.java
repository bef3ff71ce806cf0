package com.app.core.feature.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for common_view_empty: no caller reads its views, so it keeps only the root.
 */
public class CommonViewEmptyBinding extends RootOnlyBinding {

    public CommonViewEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

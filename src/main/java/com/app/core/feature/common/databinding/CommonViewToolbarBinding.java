package com.app.core.feature.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for common_view_toolbar: no caller reads its views, so it keeps only the root.
 */
public class CommonViewToolbarBinding extends RootOnlyBinding {

    public CommonViewToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package com.app.core.feature.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for common_fragment_loading: no caller reads its views, so it keeps only the root.
 */
public class CommonFragmentLoadingBinding extends RootOnlyBinding {

    public CommonFragmentLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

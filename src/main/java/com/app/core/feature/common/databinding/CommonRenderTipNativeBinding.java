package com.app.core.feature.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for common_render_tip_native: no caller reads its views, so it keeps only the root.
 */
public class CommonRenderTipNativeBinding extends RootOnlyBinding {

    public CommonRenderTipNativeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

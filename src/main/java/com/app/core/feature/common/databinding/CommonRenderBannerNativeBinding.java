package com.app.core.feature.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for common_render_banner_native: no caller reads its views, so it keeps only the root.
 */
public class CommonRenderBannerNativeBinding extends RootOnlyBinding {

    public CommonRenderBannerNativeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

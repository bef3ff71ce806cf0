package com.app.core.feature.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for common_dialog_wx_share: no caller reads its views, so it keeps only the root.
 */
public class CommonDialogWxShareBinding extends RootOnlyBinding {

    public CommonDialogWxShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package app.core.ui.feature.profile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for profile_item_pay_cls: no caller reads its views, so it keeps only the root.
 */
public class ProfileItemPayClsBinding extends RootOnlyBinding {

    public ProfileItemPayClsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

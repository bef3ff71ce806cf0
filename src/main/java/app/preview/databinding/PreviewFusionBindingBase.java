package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.amazing.common.widgets.CommonToolbar;

/**
 * Base binding for the fusion component layout: the loading cover with its toolbar.
 */
abstract public class PreviewFusionBindingBase extends ViewDataBinding {

    public final CommonToolbar toolbar;

    public PreviewFusionBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount, CommonToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}

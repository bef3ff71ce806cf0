package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the output component layout; its callers read no views yet.
 */
abstract public class PreviewOutputBindingBase extends ViewDataBinding {

    public PreviewOutputBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract ViewDataBinding base whose constructor takes an image view and a view but stores
 * neither, passing on only the component, root and field count.
 */
package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

abstract public class PreviewStubBinding extends ViewDataBinding {

    public PreviewStubBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

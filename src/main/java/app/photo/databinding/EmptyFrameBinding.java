/*
 * Abstract data-binding base with no view fields; its constructor forwards the binding component,
 * root and field count to ViewDataBinding.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyFrameBinding extends ViewDataBinding {

    public EmptyFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout fragmentContainer
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

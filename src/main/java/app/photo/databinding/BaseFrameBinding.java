/*
 * Abstract data-binding base that keeps one FrameLayout, supplied by a subclass constructor, as a
 * public final field and passes the remaining arguments to ViewDataBinding.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;

    public final FrameLayout frameLayout;

    public BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}

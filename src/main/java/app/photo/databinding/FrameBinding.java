/*
 * Abstract data-binding base holding one FrameLayout, given by a subclass such as
 * FrameOnlyBinding, as a public final field; other arguments go to ViewDataBinding.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}

/*
 * Abstract ViewDataBinding base for a layout with a Lottie animation and a text view. The
 * constructor stores those two as final fields and drops the plain view it is also given.
 */
package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

abstract public class PreviewLoadingBinding extends ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final androidx.appcompat.widget.AppCompatTextView textView;

    public PreviewLoadingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottieView
        , android.view.View view
        , androidx.appcompat.widget.AppCompatTextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.textView = textView;
    }
}

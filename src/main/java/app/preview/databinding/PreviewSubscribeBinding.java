/*
 * Abstract ViewDataBinding base for a layout with four text views and two bound variables: a
 * fragment and SKU details. The constructor keeps the text views as final fields, while the
 * container and image view are accepted but not stored. Subclasses supply the two setters.
 */
package app.preview.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class PreviewSubscribeBinding extends ViewDataBinding {

    /**
     * These fields are public and non-final so a subclass's setters can assign them after
     * construction; both start as null.
     */
    public com.mc.cpyr.amazing.module_preview.view.fragment.PreviewSubscribeFragment mFragment;
    public com.mc.cpyr.module_pay.entity.SkuDetails mSkuDetails;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public PreviewSubscribeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView actionText
        , androidx.appcompat.widget.AppCompatTextView footerText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.footerText = footerText;
        this.priceText = priceText;
        this.titleText = titleText;
    }
    /**
     * Subclass implementations decide how a new value is stored and whether it triggers a rebind.
     */
    public abstract void setFragment(@Nullable com.mc.cpyr.amazing.module_preview.view.fragment.PreviewSubscribeFragment Fragment);
    public abstract void setSkuDetails(@Nullable com.mc.cpyr.module_pay.entity.SkuDetails SkuDetails);
}

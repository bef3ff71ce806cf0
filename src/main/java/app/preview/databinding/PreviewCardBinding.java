/*
 * Abstract ViewDataBinding base whose constructor accepts a card, two text views and an icon but
 * keeps none of them, forwarding only the component, root and field count.
 */
package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

abstract public class PreviewCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public PreviewCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView previewContentLayout
        , androidx.appcompat.widget.AppCompatTextView textView
        , androidx.appcompat.widget.AppCompatImageView textIcon
        , androidx.appcompat.widget.AppCompatTextView textSubtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the choose-face layout: the camera entry (headerLayout), the gallery entry
 * (footerLayout) and the close icon (iconView).
 */
abstract public class ContentLayoutBinding extends ViewDataBinding {

    public final android.widget.LinearLayout headerLayout;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.LinearLayout footerLayout;

    public ContentLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout cameraLayout
        , androidx.appcompat.widget.AppCompatImageView close
        , android.widget.LinearLayout galleryLayout
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = cameraLayout;
        this.iconView = close;
        this.footerLayout = galleryLayout;
    }
}

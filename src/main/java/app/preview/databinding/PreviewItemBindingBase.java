/*
 * Serves as the abstract parent of the feed item binding. The subclass passes the item's views to
 * the constructor, which keeps seven of them as public final fields for callers to use.
 */
package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a face-fun feed item: the player frame, its control component, the title, the
 * hot label, the make button and the strip of recent faces.
 */
abstract public class PreviewItemBindingBase extends ViewDataBinding {

    /**
     * The fields are declared in the constructor's parameter order, except itemController, which
     * has no field.
     */
    public final com.mc.cpyr.amazing.module_preview.facefun.view.widgets.component.PreviewFaceFunComponent component;
    public final androidx.appcompat.widget.AppCompatImageButton itemCameraBtn;
    public final com.mc.cpyr.amazing.module_preview.facefun.view.widgets.PreviewVideoAvatarCacheView itemHistoryAvatarView;
    public final androidx.appcompat.widget.AppCompatTextView itemHotLabel;
    public final androidx.appcompat.widget.AppCompatTextView roundTag;
    public final android.widget.FrameLayout itemPlayer;
    public final android.widget.TextView itemTitle;

    /**
     * itemController is accepted but not kept, so the card that holds the player controls is not
     * exposed through this binding.
     */
    public PreviewItemBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.mc.cpyr.amazing.module_preview.facefun.view.widgets.component.PreviewFaceFunComponent component
        , androidx.appcompat.widget.AppCompatImageButton itemCameraBtn
        , androidx.cardview.widget.CardView itemController
        , com.mc.cpyr.amazing.module_preview.facefun.view.widgets.PreviewVideoAvatarCacheView itemHistoryAvatarView
        , androidx.appcompat.widget.AppCompatTextView itemHotLabel
        , androidx.appcompat.widget.AppCompatTextView roundTag
        , android.widget.FrameLayout itemPlayer
        , android.widget.TextView itemTitle
        ) {
        // The base keeps the root and sizes its observable slots by _localFieldCount before the
        // view fields below are set once.
        super(_bindingComponent, _root, _localFieldCount);
        this.component = component;
        this.itemCameraBtn = itemCameraBtn;
        this.itemHistoryAvatarView = itemHistoryAvatarView;
        this.itemHotLabel = itemHotLabel;
        this.roundTag = roundTag;
        this.itemPlayer = itemPlayer;
        this.itemTitle = itemTitle;
    }
}

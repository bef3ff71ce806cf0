/*
 * Abstract data-binding base whose only work is holding final view references. Its constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding. It then stores
 * each view argument in the field of the same name, so callers read the views directly without any
 * lookup.
 */
package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the video component: thumbnail, play and get buttons, collect entry, seek bar
 * with its times, titles and the loading view over the root container.
 */
abstract public class PreviewVideoBindingBase extends ViewDataBinding {

    /**
     * Each field is final and set only in the constructor, so a binding's view references never
     * change after it is built.
     */
    public final android.widget.LinearLayout collectLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.mc.cpyr.amazing.module_preview.view.widgets.PreviewProgressBtn getBtn;
    public final android.widget.ImageView ivCollect;
    public final com.mc.cpyr.amazing.module_preview.view.widgets.PreviewLoadingView loadingView;
    public final androidx.appcompat.widget.AppCompatImageView playBtn;
    public final androidx.appcompat.widget.AppCompatTextView progressTime;
    public final androidx.appcompat.widget.AppCompatTextView progressTimeTotal;
    public final com.mc.cpyr.amazing.module_preview.view.widgets.PreviewSeekBar seekbar;
    public final android.widget.ImageView thumb;
    public final android.widget.TextView tvCollect;
    public final androidx.appcompat.widget.AppCompatTextView videoSubTitle;
    public final androidx.appcompat.widget.AppCompatTextView videoTitle;

    /**
     * Being abstract, this runs only from a subclass constructor, which passes the views in
     * exactly this parameter order.
     */
    public PreviewVideoBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout collectLayout
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View footer
        , com.mc.cpyr.amazing.module_preview.view.widgets.PreviewProgressBtn getBtn
        , android.widget.ImageView ivCollect
        , com.mc.cpyr.amazing.module_preview.view.widgets.PreviewLoadingView loadingView
        , androidx.appcompat.widget.AppCompatImageView playBtn
        , androidx.appcompat.widget.AppCompatTextView progressTime
        , androidx.appcompat.widget.AppCompatTextView progressTimeTotal
        , com.mc.cpyr.amazing.module_preview.view.widgets.PreviewSeekBar seekbar
        , android.widget.ImageView thumb
        , android.widget.TextView tvCollect
        , androidx.appcompat.widget.AppCompatTextView videoSubTitle
        , androidx.appcompat.widget.AppCompatTextView videoTitle
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields may get change
        // listeners; Java requires this super call before any field store.
        super(_bindingComponent, _root, _localFieldCount);
        // There is one store per field, in parameter order, so adding a view means adding a
        // parameter, a final field and its store together, or the final field will not compile.
        this.collectLayout = collectLayout;
        this.container = container;
        this.getBtn = getBtn;
        this.ivCollect = ivCollect;
        this.loadingView = loadingView;
        this.playBtn = playBtn;
        this.progressTime = progressTime;
        this.progressTimeTotal = progressTimeTotal;
        this.seekbar = seekbar;
        this.thumb = thumb;
        this.tvCollect = tvCollect;
        this.videoSubTitle = videoSubTitle;
        this.videoTitle = videoTitle;
    }
}

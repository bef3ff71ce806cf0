/*
 * Gives subclasses typed access to player controls and offers a static inflate that hands layout
 * inflation to DataBindingUtil.
 */
package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the progress layout. It keeps the play button, the elapsed and total time labels, and
 * the seek bar as final fields.
 */
abstract public class PreviewProgressBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView playBtn;
    public final androidx.appcompat.widget.AppCompatTextView progressTime;
    public final androidx.appcompat.widget.AppCompatTextView progressTimeTotal;
    public final com.mc.cpyr.amazing.module_preview.view.widgets.PreviewSeekBar seekbar;

    public PreviewProgressBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView playBtn
        , androidx.appcompat.widget.AppCompatTextView progressTime
        , androidx.appcompat.widget.AppCompatTextView progressTimeTotal
        , com.mc.cpyr.amazing.module_preview.view.widgets.PreviewSeekBar seekbar
        ) {
        // ViewDataBinding is set up with the component, root and field count before the four views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.playBtn = playBtn;
        this.progressTime = progressTime;
        this.progressTimeTotal = progressTimeTotal;
        this.seekbar = seekbar;
    }

    /**
     * Inflates preview_layout_fusion_output_component. DataBindingUtil picks the concrete binding
     * for that layout, and the result is returned as this type, so that layout's binding has to be
     * a subclass of this class for the cast to hold.
     */
    public static PreviewProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, app.main.R.layout.preview_layout_fusion_output_component, root, attachToRoot);
    }
}

package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the progress layout. It keeps the image, the elapsed and total time labels, and
 * the seek bar as final fields.
 */
abstract public class PreviewProgressBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView progressTime;
    public final androidx.appcompat.widget.AppCompatTextView progressTimeTotal;
    public final android.widget.SeekBar seekbar;

    public PreviewProgressBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView progressTime
        , androidx.appcompat.widget.AppCompatTextView progressTimeTotal
        , android.widget.SeekBar seekbar
        ) {
        // The parent constructor runs before the final fields are assigned, and it receives only
        // the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressTime = progressTime;
        this.progressTimeTotal = progressTimeTotal;
        this.seekbar = seekbar;
    }
}

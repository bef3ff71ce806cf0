/*
 * Holds the views of the photo confirm screen together with the confirm-click listener. Subclasses
 * decide how setListener stores the listener and refreshes bindings, and getListener just returns
 * the current mListener.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.view.AutoInsetView;
import com.wuzy.photoviewex.PhotoView;

import photo.picture.PictureResultActivity;

public abstract class PhotoConfirmBaseBinding extends ViewDataBinding {


    /**
     * Public and mutable, and null until assigned. PhotoConfirmBinding's click handlers read it at
     * click time and do nothing while it is null.
     */
    public PictureResultActivity.ConfirmClickListener mListener;
    public final AppCompatImageView backButton;
    public final ImageButton actionButton;
    public final PhotoView imageShow;

    public final TextView title;

    /**
     * inset and rootLayout are accepted but not stored, and photoView is kept as imageShow.
     */
    public PhotoConfirmBaseBinding(Object bindingComponent, View root_, int localFieldCount
            , AppCompatImageView backButton, ImageButton actionButton, PhotoView photoView, AutoInsetView inset
            , ConstraintLayout rootLayout, TextView title) {
        super(bindingComponent, root_, localFieldCount);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.imageShow = photoView;
        this.title = title;
    }

    public PictureResultActivity.ConfirmClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(PictureResultActivity.ConfirmClickListener clickListener);
}

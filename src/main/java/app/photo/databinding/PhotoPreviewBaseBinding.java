/*
 * Holds the photo preview views and the confirm-click listener, which getListener returns and
 * subclasses set through setListener. It matches PhotoConfirmBaseBinding except that the back
 * button is an AppCompatImageButton.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.wuzy.photoviewex.PhotoView;

import photo.picture.PictureResultActivity;

public abstract class PhotoPreviewBaseBinding extends ViewDataBinding {


    /**
     * Public and mutable, and null until assigned.
     */
    public PictureResultActivity.ConfirmClickListener mListener;
    public final AppCompatImageButton backButton;
    public final ImageButton actionButton;
    public final PhotoView imageShow;

    public final TextView title;

    /**
     * ivBack is accepted but not stored, and photoView is kept as imageShow.
     */
    public PhotoPreviewBaseBinding(Object bindingComponent, View root_, int localFieldCount
            , View ivBack, AppCompatImageButton backButton, ImageButton actionButton, PhotoView photoView
            , TextView title) {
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

package app.photo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_magic_camera.view.widget.RotateLoading;

/**
 * Exposes six of the constructor's views as final fields.
 */
public abstract class PhotoEditBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;

    public final AppCompatImageButton backButton;

    public final ProgressBar loadingProgress;

    public final AppCompatTextView titleText;
    public final AppCompatTextView actionText;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView shareIcon;

    /**
     * Arguments are positional. editIcon and shareIcon share a type, as do titleText and
     * actionText, so swapping either pair still compiles but swaps the fields.
     */
    public PhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout fragmentContainer, AppCompatImageButton backButton
            , RotateLoading cutoutLoading, AppCompatImageView editIcon, AppCompatImageView shareIcon, ProgressBar loadingProgress, AppCompatTextView processPercent, AppCompatTextView titleText, AppCompatTextView actionText, ConstraintLayout constraintLayout, RotateLoading rotateLoading
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
        this.actionText = actionText;
    }

}

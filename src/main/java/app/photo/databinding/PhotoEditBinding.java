/*
 * Abstract data-binding base that takes eleven views from a subclass constructor. It keeps six of
 * them as public final fields: the back button, the progress bar, two text views and two image
 * views.
 */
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

public abstract class PhotoEditBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;

    public final AppCompatImageButton backButton;

    public final ProgressBar loadingProgress;

    public final AppCompatTextView progressText;
    public final AppCompatTextView title;
    public final AppCompatImageView faceIcon;
    public final AppCompatImageView faceImage;

    /**
     * Arguments are positional. faceIcon and faceImage share a type, as do progressText and
     * title, so swapping either pair still compiles but swaps the fields.
     */
    public PhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout adContainer, AppCompatImageButton backButton
            , RotateLoading firstScanLoading, AppCompatImageView faceIcon, AppCompatImageView faceImage, ProgressBar loadingProgress, AppCompatTextView progressStateText, AppCompatTextView progressText, AppCompatTextView title, ConstraintLayout toolbar, RotateLoading secondScanLoading
            ) {
        // _localFieldCount is forwarded as given; it sets how many observable fields
        // ViewDataBinding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        // faceImage is assigned before faceIcon, the reverse of the parameter order; only the
        // parameter order decides which view each field receives.
        this.faceImage = faceImage;
        this.faceIcon = faceIcon;
        this.loadingProgress = loadingProgress;
        this.progressText = progressText;
        this.title = title;
    }

}

package app.photo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout;
import com.tz.gg.pipe.view.AutoInsetView;

/**
 * Same fields as CameraControlsBinding except that backButton is an AppCompatImageView, so the
 * type of a layout's back view decides which of the two fits.
 */
public abstract class CameraPanelBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final ImageButton captureButton;
    public final AppCompatImageView faceImage;
    public final ImageButton flashButton;
    public final ImageButton galleryButton;
    public final CameraMeasureFrameLayout previewFrame;
    public final TextView titleText;
    public final ImageButton beautyButton;

    public final ImageButton switchButton;

    public final SeekBar zoomSeekBar;

    /**
     * Arguments are positional, so same-typed ImageButtons passed in swapped order still compile.
     */
    public CameraPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SeekBar beautySeek, AppCompatImageView backButton
            , ImageButton cameraSwitchButton, ImageButton captureButton, AppCompatImageView close
            , ImageButton faceBeautyButton, ImageView faceIv, ImageButton galleryButton
            , AutoInsetView inset, CameraMeasureFrameLayout layoutCameraPreview, RelativeLayout rlBeautyTools
            , RelativeLayout rlTitleBar, ImageButton splashLight, TextView title
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from parameter names: beautySeek goes to zoomSeekBar, close to
        // faceImage, splashLight to flashButton.
        this.zoomSeekBar = beautySeek;
        this.backButton = backButton;
        this.switchButton = cameraSwitchButton;
        this.captureButton = captureButton;
        this.faceImage = close;
        this.galleryButton = galleryButton;
        this.beautyButton = faceBeautyButton;
        this.previewFrame = layoutCameraPreview;
        this.flashButton = splashLight;
        this.titleText = title;
    }

}

package app.photo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout;
import com.tz.gg.pipe.view.AutoInsetView;

/**
 * Exposes ten camera-screen views as final fields; backButton is an AppCompatImageButton.
 */
public abstract class CameraControlsBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;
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
     * Arguments are positional and several share a type. The compiler will not catch two
     * ImageButtons passed in swapped order.
     */
    public CameraControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SeekBar beautySeek, AppCompatImageButton backButton
            , ImageButton cameraSwitchButton, ImageButton captureButton, AppCompatImageView close
            , ImageButton faceBeautyButton, ImageView faceIv, ImageButton galleryButton
            , AutoInsetView inset, CameraMeasureFrameLayout layoutCameraPreview, RelativeLayout rlBeautyTools
            , RelativeLayout rlTitleBar, ImageButton splashLight, TextView title
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from parameter names: beautySeek goes to zoomSeekBar, close to
        // faceImage, splashLight to flashButton, title to titleText.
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

/*
 * Abstract data-binding base for camera-screen layouts whose back view is an AppCompatImageView. A
 * subclass casts its mapped views and passes them in this constructor's fixed parameter order, and
 * they are kept as public final fields that callers read directly.
 */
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
 * Same fields as CameraControlsBinding except that btnBack is an AppCompatImageView, so the
 * type of a layout's back view decides which of the two fits.
 */
public abstract class CameraPanelBinding extends ViewDataBinding {

    /**
     * Assigned from backButton. A subclass casts its back view to AppCompatImageView, so a layout
     * whose back view is an AppCompatImageButton would throw ClassCastException at that cast.
     */
    public final AppCompatImageView btnBack;
    public final ImageButton cameraCaptureButton;
    public final AppCompatImageView close;
    public final ImageButton splashLight;
    public final ImageButton galleryButton;
    public final CameraMeasureFrameLayout previewFrame;
    public final TextView title;
    public final ImageButton beautyButton;

    public final ImageButton cameraSwitchButton;

    public final SeekBar beautySeek;

    /**
     * Parameters are positional. The five ImageButton ones, and the two AppCompatImageView ones,
     * backButton and close, can be swapped without a compile error, which exchanges the fields.
     */
    public CameraPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SeekBar beautySeek, AppCompatImageView backButton
            , ImageButton cameraSwitchButton, ImageButton captureButton, AppCompatImageView close
            , ImageButton faceBeautyButton, ImageView faceIv, ImageButton galleryButton
            , AutoInsetView inset, CameraMeasureFrameLayout layoutCameraPreview, RelativeLayout rlBeautyTools
            , RelativeLayout rlTitleBar, ImageButton splashLight, TextView title
            ) {
        // Passes _localFieldCount through unchanged; it sets how many observable fields
        // ViewDataBinding will track.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are named after the layout ids; faceBeautyButton goes to beautyButton and
        // layoutCameraPreview to previewFrame.
        this.beautySeek = beautySeek;
        this.btnBack = backButton;
        this.cameraSwitchButton = cameraSwitchButton;
        this.cameraCaptureButton = captureButton;
        this.close = close;
        this.galleryButton = galleryButton;
        this.beautyButton = faceBeautyButton;
        this.previewFrame = layoutCameraPreview;
        this.splashLight = splashLight;
        this.title = title;
    }

}

/*
 * Abstract data-binding base for camera-screen layouts. A subclass such as CameraActivityBinding
 * casts its mapped views and passes them in, in this constructor's fixed parameter order, and they
 * become public final fields that callers read without further lookups.
 */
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
 * Exposes ten camera-screen views as final fields; btnBack is an AppCompatImageButton.
 */
public abstract class CameraControlsBinding extends ViewDataBinding {

    /**
     * Set from the backButton parameter; its AppCompatImageButton type is what sets this class
     * apart from CameraPanelBinding.
     */
    public final AppCompatImageButton btnBack;
    public final ImageButton cameraCaptureButton;
    public final AppCompatImageView close;
    public final ImageButton splashLight;
    public final ImageButton galleryButton;
    /**
     * Holds the view passed as layoutCameraPreview; in CameraActivityBinding that is slot 1, id
     * layout_camera_preview.
     */
    public final CameraMeasureFrameLayout previewFrame;
    public final TextView title;
    public final ImageButton beautyButton;

    public final ImageButton cameraSwitchButton;

    public final SeekBar beautySeek;

    /**
     * Parameters are positional and five share the ImageButton type, so two swapped ImageButton
     * arguments still compile but land in the wrong fields.
     */
    public CameraControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SeekBar beautySeek, AppCompatImageButton backButton
            , ImageButton cameraSwitchButton, ImageButton captureButton, AppCompatImageView close
            , ImageButton faceBeautyButton, ImageView faceIv, ImageButton galleryButton
            , AutoInsetView inset, CameraMeasureFrameLayout layoutCameraPreview, RelativeLayout rlBeautyTools
            , RelativeLayout rlTitleBar, ImageButton splashLight, TextView title
            ) {
        // _localFieldCount is how many observable fields ViewDataBinding tracks;
        // CameraActivityBinding passes 0.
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

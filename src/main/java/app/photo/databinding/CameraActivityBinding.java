/*
 * Binds the camera screen layout. The public constructor has mapBindings gather the root and
 * fourteen id-listed views into a 15-slot array, and the private one casts each slot, hands the
 * fourteen views to CameraControlsBinding and keeps the root as rootLayout. A dirty flag guarded
 * by the instance lock tracks whether a rebind is pending.
 */
package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout;
import com.tz.gg.pipe.view.AutoInsetView;

import app.main.R;

public class CameraActivityBinding extends CameraControlsBinding  {

    /**
     * Slot index for each view id in the array mapBindings returns; slot 0 stays for the root, so
     * R.id.beauty_seek, for example, lands in slot 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_camera_preview, 1);
        sViewsWithIds.put(R.id.inset, 2);
        sViewsWithIds.put(R.id.rl_title_bar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.splash_light, 7);
        sViewsWithIds.put(R.id.camera_switch_button, 8);
        sViewsWithIds.put(R.id.face_iv, 9);
        sViewsWithIds.put(R.id.rl_beauty_tools, 10);
        sViewsWithIds.put(R.id.beauty_seek, 11);
        sViewsWithIds.put(R.id.gallery_button, 12);
        sViewsWithIds.put(R.id.camera_capture_button, 13);
        sViewsWithIds.put(R.id.face_beauty_button, 14);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public CameraActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 15, null, sViewsWithIds));
    }
    // takes the views mapped once by the public constructor
    private CameraActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slots: slot 11, beauty_seek,
        // becomes beautySeek, and slot 4 comes second. Each cast throws ClassCastException if the
        // layout's view has another type.
        super(_bindingComponent, _root, 0
                , (SeekBar) bindings[11]
                , (AppCompatImageButton) bindings[4]
                , (ImageButton) bindings[8]
                , (ImageButton) bindings[13]
                , (AppCompatImageView) bindings[5]
                , (ImageButton) bindings[14]
                , (ImageView) bindings[9]
                , (ImageButton) bindings[12]
                , (AutoInsetView) bindings[2]
                , (CameraMeasureFrameLayout) bindings[1]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[3]
                , (ImageButton) bindings[7]
                , (TextView) bindings[6]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the data-binding tag key so that it can be looked
        // up from the view.
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so that hasPendingBindings on another thread sees it. requestRebind runs after
            // the lock is released.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No binding expressions exist, so a rebind only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the 1 set by invalidateAll count as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int bindingId, Object handler, int tag) {
        // With zero local fields nothing is observed, so no change ever asks for a rebind.
        return false;

    }

}

/*
 * Binds the camera preview layout by mapping fourteen view ids to fixed slots, reading those views
 * from the inflated tree and handing them to the CameraPanelBinding constructor, while it keeps
 * the root ConstraintLayout itself. Construction tags the root with this binding and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. No expressions or
 * observable fields are bound, so executeBindings only clears that bit, and hasPendingBindings is
 * true from construction until the first pass runs.
 */
package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.module.photo.R;

import com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout;
import com.tz.gg.pipe.view.AutoInsetView;

public class CameraPreviewBinding extends CameraPanelBinding  {

    /**
     * Id-to-slot table for mapBindings. Slots run from 1 to 14 and slot 0 is left for the root, so
     * the array size passed below must stay 15.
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
        sViewsWithIds.put(R.id.face_iv, 8);
        sViewsWithIds.put(R.id.beauty_seek, 9);
        sViewsWithIds.put(R.id.rl_beauty_tools, 10);
        sViewsWithIds.put(R.id.gallery_button, 11);
        sViewsWithIds.put(R.id.camera_capture_button, 12);
        sViewsWithIds.put(R.id.face_beauty_button, 13);
        sViewsWithIds.put(R.id.camera_switch_button, 14);
    }

    public final ConstraintLayout rootLayout;

    public CameraPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 15 slots, and a view whose id is in sViewsWithIds lands at its
        // mapped index; for example, R.id.beauty_seek lands at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private CameraPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9, the SeekBar,
        // goes first and slot 6, the TextView, goes last. A wrong index or type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (SeekBar) bindings[9]
            , (AppCompatImageView) bindings[4]
            , (ImageButton) bindings[14]
            , (ImageButton) bindings[12]
            , (AppCompatImageView) bindings[5]
            , (ImageButton) bindings[13]
            , (ImageView) bindings[8]
            , (ImageButton) bindings[11]
            , (AutoInsetView) bindings[2]
            , (CameraMeasureFrameLayout) bindings[1]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[3]
            , (ImageButton) bindings[7]
            , (TextView) bindings[6]
            );
        // Slot 0 holds the layout root, which must be a ConstraintLayout or the cast fails.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding under the dataBinding tag lets data binding find it again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only clears the dirty bit.
            dirtyFlags_ = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags_ = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags_ != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags_ = 0xffffffffffffffffL;
}
// flag mapping
//dirtyFlag
//    0 1    flag 0 0x1L (0b1)}

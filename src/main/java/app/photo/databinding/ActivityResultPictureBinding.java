/*
 * Binds the picture result screen's views and sends its two buttons' clicks to onClick. The
 * constructor maps the layout into a six-slot array, hands the views to the base binding, creates
 * one click listener per button, and calls invalidateAll, which sets flag 1 and requests a rebind.
 * executeBindings then clears the flags and attaches the listeners. setListener stores the confirm
 * listener and marks flag 0. Each method here touches dirtyFlags_ only under the binding's own
 * lock.
 */
package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;

import app.common.module.photo.generated.callback.ClickListener;
import app.common.module.photo.generated.callback.Listener;
import app.main.R;

import com.wuzy.photoviewex.PhotoView;

import photo.picture.PictureResultActivity;

/**
 * Preview screen binding. The back button (id 1) closes the screen and the action button (id 2)
 * confirms, both through the listener.
 */
public class ActivityResultPictureBinding extends PhotoPreviewBaseBinding implements Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the back and action buttons, are found by their binding tags.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.image_show, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    public final View.OnClickListener returnClickListener;
    public final View.OnClickListener actionClickListener;

    public ActivityResultPictureBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root, slots 1 and 2 the buttons found by tag, and slots 3 to 5 the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityResultPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (AppCompatImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (PhotoView) bindings[4]
            , (TextView) bindings[5]
            );
        // The tags that mapBindings used to find the buttons are cleared, and the root then keeps
        // this binding under the dataBinding key.
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 1 and 2 are the ids that onClick compares to tell the buttons apart.
        this.returnClickListener = new ClickListener(this, 1);
        this.actionClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a flag set while the listeners
            // are attached outside it stays for the next rebind.
            dirtyFlags = dirtyFlags_;
            dirtyFlags_ = 0;
        }
        // Flag 1 (0x2), set by invalidateAll, attaches the click listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.returnClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags_ = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags_ != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(PictureResultActivity.ConfirmClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // executeBindings attaches no view for this flag; onClick reads mListener only when a
            // click arrives.
            dirtyFlags_ |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // The listener is read at click time; without one a click does nothing.
        PictureResultActivity.ConfirmClickListener listener = mListener;
        if (listener == null) {
            return;
        }
        // The button's context must be an Activity, or the cast throws.
        if (id == 1) {
            ((android.app.Activity) view.getContext()).finish();
        } else if (id == 2) {
            listener.onConfirm();
        }
    }
    // dirty flag
    public long dirtyFlags_ = 0xffffffffffffffffL;
}
// flag mapping
//flag 0 = listener
//flag 1 = invalidate all

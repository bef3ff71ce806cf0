package app.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.module.photo.R;
import app.common.module.photo.generated.callback.ClickListener;
import app.common.module.photo.generated.callback.Listener;

import com.tz.gg.pipe.view.AutoInsetView;
import com.wuzy.photoviewex.PhotoView;

import photo.picture.PictureResultActivity;

/**
 * Confirm screen binding. Both buttons go through onClick, with id 1 for return and id 2 for the
 * action.
 */
public class PhotoConfirmBinding extends PhotoConfirmBaseBinding implements Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the back and action buttons, have no entry here. They are found by
        // binding tag, and the setTag(null) calls below clear those tags.
        sViewsWithIds.put(R.id.inset, 3);
        sViewsWithIds.put(R.id.image_show, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rl_beauty_tools, 6);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener returnClickListener;
    public final View.OnClickListener actionClickListener;


    public PhotoConfirmBinding(oO0O00o0.o00OoOo0.oo0OO0o0_2 bindingComponent, View root) {
        // 7 slots: the root at 0, the two tagged buttons, and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PhotoConfirmBinding(oO0O00o0.o00OoOo0.oo0OO0o0_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ImageButton) bindings[2]
            , (PhotoView) bindings[4]
            , (AutoInsetView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[5]
            );
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(oO0O00o0.o00OoOo0.ooO0O0O.o0OOo0O.dataBinding, this);
        // The ids given here pick the case in onClick.
        this.returnClickListener = new ClickListener(this, 1);
        this.actionClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a flag set during this pass is kept for the next
            // one instead of lost.
            dirtyFlags = dirtyFlags_;
            dirtyFlags_ = 0;
        }
        // Listeners are attached only on flag 1 (0x2). They do not depend on mListener, which is
        // read when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {
                this.backButton.setOnClickListener(this.returnClickListener);
                this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) alone; this flag is what attaches the click listeners.
                dirtyFlags_ = 0x2L;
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


    @Override
    public void setListener(PictureResultActivity.ConfirmClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Flag 0 (0x1) records the listener change, per the flag mapping below.
            dirtyFlags_ |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int id, View view) {

        // Ids come from the ClickListener instances made in the constructor; any other id does
        // nothing.
        switch(id) {
            case 1: {
                // localize variables for thread safety
                // listener
                PictureResultActivity.ConfirmClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                // A return click with no listener set is ignored, with no logging and no finish.
                if (listenerJavaLangObjectNull) {


                    // The return click goes to both the analytics logger and the stats reporter
                    // before the activity closes.
                    app.common.core.util.stat.Analytics.log("Z_photo_confirm_page_return");
                    app.common.core.util.stat.Analytics.report("Z_photo_confirm_page_return");
                    // Finishes the enclosing activity instance that owns the listener.
                    listener.this$0.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                PictureResultActivity.ConfirmClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                // Without a listener, the action click does nothing.
                if (listenerJavaLangObjectNull) {


                    listener.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags_ = 0xffffffffffffffffL;

}
// flag mapping
//flag 0 = listener
//flag 1 = invalidate all

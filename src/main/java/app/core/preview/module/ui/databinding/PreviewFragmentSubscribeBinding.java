/*
 * Binds the subscribe fragment's layout. The static id table tells mapBindings which view fills
 * each slot, and the private constructor hands those views to the superclass and tags the root
 * with this binding. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind; executeBindings then clears every bit.
 */
package app.core.preview.module.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.main.R;
import app.preview.databinding.PreviewSubscribeBinding;

/**
 * Binding for preview_fragment_subscribe. Its two variables are only stored: no view shows them.
 */
public class PreviewFragmentSubscribeBinding extends PreviewSubscribeBinding {

    /**
     * Maps each view id in the layout to its slot in the bindings array. No id maps to slot 0, so
     * the six ids fill slots 1 to 6 of the seven-slot array made below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.price_text, 4);
        sViewsWithIds.put(R.id.action_text, 5);
        sViewsWithIds.put(R.id.footer_text, 6);
    }

    public PreviewFragmentSubscribeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PreviewFragmentSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the super constructor's parameters, not slot order: slots
        // 5 and 6 are passed before 4 and 3. Each slot must therefore stay paired with the id the
        // table gives it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the root's plain tag, then stores this binding under the data-binding key so the
        // binding can be looked up from the view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x4 before
        // any rebind.
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable com.mc.cpyr.amazing.module_preview.view.fragment.PreviewSubscribeFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // ORs in bit 0 so that bits already pending are kept; for example, setFragment then
            // setSkuDetails before the rebind gives 0x1 | 0x2 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSkuDetails(@Nullable com.mc.cpyr.module_pay.entity.SkuDetails skuDetails) {
        this.mSkuDetails = skuDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // No observable fields are registered, since the field count passed up is 0, so a change
        // is never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing all bits makes hasPendingBindings false until a setter or invalidateAll
            // sets one again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//flag 0 = fragment
//flag 1 = skuDetails
//flag 2 = invalidate all

/*
 * Gives an ad row of the template list typed access to its media container and description views.
 * The public constructor lets mapBindings collect the two views by id, and the private one casts
 * them from slots 1 and 2. It then tags the root with this binding and requests a rebind, which
 * here only clears the dirty flag because nothing is bound.
 */
package app.preview.main.feature.ads.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for preview_item_fusion_list_ad: the views an ad row of the template list fills.
 */
public class PreviewItemFusionListAdBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_container, 1);
        sViewsWithIds.put(R.id.description, 2);
    }
    public final android.widget.FrameLayout mediaContainer;
    public final android.widget.TextView description;

    public PreviewItemFusionListAdBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 3 slots because the highest slot is 2. Adding a view needs a new slot
        // number in sViewsWithIds and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PreviewItemFusionListAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mediaContainer = (android.widget.FrameLayout) bindings[1];
        this.description = (android.widget.TextView) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new views are not
     * added to it.
     */
    public static PreviewItemFusionListAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_item_fusion_list_ad, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

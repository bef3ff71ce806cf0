/*
 * Holds direct references to the icon, title, description, media container and call-to-action
 * views of a native ad item layout, found once when the binding is built. The public constructor
 * has mapBindings collect the views by id into an array, and the private one casts each slot into
 * its field, tags the root and marks the binding dirty. With no bound variables, a rebind only
 * clears the dirty flag.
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
 * Binding for preview_ad_render_item_native: the views a native ad fills.
 */
public class PreviewAdRenderItemNativeBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots run 1 to 5 and the
     * private constructor reads the same numbers, so both must change together.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.media_container, 4);
        sViewsWithIds.put(R.id.call_to_action, 5);
    }
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    public final android.widget.TextView description;
    public final android.widget.FrameLayout mediaContainer;
    public final android.widget.TextView callToAction;

    public PreviewAdRenderItemNativeBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the array length, one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PreviewAdRenderItemNativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (android.widget.ImageView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.description = (android.widget.TextView) bindings[3];
        this.mediaContainer = (android.widget.FrameLayout) bindings[4];
        this.callToAction = (android.widget.TextView) bindings[5];
        // Clears any plain tag on the root, then stores this binding under the data-binding key so
        // the library can find it from the view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static PreviewAdRenderItemNativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_ad_render_item_native, root, attachToRoot);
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

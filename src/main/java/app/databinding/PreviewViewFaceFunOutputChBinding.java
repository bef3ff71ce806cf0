/*
 * Gives the face-fusion result page's inflated views typed fields and runs the data-binding
 * dirty-flag cycle for a layout with no bound expressions. The public constructor has mapBindings
 * walk the root into a 12-slot array using sViewsWithIds. The private constructor casts each slot
 * into its field and registers the binding on the root. It then calls invalidateAll, which marks
 * the binding dirty and requests a rebind. That rebind ends in executeBindings, which only clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for preview_view_face_fun_output_ch: the fusion result with its player, actions and share targets.
 */
public class PreviewViewFaceFunOutputChBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Only slots 1 to 11 are used, and slot 0
     * is never read here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.fusion_output, 3);
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.save_layout, 5);
        sViewsWithIds.put(R.id.remake_layout, 6);
        sViewsWithIds.put(R.id.share_container, 7);
        sViewsWithIds.put(R.id.wx_layout, 8);
        sViewsWithIds.put(R.id.dy_layout, 9);
        sViewsWithIds.put(R.id.ks_layout, 10);
        sViewsWithIds.put(R.id.more_layout, 11);
    }
    public final com.mc.cpyr.amazing.common.widgets.CommonToolbar toolbar;
    public final com.google.android.exoplayer2.ui.StyledPlayerView videoView;
    public final com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionOutputCHComponent fusionOutput;
    public final android.widget.LinearLayout backLayout;
    public final android.widget.LinearLayout saveLayout;
    public final android.widget.LinearLayout remakeLayout;
    public final android.widget.LinearLayout shareContainer;
    public final android.widget.TextView wxLayout;
    public final android.widget.TextView dyLayout;
    public final android.widget.TextView ksLayout;
    public final android.widget.TextView moreLayout;

    public PreviewViewFaceFunOutputChBinding(DataBindingComponent bindingComponent, View root) {
        // The size 12 must exceed the highest slot, 11, or mapBindings would have no room for the
        // last view. Null means the layout has no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private PreviewViewFaceFunOutputChBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0);
        // Each cast assumes the layout's view has this type; a different type throws
        // ClassCastException while the binding is built. A view absent from the layout leaves its
        // slot, and so its field, null.
        this.toolbar = (com.mc.cpyr.amazing.common.widgets.CommonToolbar) bindings[1];
        this.videoView = (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[2];
        this.fusionOutput = (com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionOutputCHComponent) bindings[3];
        this.backLayout = (android.widget.LinearLayout) bindings[4];
        this.saveLayout = (android.widget.LinearLayout) bindings[5];
        this.remakeLayout = (android.widget.LinearLayout) bindings[6];
        this.shareContainer = (android.widget.LinearLayout) bindings[7];
        this.wxLayout = (android.widget.TextView) bindings[8];
        this.dyLayout = (android.widget.TextView) bindings[9];
        this.ksLayout = (android.widget.TextView) bindings[10];
        this.moreLayout = (android.widget.TextView) bindings[11];
        // Clears any tag from inflation before storing this binding under the dataBinding tag,
        // where the data-binding library finds it again for this root.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for everything being dirty; this layout has no finer flags.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, so the scheduling code never runs while this binding is
        // locked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flags start as all ones, until executeBindings
            // resets them to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

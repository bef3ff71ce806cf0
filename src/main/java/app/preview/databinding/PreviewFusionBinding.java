/*
 * Maps the template page's six views into typed fields, with the load-error view held as a
 * ViewStubProxy so it is inflated only when a caller asks. It has no variables. The constructor's
 * invalidateAll sets one dirty flag and requests a rebind, and executeBindings only clears it.
 * Callers drive the toolbar, tabs, pager and loading bar themselves.
 */
package app.preview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for preview_fragment_fusion_page: the template page: toolbar, help, tabs, pager, loading view and the stub of the load-error view.
 */
public class PreviewFusionBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.help_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.stub_tag_load_err, 6);
    }
    public final com.mc.cpyr.amazing.common.widgets.CommonToolbar toolbar;
    public final android.widget.LinearLayout helpLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewpager;
    public final android.widget.ProgressBar loading;
    public final androidx.databinding.ViewStubProxy stubTagLoadErr;

    public PreviewFusionBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots: the root at 0 and the six ids of sViewsWithIds at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PreviewFusionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.mc.cpyr.amazing.common.widgets.CommonToolbar) bindings[1];
        this.helpLayout = (android.widget.LinearLayout) bindings[2];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[3];
        this.viewpager = (androidx.viewpager2.widget.ViewPager2) bindings[4];
        this.loading = (android.widget.ProgressBar) bindings[5];
        // The stub is wrapped rather than cast, since the view it inflates does not exist yet; the
        // proxy gives access to that view once it is inflated.
        this.stubTagLoadErr = new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        root.setTag(null);
        // This lets DataBindingUtil find this binding from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // Nothing is bound to the views, so this only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

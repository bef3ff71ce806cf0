package com.app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.amazing.common.widgets.CommonToolbar;

import app.main.R;

/**
 * Binding for the home screen layout activity_main: the drawer (slot 0, the root) with the toolbar,
 * the pager, the bottom tabs and the navigation view.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.main_viewpager, 2);
        sViewsWithIds.put(R.id.main_bottom_layout, 3);
        sViewsWithIds.put(R.id.nav_view, 4);
    }

    // views
    public final DrawerLayout drawerLayout;
    public final CommonToolbar commonToolbar;
    public final ViewPager mainViewpager;
    public final TabLayout mainBottomLayout;
    public final NavigationView navView;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.commonToolbar = (CommonToolbar) bindings[1];
        this.mainViewpager = (ViewPager) bindings[2];
        this.mainBottomLayout = (TabLayout) bindings[3];
        this.navView = (NavigationView) bindings[4];
        // The root's tag is cleared once it is taken from slot 0.
        this.drawerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags_ = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag. executeBindings only clears it because nothing is bound.
            dirtyFlags_ = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags_ != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here triggers a rebind.
        return false;
    }

    // dirty flag
    private long dirtyFlags_ = 0xffffffffffffffffL;
}

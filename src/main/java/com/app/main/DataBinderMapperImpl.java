/*
 * Maps the main module's layout id and layout tag to its binding. getDataBinder checks that the
 * activity_main root carries the expected tag before building ActivityMainBinding, and getLayoutId
 * maps that tag back to the layout id. Any other layout gets null or 0.
 */
package com.app.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.databinding.ActivityMainBinding;

import app.main.R;

/**
 * Mapper of the main module: its one binding layout, activity_main.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYMAIN = 1;

    // Layout resource id -> internal layout index
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown id, so the index starts at 1 to tell a hit
        // from a miss.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_ACTIVITYMAIN) {
                // A root with any other tag cannot be bound by this class, so it throws instead of
                // returning null.
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // activity_main has a single root, so no binding spans several views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_main_0".equals(tag) ? R.layout.activity_main : 0;
    }
}

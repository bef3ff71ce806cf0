/*
 * Maps a module that has no bound layouts. Both tables are empty, so getLayoutId returns 0 for
 * every tag, both getDataBinder methods return null, and collectDependencies returns an empty
 * list.
 */
package com.mc.cpyr.module_pay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get gives 0 for an absent key, so with no entries the tag checks below never
     * run.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static class LayoutTagMap {
        public static final HashMap<String, Integer> tags = new HashMap<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 0: no other mapper of this program is added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tags.get(tag);
        // With tags empty, this is 0 for any non-null tag as well.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Checked before views[0] is read, so a null or empty array returns null instead of
        // failing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}

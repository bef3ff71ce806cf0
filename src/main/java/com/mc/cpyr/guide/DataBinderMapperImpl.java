/*
 * Serves as the data binding mapper for a module whose lookup tables are both empty, so it
 * resolves no layouts. Each binder lookup ends in null, getLayoutId gives 0 for every tag, and it
 * reports no dependent mappers.
 */
package com.mc.cpyr.guide;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> internal layout index (no layouts in this module)
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);


    public static class LayoutIdLookup {

        // Layout tag -> layout resource id
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // No layoutId is in the empty map, so id is always 0 and the method falls through to
        // return null.
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 0: no other mapper of this program is added. A new list is built on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for null; the empty tag map also gives 0 for any other tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}

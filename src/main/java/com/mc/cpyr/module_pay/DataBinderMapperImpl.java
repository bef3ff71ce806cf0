package com.mc.cpyr.module_pay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oO0O00o0.o00OoOo0.oO0OOo0;
import oO0O00o0.o00OoOo0.oo0OO0o0_2;

public class DataBinderMapperImpl extends oO0OOo0 {
    /**
     * The array is created empty and nothing here fills it, so every lookup yields 0 and both
     * binding methods return null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static class LayoutTagMap {
        public static final HashMap<String, Integer> tags = new HashMap<>(0);
    }

    @Override
    public ViewDataBinding o0OO00Oo(oo0OO0o0_2 bindingComponent, View view,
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
    public List<oO0OOo0> o0OOo0O() {
        // Capacity 4 matches the four mappers added below.
        List<oO0OOo0> result = new ArrayList<oO0OOo0>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int oO0OOo0(String tag) {
        // A null or unknown tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding oo0o00OO(oo0OO0o0_2 bindingComponent,
            View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup.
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

package com.mc.cpyr.amazing.player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oO0O00o0.o00OoOo0.oO0OOo0;
import oO0O00o0.o00OoOo0.oo0OO0o0_2;

/**
 * This module binds no layouts of its own. It only lists the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends oO0OOo0 {
  // Maps layout resource ids to the internal indices of this module; empty here.
  public static final SparseIntArray layoutIdsByKey = new SparseIntArray(0);

  @Override
  public List<oO0OOo0> o0OOo0O() {
    // Capacity 19 equals the number of mappers added below, so the list never grows.
    ArrayList<oO0OOo0> result = new ArrayList<oO0OOo0>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.jz.facefunvideo.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.mckj.admodule.DataBinderMapperImpl());
    result.add(new com.mckj.api.DataBinderMapperImpl());
    result.add(new com.mckj.openlib.DataBinderMapperImpl());
    result.add(new com.mvideoc.module.videobox.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding o0OO00Oo(oo0OO0o0_2 bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key. While this map is empty, every layout id
    // gives 0, so null is returned.
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int oO0OOo0(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = PlayerLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding oo0o00OO(oo0OO0o0_2 bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Maps layout tags to layout resource ids; empty here.
  public static class PlayerLayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}

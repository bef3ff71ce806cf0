/*
 * Turns inflated views from eight shared layouts into their generated binding classes. A layout
 * resource id is first reduced through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The
 * view's tag must then match that layout's exact tag string before the binding class is built.
 * InnerLayoutIdLookup runs the other way, from tag string to resource id. collectDependencies adds
 * the guide module's mapper. Adding a layout means editing both tables and the switch in
 * getDataBinder together.
 */
package com.mc.cpyr.amazing.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.app.core.feature.common.databinding.CommonFragmentLoadingBinding;
import app.ui.databinding.CommonDialogLoadingBinding;
import app.ui.databinding.CommonDialogTipsBinding;
import com.app.core.feature.common.databinding.CommonRenderTipNativeBinding;
import com.app.core.feature.common.databinding.CommonViewEmptyBinding;
import com.app.core.feature.common.databinding.CommonViewToolbarBinding;
import com.app.core.feature.common.databinding.CommonDialogWxShareBinding;
import com.app.core.feature.common.databinding.CommonRenderBannerNativeBinding;
import app.main.R;
import app.common.text.format.Strings;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run 1 to 8 and must stay positive and distinct, because getDataBinder reads 0 as
   * "not one of ours".
   */
  private static final int LAYOUT_COMMONDIALOGLOADING = 1;

  private static final int LAYOUT_COMMONDIALOGTIPS = 2;

  private static final int LAYOUT_COMMONDIALOGWXSHARE = 3;

  private static final int LAYOUT_COMMONFRAGMENTLOADING = 4;

  private static final int LAYOUT_COMMONRENDERBANNERNATIVE = 5;

  private static final int LAYOUT_COMMONRENDERTIPNATIVE = 6;

  private static final int LAYOUT_COMMONVIEWEMPTY = 7;

  private static final int LAYOUT_COMMONVIEWTOOLBAR = 8;

  /**
   * Maps each R.layout id to its local constant. SparseIntArray.get returns 0 for a key that was
   * never put, which is how foreign layouts are told apart.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_loading, LAYOUT_COMMONDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_tips, LAYOUT_COMMONDIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_wx_share, LAYOUT_COMMONDIALOGWXSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_loading, LAYOUT_COMMONFRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_render_banner_native, LAYOUT_COMMONRENDERBANNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_render_tip_native, LAYOUT_COMMONRENDERTIPNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_view_empty, LAYOUT_COMMONVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_view_toolbar, LAYOUT_COMMONVIEWTOOLBAR);
  }

  /**
   * Builds a binding for a single root view. For example, R.layout.common_dialog_tips becomes
   * local id 2, and a tag of "layout/common_dialog_tips_0" then yields a CommonDialogTipsBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module gives 0 here, so the method skips to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns, and a missing tag on such a view is a
      // hard error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGLOADING: {
          // Each case compares the tag with one exact string. Any other tag on a known layout
          // throws IllegalArgumentException naming the value received, rather than returning null.
          if("layout/common_dialog_loading_0".equals(tag)) {
            return new CommonDialogLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for common_dialog_loading is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONDIALOGTIPS: {
          if("layout/common_dialog_tips_0".equals(tag)) {
            return new CommonDialogTipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for common_dialog_tips is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONDIALOGWXSHARE: {
          if("layout/common_dialog_wx_share_0".equals(tag)) {
            return new CommonDialogWxShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for common_dialog_wx_share is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONFRAGMENTLOADING: {
          if("layout/common_fragment_loading_0".equals(tag)) {
            return new CommonFragmentLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for common_fragment_loading is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONRENDERBANNERNATIVE: {
          if("layout/common_render_banner_native_0".equals(tag)) {
            return new CommonRenderBannerNativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for common_render_banner_native is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONRENDERTIPNATIVE: {
          if("layout/common_render_tip_native_0".equals(tag)) {
            return new CommonRenderTipNativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for common_render_tip_native is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONVIEWEMPTY: {
          if("layout/common_view_empty_0".equals(tag)) {
            return new CommonViewEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for common_view_empty is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMONVIEWTOOLBAR: {
          if("layout/common_view_toolbar_0".equals(tag)) {
            return new CommonViewToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for common_view_toolbar is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layouts not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Lists the guide module's mapper as a dependency so that its layouts can be resolved alongside
   * these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a tag back into a layout resource id. "layout/common_view_empty_0" gives
   * R.layout.common_view_empty, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant. For known layouts it only checks that the first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns early on a null or empty array, so views[0] is never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // All paths that don't throw end here, so no view array ever produces a binding from this
    // mapper.
    return null;
  }

  /**
   * Keys are the same tag strings that getDataBinder matches, so each entry here needs a matching
   * case there.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 8 matches the eight entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/common_dialog_loading_0", R.layout.common_dialog_loading);
      sKeys.put("layout/common_dialog_tips_0", R.layout.common_dialog_tips);
      sKeys.put("layout/common_dialog_wx_share_0", R.layout.common_dialog_wx_share);
      sKeys.put("layout/common_fragment_loading_0", R.layout.common_fragment_loading);
      sKeys.put("layout/common_render_banner_native_0", R.layout.common_render_banner_native);
      sKeys.put("layout/common_render_tip_native_0", R.layout.common_render_tip_native);
      sKeys.put("layout/common_view_empty_0", R.layout.common_view_empty);
      sKeys.put("layout/common_view_toolbar_0", R.layout.common_view_toolbar);
    }
  }
}

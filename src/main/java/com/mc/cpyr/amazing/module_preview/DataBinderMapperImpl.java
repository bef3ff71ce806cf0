/*
 * Turns a layout resource id plus an inflated view into the matching data binding object, for the
 * androidx data binding library's DataBinderMapper contract. A layout id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small index. The switch in getDataBinder picks a case by that
 * index, and the case builds a binding only when the root view's tag equals the expected
 * "layout/<name>_0" string. getLayoutId goes the other way, from a tag string through
 * InnerLayoutIdLookup.sKeys back to a resource id. Both static tables are filled once during class
 * initialization and only read afterwards, while collectDependencies hands back five mappers from
 * other packages.
 */
package com.mc.cpyr.amazing.module_preview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.main.R;
import app.common.text.format.Strings;
import app.preview.databinding.ConfirmDialogBinding;
import app.preview.databinding.DescDialogBinding;
import app.preview.databinding.FaceItemBinding;
import app.preview.databinding.FingerGuideBinding;
import app.preview.databinding.LoadingBinding;
import com.mc.cpyr.amazing.module_preview.databinding.PreviewFragmentFaceFunScanBinding;
import app.preview.databinding.PreviewActivityBinding;
import app.core.preview.module.ui.databinding.PreviewActivityFusionListBinding;
import app.preview.main.feature.ads.databinding.PreviewAdRenderItemNativeBinding;
import app.preview.databinding.PreviewCameraBinding;
import app.core.preview.module.ui.databinding.PreviewCostFusionDialogFragmentBinding;
import app.core.preview.module.ui.databinding.PreviewDialogShareWxBinding;
import app.core.preview.module.ui.databinding.PreviewFragmentFusionBinding;
import app.core.preview.module.ui.databinding.PreviewFragmentFusionListBinding;
import com.mc.cpyr.amazing.module_preview.databinding.PreviewFragmentFusionOutputBinding;
import app.preview.databinding.PreviewFusionBinding;
import app.preview.databinding.PreviewFragmentLoadingChBinding;
import app.core.preview.module.ui.databinding.PreviewFragmentMainBinding;
import app.core.preview.module.ui.databinding.PreviewFragmentOutputBinding;
import app.core.preview.module.ui.databinding.PreviewFragmentScanDialogBinding;
import app.core.preview.module.ui.databinding.PreviewFragmentSubscribeBinding;
import app.preview.databinding.PreviewItemBinding;
import app.preview.main.feature.ads.databinding.PreviewItemFusionListAdBinding;
import app.core.preview.module.ui.databinding.PreviewItemSkudetailsBinding;
import app.preview.core.module.facefun.databinding.FusionFaceFunBinding;
import app.core.preview.module.ui.databinding.PreviewLayoutFusionComponentBinding;
import app.core.preview.module.ui.databinding.PreviewLayoutFusionOutputComponentBinding;
import app.common.base.module.preview.databinding.PreviewProgressChBinding;
import app.core.preview.module.ui.databinding.PreviewNotifyDialogFragmentBinding;
import app.preview.databinding.PreviewPlayerBinding;
import app.preview.main.feature.ads.databinding.PreviewRenderBannerNativeSmallBinding;
import app.core.preview.module.ui.databinding.PreviewSuccessFusionDialogFragmentBinding;
import app.core.preview.module.ui.databinding.PreviewTipsFaceFunFusionDialogFragmentBinding;
import app.core.preview.module.ui.databinding.PreviewTipsFusionDialogFragmentBinding;
import app.preview.databinding.PreviewVideoBinding;
import app.databinding.PreviewAvatarCacheViewBinding;
import app.databinding.PreviewViewFaceFunOutputChBinding;
import app.core.preview.module.ui.databinding.PreviewViewProgressBtnBinding;
import app.core.preview.module.ui.databinding.PreviewViewToMakeGuideBinding;
import app.core.preview.module.ui.databinding.PreviewViewVideoBinding;
import com.mc.cpyr.amazing.module_preview.databinding.VideoPreviewFragmentHomeBinding;
import app.preview.databinding.VideoPreviewViewAvatarCacheBinding;
import app.core.preview.module.ui.databinding.VideoPreviewViewPlayerBinding;

/**
 * Holds no instance state: both tables are static, so every instance answers the same way. An
 * unknown layout id or tag gives a quiet null or 0, but a known layout id with a missing or
 * mismatched tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each index here must equal the case label in getDataBinder that builds the binding for the same
    // layout, because the index is the only link between them. Renumbering one side without the
    // other hands a view to the wrong binding class, or lets it fall out of the switch and return
    // null. A new layout needs an entry here, a case in the switch and a tag in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_activity_fusion_list, 1);
    // Entries follow the alphabetical order of the layout names, and the indices run from 1 to 43
    // with no gaps. The order carries no meaning for lookup, because the SparseIntArray is keyed
    // by resource id, not by position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_ad_render_item_native, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_cost_fusion_dialog_fragment, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_dialog_choose_face, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_dialog_share_wx, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_face_fun_scan, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_fusion, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_fusion_list, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_fusion_output, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_fusion_page, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_loading, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_loading_ch, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_main, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_output, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_scan_dialog, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_subscribe, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_fragment_tips, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_item_fusion_list, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_item_fusion_list_ad, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_item_skudetails, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout_face_fun_component, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout_fusion_component, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout_fusion_output_component, 23);
    // Paired names such as preview_layout_fusion_output_component and its _ch form are two
    // separate resource ids. They take adjacent indices 23 and 24 and share nothing in either
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout_fusion_output_component_ch, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout_output_component, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout_video_component, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_notify_dialog_fragment, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_render_banner_native_small, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_success_fusion_dialog_fragment, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_success_fusion_dialog_fragment_ch, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_tips_face_fun_fusion_dialog_fragment, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_tips_fusion_dialog_fragment, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_view_avatar_cache, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_view_face_fun_output, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_view_face_fun_output_ch, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_view_guide, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_view_progress_btn, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_view_to_make_guide, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_view_video, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_preview_fragment_home, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_preview_item_view, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_preview_view_avatar_cache, 42);
    // The 43 entries exactly fill the capacity given to the SparseIntArray, so it never grows
    // during this block. R.layout constants are distinct resource ids, so no put overwrites an
    // earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_preview_view_player, 43);
  }

  /**
   * Single-view form: it checks the root view's tag against the one expected for layoutId and
   * returns the matching binding. It returns null for layouts this mapper does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, which is why the indices start at 1. For
    // example, a layout id from another module gives 0, skips the whole switch and ends in the
    // null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and checked before the switch. A known layout whose root view has no
      // tag therefore throws RuntimeException here, and only a present but wrong tag reaches the
      // per-case IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, layoutId R.layout.preview_view_video looks up index 39. Case 39 builds
      // PreviewViewVideoBinding only if the tag is "layout/preview_view_video_0".
      switch(localizedLayoutId) {
        // Case labels are the indices from INTERNAL_LAYOUT_ID_LOOKUP, listed 1 to 43 in order.
        // That order is only for reading, since switch dispatch does not depend on where a case
        // sits.
        case  1: {
          // The literal is the receiver of equals and tag is typed Object. A tag that is not a
          // String, such as an Integer, compares unequal and falls through to the throw rather
          // than failing with a cast error.
          if ("layout/preview_activity_fusion_list_0".equals(tag)) {
            // The binding constructor receives the component and the tagged root view. The mapper
            // stores neither, so nothing here outlives the call.
            return new PreviewActivityFusionListBinding(bindingComponent, view);
          }
          // Reached when the layout id is known but the tag belongs elsewhere. For instance, a
          // view tagged "layout/preview_fragment_main_0" passed with
          // R.layout.preview_activity_fusion_list lands here, and each case's message, built with
          // Strings.concat, names the layout that case expected.
          throw new IllegalArgumentException(Strings.concat("The tag for preview_activity_fusion_list is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/preview_ad_render_item_native_0".equals(tag)) {
            return new PreviewAdRenderItemNativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_ad_render_item_native is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/preview_cost_fusion_dialog_fragment_0".equals(tag)) {
            return new PreviewCostFusionDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_cost_fusion_dialog_fragment is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/preview_dialog_choose_face_0".equals(tag)) {
            return new PreviewCameraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_dialog_choose_face is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/preview_dialog_share_wx_0".equals(tag)) {
            return new PreviewDialogShareWxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_dialog_share_wx is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/preview_fragment_face_fun_scan_0".equals(tag)) {
            return new PreviewFragmentFaceFunScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_face_fun_scan is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/preview_fragment_fusion_0".equals(tag)) {
            return new PreviewFragmentFusionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_fusion is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/preview_fragment_fusion_list_0".equals(tag)) {
            return new PreviewFragmentFusionListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_fusion_list is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/preview_fragment_fusion_output_0".equals(tag)) {
            return new PreviewFragmentFusionOutputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_fusion_output is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/preview_fragment_fusion_page_0".equals(tag)) {
            return new PreviewFusionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_fusion_page is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/preview_fragment_loading_0".equals(tag)) {
            return new LoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_loading is invalid. Received: ", tag));
        }
        case  12: {
          // preview_fragment_loading and its _ch form have separate ids, indices 11 and 12, and
          // separate tags. Because equals is exact, the tag "layout/preview_fragment_loading_0"
          // passed with the _ch layout id fails here and throws.
          if ("layout/preview_fragment_loading_ch_0".equals(tag)) {
            return new PreviewFragmentLoadingChBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_loading_ch is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/preview_fragment_main_0".equals(tag)) {
            return new PreviewFragmentMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_main is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/preview_fragment_output_0".equals(tag)) {
            return new PreviewFragmentOutputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_output is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/preview_fragment_scan_dialog_0".equals(tag)) {
            return new PreviewFragmentScanDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_scan_dialog is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/preview_fragment_subscribe_0".equals(tag)) {
            return new PreviewFragmentSubscribeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_subscribe is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/preview_fragment_tips_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_fragment_tips is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/preview_item_fusion_list_0".equals(tag)) {
            return new FaceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_item_fusion_list is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/preview_item_fusion_list_ad_0".equals(tag)) {
            return new PreviewItemFusionListAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_item_fusion_list_ad is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/preview_item_skudetails_0".equals(tag)) {
            return new PreviewItemSkudetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_item_skudetails is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/preview_layout_face_fun_component_0".equals(tag)) {
            return new FusionFaceFunBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_layout_face_fun_component is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/preview_layout_fusion_component_0".equals(tag)) {
            return new PreviewLayoutFusionComponentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_layout_fusion_component is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/preview_layout_fusion_output_component_0".equals(tag)) {
            return new PreviewLayoutFusionOutputComponentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_layout_fusion_output_component is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/preview_layout_fusion_output_component_ch_0".equals(tag)) {
            return new PreviewProgressChBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_layout_fusion_output_component_ch is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/preview_layout_output_component_0".equals(tag)) {
            return new PreviewPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_layout_output_component is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/preview_layout_video_component_0".equals(tag)) {
            return new PreviewVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_layout_video_component is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/preview_notify_dialog_fragment_0".equals(tag)) {
            return new PreviewNotifyDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_notify_dialog_fragment is invalid. Received: ", tag));
        }
        // No case falls through into the next, because every block ends in either a return or a
        // throw. The braces around each case body only group its two outcomes.
        case  28: {
          if ("layout/preview_render_banner_native_small_0".equals(tag)) {
            return new PreviewRenderBannerNativeSmallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_render_banner_native_small is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/preview_success_fusion_dialog_fragment_0".equals(tag)) {
            return new PreviewSuccessFusionDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_success_fusion_dialog_fragment is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/preview_success_fusion_dialog_fragment_ch_0".equals(tag)) {
            return new DescDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_success_fusion_dialog_fragment_ch is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/preview_tips_face_fun_fusion_dialog_fragment_0".equals(tag)) {
            return new PreviewTipsFaceFunFusionDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_tips_face_fun_fusion_dialog_fragment is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/preview_tips_fusion_dialog_fragment_0".equals(tag)) {
            return new PreviewTipsFusionDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_tips_fusion_dialog_fragment is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/preview_view_avatar_cache_0".equals(tag)) {
            return new PreviewAvatarCacheViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_view_avatar_cache is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/preview_view_face_fun_output_0".equals(tag)) {
            return new PreviewActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_view_face_fun_output is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/preview_view_face_fun_output_ch_0".equals(tag)) {
            return new PreviewViewFaceFunOutputChBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_view_face_fun_output_ch is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/preview_view_guide_0".equals(tag)) {
            return new FingerGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_view_guide is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/preview_view_progress_btn_0".equals(tag)) {
            return new PreviewViewProgressBtnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_view_progress_btn is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/preview_view_to_make_guide_0".equals(tag)) {
            return new PreviewViewToMakeGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_view_to_make_guide is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/preview_view_video_0".equals(tag)) {
            return new PreviewViewVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for preview_view_video is invalid. Received: ", tag));
        }
        case  40: {
          // Layout names starting with video_preview sort after the preview_ ones, so they take
          // the last indices, 40 to 43.
          if ("layout/video_preview_fragment_home_0".equals(tag)) {
            return new VideoPreviewFragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for video_preview_fragment_home is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/video_preview_item_view_0".equals(tag)) {
            return new PreviewItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for video_preview_item_view is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/video_preview_view_avatar_cache_0".equals(tag)) {
            return new VideoPreviewViewAvatarCacheBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for video_preview_view_avatar_cache is invalid. Received: ", tag));
        }
        case  43: {
          // Case 43 is the highest index. A new layout would take 44 here and in
          // INTERNAL_LAYOUT_ID_LOOKUP, and the capacities of 43 given to both tables would then be
          // one short, which only costs a resize.
          if ("layout/video_preview_view_player_0".equals(tag)) {
            return new VideoPreviewViewPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for video_preview_view_player is invalid. Received: ", tag));
        }
      }
    }
    // Only an unknown layout id reaches this line. Indices 1 through 43 each have a case that
    // either returns or throws, so a known id never falls out of the switch.
    return null;
  }

  /**
   * Each returned mapper answers for its own package's layouts. This method only lists them and
   * does not query any of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 equals the number of mappers added below, so the list never grows while it
    // is filled. A new instance of each mapper is made on every call; nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new com.mc.cpyr.amazing.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.player.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.amazing.profile.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.module_pay.DataBinderMapperImpl());
    return result;
  }

  // Resolves a "layout/<name>_0" view tag to its layout resource id, or 0 if unknown.
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before sKeys is touched. The map holds no null key, so the answer would
    // be 0 either way, but the early return also skips the HashMap call.
    if (tag == null) {
      return 0;
    }
    // The tag is looked up as a whole string, never parsed. "layout/preview_view_video_0" gives
    // R.layout.preview_view_video, while "layout/preview_view_video_1" or any other string not
    // listed gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns a boxed Integer or null. Testing for null before unboxing keeps an unknown tag
    // from raising NullPointerException and maps it to 0, the same value SparseIntArray gives for
    // a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view form: it takes the tag from views[0] only, and the other elements of the array are
   * not read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The empty check comes first so that views[0] below cannot throw
    // ArrayIndexOutOfBoundsException. A zero-length array returns null even for a known layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same index table as the single-view form. An unknown layout id gives 0 and skips
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view form, a known layout whose first view has no tag fails with
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested static holder: the JVM initializes it on the first access to sKeys, from getLayoutId or
   * any other caller. Initializing DataBinderMapperImpl itself does not load it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 43 up to 64 buckets. With the default load factor of 0.75 it
     * resizes only past 48 entries, so all 43 puts below fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Keys take the form "layout/<layout name>_0" and match the strings compared in the switch.
      // Each value is the same R.layout constant used as a key of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/preview_activity_fusion_list_0", R.layout.preview_activity_fusion_list);
      sKeys.put("layout/preview_ad_render_item_native_0", R.layout.preview_ad_render_item_native);
      sKeys.put("layout/preview_cost_fusion_dialog_fragment_0", R.layout.preview_cost_fusion_dialog_fragment);
      sKeys.put("layout/preview_dialog_choose_face_0", R.layout.preview_dialog_choose_face);
      sKeys.put("layout/preview_dialog_share_wx_0", R.layout.preview_dialog_share_wx);
      sKeys.put("layout/preview_fragment_face_fun_scan_0", R.layout.preview_fragment_face_fun_scan);
      sKeys.put("layout/preview_fragment_fusion_0", R.layout.preview_fragment_fusion);
      sKeys.put("layout/preview_fragment_fusion_list_0", R.layout.preview_fragment_fusion_list);
      sKeys.put("layout/preview_fragment_fusion_output_0", R.layout.preview_fragment_fusion_output);
      sKeys.put("layout/preview_fragment_fusion_page_0", R.layout.preview_fragment_fusion_page);
      sKeys.put("layout/preview_fragment_loading_0", R.layout.preview_fragment_loading);
      sKeys.put("layout/preview_fragment_loading_ch_0", R.layout.preview_fragment_loading_ch);
      sKeys.put("layout/preview_fragment_main_0", R.layout.preview_fragment_main);
      sKeys.put("layout/preview_fragment_output_0", R.layout.preview_fragment_output);
      sKeys.put("layout/preview_fragment_scan_dialog_0", R.layout.preview_fragment_scan_dialog);
      sKeys.put("layout/preview_fragment_subscribe_0", R.layout.preview_fragment_subscribe);
      sKeys.put("layout/preview_fragment_tips_0", R.layout.preview_fragment_tips);
      sKeys.put("layout/preview_item_fusion_list_0", R.layout.preview_item_fusion_list);
      sKeys.put("layout/preview_item_fusion_list_ad_0", R.layout.preview_item_fusion_list_ad);
      sKeys.put("layout/preview_item_skudetails_0", R.layout.preview_item_skudetails);
      sKeys.put("layout/preview_layout_face_fun_component_0", R.layout.preview_layout_face_fun_component);
      sKeys.put("layout/preview_layout_fusion_component_0", R.layout.preview_layout_fusion_component);
      sKeys.put("layout/preview_layout_fusion_output_component_0", R.layout.preview_layout_fusion_output_component);
      sKeys.put("layout/preview_layout_fusion_output_component_ch_0", R.layout.preview_layout_fusion_output_component_ch);
      sKeys.put("layout/preview_layout_output_component_0", R.layout.preview_layout_output_component);
      sKeys.put("layout/preview_layout_video_component_0", R.layout.preview_layout_video_component);
      sKeys.put("layout/preview_notify_dialog_fragment_0", R.layout.preview_notify_dialog_fragment);
      sKeys.put("layout/preview_render_banner_native_small_0", R.layout.preview_render_banner_native_small);
      sKeys.put("layout/preview_success_fusion_dialog_fragment_0", R.layout.preview_success_fusion_dialog_fragment);
      sKeys.put("layout/preview_success_fusion_dialog_fragment_ch_0", R.layout.preview_success_fusion_dialog_fragment_ch);
      sKeys.put("layout/preview_tips_face_fun_fusion_dialog_fragment_0", R.layout.preview_tips_face_fun_fusion_dialog_fragment);
      sKeys.put("layout/preview_tips_fusion_dialog_fragment_0", R.layout.preview_tips_fusion_dialog_fragment);
      sKeys.put("layout/preview_view_avatar_cache_0", R.layout.preview_view_avatar_cache);
      sKeys.put("layout/preview_view_face_fun_output_0", R.layout.preview_view_face_fun_output);
      sKeys.put("layout/preview_view_face_fun_output_ch_0", R.layout.preview_view_face_fun_output_ch);
      sKeys.put("layout/preview_view_guide_0", R.layout.preview_view_guide);
      sKeys.put("layout/preview_view_progress_btn_0", R.layout.preview_view_progress_btn);
      sKeys.put("layout/preview_view_to_make_guide_0", R.layout.preview_view_to_make_guide);
      sKeys.put("layout/preview_view_video_0", R.layout.preview_view_video);
      sKeys.put("layout/video_preview_fragment_home_0", R.layout.video_preview_fragment_home);
      sKeys.put("layout/video_preview_item_view_0", R.layout.video_preview_item_view);
      sKeys.put("layout/video_preview_view_avatar_cache_0", R.layout.video_preview_view_avatar_cache);
      // Last of the 43 puts. Each key is distinct, so the map ends with exactly one entry per
      // layout listed in INTERNAL_LAYOUT_ID_LOOKUP, and getLayoutId returns nonzero only for these
      // 43 strings.
      sKeys.put("layout/video_preview_view_player_0", R.layout.video_preview_view_player);
    }
  }
}

/*
 * Maps this module's data-binding layouts to the classes that bind them, for the androidx data
 * binding runtime. layoutIds turns a layout resource id into a small case number. getDataBinder
 * switches on that number, checks the inflated root's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. LayoutTags.tagIds runs the other way, from tag to layout
 * id, for getLayoutId. Both tables are filled once in static initializers and are only read
 * afterwards, while collectDependencies hands out the mappers of two other modules.
 */
package com.mc.cpyr.module_magic_camera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.common.text.format.Strings;

import app.magic.camera.module.databinding.GoogleViewPhotoComparedBindingImpl;
import app.magic.camera.module.databinding.FenriZaItemHomeBindingImpl;
import app.magic.camera.module.databinding.FenriZaRedCountTimeBindingImpl;
import app.magic.camera.module.databinding.MagicDialogChooseBindingImpl;
import app.magic.camera.module.databinding.MagicDialogFeatureTipsBindingImpl;
import app.magic.camera.module.databinding.MagicDialogGetRewardBindingImpl;
import app.magic.camera.module.databinding.MagicDialogNewUserRecommandBindingImpl;
import app.magic.camera.module.databinding.MagicFragmentGoogleResultBindingImpl;
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentGpMainBindingImpl;
import app.magic.camera.module.databinding.MagicFragmentMainBindingImpl;
import app.magic.camera.module.databinding.MagicFragmentMainScrollPartBindingImpl;
import app.magic.camera.module.databinding.MagicFragmentResultBindingImpl;
import app.magic.camera.module.databinding.MagicFragmentTabBindingImpl;
import app.magic.camera.module.databinding.MagicFragmentToastDialogBindingImpl;
import app.magic.camera.module.databinding.MagicLayoutResultBindingImpl;
import com.mc.cpyr.module_magic_camera.databinding.MagicLayoutResultV2BindingImpl;
import app.magic.camera.module.databinding.MagicNewUserGuideDialogBindingImpl;
import app.magic.camera.module.databinding.MagicScanLoadingResultBindingImpl;
import app.magic.camera.module.databinding.MagicWallpaperRecommendDialogBindingImpl;
import app.main.R;

/**
 * Holds no instance fields, only the two static tables, so every instance of this mapper gives the
 * same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers used in getDataBinder. The 19 is only
   * the starting capacity, sized to the entries below. A new layout needs an entry here, a
   * matching case and a tag in LayoutTags.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(19);

  static {
    // The numbers 1 to 19 follow the order of the switch cases in getDataBinder. For example,
    // google_view_photo_compared maps to 1, so a root inflated from it reaches case 1. Reusing a
    // number for a second layout would send both layouts to one case, whose tag check would then
    // reject one of them.
    layoutIds.put(R.layout.google_view_photo_compared, 1);

    layoutIds.put(R.layout.magic_camera_item_home, 2);

    layoutIds.put(R.layout.magic_camera_red_count_time, 3);

    layoutIds.put(R.layout.magic_dialog_choose, 4);

    layoutIds.put(R.layout.magic_dialog_feature_tips, 5);

    layoutIds.put(R.layout.magic_dialog_get_reward, 6);

    layoutIds.put(R.layout.magic_dialog_new_user_recommand, 7);

    layoutIds.put(R.layout.magic_fragment_google_result, 8);

    layoutIds.put(R.layout.magic_fragment_gp_main, 9);

    layoutIds.put(R.layout.magic_fragment_main, 10);

    layoutIds.put(R.layout.magic_fragment_main_scroll_part, 11);

    layoutIds.put(R.layout.magic_fragment_result, 12);

    layoutIds.put(R.layout.magic_fragment_tab, 13);

    layoutIds.put(R.layout.magic_fragment_toast_dialog, 14);

    layoutIds.put(R.layout.magic_layout_result, 15);

    layoutIds.put(R.layout.magic_layout_result_v2, 16);

    layoutIds.put(R.layout.magic_new_user_guide_dialog, 17);

    layoutIds.put(R.layout.magic_scan_loading_result, 18);

    // This last entry fills the starting capacity of 19 exactly; a twentieth entry would still
    // work, because SparseIntArray grows as needed.
    layoutIds.put(R.layout.magic_wallpaper_recommend_dialog, 19);
  }

  // Creates the binding for a single inflated layout root, checking its tag first.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id not put above, so 0 means the layout is not one of
    // this module's. The method then returns null, leaving the layout to the mappers listed in
    // collectDependencies. For this reason case numbers must stay above 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the sign is tested, so any id put in layoutIds above passes and every other id falls
    // straight through to the final return.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch. A missing tag on a known layout fails here with a
      // RuntimeException, so a null tag never reaches the per-case IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next.
      // equals is called on the string literal, so a tag of any type can be compared without a
      // cast, and a tag that is not an equal String always throws.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/google_view_photo_compared_0".equals(tag)) {
            return new GoogleViewPhotoComparedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for google_view_photo_compared is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/magic_camera_item_home_0".equals(tag)) {
            return new FenriZaItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_camera_item_home is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/magic_camera_red_count_time_0".equals(tag)) {
            return new FenriZaRedCountTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_camera_red_count_time is invalid. Received: ", tag));
        }
        case  4: {
          // Example: the id of magic_dialog_choose gives 4, and the tag
          // "layout/magic_dialog_choose_0" builds MagicDialogChooseBindingImpl. Any other tag, for
          // instance the one of magic_dialog_get_reward, throws, with the received tag in the
          // message.
          if("layout/magic_dialog_choose_0".equals(tag)) {
            return new MagicDialogChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_dialog_choose is invalid. Received: ", tag));
        }
        case  5: {
          if("layout/magic_dialog_feature_tips_0".equals(tag)) {
            return new MagicDialogFeatureTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_dialog_feature_tips is invalid. Received: ", tag));
        }
        case  6: {
          if("layout/magic_dialog_get_reward_0".equals(tag)) {
            return new MagicDialogGetRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_dialog_get_reward is invalid. Received: ", tag));
        }
        case  7: {
          if("layout/magic_dialog_new_user_recommand_0".equals(tag)) {
            return new MagicDialogNewUserRecommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_dialog_new_user_recommand is invalid. Received: ", tag));
        }
        case  8: {
          if("layout/magic_fragment_google_result_0".equals(tag)) {
            return new MagicFragmentGoogleResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_fragment_google_result is invalid. Received: ", tag));
        }
        case  9: {
          if("layout/magic_fragment_gp_main_0".equals(tag)) {
            return new MagicFragmentGpMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_fragment_gp_main is invalid. Received: ", tag));
        }
        case  10: {
          if("layout/magic_fragment_main_0".equals(tag)) {
            return new MagicFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_fragment_main is invalid. Received: ", tag));
        }
        case  11: {
          if("layout/magic_fragment_main_scroll_part_0".equals(tag)) {
            return new MagicFragmentMainScrollPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_fragment_main_scroll_part is invalid. Received: ", tag));
        }
        case  12: {
          if("layout/magic_fragment_result_0".equals(tag)) {
            return new MagicFragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_fragment_result is invalid. Received: ", tag));
        }
        case  13: {
          if("layout/magic_fragment_tab_0".equals(tag)) {
            return new MagicFragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_fragment_tab is invalid. Received: ", tag));
        }
        case  14: {
          if("layout/magic_fragment_toast_dialog_0".equals(tag)) {
            return new MagicFragmentToastDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_fragment_toast_dialog is invalid. Received: ", tag));
        }
        case  15: {
          if("layout/magic_layout_result_0".equals(tag)) {
            return new MagicLayoutResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_layout_result is invalid. Received: ", tag));
        }
        // magic_layout_result_v2 has its own number, 16, apart from magic_layout_result at 15. The
        // two tag strings differ only in the _v2 part, so each case accepts only its own layout's
        // root.
        case  16: {
          if("layout/magic_layout_result_v2_0".equals(tag)) {
            return new MagicLayoutResultV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_layout_result_v2 is invalid. Received: ", tag));
        }
        case  17: {
          if("layout/magic_new_user_guide_dialog_0".equals(tag)) {
            return new MagicNewUserGuideDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_new_user_guide_dialog is invalid. Received: ", tag));
        }
        case  18: {
          if("layout/magic_scan_loading_result_0".equals(tag)) {
            return new MagicScanLoadingResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_scan_loading_result is invalid. Received: ", tag));
        }
        // Case 19 is the highest number layoutIds holds, so every known id is matched by one of
        // these cases.
        case  19: {
          if("layout/magic_wallpaper_recommend_dialog_0".equals(tag)) {
            return new MagicWallpaperRecommendDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for magic_wallpaper_recommend_dialog is invalid. Received: ", tag));
        }
      }
    }
    // Reached for ids that layoutIds does not know. Because the cases cover every value in
    // layoutIds, a known id never gets here.
    return null;
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on every call. The 2 matches the number of
    // mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The two mappers are classes with the same simple name in other packages, which is why they
    // are written fully qualified here.
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
    return result;
  }

  // Resolves a layout tag to its layout id, or 0 when unknown.
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, without looking in the map.
    if (tag == null) {
      return 0;
    }
    // Checking tmpVal for null before it is unboxed avoids a NullPointerException for unknown
    // tags. For example, "layout/magic_fragment_tab_0" yields R.layout.magic_fragment_tab, while a
    // tag not listed in LayoutTags yields 0.
    Integer tmpVal = LayoutTags.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // No layout of this module binds several roots; only the tag of the first root is checked.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array keeps views[0] below from being read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout whose first root has no tag, the method throws. In every other case it
    // returns null, for known and unknown ids alike.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps each root tag to its layout resource id. The keys must stay identical to the strings
   * compared in getDataBinder, or getLayoutId would resolve tags that binding creation then rejects.
   */
  public static class LayoutTags {
    /**
     * The 19 is only an initial capacity; the map grows if more tags are added.
     */
    public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(19);

    static {
      // Each value here is the same R.layout id used as a key in layoutIds, so the two tables can
      // be chained. For example, "layout/magic_fragment_result_0" resolves through getLayoutId to
      // R.layout.magic_fragment_result, and layoutIds turns that id into case 12.
      tagIds.put("layout/google_view_photo_compared_0", R.layout.google_view_photo_compared);

      tagIds.put("layout/magic_camera_item_home_0", R.layout.magic_camera_item_home);

      tagIds.put("layout/magic_camera_red_count_time_0", R.layout.magic_camera_red_count_time);

      tagIds.put("layout/magic_dialog_choose_0", R.layout.magic_dialog_choose);

      tagIds.put("layout/magic_dialog_feature_tips_0", R.layout.magic_dialog_feature_tips);

      tagIds.put("layout/magic_dialog_get_reward_0", R.layout.magic_dialog_get_reward);

      tagIds.put("layout/magic_dialog_new_user_recommand_0", R.layout.magic_dialog_new_user_recommand);

      tagIds.put("layout/magic_fragment_google_result_0", R.layout.magic_fragment_google_result);

      tagIds.put("layout/magic_fragment_gp_main_0", R.layout.magic_fragment_gp_main);

      tagIds.put("layout/magic_fragment_main_0", R.layout.magic_fragment_main);

      tagIds.put("layout/magic_fragment_main_scroll_part_0", R.layout.magic_fragment_main_scroll_part);

      tagIds.put("layout/magic_fragment_result_0", R.layout.magic_fragment_result);

      tagIds.put("layout/magic_fragment_tab_0", R.layout.magic_fragment_tab);

      tagIds.put("layout/magic_fragment_toast_dialog_0", R.layout.magic_fragment_toast_dialog);

      tagIds.put("layout/magic_layout_result_0", R.layout.magic_layout_result);

      tagIds.put("layout/magic_layout_result_v2_0", R.layout.magic_layout_result_v2);

      tagIds.put("layout/magic_new_user_guide_dialog_0", R.layout.magic_new_user_guide_dialog);

      tagIds.put("layout/magic_scan_loading_result_0", R.layout.magic_scan_loading_result);

      // This makes nineteen tags, one for each entry in layoutIds; a layout added to one table
      // without the other resolves in one direction only.
      tagIds.put("layout/magic_wallpaper_recommend_dialog_0", R.layout.magic_wallpaper_recommend_dialog);
    }
  }
}

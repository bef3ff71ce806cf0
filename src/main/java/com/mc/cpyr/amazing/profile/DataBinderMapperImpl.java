/*
 * Connects the profile feature's sixteen data-bound layouts to their binding classes for the
 * data-binding framework. layoutIdsByKey first turns a layout resource id into an index from 1 to
 * 16. The switch in getDataBinder then checks the root view's tag against one expected literal for
 * that index and builds the matching binding. ProfileLayoutIds works the other way, from tag text
 * to resource id, for getLayoutId. Both tables are filled once in static initializers, and this
 * class never writes to them afterwards. collectDependencies returns new mappers for the common
 * and guide modules alongside this one.
 */
package com.mc.cpyr.amazing.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.core.ui.feature.profile.databinding.ProfileActivityAboutBinding;
import app.core.ui.feature.profile.databinding.ProfileDialogChooseBinding;
import app.core.ui.feature.profile.databinding.ProfileItemAmountBinding;
import app.core.ui.feature.profile.databinding.ProfileItemPayClsBinding;
import com.mc.cpyr.amazing.profile.databinding.ProfileFragmentDeleteAccountBinding;
import app.core.ui.feature.profile.databinding.ProfileFragmentMainBinding;
import com.mc.cpyr.amazing.profile.databinding.PhoneLoginBinding;
import app.core.ui.feature.profile.databinding.ProfileFragmentPathLoginBinding;
import app.core.ui.feature.profile.databinding.ProfileFragmentVipBinding;
import app.core.ui.feature.profile.databinding.ProfileItemVipMenuBinding;
import com.mc.cpyr.amazing.profile.databinding.ProfileFragmentAboutChBinding;
import app.core.ui.feature.profile.databinding.ProfileFragmentChooseLoginBinding;
import app.core.ui.feature.profile.databinding.ProfileItemSettingMenuBinding;
import app.core.ui.feature.profile.databinding.ProfileFragmentAboutBinding;
import app.core.ui.feature.profile.databinding.ProfileItemAboutOpt2Binding;
import com.mc.cpyr.amazing.profile.databinding.ProfileItemAboutOpt2ChBinding;
import app.core.ui.feature.profile.R;
import app.common.text.format.Strings;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal indices used by the switch below.
  public static final SparseIntArray layoutIdsByKey = new SparseIntArray(16);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 means the
    // layout is not one of these. Each index must match a case in getDataBinder. Adding a layout takes
    // an entry here, a case there and a tag in ProfileLayoutIds.
    layoutIdsByKey.put(R.layout.profile_activity_about, 1);
    layoutIdsByKey.put(R.layout.profile_dialog_choose, 2);
    layoutIdsByKey.put(R.layout.profile_fragment_about, 3);
    layoutIdsByKey.put(R.layout.profile_fragment_about_ch, 4);
    layoutIdsByKey.put(R.layout.profile_fragment_choose_login, 5);
    layoutIdsByKey.put(R.layout.profile_fragment_delete_account, 6);
    layoutIdsByKey.put(R.layout.profile_fragment_main, 7);
    layoutIdsByKey.put(R.layout.profile_fragment_path_login, 8);
    layoutIdsByKey.put(R.layout.profile_fragment_phone_login, 9);
    layoutIdsByKey.put(R.layout.profile_fragment_vip, 10);
    layoutIdsByKey.put(R.layout.profile_item_about_opt2, 11);
    layoutIdsByKey.put(R.layout.profile_item_about_opt2_ch, 12);
    layoutIdsByKey.put(R.layout.profile_item_amount, 13);
    layoutIdsByKey.put(R.layout.profile_item_pay_cls, 14);
    layoutIdsByKey.put(R.layout.profile_item_setting_menu, 15);
    layoutIdsByKey.put(R.layout.profile_item_vip_menu, 16);
  }

  /**
   * Resolves a single root view to its binding. A layout id outside this module's table gives
   * index 0, and the method then returns null without touching the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if (localizedLayoutId > 0) {
      // A known layout must carry a tag on its root view; a missing tag ends in a RuntimeException
      // before any case is tried.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name with a _0 suffix. Any other value,
      // including a tag that is not a String, fails equals and throws IllegalArgumentException
      // with the layout name and the received tag. For example, R.layout.profile_fragment_vip maps
      // to 10, where "layout/profile_fragment_vip_0" yields a ProfileFragmentVipBinding and
      // "layout/profile_fragment_vip_1" throws.
      switch (localizedLayoutId) {
        case 1: {
          // The literal comes first, so equals is called on it and not on the tag object.
          if ("layout/profile_activity_about_0".equals(tag)) {
            return new ProfileActivityAboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_activity_about is invalid. Received: ", tag));
        }
        case 2: {
          if ("layout/profile_dialog_choose_0".equals(tag)) {
            return new ProfileDialogChooseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_dialog_choose is invalid. Received: ", tag));
        }
        case 3: {
          if ("layout/profile_fragment_about_0".equals(tag)) {
            return new ProfileFragmentAboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_fragment_about is invalid. Received: ", tag));
        }
        case 4: {
          if ("layout/profile_fragment_about_ch_0".equals(tag)) {
            return new ProfileFragmentAboutChBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_fragment_about_ch is invalid. Received: ", tag));
        }
        case 5: {
          if ("layout/profile_fragment_choose_login_0".equals(tag)) {
            return new ProfileFragmentChooseLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_fragment_choose_login is invalid. Received: ", tag));
        }
        case 6: {
          if ("layout/profile_fragment_delete_account_0".equals(tag)) {
            return new ProfileFragmentDeleteAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_fragment_delete_account is invalid. Received: ", tag));
        }
        case 7: {
          if ("layout/profile_fragment_main_0".equals(tag)) {
            return new ProfileFragmentMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_fragment_main is invalid. Received: ", tag));
        }
        case 8: {
          if ("layout/profile_fragment_path_login_0".equals(tag)) {
            return new ProfileFragmentPathLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_fragment_path_login is invalid. Received: ", tag));
        }
        case 9: {
          if ("layout/profile_fragment_phone_login_0".equals(tag)) {
            // The binding class here is PhoneLoginBinding, whose name does not follow its layout
            // name as the other cases do. Renaming either side means updating this case and its
            // import together.
            return new PhoneLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_fragment_phone_login is invalid. Received: ", tag));
        }
        case 10: {
          if ("layout/profile_fragment_vip_0".equals(tag)) {
            return new ProfileFragmentVipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_fragment_vip is invalid. Received: ", tag));
        }
        case 11: {
          if ("layout/profile_item_about_opt2_0".equals(tag)) {
            return new ProfileItemAboutOpt2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_item_about_opt2 is invalid. Received: ", tag));
        }
        case 12: {
          if ("layout/profile_item_about_opt2_ch_0".equals(tag)) {
            return new ProfileItemAboutOpt2ChBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_item_about_opt2_ch is invalid. Received: ", tag));
        }
        case 13: {
          if ("layout/profile_item_amount_0".equals(tag)) {
            return new ProfileItemAmountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_item_amount is invalid. Received: ", tag));
        }
        case 14: {
          if ("layout/profile_item_pay_cls_0".equals(tag)) {
            return new ProfileItemPayClsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_item_pay_cls is invalid. Received: ", tag));
        }
        case 15: {
          if ("layout/profile_item_setting_menu_0".equals(tag)) {
            return new ProfileItemSettingMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_item_setting_menu is invalid. Received: ", tag));
        }
        case 16: {
          if ("layout/profile_item_vip_menu_0".equals(tag)) {
            return new ProfileItemVipMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for profile_item_vip_menu is invalid. Received: ", tag));
        }
      }
    }
    // With the table as filled above, this is reached only for index 0, because every index from 1
    // to 16 returns or throws inside its case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value an unknown tag gets from the lookup below.
    if (tag == null) {
      return 0;
    }
    // Keys here must equal the tag literals checked in getDataBinder. Otherwise a tag accepted by one
    // table is rejected by the other.
    Integer tmpVal = ProfileLayoutIds.layoutIds.get(tag);
    // A miss gives 0. For example, "layout/profile_item_amount_0" returns
    // R.layout.profile_item_amount, while "layout/profile_item_amount_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since that read would otherwise
    // throw.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByKey.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws, but a
      // present tag still leads to null, because no binding in this class is built from several
      // root views.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Creates fresh mapper instances on each call, one for the common module and one for the guide
   * module, so the layouts of those modules are resolved by their own mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 equals the mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.mc.cpyr.amazing.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids.
  public static class ProfileLayoutIds {

    /**
     * Sized for the sixteen tags added below. Each key pairs with a resource id that
     * layoutIdsByKey maps to an index, and the case for that index expects this same tag, so the
     * two tables and the switch must change together.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(16);

    static {
      layoutIds.put("layout/profile_activity_about_0", R.layout.profile_activity_about);
      layoutIds.put("layout/profile_dialog_choose_0", R.layout.profile_dialog_choose);
      layoutIds.put("layout/profile_fragment_about_0", R.layout.profile_fragment_about);
      layoutIds.put("layout/profile_fragment_about_ch_0", R.layout.profile_fragment_about_ch);
      layoutIds.put("layout/profile_fragment_choose_login_0", R.layout.profile_fragment_choose_login);
      layoutIds.put("layout/profile_fragment_delete_account_0", R.layout.profile_fragment_delete_account);
      layoutIds.put("layout/profile_fragment_main_0", R.layout.profile_fragment_main);
      layoutIds.put("layout/profile_fragment_path_login_0", R.layout.profile_fragment_path_login);
      layoutIds.put("layout/profile_fragment_phone_login_0", R.layout.profile_fragment_phone_login);
      layoutIds.put("layout/profile_fragment_vip_0", R.layout.profile_fragment_vip);
      layoutIds.put("layout/profile_item_about_opt2_0", R.layout.profile_item_about_opt2);
      layoutIds.put("layout/profile_item_about_opt2_ch_0", R.layout.profile_item_about_opt2_ch);
      layoutIds.put("layout/profile_item_amount_0", R.layout.profile_item_amount);
      layoutIds.put("layout/profile_item_pay_cls_0", R.layout.profile_item_pay_cls);
      layoutIds.put("layout/profile_item_setting_menu_0", R.layout.profile_item_setting_menu);
      layoutIds.put("layout/profile_item_vip_menu_0", R.layout.profile_item_vip_menu);
    }
  }
}

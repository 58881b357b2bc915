/*
 * Maps Android layout resource ids and view tags to this module's data-binding classes, so the
 * data binding runtime can build a binding for an inflated layout. A layout id first passes
 * through INTERNAL_LAYOUR_ID_LOOKUP, which turns it into a dense local index from 1 to 26. The
 * single-view getDataBinder then switches on that index, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching BindingImpl class.
 * InnerLayoutIdLookup maps the other way, from tag string back to layout id, and InnerBrLookup
 * turns binding variable ids into names. All tables are filled once in static initializers, and
 * collectDependencies names two further mappers.
 */
package com.dalmelin.pj333;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityAboutMeBindingImpl;
import com.dalmelin.pj333.databinding.ActivityAddPoiBindingImpl;
import com.dalmelin.pj333.databinding.ActivityBaiduStreetviewBindingImpl;
import com.dalmelin.pj333.databinding.ActivityCTabBindingImpl;
import com.dalmelin.pj333.databinding.ActivityFeedBackBindingImpl;
import com.dalmelin.pj333.databinding.ActivityFradienterBindingImpl;
import com.dalmelin.pj333.databinding.ActivityGetjwdBindingImpl;
import com.dalmelin.pj333.databinding.ActivityGis252BindingImpl;
import com.dalmelin.pj333.databinding.ActivityLoginBindingImpl;
import com.dalmelin.pj333.databinding.ActivityMagneticBindingImpl;
import com.dalmelin.pj333.databinding.ActivityMains323BindingImpl;
import com.dalmelin.pj333.databinding.ActivityMjMeasureBindingImpl;
import com.dalmelin.pj333.databinding.ActivityPrivacyBindingImpl;
import com.dalmelin.pj333.databinding.ActivityRadarBindingImpl;
import com.dalmelin.pj333.databinding.ActivitySeaAddLkBindingImpl;
import com.dalmelin.pj333.databinding.ActivitySearchAllBindingImpl;
import com.dalmelin.pj333.databinding.ActivityShareAppBindingImpl;
import com.dalmelin.pj333.databinding.ActivitySouthgBindingImpl;
import com.dalmelin.pj333.databinding.ActivitySplLaunchBindingImpl;
import com.dalmelin.pj333.databinding.ActivityWebBindingImpl;
import com.dalmelin.pj333.databinding.FragmentItemListTransBindingImpl;
import com.dalmelin.pj333.databinding.FragmentMainBindingImpl;
import com.dalmelin.pj333.databinding.FragmentMainDataBindingImpl;
import com.dalmelin.pj333.databinding.FragmentMapBindingImpl;
import com.dalmelin.pj333.databinding.FragmentMineBindingImpl;
import com.dalmelin.pj333.databinding.FragmentToollistBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every lookup reads the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 26 with no gaps, and 0 is kept free because SparseIntArray.get
   * returns 0 for an unknown key, which getDataBinder reads as "not one of this module's layouts".
   * A new layout needs a unique positive constant, a put in the static block, a switch case and an
   * InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYADDPOI = 2;

  private static final int LAYOUT_ACTIVITYBAIDUSTREETVIEW = 3;

  private static final int LAYOUT_ACTIVITYCTAB = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYFRADIENTER = 6;

  private static final int LAYOUT_ACTIVITYGETJWD = 7;

  private static final int LAYOUT_ACTIVITYGIS252 = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAGNETIC = 10;

  private static final int LAYOUT_ACTIVITYMAINS323 = 11;

  private static final int LAYOUT_ACTIVITYMJMEASURE = 12;

  private static final int LAYOUT_ACTIVITYPRIVACY = 13;

  private static final int LAYOUT_ACTIVITYRADAR = 14;

  private static final int LAYOUT_ACTIVITYSEAADDLK = 15;

  private static final int LAYOUT_ACTIVITYSEARCHALL = 16;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 17;

  private static final int LAYOUT_ACTIVITYSOUTHG = 18;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 19;

  private static final int LAYOUT_ACTIVITYWEB = 20;

  private static final int LAYOUT_FRAGMENTITEMLISTTRANS = 21;

  private static final int LAYOUT_FRAGMENTMAIN = 22;

  private static final int LAYOUT_FRAGMENTMAINDATA = 23;

  private static final int LAYOUT_FRAGMENTMAP = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_FRAGMENTTOOLLIST = 26;

  /**
   * Keyed by R.layout id, valued by the local index above; the initial capacity of 26 matches the
   * 26 entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUR_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each R.layout id maps to exactly one local index, and these pairs must stay in step with the
    // switch cases and with InnerLayoutIdLookup.
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_add_poi, LAYOUT_ACTIVITYADDPOI);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_baidu_streetview, LAYOUT_ACTIVITYBAIDUSTREETVIEW);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_c_tab, LAYOUT_ACTIVITYCTAB);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_fradienter, LAYOUT_ACTIVITYFRADIENTER);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_getjwd, LAYOUT_ACTIVITYGETJWD);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_gis_25_2, LAYOUT_ACTIVITYGIS252);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_magnetic, LAYOUT_ACTIVITYMAGNETIC);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_mains323, LAYOUT_ACTIVITYMAINS323);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_mj_measure, LAYOUT_ACTIVITYMJMEASURE);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_sea_add_lk, LAYOUT_ACTIVITYSEAADDLK);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_search_all, LAYOUT_ACTIVITYSEARCHALL);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_southg, LAYOUT_ACTIVITYSOUTHG);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.fragment_item_list_trans, LAYOUT_FRAGMENTITEMLISTTRANS);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.fragment_main_data, LAYOUT_FRAGMENTMAINDATA);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUR_ID_LOOKUP.put(R.layout.fragment_toollist, LAYOUT_FRAGMENTTOOLLIST);
  }

  /**
   * Called with the root view of an inflated layout; each call returns a new binding object, or
   * null when layoutId is not in this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id absent from the table yields 0, the if below is skipped, and the method
    // returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUR_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. A missing tag leaves the layout
      // unconfirmed, so it throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its own layout. A view inflated from a
      // different file than layoutId claims therefore throws IllegalArgumentException instead of
      // being bound by the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // Example: layoutId R.layout.activity_about_me gives index 1. A root tagged
          // "layout/activity_about_me_0" produces ActivityAboutMeBindingImpl, while any other tag,
          // including one with a different numeric suffix, reaches the throw below.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag actually received, so the
          // source of a mismatched view can be read from it.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPOI: {
          if ("layout/activity_add_poi_0".equals(tag)) {
            return new ActivityAddPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUSTREETVIEW: {
          if ("layout/activity_baidu_streetview_0".equals(tag)) {
            return new ActivityBaiduStreetviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_streetview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCTAB: {
          if ("layout/activity_c_tab_0".equals(tag)) {
            return new ActivityCTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_c_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRADIENTER: {
          if ("layout/activity_fradienter_0".equals(tag)) {
            return new ActivityFradienterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fradienter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETJWD: {
          if ("layout/activity_getjwd_0".equals(tag)) {
            return new ActivityGetjwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_getjwd is invalid. Received: " + tag);
        }
        // The expected tag is the layout name with "_0" appended even when the name already ends
        // in digits: activity_gis_25_2 becomes "layout/activity_gis_25_2_0".
        case  LAYOUT_ACTIVITYGIS252: {
          if ("layout/activity_gis_25_2_0".equals(tag)) {
            return new ActivityGis252BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gis_25_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNETIC: {
          if ("layout/activity_magnetic_0".equals(tag)) {
            return new ActivityMagneticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnetic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINS323: {
          if ("layout/activity_mains323_0".equals(tag)) {
            return new ActivityMains323BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mains323 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMJMEASURE: {
          if ("layout/activity_mj_measure_0".equals(tag)) {
            return new ActivityMjMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mj_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR: {
          if ("layout/activity_radar_0".equals(tag)) {
            return new ActivityRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEAADDLK: {
          if ("layout/activity_sea_add_lk_0".equals(tag)) {
            return new ActivitySeaAddLkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sea_add_lk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHALL: {
          if ("layout/activity_search_all_0".equals(tag)) {
            return new ActivitySearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUTHG: {
          if ("layout/activity_southg_0".equals(tag)) {
            return new ActivitySouthgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_southg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMLISTTRANS: {
          if ("layout/fragment_item_list_trans_0".equals(tag)) {
            return new FragmentItemListTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_list_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINDATA: {
          if ("layout/fragment_main_data_0".equals(tag)) {
            return new FragmentMainDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // A local index present in the table but without a case here falls out of the switch and
        // returns null rather than throwing.
        case  LAYOUT_FRAGMENTTOOLLIST: {
          if ("layout/fragment_toollist_0".equals(tag)) {
            return new FragmentToollistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toollist is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids this module does not map.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; only mapped layouts get their tag checked.
    int localizedLayoutId = INTERNAL_LAYOUR_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload builds no binding for any layout, so every path that does not throw ends here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means "unknown" both for a null tag and for a tag missing from the map, the same 0 that
    // INTERNAL_LAYOUR_ID_LOOKUP yields for unmapped ids.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_map_0" returns R.layout.fragment_map, while
    // "layout/fragment_map_1" is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known and gives "_all". SparseArray.get returns null for any other id, and that
    // null is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fresh instances are built on each call. They cover the base adapters library and the
    // com.chad.library module, whose layouts this class does not map itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable id to name; holds a single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data binding catch-all variable id, named "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUR_ID_LOOKUP, keyed by tag string. Each key is the same string
   * getDataBinder compares for that layout, so this map, the switch and the id table must name
   * identical layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Key format is "layout/" plus the layout name plus "_0", the string the root view's tag
      // must equal.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_add_poi_0", R.layout.activity_add_poi);
      sKeys.put("layout/activity_baidu_streetview_0", R.layout.activity_baidu_streetview);
      sKeys.put("layout/activity_c_tab_0", R.layout.activity_c_tab);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_fradienter_0", R.layout.activity_fradienter);
      sKeys.put("layout/activity_getjwd_0", R.layout.activity_getjwd);
      sKeys.put("layout/activity_gis_25_2_0", R.layout.activity_gis_25_2);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_magnetic_0", R.layout.activity_magnetic);
      sKeys.put("layout/activity_mains323_0", R.layout.activity_mains323);
      sKeys.put("layout/activity_mj_measure_0", R.layout.activity_mj_measure);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_radar_0", R.layout.activity_radar);
      sKeys.put("layout/activity_sea_add_lk_0", R.layout.activity_sea_add_lk);
      sKeys.put("layout/activity_search_all_0", R.layout.activity_search_all);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_southg_0", R.layout.activity_southg);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_item_list_trans_0", R.layout.fragment_item_list_trans);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_main_data_0", R.layout.fragment_main_data);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_toollist_0", R.layout.fragment_toollist);
    }
  }
}

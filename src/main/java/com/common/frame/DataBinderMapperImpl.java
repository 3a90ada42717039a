/*
 * Binds the twelve layouts listed here to their data-binding classes. A layout resource ID is
 * first turned into a local code from 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then checks the root view's tag against the string expected for that layout and builds the
 * matching binding, or throws if the tag differs. getLayoutId maps a tag string back to its
 * resource ID through InnerLayoutIdLookup, and convertBrIdToString maps a variable ID to its name
 * through InnerBrLookup. collectDependencies hands back the mappers of two other libraries.
 */
package com.common.frame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.databinding.ActivityBaseBindingImpl;
import com.common.frame.databinding.ActivityBaseWebBindingImpl;
import com.common.frame.databinding.ActivityContainerBindingImpl;
import com.common.frame.databinding.ActivityRecyclerViewBindingImpl;
import com.common.frame.databinding.DialogCommomTipsBindingImpl;
import com.common.frame.databinding.DialogTipsBindingImpl;
import com.common.frame.databinding.DialogVideoTutorialBindingImpl;
import com.common.frame.databinding.FragmentBaseWebBindingImpl;
import com.common.frame.databinding.FragmentRecyclerViewBindingImpl;
import com.common.frame.databinding.ItemImageBindingImpl;
import com.common.frame.databinding.ItemNavigationBindingImpl;
import com.common.frame.databinding.RootLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYBASEWEB = 2;

  private static final int LAYOUT_ACTIVITYCONTAINER = 3;

  private static final int LAYOUT_ACTIVITYRECYCLERVIEW = 4;

  private static final int LAYOUT_DIALOGCOMMOMTIPS = 5;

  private static final int LAYOUT_DIALOGTIPS = 6;

  private static final int LAYOUT_DIALOGVIDEOTUTORIAL = 7;

  private static final int LAYOUT_FRAGMENTBASEWEB = 8;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 9;

  private static final int LAYOUT_ITEMIMAGE = 10;

  private static final int LAYOUT_ITEMNAVIGATION = 11;

  private static final int LAYOUT_ROOTLAYOUT = 12;

  /**
   * Maps a layout resource ID to one of the local codes 1 to 12. Its capacity of 12 equals the
   * number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout takes three matching edits: an entry here, a case in getDataBinder with its
    // tag string, and an entry in InnerLayoutIdLookup under the same tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view, LAYOUT_ACTIVITYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commom_tips, LAYOUT_DIALOGCOMMOMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_tutorial, LAYOUT_DIALOGVIDEOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_web, LAYOUT_FRAGMENTBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_navigation, LAYOUT_ITEMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.root_layout, LAYOUT_ROOTLAYOUT);
  }

  /**
   * Example: R.layout.item_image looks up to 10 and selects case LAYOUT_ITEMIMAGE. A root tag of
   * "layout/item_image_0" yields a new ItemImageBindingImpl, and any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID that is not registered gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a registered layout, a missing tag fails here before any case is tried. An
      // unregistered layout is never checked for a tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(view, component);
          }
          // The tag must equal the expected string exactly, because equals is called on the
          // literal. A tag of another type or with another suffix lands here.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEWEB: {
          if("layout/activity_base_web_0".equals(tag)) {
            return new ActivityBaseWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINER: {
          if("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERVIEW: {
          if("layout/activity_recycler_view_0".equals(tag)) {
            return new ActivityRecyclerViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMOMTIPS: {
          if("layout/dialog_commom_tips_0".equals(tag)) {
            return new DialogCommomTipsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_commom_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOTUTORIAL: {
          if("layout/dialog_video_tutorial_0".equals(tag)) {
            return new DialogVideoTutorialBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_video_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEWEB: {
          if("layout/fragment_base_web_0".equals(tag)) {
            return new FragmentBaseWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_base_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if("layout/fragment_recycler_view_0".equals(tag)) {
            return new FragmentRecyclerViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIGATION: {
          if("layout/item_navigation_0".equals(tag)) {
            return new ItemNavigationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOTLAYOUT: {
          if("layout/root_layout_0".equals(tag)) {
            return new RootLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for root_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not registered in this mapper.
    return null;
  }

  /**
   * A null or empty array returns null at once. Otherwise, for a registered layout, only views[0]
   * is checked for a tag. Every path that does not throw returns null, so this overload never
   * builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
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
    return null;
  }

  /**
   * A null tag returns 0 without a map lookup. An unknown tag also returns 0, because the null
   * Integer is tested before unboxing, which avoids a NullPointerException.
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
   * SparseArray.get returns null for an ID with no entry. For example, 3 gives "viewModel" and 4
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding the base-adapters mapper and the com.chad.library
   * mapper, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable IDs 0 to 3 mapped to their names. ID 0 is "_all".
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isSelect");
      sKeys.put(2, "listener");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Maps each tag string to its layout resource ID. The keys must match, character for character,
   * the strings tested in getDataBinder, or getLayoutId and getDataBinder disagree about a layout.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_base_0", com.common.frame.R.layout.activity_base);
      sKeys.put("layout/activity_base_web_0", com.common.frame.R.layout.activity_base_web);
      sKeys.put("layout/activity_container_0", com.common.frame.R.layout.activity_container);
      sKeys.put("layout/activity_recycler_view_0", com.common.frame.R.layout.activity_recycler_view);
      sKeys.put("layout/dialog_commom_tips_0", com.common.frame.R.layout.dialog_commom_tips);
      sKeys.put("layout/dialog_tips_0", com.common.frame.R.layout.dialog_tips);
      sKeys.put("layout/dialog_video_tutorial_0", com.common.frame.R.layout.dialog_video_tutorial);
      sKeys.put("layout/fragment_base_web_0", com.common.frame.R.layout.fragment_base_web);
      sKeys.put("layout/fragment_recycler_view_0", com.common.frame.R.layout.fragment_recycler_view);
      sKeys.put("layout/item_image_0", com.common.frame.R.layout.item_image);
      sKeys.put("layout/item_navigation_0", com.common.frame.R.layout.item_navigation);
      sKeys.put("layout/root_layout_0", com.common.frame.R.layout.root_layout);
    }
  }
}

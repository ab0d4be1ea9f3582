/*
 * Maps layout resource ids to generated binding objects for the androidx data binding framework. A
 * static table turns each R.layout id into a local number from 1 to 22. getDataBinder switches on
 * that number, checks the root view's tag and constructs the matching binding class, returning
 * null for layouts outside the table. getLayoutId goes the other way, from a root tag back to an
 * R.layout id by reflection. collectDependencies names the base-adapters mapper as the one other
 * mapper. The only state is the static table, filled once when the class loads and afterwards only
 * read.
 */
package com.zenvonix.lwp.diffuse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CropFragmentBindingImpl;
import app.ui.binding.DiffuseCardBinding;
import app.ui.binding.FeedbackActivityBindingImpl;
import app.ui.binding.ImageButtonsBinding;
import app.ui.binding.ItemBindingImpl;
import app.ui.binding.LaunchMusicAppsActivityBinding;
import app.ui.binding.LaunchMusicListBinding;
import app.ui.binding.LayoutLineBindingImpl;
import app.ui.binding.MainFragRequirementsBinding;
import app.ui.binding.MainFragmentBindingAltImpl;
import app.ui.binding.MainFragmentBindingImpl;
import app.ui.binding.MainFragmentBindingImpl2;
import app.ui.binding.MainFragmentBindingImpl3;
import app.ui.binding.MainFragmentButtonsBinding;
import app.ui.binding.MainFragmentCardBinding;
import app.ui.binding.NavHostBinding;
import app.ui.binding.PaletteFragmentBinding;
import app.ui.binding.PaletteItemBinding2;
import app.ui.binding.PaletteItemBindingImpl;
import app.ui.binding.RecordingLayoutBinding;
import app.ui.binding.RecyclerOnlyItemBinding;
import app.ui.binding.SelectDefaultPaletteActivityBinding2;
import app.ui.binding.ToggleCardBinding;
import app.ui.binding.VisibilityBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder can read 0 as a layout outside this table; each number has exactly one case in
   * the switch below.
   */
  private static final int LAYOUT_LAYOUTACKNOWLEDGEMENTDIALOGCONTENTVIEW = 1;

  private static final int LAYOUT_LAYOUTCROPIMAGEDIALOGCONTENTVIEW = 2;

  private static final int LAYOUT_LAYOUTFEEDBACKACTIVITY = 3;

  private static final int LAYOUT_LAYOUTLAUNCHMUSICAPPITEM = 4;

  private static final int LAYOUT_LAYOUTLAUNCHMUSICAPPSACTIVITY = 5;

  private static final int LAYOUT_LAYOUTLINEBINDING = 6;

  private static final int LAYOUT_LAYOUTMAINFRAGABOUT = 7;

  private static final int LAYOUT_LAYOUTMAINFRAGCONFIG = 8;

  private static final int LAYOUT_LAYOUTMAINFRAGDEBUG = 9;

  private static final int LAYOUT_LAYOUTMAINFRAGEXPERIMENTAL = 10;

  private static final int LAYOUT_LAYOUTMAINFRAGFAQ = 11;

  private static final int LAYOUT_LAYOUTMAINFRAGPLAYING = 12;

  private static final int LAYOUT_LAYOUTMAINFRAGREQUIREMENTS = 13;

  private static final int LAYOUT_LAYOUTMAINFRAGMENT = 14;

  private static final int LAYOUT_LAYOUTPALETTEDISPLAYITEM = 15;

  private static final int LAYOUT_LAYOUTPALETTESELECTDEFAULTACTIVITY = 16;

  private static final int LAYOUT_LAYOUTPALETTESELECTIONALBUMFRAGMENT = 17;

  private static final int LAYOUT_LAYOUTPALETTESELECTIONGRADIENTFRAGMENT = 18;

  private static final int LAYOUT_LAYOUTPALETTESELECTIONSAVEDFRAGMENT = 19;

  private static final int LAYOUT_LAYOUTSCREENRECORDACTIVITY = 20;

  private static final int LAYOUT_LAYOUTSHARESTYLEDIALOGCONTENTVIEW = 21;

  private static final int LAYOUT_LAYOUTWALLPAPERACTIVITY = 22;

  /**
   * Keyed by R.layout resource id, with the local number as value; the capacity of 22 matches the
   * entries put in the static block, so filling it never has to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Adding a layout needs a new constant, an entry here and a case in getDataBinder; without the
    // entry the lookup yields 0 and the layout gets a null binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_acknowledgement_dialog_content_view, LAYOUT_LAYOUTACKNOWLEDGEMENTDIALOGCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crop_image_dialog_content_view, LAYOUT_LAYOUTCROPIMAGEDIALOGCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_activity, LAYOUT_LAYOUTFEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_launch_music_app_item, LAYOUT_LAYOUTLAUNCHMUSICAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_launch_music_apps_activity, LAYOUT_LAYOUTLAUNCHMUSICAPPSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_line_binding, LAYOUT_LAYOUTLINEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_frag_about, LAYOUT_LAYOUTMAINFRAGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_frag_config, LAYOUT_LAYOUTMAINFRAGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_frag_debug, LAYOUT_LAYOUTMAINFRAGDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_frag_experimental, LAYOUT_LAYOUTMAINFRAGEXPERIMENTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_frag_faq, LAYOUT_LAYOUTMAINFRAGFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_frag_playing, LAYOUT_LAYOUTMAINFRAGPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_frag_requirements, LAYOUT_LAYOUTMAINFRAGREQUIREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_fragment, LAYOUT_LAYOUTMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_palette_display_item, LAYOUT_LAYOUTPALETTEDISPLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_palette_select_default_activity, LAYOUT_LAYOUTPALETTESELECTDEFAULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_palette_selection_album_fragment, LAYOUT_LAYOUTPALETTESELECTIONALBUMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_palette_selection_gradient_fragment, LAYOUT_LAYOUTPALETTESELECTIONGRADIENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_palette_selection_saved_fragment, LAYOUT_LAYOUTPALETTESELECTIONSAVEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_screen_record_activity, LAYOUT_LAYOUTSCREENRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_style_dialog_content_view, LAYOUT_LAYOUTSHARESTYLEDIALOGCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_activity, LAYOUT_LAYOUTWALLPAPERACTIVITY);
  }

  /**
   * Builds a new one-element list on every call, holding a new instance of the androidx
   * base-adapters mapper as the only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for an inflated root view. The resource id is first translated through the
   * lookup table, then the root tag must exactly equal the expected folder/name_0 string, and the
   * matching class is constructed with the component and the view. For example,
   * R.layout.layout_feedback_activity gives 3, and a root tagged layout/layout_feedback_activity_0
   * yields a FeedbackActivityBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not in the table gives 0 and falls through to the null return, so an unknown layout is
    // not an error here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a root without one is rejected with a
      // RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: equals is called on the expected literal, so a tag that
        // is not a String simply fails to match, and any mismatch throws IllegalArgumentException
        // naming the layout and the tag received.
        case  LAYOUT_LAYOUTACKNOWLEDGEMENTDIALOGCONTENTVIEW: {
          if ("layout/layout_acknowledgement_dialog_content_view_0".equals(tag)) {
            return new ItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_acknowledgement_dialog_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCROPIMAGEDIALOGCONTENTVIEW: {
          if ("layout/layout_crop_image_dialog_content_view_0".equals(tag)) {
            return new CropFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_crop_image_dialog_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKACTIVITY: {
          if ("layout/layout_feedback_activity_0".equals(tag)) {
            return new FeedbackActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLAUNCHMUSICAPPITEM: {
          if ("layout/layout_launch_music_app_item_0".equals(tag)) {
            return new PaletteItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_launch_music_app_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLAUNCHMUSICAPPSACTIVITY: {
          if ("layout/layout_launch_music_apps_activity_0".equals(tag)) {
            return new LaunchMusicAppsActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_launch_music_apps_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLINEBINDING: {
          if ("layout/layout_line_binding_0".equals(tag)) {
            return new VisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_line_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINFRAGABOUT: {
          if ("layout/layout_main_frag_about_0".equals(tag)) {
            return new DiffuseCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_frag_about is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINFRAGCONFIG: {
          if ("layout/layout_main_frag_config_0".equals(tag)) {
            return new LayoutLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_frag_config is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINFRAGDEBUG: {
          if ("layout/layout_main_frag_debug_0".equals(tag)) {
            return new ToggleCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_frag_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINFRAGEXPERIMENTAL: {
          if ("layout/layout_main_frag_experimental_0".equals(tag)) {
            return new MainFragmentCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_frag_experimental is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINFRAGFAQ: {
          if ("layout/layout_main_frag_faq_0".equals(tag)) {
            return new MainFragmentButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_frag_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINFRAGPLAYING: {
          if ("layout/layout_main_frag_playing_0".equals(tag)) {
            return new MainFragmentBindingImpl3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_frag_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINFRAGREQUIREMENTS: {
          if ("layout/layout_main_frag_requirements_0".equals(tag)) {
            return new MainFragRequirementsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_frag_requirements is invalid. Received: " + tag);
        }
        // This layout has three resource variants, each with its own tag and binding class; the
        // checks are exact, so at most one matches and their order does not change the result. A
        // root tagged layout-sw600dp/layout_main_fragment_0 returns a MainFragmentBindingAltImpl.
        case  LAYOUT_LAYOUTMAINFRAGMENT: {
          if ("layout-land/layout_main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl2(bindingComponent, view);
          }
          if ("layout-sw600dp/layout_main_fragment_0".equals(tag)) {
            return new MainFragmentBindingAltImpl(bindingComponent, view);
          }
          if ("layout/layout_main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPALETTEDISPLAYITEM: {
          if ("layout/layout_palette_display_item_0".equals(tag)) {
            return new PaletteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_palette_display_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPALETTESELECTDEFAULTACTIVITY: {
          if ("layout/layout_palette_select_default_activity_0".equals(tag)) {
            return new SelectDefaultPaletteActivityBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_palette_select_default_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPALETTESELECTIONALBUMFRAGMENT: {
          if ("layout/layout_palette_selection_album_fragment_0".equals(tag)) {
            return new LaunchMusicListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_palette_selection_album_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPALETTESELECTIONGRADIENTFRAGMENT: {
          if ("layout/layout_palette_selection_gradient_fragment_0".equals(tag)) {
            return new RecyclerOnlyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_palette_selection_gradient_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPALETTESELECTIONSAVEDFRAGMENT: {
          if ("layout/layout_palette_selection_saved_fragment_0".equals(tag)) {
            return new PaletteFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_palette_selection_saved_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCREENRECORDACTIVITY: {
          if ("layout/layout_screen_record_activity_0".equals(tag)) {
            return new RecordingLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_screen_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHARESTYLEDIALOGCONTENTVIEW: {
          if ("layout/layout_share_style_dialog_content_view_0".equals(tag)) {
            return new ImageButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_style_dialog_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLPAPERACTIVITY: {
          if ("layout/layout_wallpaper_activity_0".equals(tag)) {
            return new NavHostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, since each number from 1 to 22 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Works by reflection on R.layout rather than through the lookup table, so it can resolve any
   * layout with a matching field, including layouts that getDataBinder does not map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A root tag "<resource folder>/<layout name>_0" names its R.layout field; 0 if there is none.
    if (tag == null || tag.indexOf('/') < 0 || !tag.endsWith("_0")) {
      // A null tag, one without a slash or one not ending in _0 gives 0 without any reflection.
      return 0;
    }
    // The field name runs from just after the first slash up to the two characters of _0;
    // layout-land/layout_main_fragment_0 yields layout_main_fragment, the same field as the plain
    // layout/ tag, so all variants of a layout share one id. getInt(null) works because R.layout
    // fields are static.
    try {
      return R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A name with no matching field raises NoSuchFieldException, a ReflectiveOperationException,
      // and ends here as 0.
      return 0;
    }
  }

  /**
   * The result is just the decimal form of the number, so 12 becomes "12".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // There is no BR class: the layouts' variables are known by their numbers alone.
    return Integer.toString(localId);
  }

  /**
   * Form used for layouts whose root is several views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before the lookup is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout in the table, the first view must carry a tag, or a RuntimeException is
      // thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}

/*
 * Maps this module's layouts to their generated binding classes for the data binding runtime. A
 * layout resource id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag, which must equal the expected "layout/<name>_0"
 * string, then selects the binding constructor. Reverse lookups turn a tag into a layout id and a
 * BR id into its variable name. collectDependencies names the base adapters mapper and the dlp
 * module mapper as further mappers.
 */
package ua.com.wl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.tride.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.com.wl.databinding.ActivityMainBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsBindingImpl;
import ua.com.wl.databinding.LayoutStubEmptyPromotionsRetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 2;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL = 3;

  /**
   * Keys are R.layout ids and values are the internal constants 1 to 3. SparseIntArray.get returns
   * 0 for an absent key, which is why the internal numbers start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stub_empty_promotions_retail, LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero lookup means the layout is not one of the three known here, so the method falls
    // through and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag fails with RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only the "_0" tag is accepted. Any other tag for this layout raises
          // IllegalArgumentException that includes the received value.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONS: {
          if("layout/fragment_promotions_0".equals(tag)) {
            return new FragmentPromotionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL: {
          if("layout/layout_stub_empty_promotions_retail_0".equals(tag)) {
            return new LayoutStubEmptyPromotionsRetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_promotions_retail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This multi-view form builds no binding: it returns null in every case, and it throws only
    // when the first view of a known layout has no tag.
    if(views.length == 0) {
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

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 24, because SparseArray.get gives null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ua.com.wl.dlp.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 25 matches BR ids 0 through 24, and each name must stay equal to its BR field name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "barcodeFormat");
      sKeys.put(3, "dateTime");
      sKeys.put(4, "fragment");
      sKeys.put(5, "holder");
      sKeys.put(6, "is12HourFormat");
      sKeys.put(7, "isActive");
      sKeys.put(8, "isBookingAllowed");
      sKeys.put(9, "isCharityAllowed");
      sKeys.put(10, "item");
      sKeys.put(11, "message");
      sKeys.put(12, "onActionListener");
      sKeys.put(13, "onRetryListener");
      sKeys.put(14, "pagingUiState");
      sKeys.put(15, "preOrderNumber");
      sKeys.put(16, "qrCode");
      sKeys.put(17, "showInfoBlock");
      sKeys.put(18, "subTitle");
      sKeys.put(19, "title");
      sKeys.put(20, "uiState");
      sKeys.put(21, "useProhibitedLocale");
      sKeys.put(22, "useWhiteSpaceFilter");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "visibility");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings checked in getDataBinder, and each maps back to its layout
     * resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_promotions_0", R.layout.fragment_promotions);
      sKeys.put("layout/layout_stub_empty_promotions_retail_0", R.layout.layout_stub_empty_promotions_retail);
    }
  }
}

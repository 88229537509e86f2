/*
 * Fills the shop info views from the view model's shop LiveData and wires the reward and
 * order-type clicks. The constructor maps the tagged views, registers itself on the root and
 * invalidates. After that, setViewModel and shop changes set dirty bits, which executeBindings
 * takes and clears under the lock. One pass recomputes every visibility and text from the current
 * shop. The full-rebind bit alone also installs the click listeners, which resolve the view model
 * and shop when tapped.
 */
package ua.com.wl.dlp.databinding;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import java.util.ArrayList;
import java.util.List;
import ua.com.wl.BR;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions;
import ua.com.wl.dlp.data.db.entities.shop.Shop;
import ua.com.wl.presentation.screens.shop.ShopFragmentDirections;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoUtilsKt;
import ua.com.wl.utils.HeaderDialogUtilsKtKt;

/**
 * Binds the shop info: each section shows when getShopInfoSections lists its title; the reward rows
 * show by the shop's permissions and open their sheets; the delivery and takeaway labels open the
 * shop's delivery or takeaway sheet. Dirty bits: 0x1 the shop, 0x2 the view
 * model, 0x4 a full rebind. The views come from binding_N tags (17 slots, root 0).
 */
public class FragmentShopInfoBindingImpl extends FragmentShopInfoBinding {

  /**
   * Starts with every bit set, so a pass before invalidateAll would still run both blocks of
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  /**
   * Section containers and texts found only through the binding tags; none of them is exposed on
   * the base class.
   */
  private final View scheduleSection;
  private final TextView scheduleText;
  private final View deliverySection;
  private final View rewardsSection;
  private final View rewardRegular;
  private final View rewardReceipt;
  private final View happyHours;
  private final View contactsSection;
  private final TextView contactsText;
  private final View aboutSection;
  private final TextView aboutText;

  public FragmentShopInfoBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, null));
  }

  private FragmentShopInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Hands the base class the slots by tag: photos 16, reviews 15, map 14, delivery 4, takeaway
    // 5. The count 1 is the single observed field, the shop LiveData.
    super(bindingComponent, root, 1, (View) bindings[16], (View) bindings[15], (View) bindings[14],
        (TextView) bindings[4], (TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    scheduleSection = (View) bindings[1];
    scheduleText = (TextView) bindings[2];
    deliverySection = (View) bindings[3];
    rewardsSection = (View) bindings[6];
    rewardRegular = (View) bindings[7];
    rewardReceipt = (View) bindings[8];
    happyHours = (View) bindings[9];
    contactsSection = (View) bindings[10];
    contactsText = (TextView) bindings[11];
    aboutSection = (View) bindings[12];
    aboutText = (TextView) bindings[13];
    // Clears each mapped view's binding tag once its reference has been kept in a field.
    for (Object view : bindings) ((View) view).setTag(null);
    // Registers this binding on the root, so the data binding lookup from the root returns this
    // object.
    root.setTag(io.uployal.tride.R.id.dataBinding, this);
    // Queues the first pass, so the views are filled even when no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites instead of ORing, because 0x4 alone already passes both the 0x7 and the 0x4
      // tests in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only viewModel is accepted; any other id returns false, which tells the caller the variable
    // is not in this layout.
    if (BR.viewModel == variableId) {
      setViewModel((ShopInfoFragmentVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ShopInfoFragmentVM viewModel) {
    // Stores the model first, then sets 0x2 and rebinds. The next pass registers the new model's
    // shop LiveData in place of the old one.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the shop LiveData registered in executeBindings. A change to it sets 0x1 and
    // returns true, which tells the base class the binding is stale.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Takes and clears the bits under the lock, so a change that arrives during the pass sets fresh
   * bits and causes another pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShopInfoFragmentVM viewModel = mViewModel;
    // Any of the three bits redoes every view; there is no finer split, so a shop change also
    // re-reads the sections.
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<Shop> shopData = viewModel != null ? viewModel.getShop() : null;
      // Observes the current model's shop, or nothing when the model is null, so a replaced
      // model's shop no longer triggers rebinds.
      updateLiveDataRegistration(0, shopData);
      Shop shop = shopData != null ? shopData.getValue() : null;
      Context context = getRoot().getContext();
      // Each section below shows only when this list contains the localized title from its string
      // resource. For example, the schedule block needs the text of R.string.SCHEDULE.
      List<String> sections = ShopInfoUtilsKt.getShopInfoSections(shop,
          viewModel != null ? viewModel.getConfigurator() : null, context.getApplicationContext());
      ShopPermissions permissions = shop != null ? shop.getPermissions() : null;
      show(scheduleSection, sections.contains(context.getString(io.uployal.tride.R.string.SCHEDULE)));
      scheduleText.setText(shop != null ? shop.getSchedule() : null);
      show(deliverySection, sections.contains(context.getString(io.uployal.tride.R.string.DELIVERY_SUM)));
      // Boolean.TRUE.equals treats a null flag as false, so a permission the shop leaves unset
      // hides the label. The reward rows follow the same rule.
      show(delivery, permissions != null && Boolean.TRUE.equals(permissions.isDeliveryAllowed()));
      show(takeaway, permissions != null && Boolean.TRUE.equals(permissions.isTakeawayAllowed()));
      show(rewardsSection, sections.contains(context.getString(io.uployal.tride.R.string.REWARDS)));
      show(rewardRegular, permissions != null && Boolean.TRUE.equals(permissions.getRewardRegular()));
      show(rewardReceipt, permissions != null && Boolean.TRUE.equals(permissions.getRewardReceipt()));
      show(happyHours, permissions != null && Boolean.TRUE.equals(permissions.getHappyHours()));
      show(contactsSection, sections.contains(context.getString(io.uployal.tride.R.string.CONTACTS)));
      contactsText.setText(contacts(shop != null ? shop.getContacts() : null));
      show(aboutSection, sections.contains(context.getString(io.uployal.tride.R.string.ABOUT_US)));
      aboutText.setText(shop != null ? shop.getAbout() : null);
      // The map row needs only a location. The photos row needs a non-empty thumb list, so an
      // empty list hides it just as null does.
      show(map, shop != null && shop.getLocation() != null);
      show(photos, shop != null && shop.getThumbPhotoUrls() != null && !shop.getThumbPhotoUrls().isEmpty());
    }
    // Listeners are set only on a full rebind. They read mViewModel when tapped, so a later view
    // model needs no new listeners.
    if ((dirtyFlags & 0x4L) != 0) {
      // shopId() runs at tap time; with no view model the direction receives 0.
      rewardRegular.setOnClickListener(view -> open(view, ShopFragmentDirections.Companion.toShopRewardRegular(shopId())));
      rewardReceipt.setOnClickListener(view -> open(view, ShopFragmentDirections.Companion.toShopRewardReceipt(shopId())));
      happyHours.setOnClickListener(view -> open(view, ShopFragmentDirections.Companion.toShopHappyHours(shopId())));
      delivery.setOnClickListener(view -> openOrderType(view, true));
      takeaway.setOnClickListener(view -> openOrderType(view, false));
    }
  }

  private int shopId() {
    return mViewModel != null ? mViewModel.getShopId() : 0;
  }

  private static void show(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** The non-blank contacts, one a line. */
  private static String contacts(Contacts contacts) {
    // Null contacts give null text and clear the view. Present contacts always give a string,
    // which is empty when every field is blank.
    if (contacts == null) return null;
    List<String> lines = new ArrayList<>();
    for (String line : new String[] {contacts.getPhone(), contacts.getEmail(), contacts.getSite(),
        contacts.getInstagram()}) {
      // Skips null, empty and whitespace-only values but keeps kept values untrimmed. For example,
      // phone "123", email "  ", site null and instagram "@shop" give "123\n@shop".
      if (!TextUtils.isEmpty(line) && !TextUtils.isEmpty(line.trim())) lines.add(line);
    }
    return TextUtils.join("\n", lines);
  }

  /** Shows the shop's delivery (prices, hours, payment) or takeaway sheet. */
  private void openOrderType(View view, boolean isDeliveryType) {
    // Reads the shop at tap time, so the sheet shows the current value rather than the one from
    // the last pass.
    Shop shop = mViewModel != null ? mViewModel.getShop().getValue() : null;
    Context context = view.getContext();
    // Unwraps ContextWrapper layers until a FragmentActivity appears or the chain ends, since the
    // view's context may wrap the activity.
    while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    if (shop == null || !(context instanceof FragmentActivity)) return;
    // mViewModel is non-null here: a null model gives a null shop, and that case returned above.
    HeaderDialogUtilsKtKt.showOrderTypeDialog((FragmentActivity) context,
        mViewModel.getConfigurator(), shop, isDeliveryType, new MutableLiveData<>());
  }

  /** Opens a shop sheet from the shop screen that holds this info page. */
  private static void open(@NonNull View view, NavDirections directions) {
    // findNavController searches up from the view for its navigation host. The directions come
    // from ShopFragmentDirections, so they must be valid from the shop screen's current
    // destination.
    Navigation.findNavController(view).navigate(directions);
  }
}

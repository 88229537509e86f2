/*
 * Turns a layout resource id plus the root view inflated from it into the matching binding object,
 * and answers the reverse lookups the data binding library asks for. A static table first maps
 * each known layout id to a dense index from 1 to 107. getDataBinder splits that index into blocks
 * of 50, matches the exact index, checks the root view's tag string and constructs the binding
 * class for that layout. getLayoutId maps a tag string back to a layout id through a nested map,
 * and convertBrIdToString maps a binding variable id to its name. The index table, the tag
 * literals and the tag map must stay in step.
 */
package ua.com.wl.dlp;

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

import ua.com.wl.dlp.databinding.ActivityAuthBindingImpl;
import ua.com.wl.dlp.databinding.ActivityBarcodeScannerBindingImpl;
import ua.com.wl.dlp.databinding.DeliveryBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.DialogBarcodeBindingImpl;
import ua.com.wl.dlp.databinding.DialogOrderingCreatedBindingImpl;
import ua.com.wl.dlp.databinding.DialogOrderingNotPayBindingImpl;
import ua.com.wl.dlp.databinding.DialogPersonalInfoBindingImpl;
import ua.com.wl.dlp.databinding.DialogShowQrCodeBindingImpl;
import ua.com.wl.dlp.databinding.DialogViewCustomFeedbackSentBindingImpl;
import ua.com.wl.dlp.databinding.FragmentAboutDeveloperBindingImpl;
import ua.com.wl.dlp.databinding.FragmentAuthCitySelectorBindingImpl;
import ua.com.wl.dlp.databinding.FragmentBookBindingImpl;
import ua.com.wl.dlp.databinding.FragmentBookingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentBookingsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCartBindingImpl;
import ua.com.wl.dlp.databinding.FragmentChainBindingImpl;
import ua.com.wl.dlp.databinding.FragmentChainInfoBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCitiesFilterBindingImpl;
import ua.com.wl.dlp.databinding.FragmentDeleteAccountFirstStepBindingImpl;
import ua.com.wl.dlp.databinding.FragmentDeleteAccountSecondStepBindingImpl;
import ua.com.wl.dlp.databinding.FragmentFeedbackBindingImpl;
import ua.com.wl.dlp.databinding.FragmentLoyaltyOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentMapOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentMenuOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentNoveltyOffersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentOnboardingViewPagerBindingImpl;
import ua.com.wl.dlp.databinding.FragmentOrdersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPreOrdersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsFilterBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsFilterRetailBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsOverallBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPurchasesBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPushOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentReferralSystemOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentRubricOffersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentRubricsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSearchOffersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopInfoBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignUpByLoyaltyCardBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSocialProjectsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSocialProjectsListBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSplashBindingImpl;
import ua.com.wl.dlp.databinding.FragmentToParticipateInSocialProjectBindingImpl;
import ua.com.wl.dlp.databinding.FragmentTransactionsHistoryBindingImpl;
import ua.com.wl.dlp.databinding.InfoHowWorksSocialProjectBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ItemAppendBindingImpl;
import ua.com.wl.dlp.databinding.ItemBookingBindingImpl;
import ua.com.wl.dlp.databinding.ItemCartBindingImpl;
import ua.com.wl.dlp.databinding.ItemFlipperBindingImpl;
import ua.com.wl.dlp.databinding.ItemGuestBindingImpl;
import ua.com.wl.dlp.databinding.ItemImageBindingImpl;
import ua.com.wl.dlp.databinding.ItemListSeparatorDateBindingImpl;
import ua.com.wl.dlp.databinding.ItemNewsFeedHomeBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferNoveltyBindingImpl;
import ua.com.wl.dlp.databinding.ItemOrderBindingImpl;
import ua.com.wl.dlp.databinding.ItemOrderPromoBindingImpl;
import ua.com.wl.dlp.databinding.ItemPreOrderBindingImpl;
import ua.com.wl.dlp.databinding.ItemPreOrderReceiptBindingImpl;
import ua.com.wl.dlp.databinding.ItemPromotionBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopHappyHoursBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopPreOrderDeliveryPriceBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopPreOrderWorkScheduleBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopRewardBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopRewardReceiptBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopServiceBindingImpl;
import ua.com.wl.dlp.databinding.ItemSocialProjectBindingImpl;
import ua.com.wl.dlp.databinding.ItemTimeBindingImpl;
import ua.com.wl.dlp.databinding.ItemTransactionHistoryBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyBookingsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyCartBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyCouponsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyHomePageBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyNotificationsHistoryBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyOffersBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyOrdersBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPageBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPreOrdersBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPromotionsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptySearchBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptySocialProjectsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyTransactionsHistoryBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubErrorListBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubErrorPageBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubLoginWithoutRegistrationBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubSearchOffersBindingImpl;
import ua.com.wl.dlp.databinding.MaterialAlertDialogBindingImpl;
import ua.com.wl.dlp.databinding.MaterialAlertDialogInputTextBindingImpl;
import ua.com.wl.dlp.databinding.MaterialDialogProgressLayoutBindingImpl;
import ua.com.wl.dlp.databinding.OrderingDateTimeBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.OrderingDeliveryTypeBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.OrderingPaymentTypeBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.OrderingPersonCountBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ProfileDatePickerBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ProfileGenderTypeBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ProgressLayoutBindingImpl;
import ua.com.wl.dlp.databinding.ReservationBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ShopHappyHoursBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ShopRewardBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ShopRewardReceiptBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.StubLayoutBindingImpl;
import ua.com.wl.dlp.databinding.ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ViewRatingBindingImpl;

/**
 * Extends the library's DataBinderMapper, and each of the five methods here overrides a base
 * method. None of them keeps per-instance state, since all three tables are static, so any two
 * instances answer identically. A new layout needs three things: an entry in layoutIdToBindingId,
 * a case in the single-view getDataBinder with its tag literal, and a key in InnerLayoutIdLookup.
 * Without the entry or the case, getDataBinder returns null for that layout; without the key,
 * getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout id to this class's own index, 1 through 107. The index, not the resource
     * id, drives the switches in getDataBinder, because resource ids are large values fixed by the
     * resource build and cannot be listed densely. The field is public and static, and Java class
     * initialization fills it in the static block below before any method here can read it.
     */
    public static final SparseIntArray layoutIdToBindingId;

    static {
        // The initial capacity of 107 equals the number of put calls that follow, one per layout,
        // so the array does not have to grow while the static block runs.
        layoutIdToBindingId = new SparseIntArray(107);
        // Indexes start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
        // not hold. getDataBinder treats any index not above 0 as an unknown layout, so a layout
        // given index 0 could not be told apart from a missing entry and would always get null.
        layoutIdToBindingId.put(R.layout.activity_auth, 1);
        layoutIdToBindingId.put(R.layout.activity_barcode_scanner, 2);
        layoutIdToBindingId.put(R.layout.delivery_bottom_sheet_dialog, 3);
        layoutIdToBindingId.put(R.layout.dialog_barcode, 4);
        layoutIdToBindingId.put(R.layout.dialog_ordering_created, 5);
        layoutIdToBindingId.put(R.layout.dialog_ordering_not_pay, 6);
        layoutIdToBindingId.put(R.layout.dialog_personal_info, 7);
        layoutIdToBindingId.put(R.layout.dialog_show_qr_code, 8);
        layoutIdToBindingId.put(R.layout.dialog_view_custom_feedback_sent, 9);
        layoutIdToBindingId.put(R.layout.fragment_about_developer, 10);
        layoutIdToBindingId.put(R.layout.fragment_auth_city_selector, 11);
        layoutIdToBindingId.put(R.layout.fragment_book, 12);
        // fragment_booking (13) and fragment_bookings (14) differ by one letter. Each gets its own
        // index and its own tag literal, and the tag match in getDataBinder is exact, so a view
        // tagged for one of them is rejected by the other's case.
        layoutIdToBindingId.put(R.layout.fragment_booking, 13);
        layoutIdToBindingId.put(R.layout.fragment_bookings, 14);
        // Worked example: R.layout.fragment_cart maps to 15, and (15 - 1) / 50 is 0, so
        // getDataBinder enters block 0, reaches case 15 and builds FragmentCartBindingImpl when
        // the root view's tag equals "layout/fragment_cart_0".
        layoutIdToBindingId.put(R.layout.fragment_cart, 15);
        layoutIdToBindingId.put(R.layout.fragment_chain, 16);
        layoutIdToBindingId.put(R.layout.fragment_chain_info, 17);
        layoutIdToBindingId.put(R.layout.fragment_cities_filter, 18);
        layoutIdToBindingId.put(R.layout.fragment_delete_account_first_step, 19);
        layoutIdToBindingId.put(R.layout.fragment_delete_account_second_step, 20);
        layoutIdToBindingId.put(R.layout.fragment_feedback, 21);
        layoutIdToBindingId.put(R.layout.fragment_loyalty_onboarding, 22);
        layoutIdToBindingId.put(R.layout.fragment_map_onboarding, 23);
        layoutIdToBindingId.put(R.layout.fragment_menu_onboarding, 24);
        layoutIdToBindingId.put(R.layout.fragment_novelty_offers, 25);
        layoutIdToBindingId.put(R.layout.fragment_onboarding_view_pager, 26);
        layoutIdToBindingId.put(R.layout.fragment_orders, 27);
        layoutIdToBindingId.put(R.layout.fragment_pre_orders, 28);
        layoutIdToBindingId.put(R.layout.fragment_promotions, 29);
        layoutIdToBindingId.put(R.layout.fragment_promotions_filter, 30);
        layoutIdToBindingId.put(R.layout.fragment_promotions_filter_retail, 31);
        layoutIdToBindingId.put(R.layout.fragment_promotions_onboarding, 32);
        layoutIdToBindingId.put(R.layout.fragment_promotions_overall, 33);
        layoutIdToBindingId.put(R.layout.fragment_purchases, 34);
        layoutIdToBindingId.put(R.layout.fragment_push_onboarding, 35);
        layoutIdToBindingId.put(R.layout.fragment_referral_system_onboarding, 36);
        layoutIdToBindingId.put(R.layout.fragment_rubric_offers, 37);
        layoutIdToBindingId.put(R.layout.fragment_rubrics, 38);
        layoutIdToBindingId.put(R.layout.fragment_search_offers, 39);
        layoutIdToBindingId.put(R.layout.fragment_shop, 40);
        layoutIdToBindingId.put(R.layout.fragment_shop_info, 41);
        layoutIdToBindingId.put(R.layout.fragment_sign_up_by_loyalty_card, 42);
        layoutIdToBindingId.put(R.layout.fragment_social_projects, 43);
        layoutIdToBindingId.put(R.layout.fragment_social_projects_list, 44);
        layoutIdToBindingId.put(R.layout.fragment_splash, 45);
        layoutIdToBindingId.put(R.layout.fragment_to_participate_in_social_project, 46);
        layoutIdToBindingId.put(R.layout.fragment_transactions_history, 47);
        layoutIdToBindingId.put(R.layout.info_how_works_social_project_bottom_sheet_dialog, 48);
        layoutIdToBindingId.put(R.layout.item_append, 49);
        // Index 50 is the last one in block 0. In integer division (50 - 1) / 50 is 0, so
        // item_booking is handled in the first outer case, not the second.
        layoutIdToBindingId.put(R.layout.item_booking, 50);
        // Index 51 opens block 1. (51 - 1) / 50 equals 1, so item_cart and every index up to 100
        // are matched inside the second outer case of getDataBinder.
        layoutIdToBindingId.put(R.layout.item_cart, 51);
        layoutIdToBindingId.put(R.layout.item_flipper, 52);
        layoutIdToBindingId.put(R.layout.item_guest, 53);
        layoutIdToBindingId.put(R.layout.item_image, 54);
        layoutIdToBindingId.put(R.layout.item_list_separator_date, 55);
        layoutIdToBindingId.put(R.layout.item_news_feed_home, 56);
        layoutIdToBindingId.put(R.layout.item_offer, 57);
        layoutIdToBindingId.put(R.layout.item_offer_novelty, 58);
        layoutIdToBindingId.put(R.layout.item_order, 59);
        layoutIdToBindingId.put(R.layout.item_order_promo, 60);
        layoutIdToBindingId.put(R.layout.item_pre_order, 61);
        layoutIdToBindingId.put(R.layout.item_pre_order_receipt, 62);
        layoutIdToBindingId.put(R.layout.item_promotion, 63);
        layoutIdToBindingId.put(R.layout.item_shop, 64);
        layoutIdToBindingId.put(R.layout.item_shop_happy_hours, 65);
        layoutIdToBindingId.put(R.layout.item_shop_pre_order_delivery_price, 66);
        layoutIdToBindingId.put(R.layout.item_shop_pre_order_work_schedule, 67);
        layoutIdToBindingId.put(R.layout.item_shop_reward, 68);
        layoutIdToBindingId.put(R.layout.item_shop_reward_receipt, 69);
        layoutIdToBindingId.put(R.layout.item_shop_service, 70);
        layoutIdToBindingId.put(R.layout.item_social_project, 71);
        layoutIdToBindingId.put(R.layout.item_time, 72);
        layoutIdToBindingId.put(R.layout.item_transaction_history, 73);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_bookings, 74);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_cart, 75);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_coupons, 76);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_home_page, 77);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_notifications_history, 78);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_offers, 79);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_orders, 80);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_page, 81);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_pre_orders, 82);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_promotions, 83);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_search, 84);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_social_projects, 85);
        layoutIdToBindingId.put(R.layout.layout_stub_empty_transactions_history, 86);
        layoutIdToBindingId.put(R.layout.layout_stub_error_list, 87);
        layoutIdToBindingId.put(R.layout.layout_stub_error_page, 88);
        layoutIdToBindingId.put(R.layout.layout_stub_login_without_registration, 89);
        layoutIdToBindingId.put(R.layout.layout_stub_search_offers, 90);
        layoutIdToBindingId.put(R.layout.material_alert_dialog, 91);
        layoutIdToBindingId.put(R.layout.material_alert_dialog_input_text, 92);
        layoutIdToBindingId.put(R.layout.material_dialog_progress_layout, 93);
        layoutIdToBindingId.put(R.layout.ordering_date_time_bottom_sheet_dialog, 94);
        layoutIdToBindingId.put(R.layout.ordering_delivery_type_bottom_sheet_dialog, 95);
        layoutIdToBindingId.put(R.layout.ordering_payment_type_bottom_sheet_dialog, 96);
        layoutIdToBindingId.put(R.layout.ordering_person_count_bottom_sheet_dialog, 97);
        layoutIdToBindingId.put(R.layout.profile_date_picker_bottom_sheet_dialog, 98);
        layoutIdToBindingId.put(R.layout.profile_gender_type_bottom_sheet_dialog, 99);
        // Index 100 closes block 1, because (100 - 1) / 50 truncates to 1.
        layoutIdToBindingId.put(R.layout.progress_layout, 100);
        // Index 101 is the first value whose block number, (101 - 1) / 50, equals 2. The last
        // seven layouts, 101 to 107, share that third outer case.
        layoutIdToBindingId.put(R.layout.reservation_bottom_sheet_dialog, 101);
        layoutIdToBindingId.put(R.layout.shop_happy_hours_bottom_sheet_dialog, 102);
        layoutIdToBindingId.put(R.layout.shop_reward_bottom_sheet_dialog, 103);
        layoutIdToBindingId.put(R.layout.shop_reward_receipt_bottom_sheet_dialog, 104);
        layoutIdToBindingId.put(R.layout.stub_layout, 105);
        layoutIdToBindingId.put(R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, 106);
        // 107 is the highest index. A new layout given 108 would still land in block 2, since (108
        // - 1) / 50 is 2, and needs its own case there. Indexes from 151 up give block 3, which
        // has no outer case, so such layouts would get null.
        layoutIdToBindingId.put(R.layout.view_rating, 107);
    }

    /**
     * Returns the other mappers this one depends on, here a single mapper from the androidx data
     * binding base adapters library. A new list and a new mapper object are built on every call,
     * so a caller may keep or change the returned list without affecting later calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The library's class is written with its full package name because it has the same simple
        // name as this class, and an import would clash with it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout whose root is one view. It returns null when layoutId is not
     * in layoutIdToBindingId. It throws RuntimeException when the layout is known but the view has
     * no tag, and IllegalArgumentException when the tag is not that layout's exact string.
     * Otherwise it returns a new binding object built from the view and the component as given.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that was never put in the table yields 0, the SparseIntArray default, which
        // sends control straight to the final return null. For example, a layout with no entry in
        // the static block gives 0, and the method returns null without reading the view.
        int localizedLayoutId = layoutIdToBindingId.get(layoutId);
        // Only known layouts go on to read the tag. For an unknown layout the view is never
        // dereferenced, so even a null view returns null here instead of raising
        // NullPointerException; for a known layout a null view throws on getTag.
        if(localizedLayoutId > 0) {
            // The tag is read once and reused by whichever case runs, both for the comparison and
            // for the error text. Its type is Object because View.getTag can hold any object, not
            // only the strings the cases expect.
            final Object tag = view.getTag();
            // A known layout with an untagged root is a hard error, not a null result. The caller
            // learns that the view was not inflated from a layout this mapper can bind, rather
            // than getting a binding that fails later.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // bindings are dispatched in groups of 50 ids
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 covers indexes 1 to 50, because (i - 1) / 50 truncates to 0 for each of
                // them. Splitting by 50 keeps each inner switch at 50 cases or fewer, and the
                // outcome is the same as one flat switch over all 107 indexes.
                case 0: {
                    // The inner switch matches the exact index inside the block. Each case either
                    // returns a binding or throws, so control always leaves the method from inside
                    // the case and never falls through to the next one.
                    switch(localizedLayoutId) {
                        // Index 1 is activity_auth. Every case from here to 107 has the same
                        // shape: compare the tag with one fixed string, build one binding class on
                        // a match, throw on a mismatch.
                        case  1: {
                            // The literal is on the left of equals, so a tag of another type, such
                            // as an Integer, simply compares false and reaches the throw below
                            // instead of failing with ClassCastException. The tag was already
                            // checked for null above.
                            if ("layout/activity_auth_0".equals(tag)) {
                                // The view and the component are passed on unchanged. This mapper
                                // keeps no reference to the new binding and builds a separate one
                                // on every call, even for the same view.
                                return new ActivityAuthBindingImpl(view, component);
                            }
                            // The message names the layout and appends the tag received. String
                            // concatenation uses the tag's toString, so a tag of any type prints.
                            // The exception reaches the caller of getDataBinder, and no binding is
                            // created.
                            throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
                        }
                        case  2: {
                            if ("layout/activity_barcode_scanner_0".equals(tag)) {
                                return new ActivityBarcodeScannerBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for activity_barcode_scanner is invalid. Received: " + tag);
                        }
                        case  3: {
                            if ("layout/delivery_bottom_sheet_dialog_0".equals(tag)) {
                                return new DeliveryBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for delivery_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  4: {
                            if ("layout/dialog_barcode_0".equals(tag)) {
                                return new DialogBarcodeBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for dialog_barcode is invalid. Received: " + tag);
                        }
                        case  5: {
                            if ("layout/dialog_ordering_created_0".equals(tag)) {
                                return new DialogOrderingCreatedBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for dialog_ordering_created is invalid. Received: " + tag);
                        }
                        case  6: {
                            if ("layout/dialog_ordering_not_pay_0".equals(tag)) {
                                return new DialogOrderingNotPayBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for dialog_ordering_not_pay is invalid. Received: " + tag);
                        }
                        case  7: {
                            if ("layout/dialog_personal_info_0".equals(tag)) {
                                return new DialogPersonalInfoBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for dialog_personal_info is invalid. Received: " + tag);
                        }
                        case  8: {
                            if ("layout/dialog_show_qr_code_0".equals(tag)) {
                                return new DialogShowQrCodeBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for dialog_show_qr_code is invalid. Received: " + tag);
                        }
                        case  9: {
                            if ("layout/dialog_view_custom_feedback_sent_0".equals(tag)) {
                                return new DialogViewCustomFeedbackSentBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for dialog_view_custom_feedback_sent is invalid. Received: " + tag);
                        }
                        case  10: {
                            if ("layout/fragment_about_developer_0".equals(tag)) {
                                return new FragmentAboutDeveloperBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_about_developer is invalid. Received: " + tag);
                        }
                        case  11: {
                            if ("layout/fragment_auth_city_selector_0".equals(tag)) {
                                return new FragmentAuthCitySelectorBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_auth_city_selector is invalid. Received: " + tag);
                        }
                        case  12: {
                            if ("layout/fragment_book_0".equals(tag)) {
                                return new FragmentBookBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
                        }
                        // Here the tag must be exactly "layout/fragment_booking_0". A view tagged
                        // "layout/fragment_bookings_0" reaches case 14 instead, because its layout
                        // id maps to 14, and it would fail this comparison if it ever arrived
                        // here.
                        case  13: {
                            if ("layout/fragment_booking_0".equals(tag)) {
                                return new FragmentBookingBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_booking is invalid. Received: " + tag);
                        }
                        case  14: {
                            if ("layout/fragment_bookings_0".equals(tag)) {
                                return new FragmentBookingsBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_bookings is invalid. Received: " + tag);
                        }
                        case  15: {
                            if ("layout/fragment_cart_0".equals(tag)) {
                                return new FragmentCartBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
                        }
                        case  16: {
                            if ("layout/fragment_chain_0".equals(tag)) {
                                return new FragmentChainBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_chain is invalid. Received: " + tag);
                        }
                        case  17: {
                            if ("layout/fragment_chain_info_0".equals(tag)) {
                                return new FragmentChainInfoBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_chain_info is invalid. Received: " + tag);
                        }
                        case  18: {
                            if ("layout/fragment_cities_filter_0".equals(tag)) {
                                return new FragmentCitiesFilterBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_cities_filter is invalid. Received: " + tag);
                        }
                        case  19: {
                            if ("layout/fragment_delete_account_first_step_0".equals(tag)) {
                                return new FragmentDeleteAccountFirstStepBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_delete_account_first_step is invalid. Received: " + tag);
                        }
                        case  20: {
                            if ("layout/fragment_delete_account_second_step_0".equals(tag)) {
                                return new FragmentDeleteAccountSecondStepBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_delete_account_second_step is invalid. Received: " + tag);
                        }
                        case  21: {
                            if ("layout/fragment_feedback_0".equals(tag)) {
                                return new FragmentFeedbackBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                        }
                        case  22: {
                            if ("layout/fragment_loyalty_onboarding_0".equals(tag)) {
                                return new FragmentLoyaltyOnboardingBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_loyalty_onboarding is invalid. Received: " + tag);
                        }
                        case  23: {
                            if ("layout/fragment_map_onboarding_0".equals(tag)) {
                                return new FragmentMapOnboardingBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_map_onboarding is invalid. Received: " + tag);
                        }
                        case  24: {
                            if ("layout/fragment_menu_onboarding_0".equals(tag)) {
                                return new FragmentMenuOnboardingBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_menu_onboarding is invalid. Received: " + tag);
                        }
                        case  25: {
                            if ("layout/fragment_novelty_offers_0".equals(tag)) {
                                return new FragmentNoveltyOffersBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_novelty_offers is invalid. Received: " + tag);
                        }
                        case  26: {
                            if ("layout/fragment_onboarding_view_pager_0".equals(tag)) {
                                return new FragmentOnboardingViewPagerBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_onboarding_view_pager is invalid. Received: " + tag);
                        }
                        case  27: {
                            if ("layout/fragment_orders_0".equals(tag)) {
                                return new FragmentOrdersBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
                        }
                        case  28: {
                            if ("layout/fragment_pre_orders_0".equals(tag)) {
                                return new FragmentPreOrdersBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_pre_orders is invalid. Received: " + tag);
                        }
                        // Indexes 29 to 33 are five promotions layouts that share a prefix. equals
                        // compares whole strings, so "layout/fragment_promotions_filter_0" matches
                        // only case 30 and never case 29 or 31.
                        case  29: {
                            if ("layout/fragment_promotions_0".equals(tag)) {
                                return new FragmentPromotionsBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
                        }
                        case  30: {
                            if ("layout/fragment_promotions_filter_0".equals(tag)) {
                                return new FragmentPromotionsFilterBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_promotions_filter is invalid. Received: " + tag);
                        }
                        case  31: {
                            if ("layout/fragment_promotions_filter_retail_0".equals(tag)) {
                                return new FragmentPromotionsFilterRetailBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_promotions_filter_retail is invalid. Received: " + tag);
                        }
                        case  32: {
                            if ("layout/fragment_promotions_onboarding_0".equals(tag)) {
                                return new FragmentPromotionsOnboardingBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_promotions_onboarding is invalid. Received: " + tag);
                        }
                        case  33: {
                            if ("layout/fragment_promotions_overall_0".equals(tag)) {
                                return new FragmentPromotionsOverallBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_promotions_overall is invalid. Received: " + tag);
                        }
                        case  34: {
                            if ("layout/fragment_purchases_0".equals(tag)) {
                                return new FragmentPurchasesBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
                        }
                        case  35: {
                            if ("layout/fragment_push_onboarding_0".equals(tag)) {
                                return new FragmentPushOnboardingBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_push_onboarding is invalid. Received: " + tag);
                        }
                        case  36: {
                            if ("layout/fragment_referral_system_onboarding_0".equals(tag)) {
                                return new FragmentReferralSystemOnboardingBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_referral_system_onboarding is invalid. Received: " + tag);
                        }
                        case  37: {
                            if ("layout/fragment_rubric_offers_0".equals(tag)) {
                                return new FragmentRubricOffersBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_rubric_offers is invalid. Received: " + tag);
                        }
                        case  38: {
                            if ("layout/fragment_rubrics_0".equals(tag)) {
                                return new FragmentRubricsBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_rubrics is invalid. Received: " + tag);
                        }
                        case  39: {
                            if ("layout/fragment_search_offers_0".equals(tag)) {
                                return new FragmentSearchOffersBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_search_offers is invalid. Received: " + tag);
                        }
                        case  40: {
                            if ("layout/fragment_shop_0".equals(tag)) {
                                return new FragmentShopBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
                        }
                        case  41: {
                            if ("layout/fragment_shop_info_0".equals(tag)) {
                                return new FragmentShopInfoBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
                        }
                        case  42: {
                            if ("layout/fragment_sign_up_by_loyalty_card_0".equals(tag)) {
                                return new FragmentSignUpByLoyaltyCardBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_sign_up_by_loyalty_card is invalid. Received: " + tag);
                        }
                        case  43: {
                            if ("layout/fragment_social_projects_0".equals(tag)) {
                                return new FragmentSocialProjectsBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_social_projects is invalid. Received: " + tag);
                        }
                        case  44: {
                            if ("layout/fragment_social_projects_list_0".equals(tag)) {
                                return new FragmentSocialProjectsListBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_social_projects_list is invalid. Received: " + tag);
                        }
                        case  45: {
                            if ("layout/fragment_splash_0".equals(tag)) {
                                return new FragmentSplashBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                        }
                        case  46: {
                            if ("layout/fragment_to_participate_in_social_project_0".equals(tag)) {
                                return new FragmentToParticipateInSocialProjectBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_to_participate_in_social_project is invalid. Received: " + tag);
                        }
                        case  47: {
                            if ("layout/fragment_transactions_history_0".equals(tag)) {
                                return new FragmentTransactionsHistoryBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for fragment_transactions_history is invalid. Received: " + tag);
                        }
                        case  48: {
                            if ("layout/info_how_works_social_project_bottom_sheet_dialog_0".equals(tag)) {
                                return new InfoHowWorksSocialProjectBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for info_how_works_social_project_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  49: {
                            if ("layout/item_append_0".equals(tag)) {
                                return new ItemAppendBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_append is invalid. Received: " + tag);
                        }
                        // Case 50 is the last index in block 0. A value of 51 never gets here,
                        // because the outer switch has already routed it to block 1.
                        case  50: {
                            if ("layout/item_booking_0".equals(tag)) {
                                return new ItemBookingBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
                        }
                    }
                    // Reached only if an index in block 0 has no case above. Each of 1 to 50 now
                    // has a case, so this break is hit only after a table entry is added without a
                    // matching case, and the method then returns null.
                    break;
                }
                // Block 1 holds indexes 51 to 100. For example, item_order has index 59, and (59 -
                // 1) / 50 is 1, so it is matched here.
                case 1: {
                    switch(localizedLayoutId) {
                        // item_cart, index 51, is the first case of the second block, and its tag
                        // must match exactly, just as in block 0.
                        case  51: {
                            if ("layout/item_cart_0".equals(tag)) {
                                return new ItemCartBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
                        }
                        case  52: {
                            if ("layout/item_flipper_0".equals(tag)) {
                                return new ItemFlipperBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_flipper is invalid. Received: " + tag);
                        }
                        case  53: {
                            if ("layout/item_guest_0".equals(tag)) {
                                return new ItemGuestBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_guest is invalid. Received: " + tag);
                        }
                        case  54: {
                            if ("layout/item_image_0".equals(tag)) {
                                return new ItemImageBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                        }
                        case  55: {
                            if ("layout/item_list_separator_date_0".equals(tag)) {
                                return new ItemListSeparatorDateBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_list_separator_date is invalid. Received: " + tag);
                        }
                        case  56: {
                            if ("layout/item_news_feed_home_0".equals(tag)) {
                                return new ItemNewsFeedHomeBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_news_feed_home is invalid. Received: " + tag);
                        }
                        case  57: {
                            if ("layout/item_offer_0".equals(tag)) {
                                return new ItemOfferBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
                        }
                        case  58: {
                            if ("layout/item_offer_novelty_0".equals(tag)) {
                                return new ItemOfferNoveltyBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_offer_novelty is invalid. Received: " + tag);
                        }
                        case  59: {
                            if ("layout/item_order_0".equals(tag)) {
                                return new ItemOrderBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
                        }
                        case  60: {
                            if ("layout/item_order_promo_0".equals(tag)) {
                                return new ItemOrderPromoBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_order_promo is invalid. Received: " + tag);
                        }
                        case  61: {
                            if ("layout/item_pre_order_0".equals(tag)) {
                                return new ItemPreOrderBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_pre_order is invalid. Received: " + tag);
                        }
                        case  62: {
                            if ("layout/item_pre_order_receipt_0".equals(tag)) {
                                return new ItemPreOrderReceiptBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_pre_order_receipt is invalid. Received: " + tag);
                        }
                        case  63: {
                            if ("layout/item_promotion_0".equals(tag)) {
                                return new ItemPromotionBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
                        }
                        case  64: {
                            if ("layout/item_shop_0".equals(tag)) {
                                return new ItemShopBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
                        }
                        case  65: {
                            if ("layout/item_shop_happy_hours_0".equals(tag)) {
                                return new ItemShopHappyHoursBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_shop_happy_hours is invalid. Received: " + tag);
                        }
                        case  66: {
                            if ("layout/item_shop_pre_order_delivery_price_0".equals(tag)) {
                                return new ItemShopPreOrderDeliveryPriceBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_shop_pre_order_delivery_price is invalid. Received: " + tag);
                        }
                        case  67: {
                            if ("layout/item_shop_pre_order_work_schedule_0".equals(tag)) {
                                return new ItemShopPreOrderWorkScheduleBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_shop_pre_order_work_schedule is invalid. Received: " + tag);
                        }
                        case  68: {
                            if ("layout/item_shop_reward_0".equals(tag)) {
                                return new ItemShopRewardBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_shop_reward is invalid. Received: " + tag);
                        }
                        case  69: {
                            if ("layout/item_shop_reward_receipt_0".equals(tag)) {
                                return new ItemShopRewardReceiptBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_shop_reward_receipt is invalid. Received: " + tag);
                        }
                        case  70: {
                            if ("layout/item_shop_service_0".equals(tag)) {
                                return new ItemShopServiceBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_shop_service is invalid. Received: " + tag);
                        }
                        case  71: {
                            if ("layout/item_social_project_0".equals(tag)) {
                                return new ItemSocialProjectBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_social_project is invalid. Received: " + tag);
                        }
                        case  72: {
                            if ("layout/item_time_0".equals(tag)) {
                                return new ItemTimeBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
                        }
                        case  73: {
                            if ("layout/item_transaction_history_0".equals(tag)) {
                                return new ItemTransactionHistoryBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for item_transaction_history is invalid. Received: " + tag);
                        }
                        // Indexes 74 to 90 are the layout_stub layouts. Their tags keep the full
                        // resource name, so the literal starts with "layout/layout_stub_", and a
                        // tag missing either part fails the comparison.
                        case  74: {
                            if ("layout/layout_stub_empty_bookings_0".equals(tag)) {
                                return new LayoutStubEmptyBookingsBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_bookings is invalid. Received: " + tag);
                        }
                        case  75: {
                            if ("layout/layout_stub_empty_cart_0".equals(tag)) {
                                return new LayoutStubEmptyCartBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_cart is invalid. Received: " + tag);
                        }
                        case  76: {
                            if ("layout/layout_stub_empty_coupons_0".equals(tag)) {
                                return new LayoutStubEmptyCouponsBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_coupons is invalid. Received: " + tag);
                        }
                        case  77: {
                            if ("layout/layout_stub_empty_home_page_0".equals(tag)) {
                                return new LayoutStubEmptyHomePageBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_home_page is invalid. Received: " + tag);
                        }
                        case  78: {
                            if ("layout/layout_stub_empty_notifications_history_0".equals(tag)) {
                                return new LayoutStubEmptyNotificationsHistoryBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_notifications_history is invalid. Received: " + tag);
                        }
                        case  79: {
                            if ("layout/layout_stub_empty_offers_0".equals(tag)) {
                                return new LayoutStubEmptyOffersBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_offers is invalid. Received: " + tag);
                        }
                        case  80: {
                            if ("layout/layout_stub_empty_orders_0".equals(tag)) {
                                return new LayoutStubEmptyOrdersBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_orders is invalid. Received: " + tag);
                        }
                        case  81: {
                            if ("layout/layout_stub_empty_page_0".equals(tag)) {
                                return new LayoutStubEmptyPageBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_page is invalid. Received: " + tag);
                        }
                        case  82: {
                            if ("layout/layout_stub_empty_pre_orders_0".equals(tag)) {
                                return new LayoutStubEmptyPreOrdersBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_pre_orders is invalid. Received: " + tag);
                        }
                        case  83: {
                            if ("layout/layout_stub_empty_promotions_0".equals(tag)) {
                                return new LayoutStubEmptyPromotionsBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_promotions is invalid. Received: " + tag);
                        }
                        case  84: {
                            if ("layout/layout_stub_empty_search_0".equals(tag)) {
                                return new LayoutStubEmptySearchBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_search is invalid. Received: " + tag);
                        }
                        case  85: {
                            if ("layout/layout_stub_empty_social_projects_0".equals(tag)) {
                                return new LayoutStubEmptySocialProjectsBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_social_projects is invalid. Received: " + tag);
                        }
                        case  86: {
                            if ("layout/layout_stub_empty_transactions_history_0".equals(tag)) {
                                return new LayoutStubEmptyTransactionsHistoryBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_empty_transactions_history is invalid. Received: " + tag);
                        }
                        case  87: {
                            if ("layout/layout_stub_error_list_0".equals(tag)) {
                                return new LayoutStubErrorListBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_error_list is invalid. Received: " + tag);
                        }
                        case  88: {
                            if ("layout/layout_stub_error_page_0".equals(tag)) {
                                return new LayoutStubErrorPageBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_error_page is invalid. Received: " + tag);
                        }
                        case  89: {
                            if ("layout/layout_stub_login_without_registration_0".equals(tag)) {
                                return new LayoutStubLoginWithoutRegistrationBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_login_without_registration is invalid. Received: " + tag);
                        }
                        case  90: {
                            if ("layout/layout_stub_search_offers_0".equals(tag)) {
                                return new LayoutStubSearchOffersBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for layout_stub_search_offers is invalid. Received: " + tag);
                        }
                        // material_alert_dialog (91) and material_alert_dialog_input_text (92) are
                        // distinct layouts. A view tagged for 92 fails this exact comparison even
                        // though the two literals share a prefix.
                        case  91: {
                            if ("layout/material_alert_dialog_0".equals(tag)) {
                                return new MaterialAlertDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for material_alert_dialog is invalid. Received: " + tag);
                        }
                        case  92: {
                            if ("layout/material_alert_dialog_input_text_0".equals(tag)) {
                                return new MaterialAlertDialogInputTextBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for material_alert_dialog_input_text is invalid. Received: " + tag);
                        }
                        case  93: {
                            if ("layout/material_dialog_progress_layout_0".equals(tag)) {
                                return new MaterialDialogProgressLayoutBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for material_dialog_progress_layout is invalid. Received: " + tag);
                        }
                        case  94: {
                            if ("layout/ordering_date_time_bottom_sheet_dialog_0".equals(tag)) {
                                return new OrderingDateTimeBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for ordering_date_time_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  95: {
                            if ("layout/ordering_delivery_type_bottom_sheet_dialog_0".equals(tag)) {
                                return new OrderingDeliveryTypeBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for ordering_delivery_type_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  96: {
                            if ("layout/ordering_payment_type_bottom_sheet_dialog_0".equals(tag)) {
                                return new OrderingPaymentTypeBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for ordering_payment_type_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  97: {
                            if ("layout/ordering_person_count_bottom_sheet_dialog_0".equals(tag)) {
                                return new OrderingPersonCountBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for ordering_person_count_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  98: {
                            if ("layout/profile_date_picker_bottom_sheet_dialog_0".equals(tag)) {
                                return new ProfileDatePickerBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for profile_date_picker_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  99: {
                            if ("layout/profile_gender_type_bottom_sheet_dialog_0".equals(tag)) {
                                return new ProfileGenderTypeBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for profile_gender_type_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        // Index 100 is the last case in block 1, since (100 - 1) / 50 is still 1.
                        case  100: {
                            if ("layout/progress_layout_0".equals(tag)) {
                                return new ProgressLayoutBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
                        }
                    }
                    // As in block 0, this break is reached only for a block 1 index with no case,
                    // which then leads to the final return null.
                    break;
                }
                // Block 2 is only partly used: indexes 101 to 107 arrive here, seven cases,
                // although the block could hold up to index 150.
                case 2: {
                    switch(localizedLayoutId) {
                        // reservation_bottom_sheet_dialog, index 101, is the first layout routed
                        // to the third block.
                        case  101: {
                            if ("layout/reservation_bottom_sheet_dialog_0".equals(tag)) {
                                return new ReservationBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for reservation_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  102: {
                            if ("layout/shop_happy_hours_bottom_sheet_dialog_0".equals(tag)) {
                                return new ShopHappyHoursBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for shop_happy_hours_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  103: {
                            if ("layout/shop_reward_bottom_sheet_dialog_0".equals(tag)) {
                                return new ShopRewardBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for shop_reward_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  104: {
                            if ("layout/shop_reward_receipt_bottom_sheet_dialog_0".equals(tag)) {
                                return new ShopRewardReceiptBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for shop_reward_receipt_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        case  105: {
                            if ("layout/stub_layout_0".equals(tag)) {
                                return new StubLayoutBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for stub_layout is invalid. Received: " + tag);
                        }
                        case  106: {
                            if ("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0".equals(tag)) {
                                return new ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for thank_you_for_participating_social_project_bottom_sheet_dialog is invalid. Received: " + tag);
                        }
                        // view_rating, index 107, is the highest value in layoutIdToBindingId and
                        // the last case of all three blocks.
                        case  107: {
                            if ("layout/view_rating_0".equals(tag)) {
                                return new ViewRatingBindingImpl(view, component);
                            }
                            throw new IllegalArgumentException("The tag for view_rating is invalid. Received: " + tag);
                        }
                    }
                    // Reached only for a block 2 index with no case. With the current table that
                    // cannot happen, because 101 to 107 all have cases.
                    break;
                }
            }
        }
        // Reached when layoutId is not in layoutIdToBindingId, so its index is 0, or when a known
        // index has no case. A null result means this mapper cannot bind the layout; this method
        // does not treat it as an error.
        return null;
    }

    /**
     * Variant for a layout inflated into several root views. After its guards it returns null on
     * every path. It checks that the array is not empty and that the first view has a tag when the
     * layout is known, but it has no cases, so it never builds a binding from an array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // An empty array returns null before any lookup. A null array has no guard, so view.length
        // throws NullPointerException.
        if(view.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method: an unknown layout yields 0 and skips the tag
        // check.
        int localizedLayoutId = layoutIdToBindingId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other elements of the array are never
            // examined.
            final Object tag = view[0].getTag();
            if(tag == null) {
                // Same error as in the single-view method: a known layout whose first view has no
                // tag is rejected with RuntimeException rather than null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, including a known layout whose first view has
        // a valid tag.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: takes a tag string and returns the R.layout id of
     * its layout, or 0 when the tag is null or unknown. For example, "layout/fragment_cart_0"
     * returns R.layout.fragment_cart. layoutIdToBindingId maps that id to 15, and case 15 accepts
     * exactly that tag, so a round trip through both lookups lands on the same layout.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Null returns 0 before the map is touched. HashMap itself allows a null key, so it is
        // this guard that gives null the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The first call with a non-null tag initializes InnerLayoutIdLookup, whose static block
        // fills the map. Java class initialization runs that block once and finishes it before
        // this get continues. Keys are compared with String equality, so letter case and the
        // trailing suffix must match exactly.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null, which is turned into 0 instead of being unboxed, because
        // unboxing null would throw NullPointerException. A found Integer is unboxed to the layout
        // id.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding variable id to the name it has in the layouts, through InnerBrLookup. Ids 0
     * to 24 return a name; any other id returns null, the SparseArray default, with no exception.
     * For example, convertBrIdToString(23) returns "viewModel".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As in getLayoutId, the first call here initializes InnerBrLookup and runs its static
        // block before the lookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holds the tag-to-layout map used by getLayoutId. As a nested class it is initialized only
     * when getLayoutId first reads its field, not when DataBinderMapperImpl itself is loaded.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings that getDataBinder compares against, and values are
         * R.layout ids. The initial capacity of 107 matches the number of puts below. Each key
         * must equal the literal in the matching case of getDataBinder; otherwise a tag that binds
         * there would give 0 here.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

        static {
            // Entries follow the same order as layoutIdToBindingId, so the nth key belongs to the
            // layout with index n. activity_auth is first here and has index 1 there.
            sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
            sKeys.put("layout/activity_barcode_scanner_0", R.layout.activity_barcode_scanner);
            sKeys.put("layout/delivery_bottom_sheet_dialog_0", R.layout.delivery_bottom_sheet_dialog);
            sKeys.put("layout/dialog_barcode_0", R.layout.dialog_barcode);
            sKeys.put("layout/dialog_ordering_created_0", R.layout.dialog_ordering_created);
            sKeys.put("layout/dialog_ordering_not_pay_0", R.layout.dialog_ordering_not_pay);
            sKeys.put("layout/dialog_personal_info_0", R.layout.dialog_personal_info);
            sKeys.put("layout/dialog_show_qr_code_0", R.layout.dialog_show_qr_code);
            sKeys.put("layout/dialog_view_custom_feedback_sent_0", R.layout.dialog_view_custom_feedback_sent);
            sKeys.put("layout/fragment_about_developer_0", R.layout.fragment_about_developer);
            sKeys.put("layout/fragment_auth_city_selector_0", R.layout.fragment_auth_city_selector);
            sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
            sKeys.put("layout/fragment_booking_0", R.layout.fragment_booking);
            sKeys.put("layout/fragment_bookings_0", R.layout.fragment_bookings);
            // fragment_cart is the 15th key, which matches its index 15 in layoutIdToBindingId and
            // case 15 in getDataBinder.
            sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
            sKeys.put("layout/fragment_chain_0", R.layout.fragment_chain);
            sKeys.put("layout/fragment_chain_info_0", R.layout.fragment_chain_info);
            sKeys.put("layout/fragment_cities_filter_0", R.layout.fragment_cities_filter);
            sKeys.put("layout/fragment_delete_account_first_step_0", R.layout.fragment_delete_account_first_step);
            sKeys.put("layout/fragment_delete_account_second_step_0", R.layout.fragment_delete_account_second_step);
            sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
            sKeys.put("layout/fragment_loyalty_onboarding_0", R.layout.fragment_loyalty_onboarding);
            sKeys.put("layout/fragment_map_onboarding_0", R.layout.fragment_map_onboarding);
            sKeys.put("layout/fragment_menu_onboarding_0", R.layout.fragment_menu_onboarding);
            sKeys.put("layout/fragment_novelty_offers_0", R.layout.fragment_novelty_offers);
            sKeys.put("layout/fragment_onboarding_view_pager_0", R.layout.fragment_onboarding_view_pager);
            sKeys.put("layout/fragment_orders_0", R.layout.fragment_orders);
            sKeys.put("layout/fragment_pre_orders_0", R.layout.fragment_pre_orders);
            sKeys.put("layout/fragment_promotions_0", R.layout.fragment_promotions);
            sKeys.put("layout/fragment_promotions_filter_0", R.layout.fragment_promotions_filter);
            sKeys.put("layout/fragment_promotions_filter_retail_0", R.layout.fragment_promotions_filter_retail);
            sKeys.put("layout/fragment_promotions_onboarding_0", R.layout.fragment_promotions_onboarding);
            sKeys.put("layout/fragment_promotions_overall_0", R.layout.fragment_promotions_overall);
            sKeys.put("layout/fragment_purchases_0", R.layout.fragment_purchases);
            sKeys.put("layout/fragment_push_onboarding_0", R.layout.fragment_push_onboarding);
            sKeys.put("layout/fragment_referral_system_onboarding_0", R.layout.fragment_referral_system_onboarding);
            sKeys.put("layout/fragment_rubric_offers_0", R.layout.fragment_rubric_offers);
            sKeys.put("layout/fragment_rubrics_0", R.layout.fragment_rubrics);
            sKeys.put("layout/fragment_search_offers_0", R.layout.fragment_search_offers);
            sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
            sKeys.put("layout/fragment_shop_info_0", R.layout.fragment_shop_info);
            sKeys.put("layout/fragment_sign_up_by_loyalty_card_0", R.layout.fragment_sign_up_by_loyalty_card);
            sKeys.put("layout/fragment_social_projects_0", R.layout.fragment_social_projects);
            sKeys.put("layout/fragment_social_projects_list_0", R.layout.fragment_social_projects_list);
            sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
            sKeys.put("layout/fragment_to_participate_in_social_project_0", R.layout.fragment_to_participate_in_social_project);
            sKeys.put("layout/fragment_transactions_history_0", R.layout.fragment_transactions_history);
            sKeys.put("layout/info_how_works_social_project_bottom_sheet_dialog_0", R.layout.info_how_works_social_project_bottom_sheet_dialog);
            sKeys.put("layout/item_append_0", R.layout.item_append);
            // item_booking is the 50th key, matching index 50, the last layout in block 0 of
            // getDataBinder.
            sKeys.put("layout/item_booking_0", R.layout.item_booking);
            // item_cart is the 51st key, matching index 51, where block 1 begins.
            sKeys.put("layout/item_cart_0", R.layout.item_cart);
            sKeys.put("layout/item_flipper_0", R.layout.item_flipper);
            sKeys.put("layout/item_guest_0", R.layout.item_guest);
            sKeys.put("layout/item_image_0", R.layout.item_image);
            sKeys.put("layout/item_list_separator_date_0", R.layout.item_list_separator_date);
            sKeys.put("layout/item_news_feed_home_0", R.layout.item_news_feed_home);
            sKeys.put("layout/item_offer_0", R.layout.item_offer);
            sKeys.put("layout/item_offer_novelty_0", R.layout.item_offer_novelty);
            sKeys.put("layout/item_order_0", R.layout.item_order);
            sKeys.put("layout/item_order_promo_0", R.layout.item_order_promo);
            sKeys.put("layout/item_pre_order_0", R.layout.item_pre_order);
            sKeys.put("layout/item_pre_order_receipt_0", R.layout.item_pre_order_receipt);
            sKeys.put("layout/item_promotion_0", R.layout.item_promotion);
            sKeys.put("layout/item_shop_0", R.layout.item_shop);
            sKeys.put("layout/item_shop_happy_hours_0", R.layout.item_shop_happy_hours);
            sKeys.put("layout/item_shop_pre_order_delivery_price_0", R.layout.item_shop_pre_order_delivery_price);
            sKeys.put("layout/item_shop_pre_order_work_schedule_0", R.layout.item_shop_pre_order_work_schedule);
            sKeys.put("layout/item_shop_reward_0", R.layout.item_shop_reward);
            sKeys.put("layout/item_shop_reward_receipt_0", R.layout.item_shop_reward_receipt);
            sKeys.put("layout/item_shop_service_0", R.layout.item_shop_service);
            sKeys.put("layout/item_social_project_0", R.layout.item_social_project);
            sKeys.put("layout/item_time_0", R.layout.item_time);
            sKeys.put("layout/item_transaction_history_0", R.layout.item_transaction_history);
            sKeys.put("layout/layout_stub_empty_bookings_0", R.layout.layout_stub_empty_bookings);
            sKeys.put("layout/layout_stub_empty_cart_0", R.layout.layout_stub_empty_cart);
            sKeys.put("layout/layout_stub_empty_coupons_0", R.layout.layout_stub_empty_coupons);
            sKeys.put("layout/layout_stub_empty_home_page_0", R.layout.layout_stub_empty_home_page);
            sKeys.put("layout/layout_stub_empty_notifications_history_0", R.layout.layout_stub_empty_notifications_history);
            sKeys.put("layout/layout_stub_empty_offers_0", R.layout.layout_stub_empty_offers);
            sKeys.put("layout/layout_stub_empty_orders_0", R.layout.layout_stub_empty_orders);
            sKeys.put("layout/layout_stub_empty_page_0", R.layout.layout_stub_empty_page);
            sKeys.put("layout/layout_stub_empty_pre_orders_0", R.layout.layout_stub_empty_pre_orders);
            sKeys.put("layout/layout_stub_empty_promotions_0", R.layout.layout_stub_empty_promotions);
            sKeys.put("layout/layout_stub_empty_search_0", R.layout.layout_stub_empty_search);
            sKeys.put("layout/layout_stub_empty_social_projects_0", R.layout.layout_stub_empty_social_projects);
            sKeys.put("layout/layout_stub_empty_transactions_history_0", R.layout.layout_stub_empty_transactions_history);
            sKeys.put("layout/layout_stub_error_list_0", R.layout.layout_stub_error_list);
            sKeys.put("layout/layout_stub_error_page_0", R.layout.layout_stub_error_page);
            sKeys.put("layout/layout_stub_login_without_registration_0", R.layout.layout_stub_login_without_registration);
            sKeys.put("layout/layout_stub_search_offers_0", R.layout.layout_stub_search_offers);
            sKeys.put("layout/material_alert_dialog_0", R.layout.material_alert_dialog);
            sKeys.put("layout/material_alert_dialog_input_text_0", R.layout.material_alert_dialog_input_text);
            sKeys.put("layout/material_dialog_progress_layout_0", R.layout.material_dialog_progress_layout);
            sKeys.put("layout/ordering_date_time_bottom_sheet_dialog_0", R.layout.ordering_date_time_bottom_sheet_dialog);
            sKeys.put("layout/ordering_delivery_type_bottom_sheet_dialog_0", R.layout.ordering_delivery_type_bottom_sheet_dialog);
            sKeys.put("layout/ordering_payment_type_bottom_sheet_dialog_0", R.layout.ordering_payment_type_bottom_sheet_dialog);
            sKeys.put("layout/ordering_person_count_bottom_sheet_dialog_0", R.layout.ordering_person_count_bottom_sheet_dialog);
            sKeys.put("layout/profile_date_picker_bottom_sheet_dialog_0", R.layout.profile_date_picker_bottom_sheet_dialog);
            sKeys.put("layout/profile_gender_type_bottom_sheet_dialog_0", R.layout.profile_gender_type_bottom_sheet_dialog);
            // progress_layout is the 100th key, matching index 100, the last case of block 1.
            sKeys.put("layout/progress_layout_0", R.layout.progress_layout);
            // reservation_bottom_sheet_dialog is the 101st key, matching index 101, the first
            // layout in block 2.
            sKeys.put("layout/reservation_bottom_sheet_dialog_0", R.layout.reservation_bottom_sheet_dialog);
            sKeys.put("layout/shop_happy_hours_bottom_sheet_dialog_0", R.layout.shop_happy_hours_bottom_sheet_dialog);
            sKeys.put("layout/shop_reward_bottom_sheet_dialog_0", R.layout.shop_reward_bottom_sheet_dialog);
            sKeys.put("layout/shop_reward_receipt_bottom_sheet_dialog_0", R.layout.shop_reward_receipt_bottom_sheet_dialog);
            sKeys.put("layout/stub_layout_0", R.layout.stub_layout);
            sKeys.put("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0", R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog);
            // view_rating is the 107th and last key, so the map holds 107 distinct keys, one for
            // each layout in layoutIdToBindingId.
            sKeys.put("layout/view_rating_0", R.layout.view_rating);
        }
    }

    /**
     * Holds the table behind convertBrIdToString, which maps each binding variable id to its name.
     * Like InnerLayoutIdLookup, it is initialized the first time its field is read.
     */
    public static class InnerBrLookup {
        /**
         * Package-private, unlike InnerLayoutIdLookup.sKeys, so only code in ua.com.wl.dlp can
         * read it directly. Capacity 25 matches the keys 0 through 24 put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(25);

        static {
            // Id 0 is named _all. The ids run from 0 with no gaps, and the names after _all are in
            // alphabetical order, so each id is its name's position in that sorted list.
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
            // pagingUiState (14) and uiState (20) are separate ids, and each resolves only to its
            // own name.
            sKeys.put(14, "pagingUiState");
            sKeys.put(15, "preOrderNumber");
            sKeys.put(16, "qrCode");
            sKeys.put(17, "showInfoBlock");
            sKeys.put(18, "subTitle");
            // Id 19 is title, so convertBrIdToString(19) returns "title". subTitle sorts just
            // before it and takes id 18.
            sKeys.put(19, "title");
            sKeys.put(20, "uiState");
            sKeys.put(21, "useProhibitedLocale");
            sKeys.put(22, "useWhiteSpaceFilter");
            sKeys.put(23, "viewModel");
            // visibility, at 24, is the highest id. convertBrIdToString(25), or any negative id,
            // finds no key and returns null.
            sKeys.put(24, "visibility");
        }
    }
}

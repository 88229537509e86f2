package ua.com.wl.core.di;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.work.ListenableWorker;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import ua.com.wl.dlp.core.extensions.OkHttpExtKt;
import retrofit2.Retrofit;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.core.App;
import ua.com.wl.core.App_MembersInjector;
import ua.com.wl.core.di.dagger.factories.AppWorkerFactory;
import ua.com.wl.core.di.dagger.factories.ChildWorkerFactory;
import ua.com.wl.core.di.dagger.factories.StatefulViewModelFactoryImpl_Factory;
import ua.com.wl.core.di.modules.data.ApiModule;
import ua.com.wl.core.di.modules.data.AppOnlyModule;
import ua.com.wl.core.di.modules.presentation.ActivitiesModule_ContributeAuthActivity;
import ua.com.wl.core.di.modules.presentation.AuthFragmentsModule_ContributeAuthCitySelectorFragment;
import ua.com.wl.core.di.modules.presentation.AuthFragmentsModule_ContributeOnboardingViewPagerFragment;
import ua.com.wl.core.di.modules.presentation.AuthFragmentsModule_ContributeSplashFragment;
import ua.com.wl.core.di.modules.presentation.services.AnalyticsModule_ProvideAnalyticsFactory;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore;
import ua.com.wl.dlp.data.api.AuthApiV2;
import ua.com.wl.dlp.data.api.CitiesApiV2;
import ua.com.wl.dlp.data.api.ShopsApiV2;
import ua.com.wl.dlp.data.api.ConsumerApiV1;
import ua.com.wl.dlp.data.api.ConsumerApiV2;
import ua.com.wl.dlp.data.api.NewsFeedApiV2;
import ua.com.wl.dlp.data.api.errors.ErrorsMapper;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl;
import ua.com.wl.dlp.data.api.OffersApiV1;
import ua.com.wl.dlp.data.api.OffersApiV2;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeNoveltyOffersFragment;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment_MembersInjector;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment;
import ua.com.wl.presentation.screens.cart.CartFragment;
import ua.com.wl.presentation.screens.cart.CartFragmentVM;
import ua.com.wl.presentation.screens.cart.CartFragmentVM_Factory;
import ua.com.wl.presentation.screens.cart.CartFragment_MembersInjector;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM_Factory;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment_MembersInjector;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment_MembersInjector;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM_Factory;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment_MembersInjector;
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl;
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl;
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl;
import ua.com.wl.dlp.domain.interactors.internal.CitiesInteractor;
import ua.com.wl.dlp.domain.interactors.internal.impl.CitiesInteractorImpl;
import ua.com.wl.presentation.screens.auth.AuthActivity;
import ua.com.wl.presentation.screens.auth.AuthActivity_MembersInjector;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragmentVM;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment_MembersInjector;
import ua.com.wl.presentation.screens.auth.splash.SplashFragment;
import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM;
import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.splash.SplashFragment_MembersInjector;
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment_MembersInjector;

import ua.com.wl.core.di.modules.presentation.AuthFragmentsModule_ContributeAuthenticationFragment;
import ua.com.wl.core.di.modules.presentation.AuthFragmentsModule_ContributeSignInFragment;
import ua.com.wl.core.di.modules.presentation.AuthFragmentsModule_ContributeSignUpFragment;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.workers.ConsumerSyncWorker;
import ua.com.wl.data.workers.ConsumerSyncWorker_Factory;
import ua.com.wl.data.workers.ConsumerSyncWorker_Factory_Impl;
import ua.com.wl.data.workers.RefreshTokenWorker;
import ua.com.wl.data.workers.RefreshTokenWorker_Factory;
import ua.com.wl.data.workers.RefreshTokenWorker_Factory_Impl;
import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment_MembersInjector;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment_MembersInjector;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment_MembersInjector;
import ua.com.wl.core.di.modules.presentation.AuthFragmentsModule_ContributeSignUpByLoyaltyCardFragment;
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment;
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment_MembersInjector;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;
import ua.com.wl.core.di.modules.presentation.ActivitiesModule_ContributeMainActivity;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter;
import ua.com.wl.presentation.screens.main.MainActivity;
import ua.com.wl.presentation.screens.main.MainActivityVM;
import ua.com.wl.presentation.screens.main.MainActivityVM_Factory;
import ua.com.wl.presentation.screens.main.MainActivity_MembersInjector;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeCardFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeHomeFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeOtherFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeAboutDeveloperFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeFaqFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeFeedbackFragment;
import ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment;
import ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment_MembersInjector;
import ua.com.wl.presentation.screens.faq.FaqFragment;
import ua.com.wl.presentation.screens.faq.FaqFragment_MembersInjector;
import ua.com.wl.presentation.screens.feedback.FeedbackFragment;
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM;
import ua.com.wl.presentation.screens.feedback.FeedbackFragment_MembersInjector;
import ua.com.wl.presentation.screens.ranks.RanksFragment;
import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;
import ua.com.wl.presentation.screens.ranks.RanksFragment_MembersInjector;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeInviteFragment;
import ua.com.wl.presentation.screens.referral.invite.InviteFragment;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;
import ua.com.wl.presentation.screens.referral.invite.InviteFragment_MembersInjector;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog_MembersInjector;
import ua.com.wl.presentation.screens.card.CardFragment;
import ua.com.wl.presentation.screens.card.CardFragmentVM;
import ua.com.wl.presentation.screens.card.CardFragment_MembersInjector;
import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeCitiesFilterFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeEstablishmentsFragment;
import ua.com.wl.presentation.screens.establishments.EstablishmentsFragment;
import ua.com.wl.presentation.screens.establishments.EstablishmentsFragmentVM;
import ua.com.wl.presentation.screens.establishments.EstablishmentsFragmentVM_Factory;
import ua.com.wl.presentation.screens.establishments.EstablishmentsFragment_MembersInjector;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM_Factory;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment_MembersInjector;
import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.screens.home.HomeFragment_MembersInjector;
import ua.com.wl.presentation.screens.other.OtherFragment;
import ua.com.wl.presentation.screens.other.OtherFragmentVM;
import ua.com.wl.presentation.screens.other.OtherFragmentVM_Factory;
import ua.com.wl.presentation.screens.other.OtherFragment_MembersInjector;
import ua.com.wl.core.di.modules.presentation.services.ServicesModule_ContributeNotificationsService;
import ua.com.wl.data.workers.FirebaseTokenDeliveryWorker;
import ua.com.wl.data.workers.FirebaseTokenDeliveryWorker_Factory;
import ua.com.wl.data.workers.FirebaseTokenDeliveryWorker_Factory_Impl;
import ua.com.wl.presentation.services.NotificationsService;
import ua.com.wl.presentation.services.NotificationsService_MembersInjector;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeNotificationsHistoryFragment;
import ua.com.wl.dlp.data.api.HistoryApiV2;
import ua.com.wl.dlp.domain.interactors.HistoryInteractor;
import ua.com.wl.dlp.domain.interactors.impl.HistoryInteractorImpl;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragment;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragment_MembersInjector;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryAdapter_Factory;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment_MembersInjector;
import ua.com.wl.presentation.screens.profile.ProfileFragment;
import ua.com.wl.presentation.screens.profile.ProfileFragmentVM;
import ua.com.wl.presentation.screens.profile.ProfileFragment_MembersInjector;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeDeleteAccountFirstStepFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeDeleteAccountSecondStepFragment;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountFirstStepFragment;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountFirstStepFragment_MembersInjector;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM_Factory;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment_MembersInjector;
import ua.com.wl.core.di.dagger.factories.ViewModelFactories;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatefulViewModelFactory;
import ua.com.wl.presentation.screens.shop.ShopFragment;
import ua.com.wl.presentation.screens.shop.ShopPhotosFragment;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM_Factory;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.shop.ShopFragment_MembersInjector;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM_Factory;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment_MembersInjector;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeChainFragment;
import ua.com.wl.presentation.screens.chain.ChainFragment;
import ua.com.wl.presentation.screens.chain.ChainFragmentVM;
import ua.com.wl.presentation.screens.chain.ChainFragmentVM_Factory;
import ua.com.wl.presentation.screens.chain.ChainFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.chain.ChainFragment_MembersInjector;
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragment;
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragmentVM;
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragmentVM_Factory;
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragment_MembersInjector;
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialog;
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialogVM;
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialogVM_Factory;
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialogVM_Factory_Impl;
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialog_MembersInjector;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialog;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialogVM;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialogVM_Factory;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialogVM_Factory_Impl;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialog_MembersInjector;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialog;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialogVM;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialogVM_Factory;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialogVM_Factory_Impl;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialog_MembersInjector;
import dagger.internal.InstanceFactory;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeCitySelectorFragment;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM_Factory;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment_MembersInjector;
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragment;
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragmentVM;
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragmentVM_Factory;
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragment_MembersInjector;
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragment;
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragmentVM;
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragmentVM_Factory;
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragment_MembersInjector;
import ua.com.wl.dlp.data.api.SocialProjectsApiV2;
import ua.com.wl.dlp.data.api.BookingApiV2;
import ua.com.wl.core.di.modules.data.ApiModule_ProvidesBookingApiV1Factory;
import ua.com.wl.core.di.modules.domain.InteractorsModule_ProvideBookingInteractorFactory;
import ua.com.wl.dlp.domain.interactors.BookingInteractor;
import ua.com.wl.presentation.screens.bookings.BookingsAdapter_Factory;
import ua.com.wl.presentation.screens.bookings.BookingsFragment;
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM;
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM_Factory;
import ua.com.wl.presentation.screens.bookings.BookingsFragment_MembersInjector;
import ua.com.wl.presentation.screens.bookings.book.BookFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeCouponFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeCouponsFragment;
import ua.com.wl.dlp.data.api.CouponsApiV2;
import ua.com.wl.dlp.domain.interactors.CouponsInteractor;
import ua.com.wl.dlp.data.api.PromotionsApiV2;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl;
import ua.com.wl.presentation.screens.promotions.PromotionsFragment;
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM;
import ua.com.wl.presentation.screens.promotions.PromotionsFragment_MembersInjector;
import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragment;
import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragment_MembersInjector;
import ua.com.wl.presentation.screens.promotion.PromotionFragment;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM_Factory;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM_Factory;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.promotion.PromotionFragment_MembersInjector;
import ua.com.wl.dlp.domain.interactors.impl.CouponsInteractorImpl;
import ua.com.wl.dlp.data.api.OrdersApiV2;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragment;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM_Factory;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragment_MembersInjector;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeOrderFragment;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeOrderRateFragment;
import ua.com.wl.presentation.screens.order.OrderFragment;
import ua.com.wl.presentation.screens.order.OrderFragmentVM;
import ua.com.wl.presentation.screens.order.OrderFragment_MembersInjector;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM_Factory;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment_MembersInjector;
import ua.com.wl.presentation.screens.purchases.orders.OrdersAdapter_Factory;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragment;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragment_MembersInjector;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersAdapter_Factory;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM;
import ua.com.wl.presentation.screens.coupon.CouponFragment;
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM_Factory;
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.coupon.CouponFragment_MembersInjector;
import ua.com.wl.presentation.screens.coupons.CouponsFragment;
import ua.com.wl.presentation.screens.coupons.CouponsFragmentVM;
import ua.com.wl.presentation.screens.coupons.CouponsFragment_MembersInjector;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragment;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM_Factory;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragment_MembersInjector;
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM;
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM_Factory;
import ua.com.wl.presentation.screens.bookings.book.BookFragment_MembersInjector;
import ua.com.wl.presentation.views.adapters.GuestAdapter_Factory;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;
import ua.com.wl.dlp.domain.interactors.impl.SocialProjectInteractorImpl;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM_Factory;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment_MembersInjector;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM_Factory;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment_MembersInjector;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM_Factory;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragment;
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragmentVM;
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragmentVM_Factory;
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragment_MembersInjector;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeNewsFeedFragment;
import ua.com.wl.presentation.screens.news.NewsFeedFragment;
import ua.com.wl.presentation.screens.stories.story.StoryFragment;
import ua.com.wl.presentation.screens.stories.story.StoryFragmentVM;
import ua.com.wl.presentation.screens.offer.OfferFragment;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM_Factory;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment_MembersInjector;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM_Factory;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.offer.OfferFragment_MembersInjector;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeOfferFragment;
import ua.com.wl.presentation.screens.stories.story.StoryFragmentVM_Factory;
import ua.com.wl.presentation.screens.stories.story.StoryFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.stories.story.StoryFragment_MembersInjector;
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_ContributeArticleFragment;
import ua.com.wl.presentation.screens.article.ArticleFragment;
import ua.com.wl.presentation.screens.article.ArticleFragmentVM;
import ua.com.wl.presentation.screens.article.ArticleFragment_MembersInjector;
import ua.com.wl.presentation.screens.news.NewsFeedFragmentVM;
import ua.com.wl.presentation.screens.news.NewsFeedFragmentVM_Factory;
import ua.com.wl.presentation.screens.news.NewsFeedFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.news.NewsFeedFragment_MembersInjector;
/**
 * The application's dependency graph, written by hand in the shape of the component that Dagger
 * would generate from the modules in core/di/modules (no annotation processor runs in this build).
 * It makes the singletons once, and serves the activities' and fragments' injectors through the
 * Contribute* subcomponents and the *_MembersInjector classes.
 */
public final class AppComponent {
  private final Provider<Application> applicationProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<Configurator> configuratorProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<BusinessDataStore> businessDataStoreProvider;
  private final Provider<PagingKeysDataStore> pagingKeysDataStoreProvider;
  private final Provider<ErrorsMapper> errorsMapperProvider;
  private final Provider<UployalDatabase> databaseProvider;
  private final Provider<CitiesApiV2> citiesApiProvider;
  private final Provider<CitiesInteractor> citiesInteractorProvider;
  private final Provider<ShopsInteractor> shopsInteractorProvider;
  private final Provider<OffersApiV1> offersApiV1Provider;
  private final Provider<OffersApiV2> offersApiV2Provider;
  private final Provider<OffersInteractor> offersInteractorProvider;
  private final Provider<CartInteractor> cartInteractorProvider;
  private final Provider<ShopsApiV2> shopsApiProvider;
  private final Provider<AuthApiV2> authApiProvider;
  private final Provider<ConsumerApiV1> consumerApiV1Provider;
  private final Provider<ConsumerApiV2> consumerApiV2Provider;
  private final Provider<ConsumerInteractor> consumerInteractorProvider;
  private final Provider<NewsFeedApiV2> newsFeedApiProvider;
  private final Provider<NewsFeedInteractor> newsFeedInteractorProvider;
  private final Provider<AuthCitySelectorFragmentVM.Factory> authCitySelectorFragmentVMFactoryProvider;
  private final Provider<CitiesFilterFragmentVM.Factory> citiesFilterFragmentVMFactoryProvider;
  private final Provider<AuthDataStore> authDataStoreProvider;
  private final Provider<AuthInteractor> authInteractorProvider;
  private final Provider<Validator> validatorProvider;
  private final Provider<AppBuildConfig> appBuildConfigProvider;
  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;
  private final Provider<SignInFragmentVM.Factory> signInFragmentVMFactoryProvider;
  private final Provider<SignUpFragmentVM.Factory> signUpFragmentVMFactoryProvider;
  private final Provider<SignUpByLoyaltyCardFragmentVM.Factory> signUpByLoyaltyCardFragmentVMFactoryProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<AppWorkerFactory> workerFactoryProvider;
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
  private final Provider<HistoryApiV2> historyApiProvider;
  private final Provider<HistoryInteractor> historyInteractorProvider;
  private final Provider<SocialProjectsApiV2> socialProjectsApiProvider;
  private final Provider<SocialProjectInteractor> socialProjectInteractorProvider;
  private final Provider<BookingApiV2> bookingApiProvider;
  private final Provider<BookingInteractor> bookingInteractorProvider;
  private final Provider<CouponsApiV2> couponsApiProvider;
  private final Provider<CouponsInteractor> couponsInteractorProvider;
  private final Provider<OrdersApiV2> ordersApiProvider;
  private final Provider<OrdersInteractor> ordersInteractorProvider;
  private final Provider<PromotionsApiV2> promotionsApiProvider;
  private final Provider<PromotionsInteractor> promotionsInteractorProvider;

  private AppComponent(App app) {
    AppOnlyModule appOnlyModule = new AppOnlyModule(app);
    ApiModule apiModule = new ApiModule();
    applicationProvider = appOnlyModule::provideApplication;
    appPreferencesProvider = DoubleCheck.provider(appOnlyModule::provideAppPreferences);
    configuratorProvider = DoubleCheck.provider(appOnlyModule::provideConfigurator);
    analyticsProvider = AnalyticsModule_ProvideAnalyticsFactory.create();
    gsonProvider = DoubleCheck.provider(apiModule::provideGson);
    authDataStoreProvider = DoubleCheck.provider(() -> new AuthDataStore(applicationProvider.get()));
    okHttpClientProvider =
        DoubleCheck.provider(() -> apiModule.provideOkHttpClient(authDataStoreProvider.get()));
    OkHttpExtKt.setOkHttpClientProvider(okHttpClientProvider);
    retrofitProvider = DoubleCheck.provider(
        () -> apiModule.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get()));
    businessDataStoreProvider =
        DoubleCheck.provider(() -> new BusinessDataStore(applicationProvider.get()));
    pagingKeysDataStoreProvider =
        DoubleCheck.provider(() -> new PagingKeysDataStore(applicationProvider.get()));
    errorsMapperProvider = DoubleCheck.provider(() -> new ErrorsMapper(gsonProvider.get()));
    databaseProvider = DoubleCheck.provider(
        () -> Room.databaseBuilder(app, UployalDatabase.class, UployalDatabase.NAME).build());
    citiesApiProvider = DoubleCheck.provider(
        () -> apiModule.providesCitiesApiV2(retrofitProvider.get()));
    citiesInteractorProvider = DoubleCheck.provider(() -> new CitiesInteractorImpl(
        errorsMapperProvider.get(), citiesApiProvider.get(), databaseProvider.get(),
        pagingKeysDataStoreProvider.get()));
    shopsApiProvider = DoubleCheck.provider(
        () -> apiModule.providesShopsApiV2(retrofitProvider.get()));
    shopsInteractorProvider = DoubleCheck.provider(() -> new ShopsInteractorImpl(
        errorsMapperProvider.get(), citiesInteractorProvider.get(), shopsApiProvider.get(),
        databaseProvider.get(), businessDataStoreProvider.get()));
    offersApiV1Provider = DoubleCheck.provider(
        () -> apiModule.providesOffersApiV1(retrofitProvider.get()));
    offersApiV2Provider = DoubleCheck.provider(
        () -> apiModule.providesOffersApiV2(retrofitProvider.get()));
    offersInteractorProvider = DoubleCheck.provider(() -> new OffersInteractorImpl(
        errorsMapperProvider.get(), applicationProvider.get(), offersApiV1Provider.get(),
        offersApiV2Provider.get(), databaseProvider.get(), databaseProvider.get(),
        pagingKeysDataStoreProvider.get()));
    cartInteractorProvider = DoubleCheck.provider(() -> new CartInteractorImpl(databaseProvider.get()));
    authApiProvider = DoubleCheck.provider(() -> apiModule.providesAuthApiV2(retrofitProvider.get()));
    authInteractorProvider = DoubleCheck.provider(() -> new AuthInteractorImpl(
        errorsMapperProvider.get(), authApiProvider.get(), databaseProvider.get(),
        authDataStoreProvider.get(), businessDataStoreProvider.get(),
        pagingKeysDataStoreProvider.get()));
    consumerApiV1Provider = DoubleCheck.provider(
        () -> apiModule.providesConsumerApiV1(retrofitProvider.get()));
    consumerApiV2Provider = DoubleCheck.provider(
        () -> apiModule.providesConsumerApiV2(retrofitProvider.get()));
    consumerInteractorProvider = DoubleCheck.provider(() -> new ConsumerInteractorImpl(
        errorsMapperProvider.get(), applicationProvider.get(), consumerApiV1Provider.get(),
        consumerApiV2Provider.get(), authApiProvider.get(), databaseProvider.get(),
        businessDataStoreProvider.get()));
    newsFeedApiProvider = DoubleCheck.provider(
        () -> apiModule.providesNewsFeedApiV2(retrofitProvider.get()));
    newsFeedInteractorProvider = DoubleCheck.provider(() -> new NewsFeedInteractorImpl(
        errorsMapperProvider.get(), applicationProvider.get(), newsFeedApiProvider.get(),
        databaseProvider.get()));
    historyApiProvider = DoubleCheck.provider(
        () -> apiModule.providesHistoryApiV2(retrofitProvider.get()));
    historyInteractorProvider = DoubleCheck.provider(() -> new HistoryInteractorImpl(
        errorsMapperProvider.get(), historyApiProvider.get(), databaseProvider.get()));
    socialProjectsApiProvider = DoubleCheck.provider(
        () -> apiModule.providesSocialProjectsApiV2(retrofitProvider.get()));
    socialProjectInteractorProvider = DoubleCheck.provider(() -> new SocialProjectInteractorImpl(
        errorsMapperProvider.get(), socialProjectsApiProvider.get()));
    bookingApiProvider = DoubleCheck.provider(
        new ApiModule_ProvidesBookingApiV1Factory(apiModule, retrofitProvider)::get);
    bookingInteractorProvider = DoubleCheck.provider(
        new InteractorsModule_ProvideBookingInteractorFactory(errorsMapperProvider, bookingApiProvider)::get);
    couponsApiProvider = DoubleCheck.provider(() -> apiModule.providesCouponsApiV2(retrofitProvider.get()));
    couponsInteractorProvider = DoubleCheck.provider(() -> new CouponsInteractorImpl(
        errorsMapperProvider.get(), couponsApiProvider.get()));
    ordersApiProvider = DoubleCheck.provider(() -> apiModule.providesOrdersApiV2(retrofitProvider.get()));
    ordersInteractorProvider = DoubleCheck.provider(() -> new OrdersInteractorImpl(
        errorsMapperProvider.get(), ordersApiProvider.get(), databaseProvider.get(),
        pagingKeysDataStoreProvider.get()));
    promotionsApiProvider = DoubleCheck.provider(() -> apiModule.providesPromotionsApiV2(retrofitProvider.get()));
    promotionsInteractorProvider = DoubleCheck.provider(() -> new PromotionsInteractorImpl(
        errorsMapperProvider.get(), promotionsApiProvider.get()));
    validatorProvider = Validator::new;
    appBuildConfigProvider = DoubleCheck.provider(appOnlyModule::provideAppBuildConfig);
    networkStatusTrackerProvider =
        DoubleCheck.provider(() -> new NetworkStatusTracker(applicationProvider.get()));
    SignInFragmentVM_Factory_Impl signInFragmentVMFactory =
        new SignInFragmentVM_Factory_Impl(new SignInFragmentVM_Factory(applicationProvider,
            configuratorProvider, shopsInteractorProvider, authInteractorProvider,
            consumerInteractorProvider, validatorProvider, analyticsProvider,
            networkStatusTrackerProvider));
    signInFragmentVMFactoryProvider = () -> signInFragmentVMFactory;
    SignUpFragmentVM_Factory_Impl signUpFragmentVMFactory =
        new SignUpFragmentVM_Factory_Impl(new SignUpFragmentVM_Factory(applicationProvider,
            configuratorProvider, consumerInteractorProvider, authInteractorProvider,
            shopsInteractorProvider, validatorProvider, analyticsProvider, appBuildConfigProvider,
            networkStatusTrackerProvider));
    signUpFragmentVMFactoryProvider = () -> signUpFragmentVMFactory;
    SignUpByLoyaltyCardFragmentVM_Factory_Impl signUpByLoyaltyCardFragmentVMFactory =
        new SignUpByLoyaltyCardFragmentVM_Factory_Impl(new SignUpByLoyaltyCardFragmentVM_Factory(
            applicationProvider, configuratorProvider, consumerInteractorProvider,
            authInteractorProvider, analyticsProvider, appBuildConfigProvider,
            networkStatusTrackerProvider));
    signUpByLoyaltyCardFragmentVMFactoryProvider = () -> signUpByLoyaltyCardFragmentVMFactory;
    AuthCitySelectorFragmentVM_Factory_Impl authCitySelectorFragmentVMFactory =
        new AuthCitySelectorFragmentVM_Factory_Impl(new AuthCitySelectorFragmentVM_Factory(
            applicationProvider, configuratorProvider, shopsInteractorProvider));
    authCitySelectorFragmentVMFactoryProvider = () -> authCitySelectorFragmentVMFactory;
    CitiesFilterFragmentVM_Factory_Impl citiesFilterFragmentVMFactory =
        new CitiesFilterFragmentVM_Factory_Impl(new CitiesFilterFragmentVM_Factory(
            applicationProvider, shopsInteractorProvider));
    citiesFilterFragmentVMFactoryProvider = () -> citiesFilterFragmentVMFactory;

    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
    SplashFragmentVM_Factory splashFragmentVMFactory =
        new SplashFragmentVM_Factory(applicationProvider, appPreferencesProvider);
    viewModels.put(SplashFragmentVM.class, splashFragmentVMFactory::get);
    AuthenticationFragmentVM_Factory authenticationFragmentVMFactory =
        new AuthenticationFragmentVM_Factory(applicationProvider, authInteractorProvider);
    viewModels.put(AuthenticationFragmentVM.class, authenticationFragmentVMFactory::get);
    MainActivityVM_Factory mainActivityVMFactory = new MainActivityVM_Factory(
        applicationProvider, configuratorProvider, consumerInteractorProvider);
    viewModels.put(MainActivityVM.class, mainActivityVMFactory::get);
    OtherFragmentVM_Factory otherFragmentVMFactory = new OtherFragmentVM_Factory(
        applicationProvider, authInteractorProvider, consumerInteractorProvider,
        shopsInteractorProvider, businessDataStoreProvider, configuratorProvider);
    viewModels.put(OtherFragmentVM.class, otherFragmentVMFactory::get);
    viewModels.put(HomeFragmentVM.class, () -> new HomeFragmentVM(applicationProvider.get(),
        configuratorProvider.get(), appPreferencesProvider.get(), consumerInteractorProvider.get(),
        newsFeedInteractorProvider.get(), offersInteractorProvider.get(), shopsInteractorProvider.get(),
        cartInteractorProvider.get(), promotionsInteractorProvider.get(), couponsInteractorProvider.get(),
        socialProjectInteractorProvider.get()));
    viewModels.put(NoveltyOffersFragmentVM.class, () -> new NoveltyOffersFragmentVM(
        applicationProvider.get(), configuratorProvider.get(), offersInteractorProvider.get(),
        shopsInteractorProvider.get(), consumerInteractorProvider.get(), cartInteractorProvider.get()));
    RubricOffersFragmentVM_Factory_Impl rubricOffersFragmentVMFactory =
        new RubricOffersFragmentVM_Factory_Impl(new RubricOffersFragmentVM_Factory(
            applicationProvider, offersInteractorProvider));
    viewModels.put(RubricsFragmentVM.class, () -> new RubricsFragmentVM(applicationProvider.get(),
        configuratorProvider.get(), offersInteractorProvider.get(), consumerInteractorProvider.get(),
        rubricOffersFragmentVMFactory, shopsInteractorProvider.get(), cartInteractorProvider.get()));
    CartFragmentVM_Factory cartFragmentVMFactory = new CartFragmentVM_Factory(applicationProvider,
        cartInteractorProvider, shopsInteractorProvider);
    viewModels.put(CartFragmentVM.class, cartFragmentVMFactory::get);
    SearchOffersFragmentVM_Factory_Impl searchOffersFragmentVMFactory =
        new SearchOffersFragmentVM_Factory_Impl(new SearchOffersFragmentVM_Factory(
            applicationProvider, configuratorProvider, offersInteractorProvider,
            shopsInteractorProvider, consumerInteractorProvider, cartInteractorProvider));
    viewModels.put(SearchOffersFragmentVM.class, () -> searchOffersFragmentVMFactory.create(null));
    viewModels.put(CardFragmentVM.class, () -> new CardFragmentVM(applicationProvider.get(),
        configuratorProvider.get(), consumerInteractorProvider.get()));
    viewModels.put(FeedbackFragmentVM.class, () -> new FeedbackFragmentVM(applicationProvider.get(),
        consumerInteractorProvider.get(), validatorProvider.get(), appBuildConfigProvider.get()));
    EstablishmentsFragmentVM_Factory establishmentsFragmentVMFactory =
        new EstablishmentsFragmentVM_Factory(applicationProvider::get, configuratorProvider::get,
            shopsInteractorProvider::get, businessDataStoreProvider::get,
            consumerInteractorProvider::get);
    viewModels.put(EstablishmentsFragmentVM.class,
        () -> (ViewModel) establishmentsFragmentVMFactory.get());
    viewModels.put(NotificationsHistoryFragmentVM.class, () -> new NotificationsHistoryFragmentVM(
        applicationProvider.get(), historyInteractorProvider.get()));
    viewModels.put(TransactionsHistoryFragmentVM.class, () -> new TransactionsHistoryFragmentVM(
        applicationProvider.get(), appPreferencesProvider.get(), consumerInteractorProvider.get(),
        historyInteractorProvider.get()));
    viewModels.put(ProfileFragmentVM.class, () -> new ProfileFragmentVM(applicationProvider.get(),
        consumerInteractorProvider.get(), validatorProvider.get()));
    viewModels.put(RanksFragmentVM.class, () -> new RanksFragmentVM(applicationProvider.get(),
        consumerInteractorProvider.get()));
    viewModels.put(InviteFragmentVM.class, () -> new InviteFragmentVM(applicationProvider.get(),
        consumerInteractorProvider.get()));
    viewModels.put(PersonalInfoDialogVM.class, () -> new PersonalInfoDialogVM(
        applicationProvider.get(), consumerInteractorProvider.get()));
    BookingsFragmentVM_Factory bookingsFragmentVMFactory =
        new BookingsFragmentVM_Factory(applicationProvider, bookingInteractorProvider);
    viewModels.put(BookingsFragmentVM.class, bookingsFragmentVMFactory::get);
    viewModels.put(PreOrdersFragmentVM.class, () -> new PreOrdersFragmentVM(applicationProvider.get(),
        ordersInteractorProvider.get(), authDataStoreProvider.get()));
    viewModels.put(OrdersFragmentVM.class, () -> new OrdersFragmentVM(applicationProvider.get(),
        ordersInteractorProvider.get(), authDataStoreProvider.get()));
    BookFragmentVM_Factory bookFragmentVMFactory = new BookFragmentVM_Factory(applicationProvider,
        shopsInteractorProvider, bookingInteractorProvider);
    viewModels.put(BookFragmentVM.class, bookFragmentVMFactory::get);
    viewModels.put(CouponsFragmentVM.class, () -> new CouponsFragmentVM(applicationProvider.get(),
        couponsInteractorProvider.get()));
    // View models that take their screen's arguments, on screens with no injected fields.
    Map<Class<? extends ViewModel>, Provider<ExtraAssistedStatelessViewModelFactory<?>>> assistedViewModels =
        new HashMap<>();
    NewsFeedFragmentVM.Factory newsFeedFragmentVMFactory = new NewsFeedFragmentVM_Factory_Impl(
        new NewsFeedFragmentVM_Factory((InstanceFactory) InstanceFactory.create(app),
            configuratorProvider::get, shopsInteractorProvider::get, newsFeedInteractorProvider::get,
            businessDataStoreProvider::get));
    assistedViewModels.put(NewsFeedFragmentVM.class, () -> newsFeedFragmentVMFactory);
    StoryFragmentVM.Factory storyFragmentVMFactory = new StoryFragmentVM_Factory_Impl(
        new StoryFragmentVM_Factory(applicationProvider, consumerInteractorProvider,
            businessDataStoreProvider, configuratorProvider));
    assistedViewModels.put(StoryFragmentVM.class, () -> storyFragmentVMFactory);
    OrderingFragmentVM.Factory orderingFragmentVMFactory = new OrderingFragmentVM_Factory_Impl(
        new OrderingFragmentVM_Factory(applicationProvider, shopsInteractorProvider,
            cartInteractorProvider, ordersInteractorProvider, configuratorProvider));
    assistedViewModels.put(OrderingFragmentVM.class, () -> orderingFragmentVMFactory);
    OfferFragmentVM.Factory offerFragmentVMFactory = new OfferFragmentVM_Factory_Impl(
        new OfferFragmentVM_Factory(applicationProvider, authInteractorProvider,
            cartInteractorProvider, shopsInteractorProvider, offersInteractorProvider,
            consumerInteractorProvider, businessDataStoreProvider, analyticsProvider,
            configuratorProvider));
    assistedViewModels.put(OfferFragmentVM.class, () -> offerFragmentVMFactory);
    PreOrderFragmentVM.Factory preOrderFragmentVMFactory = new PreOrderFragmentVM_Factory_Impl(
        new PreOrderFragmentVM_Factory(applicationProvider, ordersInteractorProvider));
    assistedViewModels.put(PreOrderFragmentVM.class, () -> preOrderFragmentVMFactory);
    ExtraAssistedStatelessViewModelFactory<OrderFragmentVM> orderFragmentVMFactory = args -> new OrderFragmentVM(
        args, applicationProvider.get(), ordersInteractorProvider.get(), configuratorProvider.get(),
        businessDataStoreProvider.get());
    assistedViewModels.put(OrderFragmentVM.class, () -> orderFragmentVMFactory);
    OrderRateFragmentVM.Factory orderRateFragmentVMFactory = new OrderRateFragmentVM_Factory_Impl(
        new OrderRateFragmentVM_Factory(applicationProvider, ordersInteractorProvider,
            consumerInteractorProvider, configuratorProvider));
    assistedViewModels.put(OrderRateFragmentVM.class, () -> orderRateFragmentVMFactory);
    PromotionFragmentVM.Factory promotionFragmentVMFactory = new PromotionFragmentVM_Factory_Impl(
        new PromotionFragmentVM_Factory(applicationProvider, authInteractorProvider,
            cartInteractorProvider, configuratorProvider, shopsInteractorProvider,
            offersInteractorProvider, promotionsInteractorProvider, businessDataStoreProvider,
            analyticsProvider));
    assistedViewModels.put(PromotionFragmentVM.class, () -> promotionFragmentVMFactory);
    OverallPromotionsFragmentVM.Factory overallPromotionsFragmentVMFactory =
        new OverallPromotionsFragmentVM_Factory_Impl(new OverallPromotionsFragmentVM_Factory(
            applicationProvider, shopsInteractorProvider, promotionsInteractorProvider,
            configuratorProvider));
    assistedViewModels.put(OverallPromotionsFragmentVM.class, () -> overallPromotionsFragmentVMFactory);
    StatefulViewModelFactoryImpl_Factory viewModelFactory =
        new StatefulViewModelFactoryImpl_Factory(() -> Collections.unmodifiableMap(viewModels),
            () -> Collections.unmodifiableMap(assistedViewModels));
    viewModelFactoryProvider = viewModelFactory::get;

    Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workers = new HashMap<>();
    RefreshTokenWorker_Factory_Impl refreshTokenWorkerFactory =
        new RefreshTokenWorker_Factory_Impl(new RefreshTokenWorker_Factory(authInteractorProvider));
    workers.put(RefreshTokenWorker.class, () -> refreshTokenWorkerFactory);
    ConsumerSyncWorker_Factory_Impl consumerSyncWorkerFactory =
        new ConsumerSyncWorker_Factory_Impl(new ConsumerSyncWorker_Factory(configuratorProvider,
            shopsInteractorProvider, consumerInteractorProvider, businessDataStoreProvider));
    workers.put(ConsumerSyncWorker.class, () -> consumerSyncWorkerFactory);
    FirebaseTokenDeliveryWorker_Factory_Impl firebaseTokenDeliveryWorkerFactory =
        new FirebaseTokenDeliveryWorker_Factory_Impl(new FirebaseTokenDeliveryWorker_Factory(
            authDataStoreProvider, consumerInteractorProvider));
    workers.put(FirebaseTokenDeliveryWorker.class, () -> firebaseTokenDeliveryWorkerFactory);
    workerFactoryProvider = DoubleCheck.provider(() -> new AppWorkerFactory(workers));

    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
    injectors.put(AuthActivity.class, AuthActivitySubcomponentFactory::new);
    injectors.put(MainActivity.class, MainActivitySubcomponentFactory::new);
    injectors.put(SplashFragment.class, SplashFragmentSubcomponentFactory::new);
    injectors.put(OnboardingViewPagerFragment.class, OnboardingViewPagerFragmentSubcomponentFactory::new);
    injectors.put(AuthCitySelectorFragment.class, AuthCitySelectorFragmentSubcomponentFactory::new);
    injectors.put(AuthenticationFragment.class, AuthenticationFragmentSubcomponentFactory::new);
    injectors.put(SignInFragment.class, SignInFragmentSubcomponentFactory::new);
    injectors.put(SignUpFragment.class, SignUpFragmentSubcomponentFactory::new);
    injectors.put(SignUpByLoyaltyCardFragment.class, SignUpByLoyaltyCardFragmentSubcomponentFactory::new);
    injectors.put(OtherFragment.class, OtherFragmentSubcomponentFactory::new);
    injectors.put(HomeFragment.class, HomeFragmentSubcomponentFactory::new);
    injectors.put(NoveltyOffersFragment.class, () -> (MainFragmentsModule_ContributeNoveltyOffersFragment.NoveltyOffersFragmentSubcomponent.Factory)
        instance -> fragment -> new NoveltyOffersFragment_MembersInjector().injectMembers(fragment));
    // The menu and its rubric pages have no contributed subcomponents: their (empty) injectors are
    // served here.
    injectors.put(RubricsFragment.class, () -> (AndroidInjector.Factory<RubricsFragment>)
        instance -> fragment -> new RubricsFragment_MembersInjector().injectMembers(fragment));
    injectors.put(RubricOffersFragment.class, () -> (AndroidInjector.Factory<RubricOffersFragment>)
        instance -> fragment -> new RubricOffersFragment_MembersInjector().injectMembers(fragment));
    injectors.put(CartFragment.class, () -> (AndroidInjector.Factory<CartFragment>)
        instance -> fragment -> new CartFragment_MembersInjector().injectMembers(fragment));
    injectors.put(SearchOffersFragment.class, () -> (AndroidInjector.Factory<SearchOffersFragment>)
        instance -> fragment -> new SearchOffersFragment_MembersInjector().injectMembers(fragment));
    injectors.put(CardFragment.class, CardFragmentSubcomponentFactory::new);
    injectors.put(FeedbackFragment.class, FeedbackFragmentSubcomponentFactory::new);
    injectors.put(FaqFragment.class, FaqFragmentSubcomponentFactory::new);
    injectors.put(AboutDeveloperFragment.class, AboutDeveloperFragmentSubcomponentFactory::new);
    injectors.put(EstablishmentsFragment.class, EstablishmentsFragmentSubcomponentFactory::new);
    injectors.put(CitiesFilterFragment.class, CitiesFilterFragmentSubcomponentFactory::new);
    injectors.put(NotificationsService.class, NotificationsServiceSubcomponentFactory::new);
    injectors.put(NotificationsHistoryFragment.class, NotificationsHistoryFragmentSubcomponentFactory::new);
    injectors.put(TransactionsHistoryFragment.class, TransactionsHistoryFragmentInjectorFactory::new);
    // The profile screen has no contributing module: its injector is served here directly.
    injectors.put(ProfileFragment.class, () -> (AndroidInjector.Factory<ProfileFragment>)
        instance -> fragment -> new ProfileFragment_MembersInjector(viewModelFactoryProvider)
            .injectMembers(fragment));
    injectors.put(DeleteAccountFirstStepFragment.class, () -> (MainFragmentsModule_ContributeDeleteAccountFirstStepFragment.DeleteAccountFirstStepFragmentSubcomponent.Factory)
        instance -> fragment -> new DeleteAccountFirstStepFragment_MembersInjector().injectMembers(fragment));
    DeleteAccountSecondStepFragmentVM.Factory deleteAccountSecondStepFragmentVMFactory =
        new DeleteAccountSecondStepFragmentVM_Factory_Impl(new DeleteAccountSecondStepFragmentVM_Factory(
            applicationProvider, authInteractorProvider, validatorProvider));
    injectors.put(DeleteAccountSecondStepFragment.class, () -> (MainFragmentsModule_ContributeDeleteAccountSecondStepFragment.DeleteAccountSecondStepFragmentSubcomponent.Factory)
        instance -> fragment -> new DeleteAccountSecondStepFragment_MembersInjector(
            () -> deleteAccountSecondStepFragmentVMFactory).injectMembers(fragment));
    // RanksFragment has no contributed subcomponent: its (empty) injector is served directly.
    injectors.put(RanksFragment.class, () -> (AndroidInjector.Factory<RanksFragment>) instance ->
        fragment -> new RanksFragment_MembersInjector().injectMembers(fragment));
    injectors.put(InviteFragment.class, InviteFragmentSubcomponentFactory::new);
    ArticleFragmentVM.Factory articleFragmentVMFactory = args -> new ArticleFragmentVM(args,
        applicationProvider.get(), newsFeedInteractorProvider.get());
    injectors.put(ArticleFragment.class, () ->
        (MainFragmentsModule_ContributeArticleFragment.ArticleFragmentSubcomponent.Factory) instance ->
            fragment -> new ArticleFragment_MembersInjector(() -> articleFragmentVMFactory)
                .injectMembers(fragment));
    // OrderingFragment has no contributed subcomponent either: its (empty) injector is served directly.
    injectors.put(OrderingFragment.class, () -> (AndroidInjector.Factory<OrderingFragment>) instance ->
        fragment -> new OrderingFragment_MembersInjector().injectMembers(fragment));
    // StoryFragment has no contributed subcomponent: its (empty) injector is served directly.
    injectors.put(StoryFragment.class, () -> (AndroidInjector.Factory<StoryFragment>) instance ->
        fragment -> new StoryFragment_MembersInjector().injectMembers(fragment));
    injectors.put(NewsFeedFragment.class, () ->
        (MainFragmentsModule_ContributeNewsFeedFragment.NewsFeedFragmentSubcomponent.Factory) instance ->
            fragment -> new NewsFeedFragment_MembersInjector().injectMembers(fragment));
    // The promotions list and the promotion have no contributed subcomponents: their injectors are
    // served here (the promotion's is empty).
    PromotionsFragmentVM.Factory promotionsFragmentVMFactory = () -> new PromotionsFragmentVM(
        applicationProvider.get(), promotionsInteractorProvider.get(), shopsInteractorProvider.get());
    injectors.put(PromotionsFragment.class, () -> (AndroidInjector.Factory<PromotionsFragment>)
        instance -> fragment -> new PromotionsFragment_MembersInjector(() -> promotionsFragmentVMFactory)
            .injectMembers(fragment));
    injectors.put(PromotionFragment.class, () -> (AndroidInjector.Factory<PromotionFragment>)
        instance -> fragment -> new PromotionFragment_MembersInjector().injectMembers(fragment));
    injectors.put(PromotionsRetailFragment.class, () -> (AndroidInjector.Factory<PromotionsRetailFragment>)
        instance -> fragment -> new PromotionsRetailFragment_MembersInjector().injectMembers(fragment));
    injectors.put(OfferFragment.class, () ->
        (MainFragmentsModule_ContributeOfferFragment.OfferFragmentSubcomponent.Factory) instance ->
            fragment -> new OfferFragment_MembersInjector().injectMembers(fragment));
    // PersonalInfoDialog has no contributed subcomponent: its (empty) injector is served directly.
    injectors.put(PersonalInfoDialog.class, () -> (AndroidInjector.Factory<PersonalInfoDialog>)
        instance -> dialog -> new PersonalInfoDialog_MembersInjector().injectMembers(dialog));
    // The shop and chain screens: none has a contributed subcomponent, their injectors are served
    // here; the stateful view models come from ViewModelFactories by their class.
    Map<Class<? extends ViewModel>, Provider<ExtraAssistedStatefulViewModelFactory<?>>> statefulViewModels =
        new HashMap<>();
    ShopInfoFragmentVM.Factory shopInfoFragmentVMFactory = new ShopInfoFragmentVM_Factory_Impl(
        new ShopInfoFragmentVM_Factory(applicationProvider, configuratorProvider, shopsInteractorProvider));
    statefulViewModels.put(ShopInfoFragmentVM.class, () -> shopInfoFragmentVMFactory);
    ChainInfoFragmentVM.Factory chainInfoFragmentVMFactory = new ChainInfoFragmentVM_Factory_Impl(
        new ChainInfoFragmentVM_Factory(applicationProvider, configuratorProvider,
            shopsInteractorProvider, businessDataStoreProvider));
    statefulViewModels.put(ChainInfoFragmentVM.class, () -> chainInfoFragmentVMFactory);
    ViewModelFactories viewModelFactories =
        new ViewModelFactories(Collections.unmodifiableMap(statefulViewModels));
    ShopFragmentVM.Factory shopFragmentVMFactory = new ShopFragmentVM_Factory_Impl(
        new ShopFragmentVM_Factory(applicationProvider, shopsInteractorProvider, configuratorProvider));
    injectors.put(ShopFragment.class, () -> (AndroidInjector.Factory<ShopFragment>) instance ->
        fragment -> new ShopFragment_MembersInjector(() -> shopFragmentVMFactory).injectMembers(fragment));
    injectors.put(ShopInfoFragment.class, () -> (AndroidInjector.Factory<ShopInfoFragment>) instance ->
        fragment -> new ShopInfoFragment_MembersInjector(() -> viewModelFactories).injectMembers(fragment));
    injectors.put(ShopPhotosFragment.class, () -> (AndroidInjector.Factory<ShopPhotosFragment>) instance ->
        fragment -> fragment.shopsInteractor = shopsInteractorProvider.get());
    ChainFragmentVM.Factory chainFragmentVMFactory = new ChainFragmentVM_Factory_Impl(
        new ChainFragmentVM_Factory(applicationProvider, shopsInteractorProvider));
    injectors.put(ChainFragment.class, () ->
        (MainFragmentsModule_ContributeChainFragment.ChainFragmentSubcomponent.Factory) instance ->
            fragment -> new ChainFragment_MembersInjector(() -> chainFragmentVMFactory).injectMembers(fragment));
    injectors.put(ChainInfoFragment.class, () -> (AndroidInjector.Factory<ChainInfoFragment>) instance ->
        fragment -> new ChainInfoFragment_MembersInjector(() -> viewModelFactories).injectMembers(fragment));
    ShopHappyHoursBottomSheetDialogVM.Factory shopHappyHoursVMFactory =
        new ShopHappyHoursBottomSheetDialogVM_Factory_Impl(new ShopHappyHoursBottomSheetDialogVM_Factory(
            applicationProvider, configuratorProvider, shopsInteractorProvider));
    injectors.put(ShopHappyHoursBottomSheetDialog.class, () ->
        (AndroidInjector.Factory<ShopHappyHoursBottomSheetDialog>) instance -> fragment ->
            new ShopHappyHoursBottomSheetDialog_MembersInjector(() -> shopHappyHoursVMFactory)
                .injectMembers(fragment));
    ShopRewardRegularBottomSheetDialogVM.Factory shopRewardRegularVMFactory =
        new ShopRewardRegularBottomSheetDialogVM_Factory_Impl(new ShopRewardRegularBottomSheetDialogVM_Factory(
            applicationProvider, configuratorProvider, shopsInteractorProvider));
    injectors.put(ShopRewardRegularBottomSheetDialog.class, () ->
        (AndroidInjector.Factory<ShopRewardRegularBottomSheetDialog>) instance -> fragment ->
            new ShopRewardRegularBottomSheetDialog_MembersInjector(() -> shopRewardRegularVMFactory)
                .injectMembers(fragment));
    ShopRewardReceiptBottomSheetDialogVM.Factory shopRewardReceiptVMFactory =
        new ShopRewardReceiptBottomSheetDialogVM_Factory_Impl(new ShopRewardReceiptBottomSheetDialogVM_Factory(
            applicationProvider, configuratorProvider, shopsInteractorProvider));
    injectors.put(ShopRewardReceiptBottomSheetDialog.class, () ->
        (AndroidInjector.Factory<ShopRewardReceiptBottomSheetDialog>) instance -> fragment ->
            new ShopRewardReceiptBottomSheetDialog_MembersInjector(() -> shopRewardReceiptVMFactory)
                .injectMembers(fragment));
    CitySelectorFragmentVM.Factory citySelectorFragmentVMFactory =
        new CitySelectorFragmentVM_Factory_Impl(new CitySelectorFragmentVM_Factory(
            (InstanceFactory) InstanceFactory.create(app), configuratorProvider::get,
            shopsInteractorProvider::get, consumerInteractorProvider::get,
            businessDataStoreProvider::get));
    injectors.put(CitySelectorFragment.class, () -> (MainFragmentsModule_ContributeCitySelectorFragment.CitySelectorFragmentSubcomponent.Factory)
        instance -> fragment -> new CitySelectorFragment_MembersInjector(
            () -> citySelectorFragmentVMFactory).injectMembers(fragment));
    ShopChainSelectorFragmentVM.Factory shopChainSelectorFragmentVMFactory =
        new ShopChainSelectorFragmentVM_Factory_Impl(new ShopChainSelectorFragmentVM_Factory(
            applicationProvider, configuratorProvider, shopsInteractorProvider,
            businessDataStoreProvider, appPreferencesProvider));
    injectors.put(ShopChainSelectorFragment.class, () -> (AndroidInjector.Factory<ShopChainSelectorFragment>)
        instance -> fragment -> new ShopChainSelectorFragment_MembersInjector(
            () -> shopChainSelectorFragmentVMFactory).injectMembers(fragment));
    SearchShopFragmentVM.Factory searchShopFragmentVMFactory =
        new SearchShopFragmentVM_Factory_Impl(new SearchShopFragmentVM_Factory(
            applicationProvider, configuratorProvider, shopsInteractorProvider,
            businessDataStoreProvider));
    injectors.put(SearchShopFragment.class, () -> (AndroidInjector.Factory<SearchShopFragment>)
        instance -> fragment -> new SearchShopFragment_MembersInjector(
            () -> searchShopFragmentVMFactory).injectMembers(fragment));
    // The pre-order screens have no contributed subcomponents: their injectors are served here (the
    // list's members as an injector would set them).
    injectors.put(PreOrderFragment.class, () -> (AndroidInjector.Factory<PreOrderFragment>)
        instance -> fragment -> new PreOrderFragment_MembersInjector().injectMembers(fragment));
    injectors.put(PreOrdersFragment.class, () -> (AndroidInjector.Factory<PreOrdersFragment>)
        instance -> fragment -> {
          fragment.viewModelFactory = viewModelFactoryProvider.get();
          fragment.preOrdersAdapter = new PreOrdersAdapter_Factory().get();
        });
    // The orders page has no contributed subcomponent: its injector is served here; the order and
    // its rating sheet have theirs.
    injectors.put(OrdersFragment.class, () -> (AndroidInjector.Factory<OrdersFragment>)
        instance -> fragment -> new OrdersFragment_MembersInjector(viewModelFactoryProvider,
            new OrdersAdapter_Factory(configuratorProvider)).injectMembers(fragment));
    injectors.put(OrderFragment.class, () ->
        (MainFragmentsModule_ContributeOrderFragment.OrderFragmentSubcomponent.Factory) instance ->
            fragment -> new OrderFragment_MembersInjector().injectMembers(fragment));
    injectors.put(OrderRateFragment.class, () ->
        (MainFragmentsModule_ContributeOrderRateFragment.OrderRateFragmentSubcomponent.Factory) instance ->
            fragment -> new OrderRateFragment_MembersInjector().injectMembers(fragment));
    // The bookings' screens have no contributed subcomponents: their injectors are served here.
    injectors.put(BookingsFragment.class, () -> (AndroidInjector.Factory<BookingsFragment>)
        instance -> fragment -> new BookingsFragment_MembersInjector(viewModelFactoryProvider,
            new BookingsAdapter_Factory()).injectMembers(fragment));
    injectors.put(BookFragment.class, () -> (AndroidInjector.Factory<BookFragment>)
        instance -> fragment -> new BookFragment_MembersInjector(viewModelFactoryProvider,
            new GuestAdapter_Factory()).injectMembers(fragment));
    BookingFragmentVM_Factory_Impl bookingFragmentVMFactory = new BookingFragmentVM_Factory_Impl(
        new BookingFragmentVM_Factory(applicationProvider, bookingInteractorProvider));
    injectors.put(BookingFragment.class, () -> (AndroidInjector.Factory<BookingFragment>)
        instance -> fragment -> new BookingFragment_MembersInjector(() -> bookingFragmentVMFactory)
            .injectMembers(fragment));
    injectors.put(CouponsFragment.class, () ->
        (MainFragmentsModule_ContributeCouponsFragment.CouponsFragmentSubcomponent.Factory) instance ->
            fragment -> new CouponsFragment_MembersInjector(viewModelFactoryProvider).injectMembers(fragment));
    CouponFragmentVM_Factory_Impl couponFragmentVMFactory = new CouponFragmentVM_Factory_Impl(
        new CouponFragmentVM_Factory(applicationProvider, couponsInteractorProvider,
            consumerInteractorProvider, configuratorProvider));
    injectors.put(CouponFragment.class, () ->
        (MainFragmentsModule_ContributeCouponFragment.CouponFragmentSubcomponent.Factory) instance ->
            fragment -> new CouponFragment_MembersInjector(() -> couponFragmentVMFactory).injectMembers(fragment));
    // The social projects' screens have no contributed subcomponents: their injectors are served here.
    SocialProjectsListFragmentVM_Factory_Impl socialProjectsListFragmentVMFactory =
        new SocialProjectsListFragmentVM_Factory_Impl(new SocialProjectsListFragmentVM_Factory(
            applicationProvider, socialProjectInteractorProvider));
    injectors.put(SocialProjectsListFragment.class, () -> (AndroidInjector.Factory<SocialProjectsListFragment>)
        instance -> fragment -> fragment.viewModelFactory = socialProjectsListFragmentVMFactory);
    SocialProjectDetailFragmentVM_Factory_Impl socialProjectDetailFragmentVMFactory =
        new SocialProjectDetailFragmentVM_Factory_Impl(new SocialProjectDetailFragmentVM_Factory(
            applicationProvider, authInteractorProvider, socialProjectInteractorProvider));
    injectors.put(SocialProjectDetailFragment.class, () -> (AndroidInjector.Factory<SocialProjectDetailFragment>)
        instance -> fragment -> new SocialProjectDetailFragment_MembersInjector(
            () -> socialProjectDetailFragmentVMFactory).injectMembers(fragment));
    ToParticipateInSocialProjectFragmentVM_Factory_Impl toParticipateInSocialProjectFragmentVMFactory =
        new ToParticipateInSocialProjectFragmentVM_Factory_Impl(new ToParticipateInSocialProjectFragmentVM_Factory(
            applicationProvider, consumerInteractorProvider, socialProjectInteractorProvider));
    injectors.put(ToParticipateInSocialProjectFragment.class, () -> (AndroidInjector.Factory<ToParticipateInSocialProjectFragment>)
        instance -> fragment -> new ToParticipateInSocialProjectFragment_MembersInjector(
            () -> toParticipateInSocialProjectFragmentVMFactory).injectMembers(fragment));
    ShopMapFragmentVM.Factory shopMapFragmentVMFactory =
        new ShopMapFragmentVM_Factory_Impl(new ShopMapFragmentVM_Factory(
            (InstanceFactory) InstanceFactory.create(app), configuratorProvider::get,
            shopsInteractorProvider::get, consumerInteractorProvider::get,
            businessDataStoreProvider::get));
    injectors.put(ShopMapFragment.class, () -> (AndroidInjector.Factory<ShopMapFragment>)
        instance -> fragment -> new ShopMapFragment_MembersInjector(
            () -> shopMapFragmentVMFactory).injectMembers(fragment));
    dispatchingAndroidInjectorProvider = () -> DispatchingAndroidInjector_Factory.newInstance(
        Collections.unmodifiableMap(injectors), Collections.emptyMap());
  }

  public static AppComponent create(App app) {
    return new AppComponent(app);
  }

  /** The news feed interactor (one for the app), for the view models that show the news. */
  public NewsFeedInteractor newsFeedInteractor() {
    return newsFeedInteractorProvider.get();
  }

  public void inject(App app) {
    new App_MembersInjector(dispatchingAndroidInjectorProvider, workerFactoryProvider)
        .injectMembers(app);
  }

  private final class AuthActivitySubcomponentFactory
      implements ActivitiesModule_ContributeAuthActivity.AuthActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeAuthActivity.AuthActivitySubcomponent create(
        AuthActivity instance) {
      return activity -> new AuthActivity_MembersInjector(dispatchingAndroidInjectorProvider)
          .injectMembers(activity);
    }
  }

  private final class MainActivitySubcomponentFactory
      implements ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity instance) {
      // Each MainActivity gets its own events center: it cancels the center's scope when it ends.
      return activity -> new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider,
          EventsCenter::new, viewModelFactoryProvider, networkStatusTrackerProvider)
          .injectMembers(activity);
    }
  }

  private final class SplashFragmentSubcomponentFactory
      implements AuthFragmentsModule_ContributeSplashFragment.SplashFragmentSubcomponent.Factory {
    @Override
    public AuthFragmentsModule_ContributeSplashFragment.SplashFragmentSubcomponent create(
        SplashFragment instance) {
      return fragment -> new SplashFragment_MembersInjector(viewModelFactoryProvider)
          .injectMembers(fragment);
    }
  }

  private final class OnboardingViewPagerFragmentSubcomponentFactory implements
      AuthFragmentsModule_ContributeOnboardingViewPagerFragment.OnboardingViewPagerFragmentSubcomponent.Factory {
    @Override
    public AuthFragmentsModule_ContributeOnboardingViewPagerFragment.OnboardingViewPagerFragmentSubcomponent create(
        OnboardingViewPagerFragment instance) {
      return fragment -> new OnboardingViewPagerFragment_MembersInjector(
          analyticsProvider, configuratorProvider, appPreferencesProvider).injectMembers(fragment);
    }
  }

  private final class AuthCitySelectorFragmentSubcomponentFactory implements
      AuthFragmentsModule_ContributeAuthCitySelectorFragment.AuthCitySelectorFragmentSubcomponent.Factory {
    @Override
    public AuthFragmentsModule_ContributeAuthCitySelectorFragment.AuthCitySelectorFragmentSubcomponent create(
        AuthCitySelectorFragment instance) {
      return fragment -> new AuthCitySelectorFragment_MembersInjector(
          authCitySelectorFragmentVMFactoryProvider).injectMembers(fragment);
    }
  }

  private final class AuthenticationFragmentSubcomponentFactory implements
      AuthFragmentsModule_ContributeAuthenticationFragment.AuthenticationFragmentSubcomponent.Factory {
    @Override
    public AuthFragmentsModule_ContributeAuthenticationFragment.AuthenticationFragmentSubcomponent create(
        AuthenticationFragment instance) {
      return fragment -> new AuthenticationFragment_MembersInjector(viewModelFactoryProvider)
          .injectMembers(fragment);
    }
  }

  private final class SignInFragmentSubcomponentFactory
      implements AuthFragmentsModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory {
    @Override
    public AuthFragmentsModule_ContributeSignInFragment.SignInFragmentSubcomponent create(
        SignInFragment instance) {
      return fragment -> new SignInFragment_MembersInjector(signInFragmentVMFactoryProvider)
          .injectMembers(fragment);
    }
  }

  private final class SignUpFragmentSubcomponentFactory
      implements AuthFragmentsModule_ContributeSignUpFragment.SignUpFragmentSubcomponent.Factory {
    @Override
    public AuthFragmentsModule_ContributeSignUpFragment.SignUpFragmentSubcomponent create(
        SignUpFragment instance) {
      return fragment -> new SignUpFragment_MembersInjector(signUpFragmentVMFactoryProvider)
          .injectMembers(fragment);
    }
  }

  private final class SignUpByLoyaltyCardFragmentSubcomponentFactory implements
      AuthFragmentsModule_ContributeSignUpByLoyaltyCardFragment.SignUpByLoyaltyCardFragmentSubcomponent.Factory {
    @Override
    public AuthFragmentsModule_ContributeSignUpByLoyaltyCardFragment.SignUpByLoyaltyCardFragmentSubcomponent create(
        SignUpByLoyaltyCardFragment instance) {
      return fragment -> new SignUpByLoyaltyCardFragment_MembersInjector(
          signUpByLoyaltyCardFragmentVMFactoryProvider).injectMembers(fragment);
    }
  }

  private final class OtherFragmentSubcomponentFactory
      implements MainFragmentsModule_ContributeOtherFragment.OtherFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeOtherFragment.OtherFragmentSubcomponent create(
        OtherFragment instance) {
      return fragment -> new OtherFragment_MembersInjector(viewModelFactoryProvider)
          .injectMembers(fragment);
    }
  }

  private final class HomeFragmentSubcomponentFactory
      implements MainFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent create(
        HomeFragment instance) {
      return fragment -> new HomeFragment_MembersInjector().injectMembers(fragment);
    }
  }

  private final class CardFragmentSubcomponentFactory
      implements MainFragmentsModule_ContributeCardFragment.CardFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeCardFragment.CardFragmentSubcomponent create(
        CardFragment instance) {
      return fragment -> new CardFragment_MembersInjector().injectMembers(fragment);
    }
  }

  private final class FeedbackFragmentSubcomponentFactory implements
      MainFragmentsModule_ContributeFeedbackFragment.FeedbackFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeFeedbackFragment.FeedbackFragmentSubcomponent create(
        FeedbackFragment instance) {
      return fragment -> new FeedbackFragment_MembersInjector().injectMembers(fragment);
    }
  }

  private final class FaqFragmentSubcomponentFactory
      implements MainFragmentsModule_ContributeFaqFragment.FaqFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeFaqFragment.FaqFragmentSubcomponent create(
        FaqFragment instance) {
      return fragment -> new FaqFragment_MembersInjector().injectMembers(fragment);
    }
  }

  private final class AboutDeveloperFragmentSubcomponentFactory implements
      MainFragmentsModule_ContributeAboutDeveloperFragment.AboutDeveloperFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeAboutDeveloperFragment.AboutDeveloperFragmentSubcomponent create(
        AboutDeveloperFragment instance) {
      return fragment -> new AboutDeveloperFragment_MembersInjector(configuratorProvider,
          appBuildConfigProvider).injectMembers(fragment);
    }
  }

  private final class EstablishmentsFragmentSubcomponentFactory implements
      MainFragmentsModule_ContributeEstablishmentsFragment.EstablishmentsFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeEstablishmentsFragment.EstablishmentsFragmentSubcomponent create(
        EstablishmentsFragment instance) {
      return fragment -> new EstablishmentsFragment_MembersInjector(viewModelFactoryProvider)
          .injectMembers(fragment);
    }
  }

  private final class CitiesFilterFragmentSubcomponentFactory implements
      MainFragmentsModule_ContributeCitiesFilterFragment.CitiesFilterFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeCitiesFilterFragment.CitiesFilterFragmentSubcomponent create(
        CitiesFilterFragment instance) {
      return fragment -> new CitiesFilterFragment_MembersInjector(
          citiesFilterFragmentVMFactoryProvider).injectMembers(fragment);
    }
  }

  private final class NotificationsServiceSubcomponentFactory implements
      ServicesModule_ContributeNotificationsService.NotificationsServiceSubcomponent.Factory {
    @Override
    public ServicesModule_ContributeNotificationsService.NotificationsServiceSubcomponent create(
        NotificationsService instance) {
      return service -> new NotificationsService_MembersInjector(configuratorProvider, gsonProvider)
          .injectMembers(service);
    }
  }

  private final class NotificationsHistoryFragmentSubcomponentFactory implements
      MainFragmentsModule_ContributeNotificationsHistoryFragment.NotificationsHistoryFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeNotificationsHistoryFragment.NotificationsHistoryFragmentSubcomponent create(
        NotificationsHistoryFragment instance) {
      return fragment -> new NotificationsHistoryFragment_MembersInjector().injectMembers(fragment);
    }
  }

  /** TransactionsHistoryFragment's injector (no Contribute module names it). */
  private final class TransactionsHistoryFragmentInjectorFactory
      implements AndroidInjector.Factory<TransactionsHistoryFragment> {
    @Override
    public AndroidInjector<TransactionsHistoryFragment> create(TransactionsHistoryFragment instance) {
      return fragment -> new TransactionsHistoryFragment_MembersInjector(viewModelFactoryProvider,
          new TransactionsHistoryAdapter_Factory(configuratorProvider)).injectMembers(fragment);
    }
  }

  private final class InviteFragmentSubcomponentFactory implements
      MainFragmentsModule_ContributeInviteFragment.InviteFragmentSubcomponent.Factory {
    @Override
    public MainFragmentsModule_ContributeInviteFragment.InviteFragmentSubcomponent create(
        InviteFragment instance) {
      return fragment -> new InviteFragment_MembersInjector().injectMembers(fragment);
    }
  }
}

/*
 * Declares the dependency graph that MyApp.onCreate builds once from an AppModule wrapping the
 * running Application, a NetModule and an AnybuddyApiModule. It keeps the graph in a static field
 * that MyApp.getAppComponent() returns, so that getter gives null until onCreate has run and
 * nothing can be injected before then. Each inject method fills the injected fields of the object
 * passed in and returns nothing. Bindings marked @Singleton in the modules exist once per
 * component, so every target shares them: the OkHttpClient, both Retrofit instances, the
 * preferences, the EventLogger and UserManager. The five REST services carry no scope, so each
 * target gets its own service proxies.
 */
package com.welritec.anybuddy.dagger.component;

import com.welritec.anybuddy.dagger.modules.AnybuddyApiModule;
import com.welritec.anybuddy.dagger.modules.AppModule;
import com.welritec.anybuddy.dagger.modules.NetModule;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.ResponseInterceptor;
import com.welritec.anybuddy.network.services.WrapperAPI;
import com.welritec.anybuddy.tools.LocationHandler;
import com.welritec.anybuddy.ui.activity.CEActivity;
import com.welritec.anybuddy.ui.activity.ChatActivity;
import com.welritec.anybuddy.ui.activity.ChooseCityActivity;
import com.welritec.anybuddy.ui.activity.FavoriteActivity;
import com.welritec.anybuddy.ui.activity.Main2Activity;
import com.welritec.anybuddy.ui.activity.PromotionActivity;
import com.welritec.anybuddy.ui.activity.SplashScreenActivity;
import com.welritec.anybuddy.ui.activity.WelcomeActivity;
import com.welritec.anybuddy.ui.activity.booking.AddPersonActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterRecyclerViewAdapter;
import com.welritec.anybuddy.ui.activity.booking.ChooseActivityFragment;
import com.welritec.anybuddy.ui.activity.booking.ChooseActivityTypeActivity;
import com.welritec.anybuddy.ui.activity.booking.ChooseSubActivity;
import com.welritec.anybuddy.ui.activity.booking.MyCardActivity;
import com.welritec.anybuddy.ui.activity.booking.ChooseSubActivityFragment;
import com.welritec.anybuddy.ui.activity.booking.FeedbackActivity;
import com.welritec.anybuddy.ui.activity.booking.FiltersActivity;
import com.welritec.anybuddy.ui.activity.booking.GuestOptionActivity;
import com.welritec.anybuddy.ui.activity.booking.MoreInformationActivity;
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity;
import com.welritec.anybuddy.ui.activity.booking.SearchActivity;
import com.welritec.anybuddy.ui.activity.booking.SummaryActivity;
import com.welritec.anybuddy.ui.activity.booking.WalletActivity;
import com.welritec.anybuddy.ui.activity.ui.communities.ConversationsFragment;
import com.welritec.anybuddy.ui.activity.ui.home.HomeFragment;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MenuActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.ModifyProfileActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MyPreferencesActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.ProfileFragment;
import com.welritec.anybuddy.ui.activity.ui.myReservations.MyReservationsFragment;
import com.welritec.anybuddy.ui.activity.voucher.AddDiscountActivity;
import com.welritec.anybuddy.ui.activity.voucher.AddDiscountFragment;
import com.welritec.anybuddy.ui.activity.voucher.ChooseDiscountTypeFragment;
import com.welritec.anybuddy.ui.adapters.BookingListAdapter;
import com.welritec.anybuddy.ui.fragments.login.AccountCreationFragment;
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment;
import com.welritec.anybuddy.ui.fragments.login.EmailLinkFragment;
import com.welritec.anybuddy.ui.fragments.login.PhoneNumberFragment;
import com.welritec.anybuddy.ui.fragments.login.ValidateCodeFragment;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's dependency graph: shared bindings from AppModule, NetModule and AnybuddyApiModule,
 * handed to each type below through its inject method.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class, AnybuddyApiModule.class})
public interface AnybuddyComponent {
    // NetModule.provideUserManager creates UserManager with plain new, so Dagger sets none of its
    // injected fields there; they are set only when this method is called on that instance.
    void inject(UserManager target);

    void inject(ConnectionFragment fragment);

    // Dagger fills the fields declared on the parameter's type and its superclasses. An object of
    // a subclass passed here gets only those fields, not ones the subclass adds.
    void inject(Main2Activity fragment);

    void inject(MoreInformationActivity target);

    void inject(AddDiscountFragment target);

    void inject(ValidateCodeFragment target);

    void inject(CEActivity target);

    void inject(SummaryActivity target);

    void inject(SplashScreenActivity target);

    void inject(ReservationDetailsActivity target);

    // MyApp.sendPushSubscription makes a new WrapperAPI on each subscription change and calls this
    // first, then reads getUserManager and getUsersService from it. A WrapperAPI created elsewhere
    // follows the same order.
    void inject(WrapperAPI target);

    void inject(AccountCreationFragment target);

    void inject(FiltersActivity fragment);

    void inject(MyPreferencesActivity target);

    void inject(HomeFragment target);

    void inject(ChooseDiscountTypeFragment fragment);

    void inject(ConversationsFragment fragment);

    void inject(AddPersonActivity fragment);

    void inject(ProfileFragment fragment);

    void inject(ChooseCityActivity target);

    // Targets are not only screens: adapters and helpers such as LocationHandler take their fields
    // the same way, from whoever passes them in.
    void inject(BookingListAdapter fragment);

    void inject(WelcomeActivity target);

    void inject(AddDiscountActivity target);

    void inject(FeedbackActivity fragment);

    void inject(EmailLinkFragment target);

    void inject(MyReservationsFragment target);

    void inject(PhoneNumberFragment target);

    void inject(CenterRecyclerViewAdapter target);

    void inject(WalletActivity target);

    void inject(ModifyProfileActivity target);

    void inject(SearchActivity target);

    void inject(MenuActivity target);

    void inject(ChatActivity target);

    void inject(ChooseSubActivityFragment fragment);

    void inject(GuestOptionActivity target);

    void inject(ChooseActivityFragment fragment);

    void inject(ChooseActivityTypeActivity target);

    void inject(ChooseSubActivity target);

    void inject(MyCardActivity target);

    void inject(CenterActivity target);

    void inject(FavoriteActivity target);

    void inject(LocationHandler target);

    void inject(PromotionActivity target);

    // NetModule.provideOkHttpClient builds the interceptor with new, outside the graph, so its
    // injected fields are filled only by a call to this method.
    void inject(ResponseInterceptor target);
}

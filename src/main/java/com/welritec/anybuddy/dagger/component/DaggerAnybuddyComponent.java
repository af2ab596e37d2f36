/*
 * Builds an object graph from three modules and copies its objects into screens, fragments,
 * adapters and network helpers when each of them calls the matching inject method. The Builder
 * gathers the modules, and the private constructor stores the API module and runs initialize.
 * initialize chains the providers: the Application feeds SharedPreferences and the HTTP cache, the
 * cache feeds the OkHttp client, and Gson plus that client feed two separate Retrofit instances.
 * Every provider is wrapped in DoubleCheck, so it creates its object on the first get and returns
 * that same object for the life of this component. Service objects are not cached here: each
 * getter call asks the API module again, passing one of the two cached Retrofit instances.
 */
package com.welritec.anybuddy.dagger.component;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.welritec.anybuddy.dagger.modules.AnybuddyApiModule;
import com.welritec.anybuddy.dagger.modules.AnybuddyApiModule_ProvidesBookingServiceFactory;
import com.welritec.anybuddy.dagger.modules.AnybuddyApiModule_ProvidesEmployeeServiceFactory;
import com.welritec.anybuddy.dagger.modules.AnybuddyApiModule_ProvidesEventServiceFactory;
import com.welritec.anybuddy.dagger.modules.AnybuddyApiModule_ProvidesUsersServiceFactory;
import com.welritec.anybuddy.dagger.modules.AnybuddyApiModule_ProvidesWalletVoucherServiceFactory;
import com.welritec.anybuddy.dagger.modules.AppModule;
import com.welritec.anybuddy.dagger.modules.AppModule_ProvidesApplicationFactory;
import com.welritec.anybuddy.dagger.modules.AppModule_ProvidesEventLoggerFactory;
import com.welritec.anybuddy.dagger.modules.AppModule_ProvidesPackageInfoFactory;
import com.welritec.anybuddy.dagger.modules.NetModule;
import com.welritec.anybuddy.dagger.modules.NetModule_ProvideBookingRetrofitFactory;
import com.welritec.anybuddy.dagger.modules.NetModule_ProvideGsonFactory;
import com.welritec.anybuddy.dagger.modules.NetModule_ProvideOkHttpCacheFactory;
import com.welritec.anybuddy.dagger.modules.NetModule_ProvideOkHttpClientFactory;
import com.welritec.anybuddy.dagger.modules.NetModule_ProvideRetrofitFactory;
import com.welritec.anybuddy.dagger.modules.NetModule_ProvideUserManagerFactory;
import com.welritec.anybuddy.dagger.modules.NetModule_ProvidesSharedPreferencesFactory;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.manager.UserManager_MembersInjector;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.EmployeeService;
import com.welritec.anybuddy.network.services.EventService;
import com.welritec.anybuddy.network.services.ResponseInterceptor;
import com.welritec.anybuddy.network.services.ResponseInterceptor_MembersInjector;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.network.services.WalletVoucherService;
import com.welritec.anybuddy.network.services.WrapperAPI;
import com.welritec.anybuddy.network.services.WrapperAPI_MembersInjector;
import com.welritec.anybuddy.services.EventLogger;
import com.welritec.anybuddy.tools.LocationHandler;
import com.welritec.anybuddy.tools.LocationHandler_MembersInjector;
import com.welritec.anybuddy.ui.activity.CEActivity;
import com.welritec.anybuddy.ui.activity.CEActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.ChatActivity;
import com.welritec.anybuddy.ui.activity.ChatActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.ChooseCityActivity;
import com.welritec.anybuddy.ui.activity.ChooseCityActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.FavoriteActivity;
import com.welritec.anybuddy.ui.activity.FavoriteActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.Main2Activity;
import com.welritec.anybuddy.ui.activity.Main2Activity_MembersInjector;
import com.welritec.anybuddy.ui.activity.PromotionActivity;
import com.welritec.anybuddy.ui.activity.SplashScreenActivity;
import com.welritec.anybuddy.ui.activity.SplashScreenActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.WelcomeActivity;
import com.welritec.anybuddy.ui.activity.WelcomeActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.AddPersonActivity;
import com.welritec.anybuddy.ui.activity.booking.AddPersonActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.CenterActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.CenterRecyclerViewAdapter;
import com.welritec.anybuddy.ui.activity.booking.CenterRecyclerViewAdapter_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.ChooseActivityFragment;
import com.welritec.anybuddy.ui.activity.booking.ChooseActivityFragment_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.ChooseActivityTypeActivity;
import com.welritec.anybuddy.ui.activity.booking.ChooseActivityTypeActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.ChooseSubActivity;
import com.welritec.anybuddy.ui.activity.booking.ChooseSubActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.MyCardActivity;
import com.welritec.anybuddy.ui.activity.booking.MyCardActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.ChooseSubActivityFragment;
import com.welritec.anybuddy.ui.activity.booking.ChooseSubActivityFragment_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.FeedbackActivity;
import com.welritec.anybuddy.ui.activity.booking.FeedbackActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.FiltersActivity;
import com.welritec.anybuddy.ui.activity.booking.FiltersActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.GuestOptionActivity;
import com.welritec.anybuddy.ui.activity.booking.GuestOptionActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.MoreInformationActivity;
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity;
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.SearchActivity;
import com.welritec.anybuddy.ui.activity.booking.SearchActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.SummaryActivity;
import com.welritec.anybuddy.ui.activity.booking.SummaryActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.booking.WalletActivity;
import com.welritec.anybuddy.ui.activity.booking.WalletActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.ui.communities.ConversationsFragment;
import com.welritec.anybuddy.ui.activity.ui.communities.ConversationsFragment_MembersInjector;
import com.welritec.anybuddy.ui.activity.ui.home.HomeFragment;
import com.welritec.anybuddy.ui.activity.ui.home.HomeFragment_MembersInjector;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MenuActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MenuActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.ui.myAccount.ModifyProfileActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.ModifyProfileActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MyPreferencesActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MyPreferencesActivity_MembersInjector;
import com.welritec.anybuddy.ui.activity.ui.myAccount.ProfileFragment;
import com.welritec.anybuddy.ui.activity.ui.myAccount.ProfileFragment_MembersInjector;
import com.welritec.anybuddy.ui.activity.ui.myReservations.MyReservationsFragment;
import com.welritec.anybuddy.ui.activity.ui.myReservations.MyReservationsFragment_MembersInjector;
import com.welritec.anybuddy.ui.activity.voucher.AddDiscountActivity;
import com.welritec.anybuddy.ui.activity.voucher.AddDiscountFragment;
import com.welritec.anybuddy.ui.activity.voucher.AddDiscountFragment_MembersInjector;
import com.welritec.anybuddy.ui.activity.voucher.ChooseDiscountTypeFragment;
import com.welritec.anybuddy.ui.activity.voucher.ChooseDiscountTypeFragment_MembersInjector;
import com.welritec.anybuddy.ui.adapters.BookingListAdapter;
import com.welritec.anybuddy.ui.adapters.BookingListAdapter_MembersInjector;
import com.welritec.anybuddy.ui.fragments.login.AccountCreationFragment;
import com.welritec.anybuddy.ui.fragments.login.AccountCreationFragment_MembersInjector;
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment;
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment_MembersInjector;
import com.welritec.anybuddy.ui.fragments.login.EmailLinkFragment;
import com.welritec.anybuddy.ui.fragments.login.EmailLinkFragment_MembersInjector;
import com.welritec.anybuddy.ui.fragments.login.PhoneNumberFragment;
import com.welritec.anybuddy.ui.fragments.login.PhoneNumberFragment_MembersInjector;
import com.welritec.anybuddy.ui.fragments.login.ValidateCodeFragment;
import com.welritec.anybuddy.ui.fragments.login.ValidateCodeFragment_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances come only from Builder.build, because the constructor is private. Cached objects are
 * shared only among targets injected by the same instance; two components built separately each
 * create their own SharedPreferences, OkHttp client, Retrofit pair and UserManager.
 */
public final class DaggerAnybuddyComponent implements AnybuddyComponent {

    /**
     * Yields the Application from AppModule on first use. Both the SharedPreferences provider and
     * the HTTP cache provider read it, so whichever of them is used first causes the Application
     * to be fetched.
     */
    private Provider<Application> applicationProvider;

    /**
     * One SharedPreferences built from the Application. It is also the only input of the
     * UserManager provider, so the first UserManager get creates the preferences as well.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * One Gson handed to both Retrofit providers, so both decode responses with the same
     * configuration.
     */
    private Provider<Gson> gsonProvider;

    /**
     * OkHttp Cache built from the Application. Its only consumer is the OkHttp client provider.
     */
    private Provider<Cache> okHttpCacheProvider;

    /**
     * One OkHttpClient shared by both Retrofit instances, so requests made through either of them
     * use the same client settings and the same cache.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Retrofit for UsersService and EventService. It is a different object from
     * bookingRetrofitProvider's, although both are built from the same Gson and client.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * EventLogger built from AppModule alone, with no dependency on other providers, so its first
     * get creates only the logger.
     */
    private Provider<EventLogger> eventLoggerProvider;

    /**
     * UserManager built by NetModule from the cached SharedPreferences. This provider does not run
     * injectUserManagerMembers, so the UsersService and EventLogger members of that instance are
     * filled only if inject(UserManager) is called on it.
     */
    private Provider<UserManager> userManagerProvider;

    /**
     * PackageInfo from AppModule. It is read only when a ResponseInterceptor is injected.
     */
    private Provider<PackageInfo> packageInfoProvider;

    /**
     * Second Retrofit, used for BookingService, EmployeeService and WalletVoucherService.
     */
    private Provider<Retrofit> bookingRetrofitProvider;

    /**
     * Kept after construction because the service getters call its provide methods on every
     * injection. The other two modules are needed only while initialize builds the providers, so
     * they are not stored.
     */
    private final AnybuddyApiModule anybuddyApiModule;

    /**
     * Fills preferences, UsersService and EventLogger on the given UserManager. Passing the cached
     * instance from userManagerProvider does not recreate it; it only sets those members from the
     * graph.
     */
    @Override
    public void inject(UserManager target) {
        injectUserManagerMembers(target);
    }

    /**
     * Delegates to the private helper. The helper's return value is dropped because injection
     * changes the passed object in place.
     */
    @Override
    public void inject(ConnectionFragment fragment) {
        injectConnectionFragmentMembers(fragment);
    }

    /**
     * Takes services from both Retrofit instances; see the helper for the member order.
     */
    @Override
    public void inject(Main2Activity fragment) {
        injectMain2ActivityMembers(fragment);
    }

    /**
     * Empty body: no member of the target is set and no provider is touched, so this call creates
     * nothing in the graph.
     */
    @Override
    public void inject(MoreInformationActivity target) {
    }

    /**
     * Booking-side service plus logger only; no SharedPreferences or UserManager is created
     * through this path.
     */
    @Override
    public void inject(AddDiscountFragment target) {
        injectAddDiscountFragmentMembers(target);
    }

    /**
     * Uses only cached objects, so it builds no network stack on a fresh component.
     */
    @Override
    public void inject(ValidateCodeFragment target) {
        injectValidateCodeFragmentMembers(target);
    }

    /**
     * The only route through which getEmployeeService is reached.
     */
    @Override
    public void inject(CEActivity target) {
        injectCEActivityMembers(target);
    }

    /**
     * Six members spread across both Retrofit instances.
     */
    @Override
    public void inject(SummaryActivity target) {
        injectSummaryActivityMembers(target);
    }

    /**
     * Often the first injection made on a new component; the helper shows the objects a first call
     * creates.
     */
    @Override
    public void inject(SplashScreenActivity target) {
        injectSplashScreenActivityMembers(target);
    }

    /**
     * Takes three separate services plus three cached objects.
     */
    @Override
    public void inject(ReservationDetailsActivity target) {
        injectReservationDetailsActivityMembers(target);
    }

    /**
     * Receives the same cached UserManager that the screens receive.
     */
    @Override
    public void inject(WrapperAPI target) {
        injectWrapperAPIMembers(target);
    }

    /**
     * Sets the UserManager alone.
     */
    @Override
    public void inject(AccountCreationFragment target) {
        injectAccountCreationFragmentMembers(target);
    }

    /**
     * Booking service and logger only.
     */
    @Override
    public void inject(FiltersActivity fragment) {
        injectFiltersActivityMembers(fragment);
    }

    /**
     * Users service on the general Retrofit plus two cached objects.
     */
    @Override
    public void inject(MyPreferencesActivity target) {
        injectMyPreferencesActivityMembers(target);
    }

    /**
     * Takes the most varied member set among the fragments; see its helper.
     */
    @Override
    public void inject(HomeFragment target) {
        injectHomeFragmentMembers(target);
    }

    /**
     * Same member pair as AddDiscountFragment.
     */
    @Override
    public void inject(ChooseDiscountTypeFragment fragment) {
        injectChooseDiscountTypeFragmentMembers(fragment);
    }

    /**
     * Booking service, UserManager and logger.
     */
    @Override
    public void inject(ConversationsFragment fragment) {
        injectConversationsFragmentMembers(fragment);
    }

    /**
     * Logger only.
     */
    @Override
    public void inject(AddPersonActivity fragment) {
        injectAddPersonActivityMembers(fragment);
    }

    /**
     * Same four kinds of members as MenuActivity.
     */
    @Override
    public void inject(ProfileFragment fragment) {
        injectProfileFragmentMembers(fragment);
    }

    /**
     * Cached objects only.
     */
    @Override
    public void inject(ChooseCityActivity target) {
        injectChooseCityActivityMembers(target);
    }

    /**
     * An adapter injected the same way as a screen.
     */
    @Override
    public void inject(BookingListAdapter fragment) {
        injectBookingListAdapterMembers(fragment);
    }

    @Override
    public void inject(WelcomeActivity target) {
        injectWelcomeActivityMembers(target);
    }

    /**
     * Like the MoreInformationActivity overload, this sets nothing and triggers no provider.
     */
    @Override
    public void inject(AddDiscountActivity target) {
    }

    /**
     * UserManager, booking service and logger.
     */
    @Override
    public void inject(FeedbackActivity fragment) {
        injectFeedbackActivityMembers(fragment);
    }

    /**
     * Cached objects only.
     */
    @Override
    public void inject(EmailLinkFragment target) {
        injectEmailLinkFragmentMembers(target);
    }

    /**
     * Takes both services through its helper.
     */
    @Override
    public void inject(MyReservationsFragment target) {
        injectMyReservationsFragmentMembers(target);
    }

    /**
     * UserManager and preferences, with no logger.
     */
    @Override
    public void inject(PhoneNumberFragment target) {
        injectPhoneNumberFragmentMembers(target);
    }

    /**
     * UserManager only, shared with every other target.
     */
    @Override
    public void inject(CenterRecyclerViewAdapter target) {
        injectCenterRecyclerViewAdapterMembers(target);
    }

    /**
     * Only the WalletVoucherService and logger.
     */
    @Override
    public void inject(WalletActivity target) {
        injectWalletActivityMembers(target);
    }

    /**
     * Users service plus cached UserManager and logger.
     */
    @Override
    public void inject(ModifyProfileActivity target) {
        injectModifyProfileActivityMembers(target);
    }

    /**
     * Booking service first; see the helper for what that creates.
     */
    @Override
    public void inject(SearchActivity target) {
        injectSearchActivityMembers(target);
    }

    /**
     * Both Retrofit instances are reached through this injection.
     */
    @Override
    public void inject(MenuActivity target) {
        injectMenuActivityMembers(target);
    }

    /**
     * Cached objects only.
     */
    @Override
    public void inject(ChatActivity target) {
        injectChatActivityMembers(target);
    }

    /**
     * Same single member as ChooseSubActivity.
     */
    @Override
    public void inject(ChooseSubActivityFragment fragment) {
        injectChooseSubActivityFragmentMembers(fragment);
    }

    /**
     * Booking service, UserManager and logger.
     */
    @Override
    public void inject(GuestOptionActivity target) {
        injectGuestOptionActivityMembers(target);
    }

    /**
     * Four members, the BookingService passed through injectService.
     */
    @Override
    public void inject(ChooseActivityFragment fragment) {
        injectChooseActivityFragmentMembers(fragment);
    }

    /**
     * The three screens below call inject(this) too; their injectors name their members.
     */
    @Override
    public void inject(ChooseActivityTypeActivity target) {
        // The logger and preferences are cached objects. The last line asks the API module for a
        // BookingService each time this runs, with no caching in this class.
        ChooseActivityTypeActivity_MembersInjector.injectEventLogger(target, eventLoggerProvider.get());
        ChooseActivityTypeActivity_MembersInjector.injectSharedPreferences(target, sharedPreferencesProvider.get());
        ChooseActivityTypeActivity_MembersInjector.injectUserManager(target, userManagerProvider.get());
        ChooseActivityTypeActivity_MembersInjector.injectBookingService(target, getBookingService());
    }

    @Override
    public void inject(ChooseSubActivity target) {
        // Only the UserManager is set, but its first get also creates SharedPreferences and the
        // Application, since the UserManager provider depends on them.
        ChooseSubActivity_MembersInjector.injectUserManager(target, userManagerProvider.get());
    }

    @Override
    public void inject(MyCardActivity target) {
        // The same cached EventLogger goes in through injectLogger. BookingService is requested
        // from the module again on each call.
        MyCardActivity_MembersInjector.injectLogger(target, eventLoggerProvider.get());
        MyCardActivity_MembersInjector.injectBookingService(target, getBookingService());
        MyCardActivity_MembersInjector.injectUserManager(target, userManagerProvider.get());
    }

    @Override
    public void inject(CenterActivity target) {
        // Helper sets four members from both Retrofit instances.
        injectCenterActivityMembers(target);
    }

    @Override
    public void inject(FavoriteActivity target) {
        // UserManager and logger only.
        injectFavoriteActivityMembers(target);
    }

    @Override
    public void inject(LocationHandler target) {
        // A helper outside the UI layer that still receives the shared logger.
        injectLocationHandlerMembers(target);
    }

    /**
     * Empty like the other two no-op overloads; calling it has no effect on the graph.
     */
    @Override
    public void inject(PromotionActivity target) {
    }

    @Override
    public void inject(ResponseInterceptor target) {
        // Sets UserManager and PackageInfo.
        injectResponseInterceptorMembers(target);
    }

    /**
     * Member order decides only which cached objects are created first. On a fresh component the
     * BookingService line builds Gson, Application, Cache, OkHttpClient and the booking Retrofit
     * before the logger and UserManager are created.
     */
    private SearchActivity injectSearchActivityMembers(SearchActivity instance) {
        SearchActivity_MembersInjector.injectBookingService(instance, getBookingService());
        SearchActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        SearchActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        return instance;
    }

    /**
     * First call on a fresh component, traced: userManagerProvider.get creates the Application,
     * then SharedPreferences, then the UserManager; getUsersService creates Gson, the Cache, the
     * OkHttpClient and the general Retrofit; getEventService reuses that Retrofit; the preferences
     * line returns the object already built; getBookingService builds only the booking Retrofit,
     * reusing Gson and the client; the last line creates the logger. A second call creates no new
     * cached object, only new module calls for the three services.
     */
    private SplashScreenActivity injectSplashScreenActivityMembers(
            SplashScreenActivity instance) {
        SplashScreenActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        SplashScreenActivity_MembersInjector.injectUsersService(instance, getUsersService());
        SplashScreenActivity_MembersInjector.injectEventService(instance, getEventService());
        SplashScreenActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        SplashScreenActivity_MembersInjector.injectBookingService(instance, getBookingService());
        SplashScreenActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Uses both Retrofit instances: UsersService goes through the general one, while
     * BookingService and WalletVoucherService go through the booking one. These are two separate
     * module calls on the same cached booking Retrofit.
     */
    private SummaryActivity injectSummaryActivityMembers(SummaryActivity instance) {
        SummaryActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        SummaryActivity_MembersInjector.injectBookingService(instance, getBookingService());
        SummaryActivity_MembersInjector.injectUsersService(instance, getUsersService());
        SummaryActivity_MembersInjector.injectWalletVoucherService(instance, getWalletVoucherService());
        SummaryActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        SummaryActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        return instance;
    }

    /**
     * The UsersService line forces the general Retrofit into existence. Injecting the UserManager
     * on a fresh component therefore also builds Gson, the cache and the OkHttp client.
     */
    private UserManager injectUserManagerMembers(UserManager instance) {
        UserManager_MembersInjector.injectPreferences(instance, sharedPreferencesProvider.get());
        UserManager_MembersInjector.injectUsersService(instance, getUsersService());
        UserManager_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Reaches no Retrofit: it takes only the cached UserManager, SharedPreferences and
     * EventLogger, so it creates no network objects.
     */
    private ValidateCodeFragment injectValidateCodeFragmentMembers(
            ValidateCodeFragment instance) {
        ValidateCodeFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        ValidateCodeFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        ValidateCodeFragment_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * WalletVoucherService comes from the booking Retrofit, so this screen builds that Retrofit if
     * no earlier injection did.
     */
    private WalletActivity injectWalletActivityMembers(WalletActivity instance) {
        WalletActivity_MembersInjector.injectWalletVoucherService(instance, getWalletVoucherService());
        WalletActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * UsersService comes from the general Retrofit. UserManager and logger are the component-wide
     * cached objects.
     */
    private WelcomeActivity injectWelcomeActivityMembers(WelcomeActivity instance) {
        WelcomeActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        WelcomeActivity_MembersInjector.injectUsersService(instance, getUsersService());
        WelcomeActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * The UserManager it receives is the cached one, so any state that object keeps is shared with
     * every other target of this component.
     */
    private WrapperAPI injectWrapperAPIMembers(WrapperAPI instance) {
        WrapperAPI_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        WrapperAPI_MembersInjector.injectUsersService(instance, getUsersService());
        WrapperAPI_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Only public way to obtain a component; Builder.build decides which modules are required.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Calls the API module's provide method on every call; only the Retrofit argument is cached.
     * Each injection gets whatever the module returns for that call, not an instance held by this
     * class.
     */
    private BookingService getBookingService() {
        return AnybuddyApiModule_ProvidesBookingServiceFactory.proxyProvidesBookingService(anybuddyApiModule, bookingRetrofitProvider.get());
    }

    /**
     * Built on the booking Retrofit, the same one BookingService uses.
     */
    private EmployeeService getEmployeeService() {
        return AnybuddyApiModule_ProvidesEmployeeServiceFactory.proxyProvidesEmployeeService(anybuddyApiModule, bookingRetrofitProvider.get());
    }

    /**
     * Built on the general Retrofit; read by SplashScreenActivity and ReservationDetailsActivity.
     */
    private EventService getEventService() {
        return AnybuddyApiModule_ProvidesEventServiceFactory.proxyProvidesEventService(anybuddyApiModule, retrofitProvider.get());
    }

    /**
     * Also on the general Retrofit, and the getter called from the widest range of injectors here,
     * including the UserManager's own.
     */
    private UsersService getUsersService() {
        return AnybuddyApiModule_ProvidesUsersServiceFactory.proxyProvidesUsersService(anybuddyApiModule, retrofitProvider.get());
    }

    /**
     * Booking Retrofit; read by SummaryActivity and WalletActivity.
     */
    private WalletVoucherService getWalletVoucherService() {
        return AnybuddyApiModule_ProvidesWalletVoucherServiceFactory.proxyProvidesWalletVoucherService(anybuddyApiModule, bookingRetrofitProvider.get());
    }

    /**
     * Assignment order matters: each factory receives the provider objects as they stand at its
     * line. Moving a line above one whose field it reads would hand that factory a null provider.
     * No object is created here; every provider only records how to build its value.
     */
    private void initialize(
            final AnybuddyApiModule anybuddyApiModuleParam,
            final AppModule appModuleParam,
            final NetModule netModuleParam) {
        // DoubleCheck calls the wrapped factory at most once and returns that result on every
        // later get. It locks the first creation, so concurrent first gets still yield one object.
        this.applicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
        // Reads applicationProvider, which must already be assigned.
        this.sharedPreferencesProvider = DoubleCheck.provider(NetModule_ProvidesSharedPreferencesFactory.create(netModuleParam, applicationProvider));
        this.gsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
        this.okHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideOkHttpCacheFactory.create(netModuleParam, applicationProvider));
        // Must come after the cache provider it captures.
        this.okHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, okHttpCacheProvider));
        // Needs both Gson and the client assigned above.
        this.retrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, gsonProvider, okHttpClientProvider));
        this.eventLoggerProvider = DoubleCheck.provider(AppModule_ProvidesEventLoggerFactory.create(appModuleParam));
        // Needs only the preferences provider.
        this.userManagerProvider = DoubleCheck.provider(NetModule_ProvideUserManagerFactory.create(netModuleParam, sharedPreferencesProvider));
        this.packageInfoProvider = DoubleCheck.provider(AppModule_ProvidesPackageInfoFactory.create(appModuleParam));
        // Shares Gson and the client with retrofitProvider but is a separate cached Retrofit.
        this.bookingRetrofitProvider = DoubleCheck.provider(NetModule_ProvideBookingRetrofitFactory.create(netModuleParam, gsonProvider, okHttpClientProvider));
    }

    /**
     * Takes no service, so on a fresh component it creates only the Application, SharedPreferences
     * and the UserManager.
     */
    private AccountCreationFragment injectAccountCreationFragmentMembers(
            AccountCreationFragment instance) {
        AccountCreationFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        return instance;
    }

    /**
     * BookingService on the booking Retrofit plus the cached logger, set through injectLogger.
     */
    private AddDiscountFragment injectAddDiscountFragmentMembers(
            AddDiscountFragment instance) {
        AddDiscountFragment_MembersInjector.injectBookingService(instance, getBookingService());
        AddDiscountFragment_MembersInjector.injectLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Logger only; no network object is created.
     */
    private AddPersonActivity injectAddPersonActivityMembers(AddPersonActivity instance) {
        AddPersonActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Holds its own BookingService from the module and shares the cached UserManager.
     */
    private BookingListAdapter injectBookingListAdapterMembers(BookingListAdapter instance) {
        BookingListAdapter_MembersInjector.injectBookingService(instance, getBookingService());
        BookingListAdapter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        return instance;
    }

    /**
     * The only injector that calls getEmployeeService; the service is built on the booking
     * Retrofit.
     */
    private CEActivity injectCEActivityMembers(CEActivity instance) {
        CEActivity_MembersInjector.injectEmployeeService(instance, getEmployeeService());
        CEActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Reaches both Retrofit instances: UsersService through the general one, BookingService
     * through the booking one.
     */
    private CenterActivity injectCenterActivityMembers(CenterActivity instance) {
        CenterActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        CenterActivity_MembersInjector.injectUsersService(instance, getUsersService());
        CenterActivity_MembersInjector.injectBookingService(instance, getBookingService());
        CenterActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Only UserManager, the same object CenterActivity receives.
     */
    private CenterRecyclerViewAdapter injectCenterRecyclerViewAdapterMembers(
            CenterRecyclerViewAdapter instance) {
        CenterRecyclerViewAdapter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        return instance;
    }

    /**
     * Cached objects only; no service getter runs.
     */
    private ChatActivity injectChatActivityMembers(ChatActivity instance) {
        ChatActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        ChatActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        return instance;
    }

    /**
     * The BookingService goes in through injectService; the other three members are cached
     * objects.
     */
    private ChooseActivityFragment injectChooseActivityFragmentMembers(
            ChooseActivityFragment instance) {
        ChooseActivityFragment_MembersInjector.injectService(instance, getBookingService());
        ChooseActivityFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        ChooseActivityFragment_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        ChooseActivityFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        return instance;
    }

    /**
     * No service getter runs here.
     */
    private ChooseCityActivity injectChooseCityActivityMembers(ChooseCityActivity instance) {
        ChooseCityActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        ChooseCityActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Same pair as AddDiscountFragment: booking service from the module and the logger through
     * injectLogger.
     */
    private ChooseDiscountTypeFragment injectChooseDiscountTypeFragmentMembers(
            ChooseDiscountTypeFragment instance) {
        ChooseDiscountTypeFragment_MembersInjector.injectBookingService(instance, getBookingService());
        ChooseDiscountTypeFragment_MembersInjector.injectLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Same single member as ChooseSubActivity.
     */
    private ChooseSubActivityFragment injectChooseSubActivityFragmentMembers(
            ChooseSubActivityFragment instance) {
        ChooseSubActivityFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        return instance;
    }

    /**
     * The logger is set first. The order changes only when objects are created, not their values,
     * since each line reads its own provider or getter.
     */
    private ConnectionFragment injectConnectionFragmentMembers(ConnectionFragment instance) {
        ConnectionFragment_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        ConnectionFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        ConnectionFragment_MembersInjector.injectUsersService(instance, getUsersService());
        return instance;
    }

    /**
     * BookingService from the booking Retrofit plus two cached objects.
     */
    private ConversationsFragment injectConversationsFragmentMembers(
            ConversationsFragment instance) {
        ConversationsFragment_MembersInjector.injectBookingService(instance, getBookingService());
        ConversationsFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        ConversationsFragment_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * UserManager plus the logger through injectLogger; no network objects.
     */
    private EmailLinkFragment injectEmailLinkFragmentMembers(EmailLinkFragment instance) {
        EmailLinkFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        EmailLinkFragment_MembersInjector.injectLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Cached objects only.
     */
    private FavoriteActivity injectFavoriteActivityMembers(FavoriteActivity instance) {
        FavoriteActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        FavoriteActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * BookingService sits between the two cached members; on a fresh component it builds the
     * booking Retrofit.
     */
    private FeedbackActivity injectFeedbackActivityMembers(FeedbackActivity instance) {
        FeedbackActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        FeedbackActivity_MembersInjector.injectBookingService(instance, getBookingService());
        FeedbackActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Booking service and logger.
     */
    private FiltersActivity injectFiltersActivityMembers(FiltersActivity instance) {
        FiltersActivity_MembersInjector.injectBookingService(instance, getBookingService());
        FiltersActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Logger set through injectLogger after the booking service.
     */
    private GuestOptionActivity injectGuestOptionActivityMembers(GuestOptionActivity instance) {
        GuestOptionActivity_MembersInjector.injectBookingService(instance, getBookingService());
        GuestOptionActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        GuestOptionActivity_MembersInjector.injectLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Takes services from both Retrofit instances and the cached SharedPreferences. That
     * preferences object is the same one the UserManager was built from.
     */
    private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
        HomeFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        HomeFragment_MembersInjector.injectUsersService(instance, getUsersService());
        HomeFragment_MembersInjector.injectBookingService(instance, getBookingService());
        HomeFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        HomeFragment_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Receives only the cached EventLogger.
     */
    private LocationHandler injectLocationHandlerMembers(LocationHandler instance) {
        LocationHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * UsersService first, so on a fresh component the general Retrofit is built before the
     * UserManager.
     */
    private Main2Activity injectMain2ActivityMembers(Main2Activity instance) {
        Main2Activity_MembersInjector.injectUsersService(instance, getUsersService());
        Main2Activity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        Main2Activity_MembersInjector.injectBookingService(instance, getBookingService());
        Main2Activity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Both Retrofit instances are reached here.
     */
    private MenuActivity injectMenuActivityMembers(MenuActivity instance) {
        MenuActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        MenuActivity_MembersInjector.injectUsersService(instance, getUsersService());
        MenuActivity_MembersInjector.injectBookingService(instance, getBookingService());
        MenuActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * UsersService first, then cached UserManager and logger.
     */
    private ModifyProfileActivity injectModifyProfileActivityMembers(
            ModifyProfileActivity instance) {
        ModifyProfileActivity_MembersInjector.injectUsersService(instance, getUsersService());
        ModifyProfileActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        ModifyProfileActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Same three members as ModifyProfileActivity.
     */
    private MyPreferencesActivity injectMyPreferencesActivityMembers(
            MyPreferencesActivity instance) {
        MyPreferencesActivity_MembersInjector.injectUsersService(instance, getUsersService());
        MyPreferencesActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        MyPreferencesActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Receives both services, the booking one before the users one. The logger is set through
     * injectLogger.
     */
    private MyReservationsFragment injectMyReservationsFragmentMembers(
            MyReservationsFragment instance) {
        MyReservationsFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        MyReservationsFragment_MembersInjector.injectBookingService(instance, getBookingService());
        MyReservationsFragment_MembersInjector.injectLogger(instance, eventLoggerProvider.get());
        MyReservationsFragment_MembersInjector.injectUserService(instance, getUsersService());
        return instance;
    }

    /**
     * No logger here: only UserManager and SharedPreferences, both cached.
     */
    private PhoneNumberFragment injectPhoneNumberFragmentMembers(PhoneNumberFragment instance) {
        PhoneNumberFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        PhoneNumberFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        return instance;
    }

    /**
     * Same member set as MenuActivity.
     */
    private ProfileFragment injectProfileFragmentMembers(ProfileFragment instance) {
        ProfileFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        ProfileFragment_MembersInjector.injectUsersService(instance, getUsersService());
        ProfileFragment_MembersInjector.injectBookingService(instance, getBookingService());
        ProfileFragment_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        return instance;
    }

    /**
     * Takes three services across both Retrofit instances: BookingService on the booking one,
     * UsersService and EventService on the general one, plus three cached objects.
     */
    private ReservationDetailsActivity injectReservationDetailsActivityMembers(
            ReservationDetailsActivity instance) {
        ReservationDetailsActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        ReservationDetailsActivity_MembersInjector.injectBookingService(instance, getBookingService());
        ReservationDetailsActivity_MembersInjector.injectUsersService(instance, getUsersService());
        ReservationDetailsActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        ReservationDetailsActivity_MembersInjector.injectEventService(instance, getEventService());
        ReservationDetailsActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        return instance;
    }

    /**
     * The only consumer of packageInfoProvider. Its UserManager is the same cached object the
     * screens hold.
     */
    private ResponseInterceptor injectResponseInterceptorMembers(ResponseInterceptor instance) {
        ResponseInterceptor_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        ResponseInterceptor_MembersInjector.injectPackageInfo(instance, packageInfoProvider.get());
        return instance;
    }

    /**
     * Collects modules before construction. Setters may be called in any order, and each throws
     * NullPointerException at once on a null argument.
     */
    public static final class Builder {
        private AnybuddyApiModule apiModule;

        private AppModule appModule;

        private NetModule netModule;

        /**
         * Only reachable through newBuilder.
         */
        private Builder() {
        }

        /**
         * Optional: build falls back to a new AnybuddyApiModule when this is not called.
         */
        public Builder setApiModule(AnybuddyApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * Required: build fails without it, because the Application, EventLogger and PackageInfo
         * come from this module.
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Defaults the API and network modules with their no-argument constructors but requires
         * AppModule. Example: newBuilder().setAppModule(m).build() gives a component with new
         * AnybuddyApiModule and NetModule objects. A second build on the same Builder reuses those
         * defaulted modules but still creates a new component with fresh caches.
         */
        public AnybuddyComponent build() {
            if (apiModule == null) {
                this.apiModule = new AnybuddyApiModule();
            }
            // Throws IllegalStateException naming AppModule when setAppModule was never called.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (netModule == null) {
                this.netModule = new NetModule();
            }
            return new DaggerAnybuddyComponent(apiModule, appModule, netModule);
        }

        /**
         * Optional like setApiModule; a supplied NetModule replaces the default that build would
         * otherwise create.
         */
        public Builder setNetModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }
    }

    /**
     * Stores the API module before initialize runs. Every provider field is then assigned before
     * the constructor returns, so no inject call can find a null provider.
     */
    private DaggerAnybuddyComponent(
            AnybuddyApiModule anybuddyApiModuleParam,
            AppModule appModuleParam,
            NetModule netModuleParam) {
        this.anybuddyApiModule = anybuddyApiModuleParam;
        initialize(anybuddyApiModuleParam, appModuleParam, netModuleParam);
    }
}

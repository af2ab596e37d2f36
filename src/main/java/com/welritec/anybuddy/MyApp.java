package com.welritec.anybuddy;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationWillDisplayEvent;
import com.onesignal.user.subscriptions.PushSubscriptionChangedState;
import com.onesignal.user.subscriptions.PushSubscriptionState;
import com.welritec.anybuddy.dagger.component.AnybuddyComponent;
import com.welritec.anybuddy.dagger.component.DaggerAnybuddyComponent;
import com.welritec.anybuddy.dagger.modules.AnybuddyApiModule;
import com.welritec.anybuddy.dagger.modules.AppModule;
import com.welritec.anybuddy.dagger.modules.NetModule;
import com.welritec.anybuddy.network.models.TypeReservation;
import com.welritec.anybuddy.network.services.WrapperAPI;
import com.welritec.anybuddy.tools.Fonts;
import com.welritec.anybuddy.ui.activity.ChatActivity;
import com.welritec.anybuddy.ui.activity.PromotionActivity;
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity;

import im.crisp.client.Crisp;
import kotlin.Unit;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The manifest's application class: builds the dependency graph once per process and hands it
 * out to the screens, and sets up the libraries that the screens use without setting them up.
 */
public class MyApp extends Application {

    private static AnybuddyComponent appComponent;

    /**
     * Conversations whose chat screen is open, so that their pushes are not shown twice.
     */
    public static final Set<String> openConversationIds = new HashSet<>();

    private static boolean reservationDetailsOpen;

    public static AnybuddyComponent getAppComponent() {
        return appComponent;
    }

    public static void setReservationDetailsOpen(boolean open) {
        reservationDetailsOpen = open;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAnybuddyComponent.newBuilder()
                .setAppModule(new AppModule(this))
                .setNetModule(new NetModule())
                .setApiModule(new AnybuddyApiModule())
                .build();
        FirebaseApp.initializeApp(this);
        // the values that the screens read: the app's defaults stand until a fetch brings others
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate();
        // The interceptor and the event logger read the social SDK's context on every request.
        FacebookSdk.sdkInitialize(this);
        OneSignal.initWithContext(this, getString(R.string.onesignal_app_id));
        Fresco.initialize(this);
        Fonts.getInstance().init(this);
        // the support chat closes at once when it has no website id
        Crisp.configure(this, getString(R.string.crisp_website_id));
        OneSignal.getNotifications().addClickListener(this::openNotification);
        OneSignal.getNotifications().addForegroundLifecycleListener(this::willDisplay);
        OneSignal.getUser().getPushSubscription().addObserver(this::sendPushSubscription);
    }

    /** A clicked notification opens the screen that its additional data names. */
    private void openNotification(INotificationClickEvent event) {
        JSONObject data = event.getNotification().getAdditionalData();
        Intent intent;
        if (data == null) {
            return;
        } else if (data.has("contentHtml")) {
            intent = new Intent(this, PromotionActivity.class).putExtra("contentHtml", data.optString("contentHtml"))
                    .putExtra("color", data.optString("color", null));
        } else if (data.has("conversationId")) {
            intent = new Intent(this, ChatActivity.class).putExtra("conversationId", data.optString("conversationId"));
        } else if (data.has("reservationId")) {
            intent = new Intent(this, ReservationDetailsActivity.class).putExtra("clearTop", true)
                    .putExtra("bookingType", new TypeReservation(data.optString("reservationId"), null, null));
        } else {
            return;
        }
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * A notification arriving in the foreground is not shown for a conversation whose chat is
     * open; for a reservation while its details are open, they reload instead.
     */
    private void willDisplay(INotificationWillDisplayEvent event) {
        JSONObject data = event.getNotification().getAdditionalData();
        if (data != null && openConversationIds.contains(data.optString("conversationId", null))) {
            event.preventDefault();
        } else if (data != null && data.has("reservationId") && reservationDetailsOpen) {
            event.preventDefault();
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refresh"));
        }
    }

    /**
     * The device's push subscription, stored, and registered with the backend for the signed-in
     * user; with none, a request would go without a token, and a 401 signs out a sign-in under way.
     */
    private void sendPushSubscription(PushSubscriptionChangedState state) {
        PushSubscriptionState current = state.getCurrent();
        WrapperAPI api = new WrapperAPI();
        appComponent.inject(api);
        api.getUserManager().saveSubscription(current.getOptedIn(), current.getId());
        if (api.getUserManager().getFirebaseUser() == null) {
            return;
        }
        JsonObject device = new JsonObject();
        device.addProperty("playerId", current.getId());
        device.addProperty("isSubscribed", current.getOptedIn());
        api.performRequest(api.getUsersService().postPushToken(device), (answer, error) -> Unit.INSTANCE);
    }
}

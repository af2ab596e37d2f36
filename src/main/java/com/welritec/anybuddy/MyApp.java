package com.welritec.anybuddy;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OneSignal;
import com.welritec.anybuddy.dagger.component.AnybuddyComponent;
import com.welritec.anybuddy.dagger.component.DaggerAnybuddyComponent;
import com.welritec.anybuddy.dagger.modules.AnybuddyApiModule;
import com.welritec.anybuddy.dagger.modules.AppModule;
import com.welritec.anybuddy.dagger.modules.NetModule;
import com.welritec.anybuddy.tools.Fonts;

import im.crisp.client.Crisp;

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
    }
}

package com.welritec.anybuddy.dagger.modules;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.services.EventLogger;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings that come from the running Application. It has no default, so the component builder
 * must be given one.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    EventLogger providesEventLogger() {
        return new EventLogger(FirebaseAnalytics.getInstance(application),
                AppEventsLogger.newLogger(application),
                MixpanelAPI.getInstance(application, application.getString(R.string.mixpanel_token), false));
    }

    /**
     * The app's own package info, for the versionName and versionCode in request headers.
     */
    @Provides
    @Singleton
    PackageInfo providesPackageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

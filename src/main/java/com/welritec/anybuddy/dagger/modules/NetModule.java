package com.welritec.anybuddy.dagger.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.ResponseInterceptor;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welritec.anybuddy.tools.GsonDeserializeExclusion;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Preferences, the HTTP stack and the two Retrofit instances. The base URLs are settings
 * (R.string.api_base_url and R.string.booking_api_base_url), read through the application context
 * that the Facebook SDK holds, as ResponseInterceptor does.
 */
@Module
public class NetModule {

    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // SimpleDateFormat fields (TimeSlots) are helpers, not data.
        return new GsonBuilder().setExclusionStrategies(new GsonDeserializeExclusion()).create();
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        return new Cache(application.getCacheDir(), cacheSize);
    }

    /**
     * One client for both Retrofit instances. ResponseInterceptor adds the identification headers
     * to every request.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new ResponseInterceptor())
                .build();
    }

    /**
     * Users and events API.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(FacebookSdk.getApplicationContext().getString(R.string.api_base_url))
                .client(okHttpClient)
                // answers reach the screens on the main thread
                .callbackExecutor(ContextCompat.getMainExecutor(FacebookSdk.getApplicationContext()))
                .build();
    }

    /**
     * Booking API: bookings, employees (works council) and wallet vouchers.
     */
    @Provides
    @Singleton
    @Named("booking")
    Retrofit provideBookingRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(FacebookSdk.getApplicationContext().getString(R.string.booking_api_base_url))
                .client(okHttpClient)
                // answers reach the screens on the main thread
                .callbackExecutor(ContextCompat.getMainExecutor(FacebookSdk.getApplicationContext()))
                .build();
    }

    /**
     * UserManager gets its preferences, users service and event logger by injecting itself.
     */
    @Provides
    @Singleton
    UserManager provideUserManager(SharedPreferences sharedPreferences) {
        return new UserManager();
    }
}

/*
 * Adds identifying headers to every OkHttp request and logs the user out when a response comes
 * back with status 401. The user manager and package info are injected on each call through the
 * app component before any header is built. A bearer token is added only when userManager and its
 * token are both non-null. The user agent, fixed French Accept-Language, API key and App Check
 * token go on every request.
 */
package com.welritec.anybuddy.network.services;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.welritec.anybuddy.MyApp;
import com.welritec.anybuddy.manager.UserManager;
import com.facebook.FacebookSdk;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseInterceptor implements Interceptor {

    @Inject
    UserManager userManager;

    @Inject
    PackageInfo packageInfo;


    private String getLocaleTag() {
        try {
            return Locale.getDefault().toString().replace("_", "-");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Injection runs on every intercepted request, before the fields are read; without it
        // userManager and packageInfo would still be null here.
        MyApp.getAppComponent().inject(this);
        Request request = chain.request();

        // Example result: "com.welritec.anybuddy/2.1.0-210(0000000) (MODEL; Android12)". Note
        // there is no space between "Android" and the release.
        String userAgent = FacebookSdk.getApplicationContext().getPackageName() + "/" + packageInfo.versionName;
        userAgent += "-" + packageInfo.versionCode;
        userAgent += "(0000000)";
        userAgent += " (" + Build.MODEL + "; Android" + Build.VERSION.RELEASE + ")";
        getLocaleTag();


        Response response;

        // the bearer token is only sent when a user is logged in
        if (userManager == null || userManager.getToken() == null) {
            Request newRequest = request.newBuilder()
                    .addHeader("User-Agent", userAgent)
                    .addHeader("Accept-Language", "fr-FR")
                    .addHeader("X-ANYBUDDY-API-KEY", "YOUR_API_KEY")
                    .addHeader("X-Firebase-AppCheck", userManager.getAppCheckToken())
                    .build();
            response = chain.proceed(newRequest);
        } else {
            Request newRequest = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + userManager.getToken())
                    .addHeader("User-Agent", userAgent)
                    .addHeader("Accept-Language", "fr-FR")
                    .addHeader("X-ANYBUDDY-API-KEY", "YOUR_API_KEY")
                    .addHeader("X-Firebase-AppCheck", userManager.getAppCheckToken())
                    .build();
            response = chain.proceed(newRequest);
        }

        // The status check runs after the request completes, and the response is still returned,
        // so the caller sees the 401 while the session is cleared.
        if (response.code() == 401) {
            userManager.logout(true, null);
        }
        return response;
    }
}

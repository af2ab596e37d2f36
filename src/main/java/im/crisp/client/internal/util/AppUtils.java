/*
 * Static helpers used across the SDK: a timestamp string, device locale tags, the time zone
 * offset, a user agent built from the host app's package info, generated IDs and file names, and a
 * test of a message fingerprint against fixed negative IDs. Methods that need a context read
 * Crisp.getAppContext() and return a fallback when it is null: an empty list or "<unknown>". The
 * class keeps mutable static state in a shared SimpleDateFormat and in the message counter that
 * buildUniqueFileName increments.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.network.SocketEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class AppUtils {
  
  private static final String uploadProviderSuffix = ".im.crisp.client.uploadfileprovider";
  
  public static final long SPECIAL_ID_1 = -10001L;
  public static final long SPECIAL_ID_2 = -10002L;
  public static final long SPECIAL_ID_3 = -10003L;
  public static final long SPECIAL_ID_4 = -10004L;
  public static final long SPECIAL_ID_5 = -10005L;
  public static final long SPECIAL_ID_6 = -10006L;
  public static final long SPECIAL_ID_7 = -10007L;
  
  private static final int RANDOM_BOUND = 100_000;
  
  private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
  public static final Date MIN_DATE = new Date(Long.MIN_VALUE);
  public static final Date MAX_DATE = new Date(Long.MAX_VALUE);
  
  /**
   * isSpecialMessage checks membership in this list, so a fingerprint equal to any of the seven
   * SPECIAL_ID constants marks a message as special.
   */
  private static final List<Long> specialIds = Arrays.asList(
      SPECIAL_ID_1,
      SPECIAL_ID_2,
      SPECIAL_ID_3,
      SPECIAL_ID_4,
      SPECIAL_ID_5,
      SPECIAL_ID_6,
      SPECIAL_ID_7
  );
  
  private static int messageCounter = 0;
  
  public static String formatNow() {
    return timestampFormat.format(new Date());
  }
  
  public static List<String> getDefaultLocaleTags() {
    return getLocaleTags(false);
  }
  
  public static int getTimeZoneOffsetMinutes() {
    // getOffset returns milliseconds and includes daylight saving at the current instant, so
    // dividing by 1000 and then by 60 gives minutes; for example, UTC+5:30 gives 19800000 ms,
    // which becomes 330.
    return TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60;
  }
  
  public static String getUserAgent() {
    String userAgent = "<unknown>";
    final Context context = Crisp.getAppContext();
    if (context != null) {
      try {
        final PackageManager packageManager = context.getPackageManager();
        final PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        final String appName = context.getApplicationInfo().loadLabel(packageManager).toString();
  
        final long versionCode;
  
        // getLongVersionCode exists from API 28 and carries a major part in its upper 32 bits;
        // older releases only expose the int versionCode.
        if (Build.VERSION.SDK_INT >= 28) {
          versionCode = packageInfo.getLongVersionCode();
        } else {
    
          //noinspection deprecation
          versionCode = packageInfo.versionCode;
        }
  
        // The upper 32 bits are printed as a prefix only when they are non-zero: a long version
        // code of (2L << 32) | 15 gives "App/2.15 (Version <release> (Build <incremental>))", and
        // a plain 15 gives "App/15 (...)".
        final int minor = (int) (versionCode >> 32);
        final int major = (int) versionCode;
        final String androidVersion = Build.VERSION.RELEASE;
        final String androidBuild = Build.VERSION.INCREMENTAL;
        userAgent = appName
            + '/'
            + ((minor != 0) ? minor + "." : "")
            + major
            + " (Version "
            + androidVersion
            + " (Build "
            + androidBuild
            + "))";
        
      } catch (PackageManager.NameNotFoundException e) {
        // When the package lookup fails, the "<unknown>" default is kept and a warning is logged.
        Crisp.log(Logger.Level.WARN, "Crisp", "Unable to retrieve app versionCode, set userAgent to " + userAgent);
      }
    }
    return userAgent;
  }
  
  /*
   * --- Rendering tools
   */
  
  public static boolean isRtlLayout() {
    // Reads the direction from the default locale, not from any view's or context's configuration.
    return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
  }
  
  /**
   * Tags follow the order of the device's configured locale list, and locales with an empty
   * language are skipped; withoutLangTag drops the country part, so French in France gives "fr-FR"
   * when it is false and "fr" when it is true.
   */
  public static List<String> getLocaleTags(boolean withoutLangTag) {
    final Context context = Crisp.getAppContext();
    if (context == null) {
      return Collections.emptyList();
    }
  
    final LocaleList systemLocales = context.getResources().getConfiguration().getLocales();
    final int localeCount = systemLocales.size();
    final List<String> tags = new ArrayList<>(localeCount);
    String language;
    String country;
    Locale locale;
  
    for (int position = 0; position < localeCount; position++) {
      locale = systemLocales.get(position);
      language = locale.getLanguage();
      country = locale.getCountry();
    
      if (!language.isEmpty()) {
        tags.add(
            new StringBuilder(language)
                .append((!withoutLangTag && !country.isEmpty()) ? '-' + country : "")
                .toString()
        );
      }
    }
    return tags;
  }
  
  public static String getUploadFileAuthority(Context context) {
    // The suffix is appended to the host package name, so a package com.example.app yields the
    // authority com.example.app.im.crisp.client.uploadfileprovider.
    return context.getPackageName() + uploadProviderSuffix;
  }
  
  public static String getAppName(Context context) {
    PackageManager packageManager = context.getPackageManager();
    return context.getApplicationInfo().loadLabel(packageManager).toString();
  }
  
  public static long generateUniqueId(Date date) {
    // Multiplying the epoch milliseconds by 100 leaves room for the random 0 to 63 that is added;
    // for example, time 1000 gives an ID from 100000 to 100063. IDs from different milliseconds
    // fall in separate ranges, while two IDs from the same millisecond can be equal.
    return date.getTime() * 100 + new Random().nextInt(64);
  }
  
  public static boolean isSpecialMessage(ChatMessage message) {
    return specialIds.contains(message.getFingerprint());
  }
  
  public static String buildUniqueFileName(SocketEvent.Type messageType) {
    // The result has the form "<type value>/<random 0 to 99999>/<counter>", for example
    // "<type>/4821/3"; the counter is incremented before use, so the first name ends in 1.
    int randomInt = new Random().nextInt(RANDOM_BOUND);
    return messageType.getValue()
        + "/"
        + randomInt
        + "/"
        + (++messageCounter);
  }
  
}

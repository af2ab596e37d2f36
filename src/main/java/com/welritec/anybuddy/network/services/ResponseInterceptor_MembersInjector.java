/*
 * Static helpers that set the two injected fields of a ResponseInterceptor by writing them
 * directly, which is why those fields are package-private rather than private.
 */
package com.welritec.anybuddy.network.services;

import android.content.pm.PackageInfo;

import com.welritec.anybuddy.manager.UserManager;

public final class ResponseInterceptor_MembersInjector {
  public static void injectUserManager(ResponseInterceptor instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPackageInfo(ResponseInterceptor instance, PackageInfo packageInfo) {
    instance.packageInfo = packageInfo;
  }
}

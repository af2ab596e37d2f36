/*
 * Supplies the app's PackageInfo by calling AppModule.providesPackageInfo on every get. When the
 * package cannot be found, get throws the IllegalStateException from that method; a null result
 * fails the not-null check.
 */
package com.welritec.anybuddy.dagger.modules;

import android.content.pm.PackageInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPackageInfoFactory implements Factory<PackageInfo> {
  private final AppModule module;

  public AppModule_ProvidesPackageInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PackageInfo get() {
    return proxyProvidesPackageInfo(module);
  }

  public static AppModule_ProvidesPackageInfoFactory create(AppModule module) {
    return new AppModule_ProvidesPackageInfoFactory(module);
  }

  public static PackageInfo proxyProvidesPackageInfo(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPackageInfo());
  }
}

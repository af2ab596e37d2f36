/*
 * Two static setters fill `WalletActivity`'s dependencies: the `EventLogger` goes into the field
 * named `logger`, and the voucher service into `walletVoucherService`.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.network.services.WalletVoucherService;
import com.welritec.anybuddy.services.EventLogger;

public final class WalletActivity_MembersInjector {
  public static void injectEventLogger(WalletActivity walletActivity, EventLogger eventLogger) {
    walletActivity.logger = eventLogger;
  }

  public static void injectWalletVoucherService(WalletActivity walletActivity, WalletVoucherService walletVoucherService) {
    walletActivity.walletVoucherService = walletVoucherService;
  }
}

// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): keeps the app ID that init was
// given, which ad loads need, and keeps consent as given in the app's preferences.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
  static String appId = "";

  private StartAppSDK() {
  }

  public static void init(Context context, String accountId, String appId, boolean returnAds) {
    StartAppSDK.appId = appId == null ? "" : appId;
  }

  public static void setUserConsent(Context context, String consentType, long timestamp,
      boolean enabled) {
    context.getSharedPreferences("StartAppSDK", Context.MODE_PRIVATE).edit()
        .putBoolean(consentType, enabled).putLong(consentType + ".timestamp", timestamp).apply();
  }
}

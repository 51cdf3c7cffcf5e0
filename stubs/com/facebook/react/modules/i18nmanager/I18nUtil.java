// Stand-in for React Native's I18nUtil: keeps the RTL flag in the app's preferences.
package com.facebook.react.modules.i18nmanager;

import android.content.Context;

public class I18nUtil {
  private static final I18nUtil sInstance = new I18nUtil();

  public static I18nUtil getInstance() {
    return sInstance;
  }

  public void allowRTL(Context context, boolean allowRTL) {
    context.getSharedPreferences("i18n", Context.MODE_PRIVATE).edit().putBoolean("allowRTL", allowRTL).apply();
  }
}

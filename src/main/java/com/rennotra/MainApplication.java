/*
 * Sets up process-wide state and the React Native host. onCreate installs multidex, forces light
 * mode, installs a crash logger, applies the language from UtilsLang to defaults and resources,
 * allows right-to-left layout and initializes SoLoader. The host lists the native modules and
 * picks the JS bundle: a downloaded file recorded in shared preferences is used only when its
 * stored app version matches, otherwise the default is used.
 */
package com.rennotra;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cl.json.ShareApplication;

import com.chirag.RNMail.RNMail;
import com.commons.UtilsLang;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.soloader.SoLoader;
import com.github.amarcruz.rntextsize.RNTextSizePackage;
import com.idehub.GoogleAnalyticsBridge.GoogleAnalyticsBridgePackage;
import com.krazylabs.OpenAppSettingsPackage;
import com.levelasquez.androidopensettings.AndroidOpenSettingsPackage;
import com.library.utilities.AppUtils;
import com.library.utilities.FileUtils;
import com.lugg.ReactNativeConfig.ReactNativeConfigPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.rnfs.RNFSPackage;
import com.rtmalone.volumecontrol.RNVolumeControlPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;

import io.github.traviskn.rnuuidgenerator.RNUUIDGeneratorPackage;

import java.util.List;
import java.util.Locale;

import net.no_mad.tts.TextToSpeechPackage;

import org.pgsqlite.SQLitePluginPackage;

public class MainApplication extends MultiDexApplication implements ShareApplication, ReactApplication {
  /**
   * Name of the private preference file and its keys for the downloaded bundle path and the app
   * version it was stored for.
   */
  public static final String SP_NAME = "sp_main";
  public static final String SP_BUNDLE_NAME = "bundle_name";
  public static final String SP_BUNDLE_APP_VERSION = "bundle_app_version";

  private final ReactNativeHost mReactNativeHost =
          new ReactNativeHost(this) {
            @Override
            public boolean getUseDeveloperSupport() {
              return false;
            }

            @Override
            protected List<ReactPackage> getPackages() {
              @SuppressWarnings("UnnecessaryLocalVariable")
              List<ReactPackage> packages = new PackageList(this).getPackages();
              packages.add(new RNVolumeControlPackage());
              packages.add(new AndroidOpenSettingsPackage());
              packages.add(new OpenAppSettingsPackage());
              packages.add(new RNMail());
              packages.add(new RNUUIDGeneratorPackage());
              packages.add(new RNTextSizePackage());
              packages.add(new TextToSpeechPackage());
              packages.add(new GoogleAnalyticsBridgePackage());
              packages.add(new RNGestureHandlerPackage());
              packages.add(new RNFSPackage());
              packages.add(new ReactNativeConfigPackage());
              packages.add(new SQLitePluginPackage());
              packages.add(new VectorIconsPackage());
              packages.add(new ActivityStarterReactPackage());
              return packages;
            }

            @Nullable
            @Override
            protected String getJSBundleFile() {
              SharedPreferences sp = getSharedPreferences(SP_NAME, MODE_PRIVATE);
              String bundleName = sp.getString(SP_BUNDLE_NAME, "");

              // A downloaded bundle is only valid for the app version that stored it
              if (!"3.6.03".equals(sp.getString(SP_BUNDLE_APP_VERSION, ""))) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(SP_BUNDLE_NAME, "");
                editor.apply();

                return null;
              }

              // With a matching version, a stored name that FileUtils.exists rejects falls back to
              // the superclass default.
              if (FileUtils.exists(bundleName)) {
                return bundleName;
              }

              return super.getJSBundleFile();
            }

            @Override
            protected String getJSMainModuleName() {
              return "index";
            }
          };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
	  // Runs before super.onCreate so secondary dex files are loadable during the rest of startup.
	  MultiDex.install(this);
	  
	  AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
	  
    super.onCreate();
    // Replaces the default uncaught exception handler for all threads with one that only prints
    // the stack trace.
    Thread.setDefaultUncaughtExceptionHandler(MainApplication::onUncaughtException);
    try {
      // A RuntimeException here is only logged, so startup continues.
      WebView.setWebContentsDebuggingEnabled(AppUtils.isDebug());
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    Locale appLocale = UtilsLang.getLanguage();
    // The language from UtilsLang becomes the JVM default and is written into the application's
    // resource configuration; the locale list is also set on API 24 and later.
    Locale.setDefault(appLocale);
    Configuration configuration = new Configuration();
    configuration.setLocale(appLocale);
    //noinspection deprecation
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      configuration.setLocales(new LocaleList(appLocale));
    }
    //noinspection deprecation
    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    I18nUtil sharedI18nUtilInstance = I18nUtil.getInstance();
    sharedI18nUtilInstance.allowRTL(this, true);

    // SoLoader must be initialized before React Native loads its native libraries.
    SoLoader.init(this, /* native exopackage */ false);
  }

  private static void onUncaughtException (Thread thread, Throwable throwable) {
      throwable.printStackTrace();
  }

  @Override
  public String getFileProviderAuthority() {
    // The authority is the fixed application id plus ".provider", so it must agree with the file
    // provider declared for sharing.
    return AppUtils.getApplicationId() + ".provider";

  }
}

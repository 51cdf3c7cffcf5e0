// Stand-in for React Native's ReactNativeHost: makes the instance manager from the app's packages and bundle.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  private ReactInstanceManager mReactInstanceManager;

  protected ReactNativeHost(Application application) {
  }

  /**
   * Ignores getUseDeveloperSupport; when it is true, React Native's host loads JavaScript from the
   * development server.
   */
  public ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      String jsBundleFile = getJSBundleFile();
      mReactInstanceManager = new ReactInstanceManager(getPackages(),
          jsBundleFile != null ? jsBundleFile : "assets://index.android.bundle");
    }
    return mReactInstanceManager;
  }

  protected String getJSBundleFile() {
    return null;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List<ReactPackage> getPackages();

  protected abstract String getJSMainModuleName();
}

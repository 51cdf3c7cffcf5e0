// Stand-in for React Native's ReactInstanceManager: keeps the packages and the bundle it would load; runs no JavaScript.
package com.facebook.react;

import java.util.List;

public class ReactInstanceManager {
  private final List<ReactPackage> mPackages;
  private final String mSourceUrl;

  ReactInstanceManager(List<ReactPackage> packages, String sourceUrl) {
    mPackages = packages;
    mSourceUrl = sourceUrl;
  }

  public List<ReactPackage> getPackages() {
    return mPackages;
  }

  public String getSourceUrl() {
    return mSourceUrl;
  }
}

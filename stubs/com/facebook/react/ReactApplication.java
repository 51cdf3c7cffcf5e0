// Stand-in for React Native's ReactApplication: only the member that this project calls.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}

// Stand-in for React Native's ReactPackage: nothing in this project calls one of its members.
package com.facebook.react;

public interface ReactPackage {
}

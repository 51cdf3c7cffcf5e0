// Stand-in for a React Native community package that builds only against real React Native.
package com.chirag.RNMail;

import com.facebook.react.ReactPackage;

public class RNMail implements ReactPackage {
}

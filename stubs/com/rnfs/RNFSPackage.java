// Stand-in for a React Native community package that builds only against real React Native.
package com.rnfs;

import com.facebook.react.ReactPackage;

public class RNFSPackage implements ReactPackage {
}

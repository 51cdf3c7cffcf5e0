/*
 * Supplies fixed build settings and runtime device checks for the React layer. initBaseAppProps
 * gathers them into a fresh Bundle on every call: constant strings, the density from Utils, the
 * manufacturer and model checks, and the active WebView package. Nothing is cached, so each call
 * repeats the class lookup and the WebView query.
 */
package com.library.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

public class AppUtils {
    public static String getApplicationId() {
        return "com.example.edition.android.prod";
    }

    /**
     * Check is debug mode
     *
     * @return boolean
     */
    public static boolean isDebug() {
        // Always false; both the debugMode prop and the WebView debugging switch in
        // MainApplication follow this value.
        return false;
    }

    /**
     * Check is Amazon product
     *
     * @return boolean
     */
    public static boolean isKindle() {
        // Because && binds tighter than ||, the model must contain both substrings to match on
        // that test alone, while a manufacturer match or a "KF" model prefix is enough by itself.
        if (android.os.Build.MANUFACTURER.contains("Amazon")
                || android.os.Build.MODEL.contains("Kindle")
                && android.os.Build.MODEL.contains("Fire")
                || Build.MODEL.startsWith("KF")) {
            return true;
        }

        try {
            // When no build string matches, the presence of this vendor messaging class on the
            // classpath still marks the device; LinkageError is caught too, so a class that fails
            // to link gives false instead of throwing.
            Class.forName("com.amazon.device.messaging.ADM");
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * Check is Huawei product
     *
     * @return boolean
     */
    public static boolean isHuawei() {
        return Build.MANUFACTURER.contains("Huawei");
    }

    /**
     * Init base app properties for react
     *
     * @param context context
     * @return bundle
     */
    public static Bundle initBaseAppProps(final Context context) {
        Bundle bundle = new Bundle();

        bundle.putString("pSetup", "sample_edition_rn_3508");
        bundle.putString("machine", "https://sample-edition-app.example");
        bundle.putString("language", "en");
        bundle.putString("splashBgColor", "#FFFFFF");
        bundle.putString("loadingColor", "#000000");
        bundle.putString("androidVersionName", "");

        bundle.putString("appName", "Sample E-Edition");
        // This version string must stay equal to the literal MainApplication compares before using
        // a downloaded JS bundle.
        bundle.putString("appVersionName", "3.6.03");
        bundle.putString("appVersionCode", "2022030139");

        bundle.putString("amazonIapDeveloperSecret", "");
        bundle.putString("iosIapSharedSecret", "");

        bundle.putString("androidAppId", "com.example.edition.android.prod");
        bundle.putString("pushService", "firebase");
        bundle.putString("pushChannel", "PUSH_NOTIFICATION_TECNAVIA_CHANNEL");
        bundle.putString("pushChannelSilent", "PUSH_NOTIFICATION_TECNAVIA_SILENT_CHANNEL");
        bundle.putString("hcmAppId", "");

        bundle.putString("oneSignalAppId", "");
        bundle.putString("masAppId", "");
        bundle.putString("facebookAppId", "");

        bundle.putBoolean("isTecnaviaHelperApp", false);

        bundle.putBoolean("debugMode", isDebug());

        double dpi = Utils.getDensityDpi(context);

        bundle.putDouble("densityDPI", dpi);

        bundle.putBoolean("isKindle", isKindle());
        bundle.putBoolean("isHuawei", isHuawei());
        bundle.putString("webviewPackageName", getSystemWebView());

        return bundle;
    }

    /**
     * Get current system active webview package name
     *
     * @return current system active webview package name
     */
    private static String getSystemWebView() {
        String packageName = "";
        try {
            // Any exception from either path is caught and the empty string is returned; on API 26
            // and later getCurrentWebViewPackage can give null, which ends up here the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                packageName = WebView.getCurrentWebViewPackage().packageName;
            } else {
                // Below API 26 the hidden static WebViewFactory method is called by reflection, so
                // no receiver object is needed.
                packageName = ((PackageInfo) Class.forName("android.webkit.WebViewFactory")
                        .getMethod("getLoadedPackageInfo").invoke(null, null)).packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packageName;
    }
}

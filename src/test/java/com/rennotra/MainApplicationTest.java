/*
 * Robolectric tests of the application instance that Robolectric creates at start. They check the
 * language and night mode that the application forces at start, the order of the React host's
 * packages, how the host chooses its JavaScript bundle from shared preferences, and the authority
 * that is given for sharing files.
 */
package com.rennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    /**
     * The cast holds only if the manifest declares MainApplication.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "fr-rFR")
    public void startSetsEditionLanguageAndDayMode() {
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertNotNull(Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void hostHasAutolinkedThenAddedPackages() {
        List<ReactPackage> packages = app.getReactNativeHost().getReactInstanceManager().getPackages();
        // The list holds fifteen packages, with MainReactPackage first and
        // ActivityStarterReactPackage last.
        assertEquals(15, packages.size());
        assertTrue(packages.get(0) instanceof MainReactPackage);
        assertTrue(packages.get(14) instanceof ActivityStarterReactPackage);
    }

    /**
     * Preferences are written with commit, which is synchronous, before the host is first asked
     * for its instance manager; the host builds that manager once and keeps it, so only the first
     * call in a test reads these values.
     */
    private String sourceUrl(String bundleName, String appVersion) {
        app.getSharedPreferences(MainApplication.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(MainApplication.SP_BUNDLE_NAME, bundleName)
                .putString(MainApplication.SP_BUNDLE_APP_VERSION, appVersion).commit();
        return app.getReactNativeHost().getReactInstanceManager().getSourceUrl();
    }

    @Test
    public void downloadedBundleOfThisVersionIsLoaded() throws Exception {
        String bundle = File.createTempFile("index", ".bundle").getPath();
        // An existing file that was saved under app version 3.6.03, the version the activity
        // reports, is loaded as it is.
        assertEquals(bundle, sourceUrl(bundle, "3.6.03"));
    }

    @Test
    public void bundleOfAnotherVersionIsClearedForTheAssetBundle() throws Exception {
        String bundle = File.createTempFile("index", ".bundle").getPath();
        // A bundle saved under another version falls back to the asset bundle, and its saved name
        // is reset to an empty string.
        assertEquals("assets://index.android.bundle", sourceUrl(bundle, "3.6.02"));
        assertEquals("", app.getSharedPreferences(MainApplication.SP_NAME, Context.MODE_PRIVATE)
                .getString(MainApplication.SP_BUNDLE_NAME, null));
    }

    @Test
    public void missingBundleFallsBackToTheAssetBundle() {
        // A matching version whose file is missing also falls back to the asset bundle.
        assertEquals("assets://index.android.bundle", sourceUrl("/no/such/index.bundle", "3.6.03"));
    }

    @Test
    public void shareAuthorityIsTheApplicationProvider() {
        assertEquals("com.example.edition.android.prod.provider", app.getFileProviderAuthority());
    }
}

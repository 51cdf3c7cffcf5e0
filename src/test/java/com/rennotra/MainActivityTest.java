/*
 * Robolectric tests that launch MainActivity with intents and check what reaches React: the launch
 * properties on the root view, the broadcasts sent for new intents and hardware keys, and the
 * AppUtils device checks. launch keeps the activity controller in a field, so later steps in the
 * same test can send new intents to the same activity and reach it. broadcasts reads the
 * application's broadcasts in the order they were sent.
 */
package com.rennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.library.utilities.AppUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LINK = "https://sample-edition.example/x";

    private ActivityController<MainActivity> controller;

    /**
     * setup() runs create, start and resume; the root view is the first child of
     * android.R.id.content because the delegate passes it to setContentView.
     */
    private ReactRootView launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return (ReactRootView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Takes alternating keys and values, so extras("path", "article", "id", "5") puts path=article
     * and id=5; an odd count throws at keyValues[i + 1].
     */
    private static Intent extras(String... keyValues) {
        Intent intent = new Intent();
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        return intent;
    }

    /**
     * The list grows over a test, so index 0 is the first broadcast sent since the application
     * started.
     */
    private List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void linkLaunchHandsUrlAndBasePropsToReact() {
        ReactRootView rootView = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        Bundle props = rootView.getAppProperties();
        assertEquals(LINK, props.getString("url"));
        assertEquals("sample_edition_rn_3508", props.getString("pSetup"));
        assertEquals("3.6.03", props.getString("appVersionName"));
        // The density is stored as a double, and the delta of 0 requires an exact match with the
        // activity's own display metrics.
        assertEquals(controller.get().getResources().getDisplayMetrics().densityDpi, props.getDouble("densityDPI"), 0);
        assertEquals("newsmemory", rootView.getJSModuleName());
    }

    @Test
    public void extrasLaunchBuildsAppUrl() {
        String url = launch(extras("path", "article", "id", "5")).getAppProperties().getString("url");
        // The URL is the assertion message, so a failure shows it; with a path of "article" the
        // host is article and each pair ends with "&".
        assertTrue(url, url.startsWith("com.newsmemory://article/?"));
        assertTrue(url, url.contains("path=article&") && url.contains("id=5&"));
        // Without a path extra the host becomes load.
        url = launch(extras("machine", "m", "pSetup", "p")).getAppProperties().getString("url");
        assertTrue(url, url.startsWith("com.newsmemory://load/?"));
        // An empty path gives no url key at all rather than an empty one.
        assertFalse(launch(extras("path", "")).getAppProperties().containsKey("url"));
    }

    @Test
    public void newIntentBroadcastsItsUrl() {
        launch(new Intent());
        // A new intent without data is not broadcast; only the one carrying a URL is.
        controller.newIntent(new Intent());
        assertTrue(broadcasts().isEmpty());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        assertEquals("com.rennotra.newsmemory.onnewintent", broadcasts().get(0).getAction());
        assertEquals(LINK, broadcasts().get(0).getBundleExtra("data").getString("url"));
        // The broadcast is addressed to the app's own package, so other apps do not receive it.
        assertEquals(controller.get().getPackageName(), broadcasts().get(0).getPackage());
    }

    @Test
    public void hardwareKeysAreBroadcast() {
        launch(new Intent());
        MainActivity activity = controller.get();
        // Down and up are sent in that order, so the down action is at index 0 and the up action
        // at index 1, and the key code travels in the "data" bundle.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals("com.rennotra.onkeyboardpress.down", broadcasts().get(0).getAction());
        assertEquals("com.rennotra.onkeyboardpress.up", broadcasts().get(1).getAction());
        assertEquals(KeyEvent.KEYCODE_VOLUME_UP, broadcasts().get(1).getBundleExtra("data").getInt("keyCode"));
        assertEquals(activity.getPackageName(), broadcasts().get(0).getPackage());
    }

    @Test
    public void deviceChecks() {
        // Robolectric's default build is neither device; the model KFTT alone makes isKindle true,
        // and so does the manufacturer Amazon with an unrelated model.
        assertFalse(AppUtils.isKindle());
        assertFalse(AppUtils.isHuawei());
        ShadowBuild.setModel("KFTT");
        assertTrue(AppUtils.isKindle());
        ShadowBuild.setModel("Tablet");
        ShadowBuild.setManufacturer("Amazon");
        assertTrue(AppUtils.isKindle());
        ShadowBuild.setManufacturer("Huawei");
        assertTrue(AppUtils.isHuawei());
    }
}

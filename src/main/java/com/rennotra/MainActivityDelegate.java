/*
 * Bridges Android intents and key events into the React app. On create, the launch intent becomes
 * the launch options: the base props from AppUtils plus, when the intent carries a recognised link
 * or extras, a "url" entry. Later intents and every key down or up are sent as broadcasts limited
 * to the app's own package, each carrying a "data" Bundle, and are then passed on to the
 * superclass.
 */
package com.rennotra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

public class MainActivityDelegate extends ReactActivityDelegate {
    private Activity mActivity;
    private static final String TAG = "MAIN_ACTIVITY";
    /**
     * Null until onCreate runs; getLaunchOptions returns it as is.
     */
    private Bundle mInitialProps = null;


    public MainActivityDelegate(Activity activity, String mainComponentName) {
        super(activity, mainComponentName);
        mActivity = activity;
    }

    @Override
    protected ReactRootView createRootView() {
        return new RNGestureHandlerEnabledRootView(mActivity);
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        Log.d(TAG, "new intent received");
        // Intents without a matching link or the required extras are not broadcast but still reach
        // super.onNewIntent.
        if (!intentIsEmpty(intent)) {

            Bundle props = getPropsFromIntent(intent);
            Log.d(TAG, "new intent received props: " + props.toString());

            Intent localIntent = new Intent();
            localIntent.setAction("com.rennotra.newsmemory.onnewintent");
            localIntent.putExtra("data", props);
            localIntent.setPackage(mActivity.getPackageName());

            mActivity.sendBroadcast(localIntent);
        }

        return super.onNewIntent(intent);
    }

    // Intent handling before the React Native app starts
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which starts the React app and reads
        // getLaunchOptions; the superclass receives null instead of the saved state.
        mInitialProps = getPropsFromIntent(mActivity.getIntent());
        Log.d(TAG, "on create props: " + mInitialProps.toString());
        super.onCreate(null);
    }

    private boolean intentIsEmpty(Intent intent) {
        boolean empty = true;
        if (intent != null) {
            Uri data = intent.getData();
            // A link with another host, or no link at all, falls through to the extras check.
            if (data != null && "sample-edition.example".equals(data.getHost())) {
                empty = false;
            } else if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                // Since && binds tighter than ||, a non-empty "path" alone makes the intent
                // non-empty; otherwise both "machine" and "pSetup" must be non-empty, so extras
                // holding only "machine" still count as empty.
                if ((extras.containsKey("path") && !extras.getString("path", "").isEmpty())
                        || (extras.containsKey("machine") && !extras.getString("machine","").isEmpty())
                        && (extras.containsKey("pSetup") && !extras.getString("pSetup","").isEmpty())) {
                    empty = false;
                }
            }
        }
        Log.d(TAG, "intent is empty: " + empty);
        return empty;
    }

    private Bundle getPropsFromIntent(Intent intent) {
        Bundle initialProps = AppUtils.initBaseAppProps(mActivity);
        if (!intentIsEmpty(intent)) {
            Bundle intentBundle = getBundleFromIntent(intent);
            // The intent Bundle holds at most a "url" entry, which the base props lack, so no base
            // value is overwritten.
            initialProps.putAll(intentBundle);
        }
        return initialProps;
    }

    private Bundle getBundleFromIntent(Intent intent) {
        Bundle bundle = new Bundle();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null && "sample-edition.example".equals(data.getHost())) {
                bundle.putString("url", data.toString());
            } else if (intent.getExtras() != null && intent.getExtras().size() > 0) {
                Bundle extras = intent.getExtras();
                String path = extras.getString("path", "load");
                // "path" defaults to "load" when absent, which happens when only "machine" and
                // "pSetup" made the intent count.
                StringBuilder urlBuilder = new StringBuilder("com.newsmemory://" + path + "/?");

                for (String key : extras.keySet()) {
                    // Every extra, "path" included, becomes a query pair with its value
                    // percent-encoded and followed by "&"; for example path=open and id=7 give
                    // "…://open/?path=open&id=7&" in the Bundle's key order. The path itself is
                    // not encoded.
                    urlBuilder.append(key).append("=").append(Uri.encode(String.valueOf(extras.get(key)))).append("&");
                }
                bundle.putString("url", urlBuilder.toString());
            }
        }
        return bundle;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press is broadcast before the default handling, whatever that handling
        // returns.
        sendKeysEvent("com.rennotra.onkeyboardpress.down", event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        sendKeysEvent("com.rennotra.onkeyboardpress.up", event);
        return super.onKeyUp(keyCode, event);
    }

    private void sendKeysEvent(String action, KeyEvent event) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("data", getKeysBundle(event));
        intent.setPackage(mActivity.getPackageName());
        mActivity.sendBroadcast(intent);
    }

    private Bundle getKeysBundle(KeyEvent event) {
        Bundle bundle = new Bundle();
        try {
            // Wrapped so a failing getDisplayLabel only leaves "label" out of the Bundle.
            bundle.putString("label", String.valueOf(event.getDisplayLabel()));
        } catch (Exception ignore) {
            // no implementation
        }
        bundle.putString("number", String.valueOf(event.getNumber()));
        bundle.putString("characters", event.getCharacters());
        bundle.putDouble("downTime", event.getDownTime());
        bundle.putDouble("eventTime", event.getEventTime());
        bundle.putInt("keyCode", event.getKeyCode());
        bundle.putInt("unicodeChar", event.getUnicodeChar());
        bundle.putInt("repeatCount", event.getRepeatCount());

        return bundle;
    }

    @Override
    protected Bundle getLaunchOptions() {
        return mInitialProps;
    }
}

/*
 * Static helpers that tests use to run the app under Robolectric. idleUntil moves the main looper
 * in 20 ms slices while real time passes. start records each ActivityController in a shared list,
 * and closeAll tears those activities down. The view helpers reach into the theme picker's grid,
 * its pager and the texts a window shows. startThemeServer runs a Python script on the port taken
 * from the app's server URL string and waits until a socket connects. Tests call closeAll after
 * each case so that activities from one case do not stay in the shared list.
 */
package com.fenvotra.mms.theme.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.sms.common.thememodule.view.SmsThemeGridView;
import com.sms.common.thememodule.view.SmsThemePickerFragment;
import com.umeng.analytics.MobclickAgent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app in its Robolectric host: the main looper, the online config and the theme-server stand-in. */
public final class AppHost {
    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The looper time and the real sleep of each poll in idleUntil; with timeoutMs 100 the loop
     * runs about six slices.
     */
    private static final long STEP_MS = 20;

    /** Runs the main looper, its clock going on with the real one, until the condition holds; false when the deadline passed first. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // The condition is checked after each looper step, so a timeout of 0 still runs at
            // least one 20 ms step and one check before giving up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            // The real sleep keeps the looper clock roughly in step with wall time and gives other
            // threads time to run.
            sleep(STEP_MS);
        }
    }

    public static void setOnlineConfig(String key, String value) {
        // commit() writes synchronously, so the value is stored before the next launch reads the
        // online config from this preferences file.
        app().getSharedPreferences(MobclickAgent.ONLINE_CONFIG_PREFS, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    /** The launcher activity, started from the manifest's launcher intent. */
    public static Activity launch() throws Exception {
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity, and start needs the
        // component set on the intent it gets.
        Intent launchIntent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launchIntent);
    }

    /**
     * Static, so it holds controllers across tests until closeAll clears it.
     */
    private static final List<ActivityController<? extends Activity>> sStarted = new ArrayList<ActivityController<? extends Activity>>();

    /** Starts the activity that the intent names, as the system would. */
    public static Activity start(Intent intent) throws Exception {
        // The intent must carry an explicit component; its class is loaded by name, and asSubclass
        // throws ClassCastException if it is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        sStarted.add(controller);
        // setup() runs create, start, postCreate, resume and visible before the activity is
        // returned.
        return controller.setup().get();
    }

    /** Ends the started activities, as the system does with finished ones (this stops their timers). */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : sStarted) {
            // pause, stop and destroy run in the order the lifecycle requires.
            controller.pause().stop().destroy();
        }
        sStarted.clear();
    }

    public static Activity startThemeActivity() throws Exception {
        return start(new Intent(app(), ThemeActivity.class));
    }

    /** The theme grid of the picker's tab (0 Online, 1 Local). */
    public static SmsThemeGridView grid(Activity themeActivity, int tab) {
        // tab indexes the picker's content list, and each entry's container holds that tab's grid
        // view.
        SmsThemePickerFragment picker = (SmsThemePickerFragment) themeActivity.getFragmentManager()
                .findFragmentById(com.sms.common.thememodule.R.id.sms_theme_fragment_container);
        return (SmsThemeGridView) picker.getmContentList().get(tab).getmContainer()
                .findViewById(com.sms.common.thememodule.R.id.sms_theme_grid_view);
    }

    public static ViewPager pager(Activity themeActivity) {
        return (ViewPager) themeActivity.findViewById(com.sms.common.thememodule.R.id.sms_theme_view_pager);
    }

    /** The texts that the activity's window shows, in view order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree adds
        // no texts.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; TextView subclasses such as Button are counted too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Starts the theme-server stand-in (stubs/themeserver) on the port of the app's setting. */
    public static Process startThemeServer() throws Exception {
        // The port comes from the app's sms_theme_server_url string, so the script listens where
        // the app will connect.
        Uri url = Uri.parse(app().getString(com.sms.common.thememodule.R.string.sms_theme_server_url));
        // The script path is resolved against the working directory, and its output and errors go
        // together into target/theme_server.log.
        Process server = new ProcessBuilder("python3", "stubs/themeserver/theme_server.py",
                String.valueOf(url.getPort())).directory(new File(System.getProperty("user.dir")))
                .redirectErrorStream(true).redirectOutput(new File("target/theme_server.log")).start();
        // Polls for up to 10 s with a TCP connect every 100 ms; the first connect that succeeds
        // shows the script listens, and try-with-resources closes the socket at once.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            try (Socket socket = new Socket(url.getHost(), url.getPort())) {
                return server;
            } catch (Exception e) {
                sleep(100);
            }
        }
        // On timeout the process is destroyed before throwing, so it does not keep running.
        server.destroy();
        throw new IllegalStateException("theme server did not start");
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}

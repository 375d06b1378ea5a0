/*
 * A screen counts as done once its description has not changed for SETTLE_MS or once MAX_SCREEN_MS
 * has passed. A started activity with an explicit component becomes the next screen, and follow
 * returns null to end the walk.
 */
package com.fenvotra.mms.theme.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The app's start in its Robolectric host (see README): launches the launcher activity, lets each
 * screen run its course, follows each activity that the app starts and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final long SETTLE_MS = 3000;
    private static final long MAX_SCREEN_MS = 30000;

    @Test
    public void run() throws Exception {
        Activity activity = AppHost.launch();
        while (activity != null) {
            activity = follow(activity);
        }
        AppHost.closeAll();
    }

    private Activity follow(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        String shown = null;
        long lastChange = System.currentTimeMillis();
        long end = lastChange + MAX_SCREEN_MS;
        while (System.currentTimeMillis() < end) {
            // The description joins the activity name, a finished mark and the window texts, plus
            // the texts of the latest dialog if it is showing; it is printed only when it differs
            // from the last one.
            String screen = name + (activity.isFinishing() ? " (finished)" : "") + ": "
                    + AppHost.texts(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                screen += "\n  dialog: " + AppHost.texts(dialog.getWindow().getDecorView());
            }
            if (!screen.equals(shown)) {
                shown = screen;
                lastChange = System.currentTimeMillis();
                printAnalytics();
                System.out.println("[screen] " + screen);
            }
            // getNextStartedActivity removes the intent it returns, so each start is seen once; an
            // intent without a component is only printed, and polling of this screen goes on.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("[start] " + next.getComponent().getClassName());
                // A finishing activity's controllers are torn down before the next one starts.
                if (activity.isFinishing()) {
                    AppHost.closeAll();
                }
                return AppHost.start(next);
            }
            if (next != null) {
                System.out.println("[intent] " + next);
            }
            if (System.currentTimeMillis() - lastChange > SETTLE_MS) {
                break;
            }
            // A condition that never holds just lets about 100 ms of looper and real time pass.
            AppHost.idleUntil(() -> false, 100);
        }
        printAnalytics();
        return null;
    }

    /**
     * Index of the next MobclickAgent log line to print, so that each line is printed once across
     * all screens.
     */
    private int mLogsShown = 0;

    private void printAnalytics() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
        for (; mLogsShown < logs.size(); mLogsShown++) {
            System.out.println("[analytics] " + logs.get(mLogsShown).msg);
        }
    }
}

/*
 * Tests of the ad loading screen that the launcher opens. They cover whether a native or an
 * interstitial ad shows, how the skip button, close button and countdown lead on to ThemeActivity,
 * how the load and error policies hold later ads back, and the locale and SIM checks. They also
 * cover the progress-bar loading screen and the analytics parameters. Each case drives the app
 * through AppHost and checks views, started intents and MobclickAgent log lines; tearDown resets
 * the started activities and the default locale so each case starts the same way.
 */
package com.fenvotra.mms.theme.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrizo.fb.module.R;
import com.talmetec.module.AnalyticWrapper;
import com.welvatia.module.BaseAdsLoadingActivity;
import com.welvatia.module.BaseLoading;
import com.welvatia.module.ProgressBarLoading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreenTest {

    @After
    public void tearDown() {
        AppHost.closeAll();
        Locale.setDefault(Locale.US);
    }

    private static Intent nextStarted(Activity activity, long timeoutMs) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes the intent it returns.
        AppHost.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    private static void assertOpensThemeActivity(Activity activity, long timeoutMs) {
        Intent next = nextStarted(activity, timeoutMs);
        assertNotNull("no activity started", next);
        assertEquals(ThemeActivity.class.getName(), next.getComponent().getClassName());
        // The loading activity must already be finishing when it starts ThemeActivity.
        assertTrue(activity.isFinishing());
    }

    /** A first start: the loading screen, then the native ad with its countdown and skip button. */
    private static Activity startWithNativeAd() throws Exception {
        Activity activity = AppHost.launch();
        assertEquals("Common SMS Theme", ((TextView) activity.findViewById(R.id.message_tv)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.icon_iv)).getDrawable());
        // The ad's cancel button appearing within 5 s shows that the native ad view has been
        // added.
        assertTrue("no ad shown", AppHost.idleUntil(() -> activity.findViewById(R.id.adcancle_btn) != null, 5000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skip_ads).getVisibility());
        return activity;
    }

    @Test
    public void nativeAdSkipOrCloseOpensThemeActivity() throws Exception {
        // Each button is tried on a fresh start, and clearing the ad_load_policy preferences
        // afterwards makes the next start a first start that shows the ad again.
        for (int button : new int[] {R.id.countdown_skip, R.id.adcancle_btn}) {
            Activity activity = startWithNativeAd();
            activity.findViewById(button).performClick();
            assertOpensThemeActivity(activity, 1000);
            AppHost.closeAll();
            AppHost.app().getSharedPreferences("ad_load_policy", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    @Test
    public void nativeAdCountdownEndOpensThemeActivity() throws Exception {
        // With the online skip count at 2, the countdown text is expected to reach 1 within 3 s
        // and ThemeActivity to open within 4 s after that.
        AppHost.setOnlineConfig("fb_fullscreen_theme_skipcount", "2");
        Activity activity = startWithNativeAd();
        assertTrue(AppHost.idleUntil(() -> "1".equals(
                ((TextView) activity.findViewById(R.id.countdown_text)).getText().toString()), 3000));
        assertOpensThemeActivity(activity, 4000);
    }

    @Test
    public void interstitialConfigsOpenThemeActivityWhenTheAdCloses() throws Exception {
        // With either fullscreen type, no native ad view is added and ThemeActivity still opens
        // within 3 s; the policy is cleared between the runs.
        for (String type : new String[] {"fb_fullscreen", "admob_fullscreen"}) {
            AppHost.setOnlineConfig("fullscreen_ads_type_common", type);
            Activity activity = AppHost.launch();
            assertOpensThemeActivity(activity, 3000);
            assertNull(activity.findViewById(R.id.adcancle_btn));
            AppHost.closeAll();
            AppHost.app().getSharedPreferences("ad_load_policy", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    @Test
    public void secondStartWithinTheIntervalShowsNoAd() throws Exception {
        startWithNativeAd();
        AppHost.closeAll();
        // Clearing the log leaves only the second start's lines, so the noload check cannot match
        // a line from the first start.
        ShadowLog.clear();

        Activity second = AppHost.launch();
        // A timeout of 0 still runs one looper step, so the second start must open ThemeActivity
        // at once.
        assertOpensThemeActivity(second, 0);
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.contains("onCreate:noload")));

        // an online interval of 0 minutes makes the ad due again
        AppHost.setOnlineConfig("fb_fullscreen_theme_interval", "0");
        startWithNativeAd();
    }

    @Test
    public void failedAdOpensThemeActivityAndHoldsTheNextAdBack() throws Exception {
        PackageManager pm = AppHost.app().getPackageManager();
        // An empty native ad id in the app's meta-data makes the ad fail, and the screen moves on
        // to ThemeActivity without an ad view.
        shadowOf(pm).getInternalMutablePackageInfo(AppHost.app().getPackageName())
                .applicationInfo.metaData.putString("LOADING_INTERSTITIAL_FBNATIVE_ADSID", "");
        Activity activity = AppHost.launch();
        assertOpensThemeActivity(activity, 3000);
        assertNull(activity.findViewById(R.id.adcancle_btn));
        AppHost.closeAll();

        // the error policy holds the next ad back although the load policy would show one
        assertOpensThemeActivity(AppHost.launch(), 0);
    }

    @Test
    public void noAdForChinaSimOrChineseLanguage() {
        Context context = AppHost.app();
        // checkShow is true under the US defaults and false for a Chinese default locale or a cn
        // SIM; the locale is restored before the SIM case so each condition is checked alone.
        assertTrue(BaseAdsLoadingActivity.checkShow(context));
        Locale.setDefault(Locale.CHINA);
        assertFalse(BaseAdsLoadingActivity.checkShow(context));
        Locale.setDefault(Locale.US);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("cn");
        assertFalse(BaseAdsLoadingActivity.checkShow(context));
    }

    @Test
    public void progressBarLoadingCountsToTheEndAndCallsTheListener() {
        AtomicBoolean done = new AtomicBoolean();
        BaseLoading.setAfterLoadingListener(() -> done.set(true));
        // the flip animation restarts itself while the screen lives: frames run only when the clock is moved
        ShadowChoreographer.setPaused(true);
        ActivityController<ProgressBarLoading> controller = Robolectric.buildActivity(ProgressBarLoading.class).setup();
        Activity activity = controller.get();
        // Up to 20 s for the progress to reach its end and call the listener set on BaseLoading.
        assertTrue(AppHost.idleUntil(done::get, 20000));
        assertEquals("100%", ((TextView) activity.findViewById(R.id.speed_of_progress_tv)).getText().toString());
        assertEquals("loading tips 1", ((TextView) activity.findViewById(R.id.loading_tip_tv)).getText().toString());
        assertTrue(activity.isFinishing());

        // once the screen is destroyed, the flip animation stops
        controller.pause().stop().destroy();
        View in = activity.findViewById(R.id.flip_img_iv_in);
        View out = activity.findViewById(R.id.flip_img_iv_out);
        // Rotations read right after destroy must stay the same after another second of looper
        // time.
        float[] rotations = {in.getRotationY(), out.getRotationY()};
        AppHost.idleUntil(() -> false, 1000);
        assertArrayEquals(rotations, new float[] {in.getRotationY(), out.getRotationY()}, 0f);
    }

    @Test
    public void analyticEventsCarryUserDaysAndCountry() {
        HashMap<String, String> seen = new HashMap<String, String>();
        // The listener merges every event map it gets, and setting it back to null afterwards
        // keeps it from catching events of later tests.
        AnalyticWrapper.setEventListener(new AnalyticWrapper.IEventListener() {
            public void onPause(Context context) {
            }

            public void onResume(Context context) {
            }

            public void onEvent(Context context, String tag, HashMap<String, String> map) {
                seen.putAll(map);
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pkg", "p");
        AnalyticWrapper.event(AppHost.app(), "theme_event", params);
        AnalyticWrapper.setEventListener(null);
        // The event keeps the caller's pkg and gains newusedays of 0, an installeddays value and
        // country us.
        assertEquals("0", seen.get("newusedays"));
        assertNotNull(seen.get("installeddays"));
        assertEquals("us", seen.get("country"));
        assertEquals("p", seen.get("pkg"));
    }
}

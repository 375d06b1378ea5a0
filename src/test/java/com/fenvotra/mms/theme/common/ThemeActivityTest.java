/*
 * Tests of ThemeActivity's Local tab, its tab titles, the recommend dialog and theme picks, plus
 * the resource helpers. install registers a package with Robolectric's package manager. For a
 * theme, it also gives the package a Resources object that answers the theme's name and preview
 * lookups, so the Local tab and the URL helpers treat it as a theme package. titles, nextIntent
 * and click read grid contents, drain started intents and tap items, and logged searches
 * MobclickAgent log lines.
 */
package com.fenvotra.mms.theme.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.keyboard.common.remotemodule.core.utils.LocalResUtils;
import com.keyboard.common.utilsmodule.AccessResUtils;
import com.keyboard.common.utilsmodule.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sms.common.thememodule.data.SmsThemeInfo;
import com.sms.common.thememodule.view.SlidingTabLayout;
import com.sms.common.thememodule.view.SmsThemeGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private static final String SMS_APP = "com.fenvotra.mms";
    /**
     * The query suffix that every install link is expected to carry.
     */
    private static final String REFERRER = "&referrer=utm_source%3Dcommon_smstheme";

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /** An installed package, with the theme resources that a theme package carries. */
    static void install(String pkg, final String themeName) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(AppHost.app().getPackageManager()).installPackage(info);
        // With a null theme name the package is only installed; tests do this to make the SMS app
        // or com.android.vending present.
        if (themeName == null) {
            return;
        }
        final Resources own = AppHost.app().getResources();
        // Robolectric's getResourcesForApplication returns the entry of this map for the package,
        // so AccessResUtils and LocalResUtils read this object.
        ShadowPackageManager.resources.put(pkg, new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String defPackage) {
                // Only the two theme names resolve, to ids 1 and 2; any other name gives 0, which
                // AccessResUtils treats as absent.
                return name.equals("onemmstheme_name") ? 1 : name.equals("onemmstheme_preview") ? 2 : 0;
            }

            @Override
            public String getString(int id) {
                // Every string id returns the theme name.
                return themeName;
            }

            @Override
            public InputStream openRawResource(int id) {
                // Every raw resource opens this app's preview image, so a preview loads for any
                // id.
                return own.openRawResource(R.drawable.preview_img);
            }
        });
    }

    static List<String> titles(Activity activity, int tab) {
        List<String> titles = new ArrayList<String>();
        for (SmsThemeInfo info : AppHost.grid(activity, tab).getThemeList()) {
            titles.add(info.mTitle);
        }
        return titles;
    }

    static Intent nextIntent() {
        // Reads and removes the next intent started from the application context; tests also call
        // it to drain an intent before the one they check.
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    @Test
    public void localThemeShowsThisAppWithItsPreviewImage() throws Exception {
        // The image loader must already be set up when the application exists, before any activity
        // starts.
        assertTrue(ImageLoader.getInstance().isInited());
        Activity activity = AppHost.startThemeActivity();
        SmsThemeInfo local = AppHost.grid(activity, 1).getThemeList().get(0);
        assertEquals("Common SMS Theme", local.mTitle);
        assertEquals("drawable://com.fenvotra.mms.theme.common+" + R.drawable.preview_img, local.mSmallPreview);
        ImageView preview = (ImageView) ((ViewGroup) AppHost.grid(activity, 1).getChildAt(0))
                .findViewById(com.sms.common.thememodule.R.id.sms_theme_preview_iv);
        assertTrue("no preview image", AppHost.idleUntil(() -> preview.getDrawable() != null, 5000));
    }

    @Test
    public void resourceRulesForNamesAndPackages() {
        Context app = AppHost.app();
        assertEquals("sms_theme_common", AppUtils.getValueFromMetaData(app, "THEME_APPID", "dflt"));
        assertEquals("dflt", AppUtils.getValueFromMetaData(app, "NO_SUCH_KEY", "dflt"));
        // Unknown names give id 0 and a null string, and an uninstalled package gives null too,
        // because getResourcesForApplication throws and the helper catches the exception.
        assertEquals(0, AccessResUtils.getResId(app, "no_such_name", "drawable", app.getPackageName()));
        assertNull(AccessResUtils.getString(app, "no_such_name", app.getPackageName()));
        assertNull(AccessResUtils.getString(app, "app_name", "com.not.installed"));
        // a theme package that is not installed gives no image
        String missing = LocalResUtils.assembleInstalledResUrl(app, "onemmstheme_preview", "drawable", "com.not.installed");
        assertEquals("drawable://com.not.installed+0", missing);
        // Even a real drawable id loads nothing when its package is not installed, so
        // loadImageSync returns null.
        assertNull(ImageLoader.getInstance().loadImageSync("drawable://com.not.installed+" + R.drawable.preview_img));
    }

    @Test
    public void recommendDialogGoOpensTheInstallLinkAndLaterCloses() throws Exception {
        // Without the SMS app installed, the theme activity shows the install dialog as it starts.
        AppHost.startThemeActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = AppHost.texts(dialog.getWindow().getDecorView());
        assertEquals("Install Message :", texts.get(0));
        assertEquals(AppHost.app().getString(R.string.popup_suggest_msg), texts.get(1));
        dialog.findViewById(com.keyboard.common.remotemodule.R.id.hint_ok_btn).performClick();
        Intent browser = nextIntent();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://market.android.com/details?id=" + SMS_APP + REFERRER, browser.getDataString());
        assertFalse(dialog.isShowing());

        // Once com.android.vending is present, the same button starts an intent aimed at that
        // package, with a market link and an extra feature parameter.
        install("com.android.vending", null);
        AppHost.startThemeActivity();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.keyboard.common.remotemodule.R.id.hint_ok_btn).performClick();
        Intent market = nextIntent();
        assertEquals("com.android.vending", market.getPackage());
        assertEquals("market://details?id=" + SMS_APP + REFERRER + "&feature=top-free", market.getDataString());

        AppHost.startThemeActivity();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and starts nothing.
        dialog.findViewById(com.keyboard.common.remotemodule.R.id.hint_cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextIntent());

        // With the SMS app installed, no new dialog is shown, so the latest dialog is still the
        // one from the previous start.
        install(SMS_APP, null);
        AppHost.startThemeActivity();
        assertTrue(dialog == ShadowDialog.getLatestDialog());
    }

    @Test
    public void tabsShowTheirTitlesInTheSelectedAndUnselectedColours() throws Exception {
        // An empty online list makes the picker turn to Local, so the colours start with Local
        // selected.
        AppHost.setOnlineConfig("theme-id-common", "sms_theme_none");
        Activity activity = AppHost.startThemeActivity();
        // no online themes: the picker turns to the Local tab
        assertTrue(AppHost.idleUntil(() -> AppHost.pager(activity).getCurrentItem() == 1, 5000));
        ViewGroup strip = (ViewGroup) ((SlidingTabLayout) activity.findViewById(
                com.sms.common.thememodule.R.id.tab_layout)).getTabStrip();
        int selected = activity.getResources().getColor(R.color.sms_theme_tab_selected_color);
        int unselected = activity.getResources().getColor(R.color.sms_theme_tab_unselected_color);
        TextView online = (TextView) strip.getChildAt(0);
        TextView local = (TextView) strip.getChildAt(1);
        assertEquals("Online", online.getText().toString());
        assertEquals("Local", local.getText().toString());
        assertEquals(unselected, online.getCurrentTextColor());
        assertEquals(selected, local.getCurrentTextColor());

        // Tapping the Online title switches the pager, and after a short looper run the colours
        // swap.
        online.performClick();
        AppHost.idleUntil(() -> false, 200);
        assertEquals(0, AppHost.pager(activity).getCurrentItem());
        assertEquals(selected, online.getCurrentTextColor());
        assertEquals(unselected, local.getCurrentTextColor());
    }

    @Test
    public void localTabListsInstalledThemesAndFollowsInstalls() throws Exception {
        install("com.fenvotra.mms.theme.blue", "Blue");
        // com.other.theme.red has theme resources yet is not listed, while the
        // com.fenvotra.mms.theme package is listed after this app's own theme.
        install("com.other.theme.red", "Red");
        Activity activity = AppHost.startThemeActivity();
        assertEquals(List.of("Common SMS Theme", "Blue"), titles(activity, 1));

        install("com.fenvotra.mms.theme.green", "Green");
        // An ACTION_PACKAGE_ADDED broadcast adds the new theme at the end of the list, and
        // ACTION_PACKAGE_REMOVED drops the named one.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.fenvotra.mms.theme.green")));
        AppHost.idleUntil(() -> false, 100);
        assertEquals(List.of("Common SMS Theme", "Blue", "Green"), titles(activity, 1));

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.fenvotra.mms.theme.blue")));
        AppHost.idleUntil(() -> false, 100);
        assertEquals(List.of("Common SMS Theme", "Green"), titles(activity, 1));
    }

    private static boolean logged(String event, String param) {
        return ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.msg.contains(event) && l.msg.replace("}", ",").contains(param));
    }

    private static void click(Activity activity, int tab, int position) {
        SmsThemeGridView grid = AppHost.grid(activity, tab);
        // The position is passed both as position and as id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void pickingAThemeInstallsWhatIsMissingOrLaunchesTheSmsApp() throws Exception {
        install("com.fenvotra.mms.theme.blue", "Blue");
        Activity activity = AppHost.startThemeActivity();
        // Drains any intent the start produced, and the log is cleared, so the checks below see
        // only what the clicks do.
        nextIntent();
        ShadowLog.clear();

        // the SMS app is missing: its install link
        click(activity, 1, 1);
        assertEquals("http://market.android.com/details?id=" + SMS_APP + REFERRER, nextIntent().getDataString());
        assertTrue(logged("theme_list_click", "dst_pkg=" + SMS_APP + ","));
        assertTrue(AppHost.grid(activity, 1).getThemeList().get(1).mSelected);
        assertFalse(AppHost.grid(activity, 1).getThemeList().get(0).mSelected);

        // the SMS app is there, the theme is not: the theme's install link
        install(SMS_APP, null);
        // Pointing the item at a package that is not installed makes the click open that package's
        // install link, now that the SMS app exists.
        AppHost.grid(activity, 1).getThemeList().get(1).mPkg = "com.fenvotra.mms.theme.gone";
        click(activity, 1, 1);
        assertEquals("http://market.android.com/details?id=com.fenvotra.mms.theme.gone" + REFERRER, nextIntent().getDataString());

        // both are there: the SMS app starts
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(new ComponentName(SMS_APP, SMS_APP + ".Main"));
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(new ComponentName(SMS_APP, SMS_APP + ".Main"), launcher);
        click(activity, 1, 0);
        Intent launch = nextIntent();
        assertEquals(new ComponentName(SMS_APP, SMS_APP + ".Main"), launch.getComponent());
        assertTrue(logged("theme_list_click", "launch_pkg=" + SMS_APP + ","));
    }
}

/*
 * Tests the Online tab of ThemeActivity against the theme server, which startServer starts and
 * tearDown stops for each case. The cases cover paging of the server's list, a theme id from the
 * online config, and the turn to the Local tab when the list is empty or the server is gone.
 * waitFor after destroy makes sure the process has ended before the next case starts its own.
 */
package com.fenvotra.mms.theme.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sms.common.thememodule.view.SmsThemeGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineThemesTest {
    private Process mServer;

    @Before
    public void startServer() throws Exception {
        mServer = AppHost.startThemeServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeAll();
        mServer.destroy();
        mServer.waitFor();
    }

    @Test
    public void onlineTabListsTheServerThemesPageByPage() throws Exception {
        Activity activity = AppHost.startThemeActivity();
        SmsThemeGridView grid = AppHost.grid(activity, 0);
        // The first page holds 6 themes whose titles alternate between two names with a running
        // number.
        assertTrue(AppHost.idleUntil(() -> grid.getThemeList().size() >= 6, 5000));
        assertEquals(List.of("Ocean Blue 1", "Pink Garden 2", "Ocean Blue 3", "Pink Garden 4", "Ocean Blue 5",
                "Pink Garden 6"), ThemeActivityTest.titles(activity, 0).subList(0, 6));
        ImageView preview = (ImageView) ((ViewGroup) grid.getChildAt(0))
                .findViewById(com.sms.common.thememodule.R.id.sms_theme_preview_iv);
        assertTrue("no preview image", AppHost.idleUntil(() -> preview.getDrawable() != null, 5000));

        // the end of the grid brings the next page, the last one
        AppHost.idleUntil(() -> false, 300);
        assertEquals(6, grid.getThemeList().size());
        // Selecting the last item, index 5, reaches the end of the grid and brings the 2 themes of
        // the last page, 8 in all.
        grid.setSelection(5);
        assertTrue(AppHost.idleUntil(() -> grid.getThemeList().size() == 8, 5000));
        assertEquals("Pink Garden 8", grid.getThemeList().get(7).mTitle);
        assertEquals(0, AppHost.pager(activity).getCurrentItem());

        // a pick ends in clickItem, and the theme is marked in both tabs
        ThemeActivityTest.install("com.fenvotra.mms", null);
        ThemeActivityTest.nextIntent();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("http://market.android.com/details?id=com.fenvotra.mms.theme.oceanblue1"
                + "&referrer=utm_source%3Dcommon_smstheme", ThemeActivityTest.nextIntent().getDataString());
        assertTrue(grid.getThemeList().get(0).mSelected);
        // The Local tab's first item stays unmarked while the Online pick is marked.
        assertFalse(AppHost.grid(activity, 1).getThemeList().get(0).mSelected);
    }

    @Test
    public void onlineConfigAppIdShowsItsThemes() throws Exception {
        AppHost.setOnlineConfig("theme-id-common", "sms_theme_other");
        Activity activity = AppHost.startThemeActivity();
        assertTrue(AppHost.idleUntil(() -> AppHost.grid(activity, 0).getThemeList().size() == 2, 5000));
        assertEquals(List.of("Night Sky", "Golden Leaf"), ThemeActivityTest.titles(activity, 0));
    }

    @Test
    public void noThemesOrNoServerTurnsToTheLocalTab() throws Exception {
        AppHost.setOnlineConfig("theme-id-common", "sms_theme_none");
        Activity empty = AppHost.startThemeActivity();
        assertTrue(AppHost.idleUntil(() -> AppHost.pager(empty).getCurrentItem() == 1, 5000));

        // With the server stopped and the theme id empty, the Online list stays empty and the
        // pager still turns to tab 1.
        mServer.destroy();
        mServer.waitFor();
        AppHost.setOnlineConfig("theme-id-common", "");
        Activity unreachable = AppHost.startThemeActivity();
        assertTrue(AppHost.idleUntil(() -> AppHost.pager(unreachable).getCurrentItem() == 1, 5000));
        assertTrue(AppHost.grid(unreachable, 0).getThemeList().isEmpty());
    }
}

/*
 * Builds the picker fragment in onCreate from the subclass's built-in themes and resource names,
 * forwards its item clicks to clickItem, and in onPostCreate hands it the app id and starts
 * loading. getLocalDataList is therefore called during super.onCreate, while getAppId is called
 * only after the whole onCreate chain has run.
 */
package com.sms.common.thememodule.view;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import com.sms.common.thememodule.R;
import com.sms.common.thememodule.data.SmsThemeInfo;
import com.sms.common.thememodule.data.SmsThemeUtils;

import java.util.ArrayList;

/** The theme picker screen: an SmsThemePickerFragment with the Online and Local tabs. */
public abstract class AbsSmsThemeActivity extends Activity {

    private SmsThemePickerFragment mPickerFragment;

    protected abstract void clickItem(SmsThemeInfo itemInfo);

    protected abstract ArrayList<SmsThemeInfo> getLocalDataList();

    protected abstract String getAppId();

    protected abstract int getPageItemNum();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_theme_activity);

        String pkgName = getPackageName();
        mPickerFragment = new SmsThemePickerFragment();
        mPickerFragment.needLocalContainer(true);
        mPickerFragment.setLocalBuildInThemeList(getLocalDataList());
        // The package prefix is this package minus its last segment, e.g. a.b.c gives a.b.
        mPickerFragment.setResData(SmsThemeUtils.THEME_NAME, pkgName.substring(0, pkgName.lastIndexOf('.')),
                SmsThemeUtils.THEME_PREVIEW);
        mPickerFragment.setSmsThemePickerListener(new SmsThemePickerFragment.SmsThemePickerListener() {
            @Override
            public void clickItem(SmsThemeInfo smsThemeInfo) {
                AbsSmsThemeActivity.this.clickItem(smsThemeInfo);
            }
        });
        getFragmentManager().beginTransaction().replace(R.id.sms_theme_fragment_container, mPickerFragment).commit();
    }

    /** Runs once the subclass's onCreate is done, so that its online app id counts. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs the replace commit now, so the fragment is attached before the calls below reach
        // it.
        getFragmentManager().executePendingTransactions();
        mPickerFragment.setThemeAppId(getAppId(), null);
        mPickerFragment.startLoadingThemeData();
        Resources res = getResources();
        mPickerFragment.setTabTextColor(res.getColor(R.color.sms_theme_tab_selected_color),
                res.getColor(R.color.sms_theme_tab_unselected_color));
    }
}

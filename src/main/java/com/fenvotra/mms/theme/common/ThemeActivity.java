/*
 * Theme list screen for this theme package, built on AbsSmsThemeActivity. initData reads defaults
 * from resources and manifest metadata, then updateOnlineConfig may replace the app id, suggested
 * package and dialog text with remote MobclickAgent parameters. The base class gets its settings
 * through the overridden getters, including a one-item local list describing this package. Tapping
 * an item either sends the user to install a missing package or launches an installed one, and
 * logs which happened. If the suggested package is missing at startup, an install dialog is shown.
 */
package com.fenvotra.mms.theme.common;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.keyboard.common.remotemodule.ui.themestyle.HintDialog;
import com.keyboard.common.utilsmodule.AccessResUtils;
import com.keyboard.common.utilsmodule.AppUtils;
import com.sms.common.thememodule.data.SmsThemeInfo;
import com.sms.common.thememodule.view.AbsSmsThemeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ThemeActivity extends AbsSmsThemeActivity {

    /**
     * Package name of this app; set in initData and used as the source of resources and the "from"
     * package in install referrers.
     */
    private String mPkgName = null;
    private String mAppId = null;
    /**
     * Companion package to install or launch; may be overwritten by online config, and may carry
     * an '&' suffix that Utils strips before checks.
     */
    private String mSuggestPkg = null;
    private int mPageItemNum = 0;

    /**
     * Single list instance reused by getLocalDataList, so every call returns the same object with
     * fresh contents.
     */
    private ArrayList<SmsThemeInfo> mLocalInfo;

    /**
     * Exactly one of dstPkg and launchPkg is set on each branch, so the stats event records either
     * an install redirect or a launch.
     */
    @Override
    protected void clickItem(SmsThemeInfo itemInfo) {

        String pkg = itemInfo.mPkg;
        String realPkg = Utils.getPkgNameFromInstallSource(itemInfo.mPkg);
        String dstPkg = null;
        String launchPkg = null;

        // With a suggested package, it must be installed before the theme itself; only when both
        // are present is the suggested app launched, not the theme.
        if (mSuggestPkg != null) {
            if (!Utils.isApkInstalled(this, mSuggestPkg)) {
                Utils.goToInstallApk(this, mSuggestPkg, mPkgName, SOURCE_ID_SMS_THEME);
                dstPkg = mSuggestPkg;
            } else if (!Utils.isApkInstalled(this, realPkg)) {
                // Passes the raw itemInfo.mPkg, not realPkg, so an install-source suffix already
                // on the item survives into the store link.
                Utils.goToInstallApk(this, pkg, mPkgName, SOURCE_ID_SMS_THEME);
                dstPkg = realPkg;
            } else {
                Utils.launchAppMainActivity(this, mSuggestPkg);
                launchPkg = mSuggestPkg;
            }
        } else if (!Utils.isApkInstalled(this, realPkg)) {
            Utils.goToInstallApk(this, pkg, mPkgName, SOURCE_ID_SMS_THEME);
            dstPkg = realPkg;
        } else {
            Utils.launchAppMainActivity(this, realPkg);
            launchPkg = realPkg;
        }

        //add stats information
        Utils.postThemeListClickEvent(this, mPkgName, dstPkg, launchPkg);

    }

    @Override
    protected ArrayList<SmsThemeInfo> getLocalDataList() {
        // Clearing first keeps the list at one entry no matter how often the base class asks for
        // it.
        mLocalInfo.clear();
        final SmsThemeInfo smsThemeInfo = new SmsThemeInfo();

        smsThemeInfo.mSmallPreview = LocalDataUtils.assembleInstalledResUrl(AccessResUtils.getResId(this,
                LocalDataUtils.THEME_PREVIEW, "drawable", mPkgName), "drawable", mPkgName);
        smsThemeInfo.mTitle = AccessResUtils.getString(this, LocalDataUtils.THEME_NAME, mPkgName);
        // Rating and download count are fixed display strings, not read from any source.
        smsThemeInfo.mRate = "4.5";
        smsThemeInfo.mDownload = "100000";
        smsThemeInfo.mPkg = mPkgName;
        mLocalInfo.add(smsThemeInfo);
        return mLocalInfo;
    }

    @Override
    protected String getAppId() {
        return mAppId;
    }

    @Override
    protected int getPageItemNum() {
        return mPageItemNum;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // Fields are filled before super.onCreate so they are already set if the base onCreate
        // calls the overridden getters.
        initData();
        super.onCreate(saveInstanceState);
        // Runs after initData so that non-empty online values replace the metadata defaults rather
        // than being overwritten by them.
        updateOnlineConfig();
        if (!Utils.isApkInstalled(this, mSuggestPkg)) {
            showRecommendDlg();
        }
    }

    private static final String DEFAULT_APPID = "sms_theme_common";
    private static final String DEFAULT_SUGGEST_PKG = "com.fenvotra.mms";
    private static final String KEY_APPID = "THEME_APPID";
    private static final String KEY_DEFAULT_SUGGEST_PKG = "DEFAULT_SUGGEST_PKG";
    private static final String KEY_POPUP_SUGGEST_MSG = "popup_suggest_msg";

    private String mRecommendDlgMessage;

    private void initData() {
        Resources resource = getResources();
        mPageItemNum = resource.getInteger(R.integer.sms_theme_gridview_default_item_num);
        mLocalInfo = new ArrayList<SmsThemeInfo>();
        mPkgName = getPackageName();
        // Manifest metadata values fall back to DEFAULT_APPID and DEFAULT_SUGGEST_PKG when the key
        // is absent.
        mAppId = AppUtils.getValueFromMetaData(this, KEY_APPID, DEFAULT_APPID);
        mSuggestPkg = AppUtils.getValueFromMetaData(this, KEY_DEFAULT_SUGGEST_PKG, DEFAULT_SUGGEST_PKG);
        mRecommendDlgMessage = AccessResUtils.getString(this, KEY_POPUP_SUGGEST_MSG, mPkgName);
    }

    private static final String SMS_THEME_ONLINE_ID_PREFIX = "theme-id-";
    private static final String SMS_THEME_ONLINE_SUGGEST_PKG_PREFIX = "theme-suggest-apk-";
    private static final String SMS_THEME_ONLINE_DLG_MESSAGE = "theme-popup-suggest-msg-themetest";

    private void updateOnlineConfig() {
        MobclickAgent.updateOnlineConfig(this);

        String shortName = null;
        if (mPkgName != null) {
            // Takes the last dot segment as a short name, e.g. "com.fenvotra.mms.theme.common"
            // gives "common", producing keys such as "theme-id-common".
            int lastDotIdx = mPkgName.lastIndexOf(".");
            if (lastDotIdx > -1 && lastDotIdx < mPkgName.length()) {
                shortName = mPkgName.substring(lastDotIdx + 1, mPkgName.length());
            }
        }

        String key = SMS_THEME_ONLINE_ID_PREFIX + shortName;
        String onlineId = MobclickAgent.getConfigParams(this, key);
        // Empty or null remote values leave the current app id unchanged.
        if (null != onlineId && !TextUtils.isEmpty(onlineId)) {
            mAppId = onlineId;
        }

        key = SMS_THEME_ONLINE_SUGGEST_PKG_PREFIX + shortName;
        onlineId = MobclickAgent.getConfigParams(this, key);
        if (null != onlineId && !TextUtils.isEmpty(onlineId)) {
            mSuggestPkg = onlineId;
        }

        // The dialog message key is fixed, not derived from the short name.
        onlineId = MobclickAgent.getConfigParams(this, SMS_THEME_ONLINE_DLG_MESSAGE);
        if (!TextUtils.isEmpty(onlineId)) {
            mRecommendDlgMessage = onlineId;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the list contents and closes the dialog so it is not left attached to a
        // destroyed activity.
        if (mLocalInfo != null) {
            mLocalInfo.clear();
        }
        if (mRecommendDlg != null) {
            mRecommendDlg.dismiss();
        }
    }

    private HintDialog mRecommendDlg;

    /**
     * "Go" opens the store for mSuggestPkg and closes the dialog; "Later" has no listener of its
     * own.
     */
    private void showRecommendDlg() {
        mRecommendDlg = new HintDialog(this);
        mRecommendDlg.setTitle("Install Message :");
        mRecommendDlg.setMessage(mRecommendDlgMessage);
        mRecommendDlg.setOkButton("Go", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context works here because Utils.install adds
                // FLAG_ACTIVITY_NEW_TASK to the intents it starts.
                Utils.goToInstallApk(ThemeActivity.this.getApplicationContext(), mSuggestPkg,
                        mPkgName, SOURCE_ID_SMS_THEME);
                mRecommendDlg.dismiss();
            }
        });
        mRecommendDlg.setCancelButton("Later", null);
        mRecommendDlg.show();
    }

    private static final String SOURCE_ID_SMS_THEME = "smstheme";

    private static final String TAG = ThemeActivity.class.getSimpleName();
}

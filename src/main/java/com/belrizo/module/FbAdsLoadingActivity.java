/*
 * Shows ads on a loading screen: the base class asks for ads through the onFill hooks, each new ad
 * object is registered with ImageLoading, and the native ad also reports back to this activity.
 * When the base class calls adsLoad with the ad view, a skip countdown starts and the close and
 * skip buttons are wired; a tick reaching zero or a button tap calls startMainActivity and then
 * finish. The analytics and online config hooks all forward to AnalyticWrapper.
 */
package com.belrizo.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrizo.fb.module.R;
import com.talmetec.module.AnalyticWrapper;
import com.fbinterstitial.module.FbInterstitialAds;
import com.fbnative.module.FbNativeAds;
import com.welvatia.module.BaseAdsLoadingActivity;
import com.welvatia.module.ImageLoading;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FbAdsLoadingActivity extends BaseAdsLoadingActivity {
	/**
	 * Holds the native ad from onFillFbNative until onDestroy clears it; it is null before an ad
	 * is requested and after teardown.
	 */
	protected FbNativeAds mFbNativeAds = null;
    /**
     * Countdown length in seconds, used when the online key is empty or is not an integer.
     */
    private static final int TIME_AD_SHOW_DEFAULT = 5;
	
	/**
	 * Seconds left on the countdown; the timer task reads and lowers it on the UI thread.
	 */
	private int mTimeAdShow = 0;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onFillFbFullscreen(String adsid) {
		FbInterstitialAds fbInterstitialAds = new FbInterstitialAds(getApplicationContext(), adsid);
		ImageLoading.addListener(fbInterstitialAds);
    }

    @Override
    protected void onFillAdmobFullscreen(String adsid) {

    }

    @Override
    protected void onFillFbNative(String adsid) {
		mFbNativeAds = new FbNativeAds(getApplicationContext(), adsid);
		ImageLoading.addListener(mFbNativeAds);
		// This activity becomes the native ad's listener, so the ad can report back through calls
		// such as adsLoad.
		mFbNativeAds.setAdsListener(this);
    }

    @Override
    protected void onFillDefault() {
        // With no other choice, falls back to a native ad using the id the base class supplies.
        onFillFbNative(mFbNativeAdsId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ad and drops the listener so a destroyed activity gets no more callbacks.
        if (mFbNativeAds != null) {
			mFbNativeAds.adsStop();
            mFbNativeAds.setAdsListener(null);
			mFbNativeAds = null;
		}
    }

    @Override
    protected void startMainActivity() {
    }

    @Override
    public void adsLoad(ViewGroup viewGroup) {
        super.adsLoad(viewGroup);
        // A null view group skips the countdown, the buttons and the load-time update.
        if (viewGroup != null) {
            startCountDown(this, viewGroup);
            initCloseAdBtn(viewGroup);
            // The new load time is saved only when a native ad exists and its status is true.
            if (isNeedSetNewLoad()) {
                mAdLoadPolicy.setNewLoadTime();
            }
        }
    }

    @Override
    protected boolean isNeedAds() {
        // The non-short-circuit & always checks both policies; ads are needed only if both agree.
        return mAdLoadPolicy.isNeedLoadAds() & mAdLoadErrorPolicy.isNeedLoadAds();
    }

    @Override
    protected boolean isNeedSetNewLoad() {
        return mFbNativeAds != null && mFbNativeAds.getStatus();
    }

    private void initCloseAdBtn(View viewGroup) {
        View adCancelBtn = viewGroup.findViewById(R.id.adcancle_btn);
		adCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                FbAdsLoadingActivity.this.startMainActivity();
                FbAdsLoadingActivity.this.finish();
			}
		});
        // Skip does the same as close: start main, then finish.
        View countdownSkip = viewGroup.findViewById(R.id.countdown_skip);
        countdownSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FbAdsLoadingActivity.this.startMainActivity();
                FbAdsLoadingActivity.this.finish();
            }
        });
    }

    private void startCountDown(final Context context, final ViewGroup viewGroup) {
        String time = AnalyticWrapper.getOnlineKeyValue(context.getApplicationContext(), "fb_fullscreen_theme_skipcount");
        mTimeAdShow = TIME_AD_SHOW_DEFAULT;
        if (!TextUtils.isEmpty(time)) {
            // A value that will not parse falls back to the default; zero or a negative value
            // turns the countdown off.
            mTimeAdShow = getIntValue(time);
        }

        if (mTimeAdShow > 0) {
            mTimer = new Timer();
            viewGroup.findViewById(R.id.skip_ads).setVisibility(View.VISIBLE);
            final TextView countdownText = (TextView) viewGroup.findViewById(R.id.countdown_text);

            // runOnUiThread needs an Activity; other contexts show the skip view but never count
            // down.
            if (context instanceof Activity) {
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                countdownText.setText(mTimeAdShow + "");
                                // With 3 seconds, the label shows 3, 2, 1, 0, then at zero the
                                // task is cancelled and the screen closes, about 3 seconds after
                                // the first tick.
                                if (mTimeAdShow == 0) {
                                    cancel();
                                    //启动主界面
                                    FbAdsLoadingActivity.this.startMainActivity();
                                    FbAdsLoadingActivity.this.finish();
                                }
                                mTimeAdShow--;
                            }
                        });
                    }
                };
                // The first tick runs at once, then one runs every 1000 ms.
                mTimer.schedule(timerTask, 0, 1000);
            }
        }
    }

    private int getIntValue(String string) {
        int time = TIME_AD_SHOW_DEFAULT;
        try {
            time = Integer.parseInt(string);
        } catch (Exception e) {
        }
        return time;
    }



    /**
     * Sends an "event_activity" event carrying the activity name and the action.
     */
    public static void postActivityEvent(Context context, String name, String what) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("activity", name);
        param.put("action", what);
        AnalyticWrapper.event(context, "event_activity", param);
    }

    @Override
    protected void resume(Context context) {
        AnalyticWrapper.resume(context);
    }

    @Override
    protected void pause(Context context) {
        AnalyticWrapper.pause(context);
    }

    @Override
    protected void event(Context context, String key, HashMap<String, String> param) {
        AnalyticWrapper.event(context, key, param);
    }

    @Override
    protected void update(Context context) {
        // Refreshes the online config that startCountDown reads its skip count from.
        AnalyticWrapper.updateOnlineConfig(context);
    }

    @Override
    protected String onlineValue(Context context, String key) {
        return AnalyticWrapper.getOnlineKeyValue(context, key);
    }
}

/*
 * Runs a chain of ad loaders and closes the screen once they are done. adsError walks the static
 * listener list, giving each loader this activity as its callback, starting it and advancing
 * mAdsIndex; when the list is exhausted, or on adsClose or the back key, exitAds cancels the timer
 * and handler, fires and clears the static after-loading listener, and finishes. Both listener
 * fields are static, so they are shared by all instances and cleared on destroy.
 */
package com.welvatia.module;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melmerel.module.AdsBaseClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BaseLoading extends Activity implements AdsBaseClass.adsListener {

    protected Handler mHandler;
    protected Timer mTimer;
    protected TimerTask mTimerTask;

    protected static AfterLoadingListener mAfterLoadingListener;

    protected static List<AdsBaseClass.loadingLisener> mAdsListenerList = new ArrayList<AdsBaseClass.loadingLisener>();
    /**
     * Index of the next loader to start after an error; with two loaders, the first error starts
     * index 0, the second index 1, and the third closes.
     */
    protected int mAdsIndex = 0;

    public interface AfterLoadingListener {
        void afterDismissedAds();
    }

    private void stop() {
        if (mTimer != null) {
            // cancel timer task
            mTimer.cancel();
            mTimer = null;
        }

        if (mHandler != null) {
            // cancel task
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    protected boolean mExit = false;
    /**
     * The listener is nulled after firing and mExit guards finish, so repeated calls fire the
     * callback and finish only once.
     */
    protected void exitAds() {
        stop();

        if (mAfterLoadingListener != null) {
            mAfterLoadingListener.afterDismissedAds();
            mAfterLoadingListener = null;
        }

        if(!mExit){
            mExit = true;
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            adsClose();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void addListener(AdsBaseClass.loadingLisener l) {
        if (mAdsListenerList != null)
            mAdsListenerList.add(l);
    }

    public static void removeAllListener() {
        if (mAdsListenerList != null)
            mAdsListenerList.clear();
    }

    public static void setAfterLoadingListener(
            AfterLoadingListener listener) {
        mAfterLoadingListener = listener;
    }

    @Override
    public void adsLoad(final ViewGroup nw) {
        // Once an ad arrives the pending timer and handler are cancelled; a null view leaves the
        // current content in place.
        stop();
        if (nw != null) {
            setContentView(nw);
        }
    }

    @Override
    public void adsError() {
        if (mAdsListenerList.size() > mAdsIndex) {
            mAdsListenerList.get(mAdsIndex).setAdsListener(this);
            mAdsListenerList.get(mAdsIndex).adsStart();
            mAdsIndex++;
        } else {
            adsClose();
        }
    }

    @Override
    public void adsClose() {
        exitAds();
    }

    private void clean() {
        View view = findViewById(R.id.loading_container);
        if(view != null){
            view.setBackgroundDrawable(null);
        }

        View icon = findViewById(R.id.icon_iv);
        if(icon != null){
            icon.setBackgroundDrawable(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
        clean();
        if (mAdsListenerList != null) {
            mAdsListenerList.clear();
        }
    }
}

package com.melmerel.module;

import android.content.Context;
import android.view.ViewGroup;

/** The base of the ad wrappers (each a loadingLisener) that a loading screen starts and stops. */
public abstract class AdsBaseClass {

    /** What an ad tells the loading screen. */
    public interface adsListener {
        void adsLoad(ViewGroup viewGroup);

        void adsError();

        void adsClose();
    }

    /** What the loading screen tells an ad. */
    public interface loadingLisener {
        void setAdsListener(adsListener listener);

        void adsStart();

        void adsStop();
    }

    protected Context mContext;
    protected String mAdsId;
    protected adsListener mAdsListener;

    public AdsBaseClass(Context context, String adsId) {
        mContext = context;
        mAdsId = adsId;
    }

    public void setAdsListener(adsListener listener) {
        mAdsListener = listener;
    }
}

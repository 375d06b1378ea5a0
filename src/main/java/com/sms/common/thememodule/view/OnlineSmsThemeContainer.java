/*
 * Fetches theme pages from the server as JSON on a background thread and appends each page to the
 * grid on the main thread, asking for the next page when the grid is scrolled to its end. setAppId
 * and setThemeSourceId each post a reload to the main looper, which clears the grid and starts
 * again from page 0. A generation counter ties each fetch to the reload that started it, and
 * mLoading and mNoMore allow one fetch at a time and none after an empty or failed page.
 */
package com.sms.common.thememodule.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.AbsListView;

import com.sms.common.thememodule.R;
import com.sms.common.thememodule.data.SmsThemeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/** The Online tab: the theme server's themes for the app id, fetched page by page. */
public class OnlineSmsThemeContainer extends TabContainer implements AbsListView.OnScrollListener {

    public interface OnlineSmsThemeListener {
        void onFetchNoData();
    }

    private static final String TAG = OnlineSmsThemeContainer.class.getSimpleName();
    /**
     * Applies separately to connecting and to each read.
     */
    private static final int TIMEOUT_MS = 10000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnlineSmsThemeListener mOnlineSmsThemeListener;
    private boolean mIsNeedLocalContainer;
    private String mThemeSourceId;
    private int mNextPage;
    private boolean mLoading;
    private boolean mNoMore;
    // a fetch that answers after a reload or onDestroy is dropped
    private int mGeneration;

    private final Runnable mReload = new Runnable() {
        @Override
        public void run() {
            // Bumping the generation drops any fetch still running for the old parameters, and
            // clearing mLoading lets the new fetch start without waiting for it.
            mGeneration++;
            mNextPage = 0;
            mLoading = false;
            mNoMore = false;
            mGridView.setThemeList(new ArrayList<SmsThemeInfo>());
            loadNextPage();
        }
    };

    public OnlineSmsThemeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mGridView.setOnScrollListener(this);
    }

    public void setOnlineSmsThemeListener(OnlineSmsThemeListener listener) {
        mOnlineSmsThemeListener = listener;
    }

    public void isNeedLocalContainer(boolean isNeedLocalContainer) {
        mIsNeedLocalContainer = isNeedLocalContainer;
    }

    @Override
    public void setAppId(String appId) {
        super.setAppId(appId);
        scheduleReload();
    }

    public void setThemeSourceId(String themeSourceId) {
        mThemeSourceId = themeSourceId;
        scheduleReload();
    }

    // the setters come one after another: one fetch once they are done
    private void scheduleReload() {
        mHandler.removeCallbacks(mReload);
        mHandler.post(mReload);
    }

    private void loadNextPage() {
        // No app id means no request; the reload scheduled by setAppId starts it later.
        if (mLoading || mNoMore || mAppId == null) {
            return;
        }
        mLoading = true;
        // Page and generation are captured now because the fields may change before the thread
        // answers.
        final int generation = mGeneration;
        final int page = mNextPage;
        Uri.Builder uri = Uri.parse(getContext().getString(R.string.sms_theme_server_url)).buildUpon()
                .appendPath("themes")
                .appendQueryParameter("appid", mAppId)
                .appendQueryParameter("page", String.valueOf(page))
                .appendQueryParameter("size", String.valueOf(mPageItemNum));
        if (mThemeSourceId != null) {
            uri.appendQueryParameter("sourceid", mThemeSourceId);
        }
        final String url = uri.build().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<SmsThemeInfo> themes = null;
                try {
                    themes = fetch(url);
                } catch (Exception e) {
                    Log.w(TAG, "fetch failed: " + url, e);
                }
                final ArrayList<SmsThemeInfo> result = themes;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result from before the latest reload or onDestroy is discarded here,
                        // on the main thread, where the counter is changed.
                        if (generation == mGeneration) {
                            onPageFetched(page, result);
                        }
                    }
                });
            }
        }).start();
    }

    private void onPageFetched(int page, ArrayList<SmsThemeInfo> themes) {
        mLoading = false;
        if (themes == null || themes.isEmpty()) {
            mNoMore = true;
            // Only an empty or failed first page, with a local tab present, tells the listener
            // there is nothing online; later empty pages just end paging.
            if (page == 0 && mIsNeedLocalContainer && mOnlineSmsThemeListener != null) {
                mOnlineSmsThemeListener.onFetchNoData();
            }
            return;
        }
        // The page counter advances only on success, e.g. page 2 arriving sets the next request to
        // page 3.
        mNextPage = page + 1;
        mGridView.addThemeList(themes);
    }

    private static ArrayList<SmsThemeInfo> fetch(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONArray array = new JSONObject(body.toString("UTF-8")).getJSONArray("themes");
            ArrayList<SmsThemeInfo> themes = new ArrayList<SmsThemeInfo>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString fills a missing field with an empty string; a body without a themes
                // array throws and ends as a failed page.
                themes.add(new SmsThemeInfo(item.optString("title"), item.optString("preview"),
                        item.optString("pkg"), item.optString("downloads"), item.optString("rate")));
            }
            return themes;
        } finally {
            conn.disconnect();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // E.g. first visible 6 plus 6 visible with 12 items loads more; an empty grid never
        // triggers, leaving the first page to the reload.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadNextPage();
        }
    }

    @Override
    public void themeInstalled(String pkg) {
        markInstalled(pkg, true);
    }

    @Override
    public void themeUninstall(String pkg) {
        markInstalled(pkg, false);
    }

    private void markInstalled(String pkg, boolean installed) {
        for (SmsThemeInfo info : mGridView.getThemeList()) {
            if (pkg.equals(info.mPkg)) {
                info.mInstall = installed;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops a pending reload and, through the generation bump, any page still on its way; the
        // fetch thread itself runs on to its end.
        mHandler.removeCallbacks(mReload);
        mGeneration++;
    }
}

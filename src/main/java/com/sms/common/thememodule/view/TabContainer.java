/*
 * A picker page whose inflated layout must contain an SmsThemeGridView with id
 * sms_theme_grid_view; onFinishInflate binds it and makes this container its click listener. A
 * click marks the theme current, then tells the callback and then the item listener, and the
 * lifecycle and scroll hooks are empty defaults for subclasses.
 */
package com.sms.common.thememodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sms.common.thememodule.R;
import com.sms.common.thememodule.data.SmsThemeInfo;

import java.util.ArrayList;

/** A page of the theme picker: a grid of themes. */
public abstract class TabContainer extends FrameLayout implements SmsThemeGridView.ItemClickListener {

    public interface TabContainerCallback {
        void onThemeChange(String name);
    }

    protected SmsThemeGridView mGridView;
    protected TabContainerCallback mCallback;
    protected SmsThemeGridView.ItemClickListener mItemClickListener;
    protected String mAppId;
    protected int mPageItemNum;

    public TabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // mGridView stays null until inflation finishes, so setCurrentTheme and the subclasses'
        // grid work must come after.
        mGridView = (SmsThemeGridView) findViewById(R.id.sms_theme_grid_view);
        mGridView.setItemClickListener(this);
    }

    public void setCallback(TabContainerCallback callback) {
        mCallback = callback;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    /**
     * The Online tab sends this as the page size of each request.
     */
    public void setPageItemNum(int pageItemNum) {
        mPageItemNum = pageItemNum;
    }

    public void setItemClickListener(SmsThemeGridView.ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Empty by default; the Local tab overrides it to rebuild its list.
     */
    public void setLocalThemeList(ArrayList<SmsThemeInfo> localThemeList) {
    }

    public void setCurrentTheme(String name) {
        mGridView.setCurrentTheme(name);
    }

    public abstract void themeInstalled(String pkg);

    public abstract void themeUninstall(String pkg);

    public void onScrollIn() {
    }

    public void onScrollOut() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    public void onItemClick(SmsThemeInfo smsThemeInfo) {
        // The callback is given the package of the clicked theme.
        setCurrentTheme(smsThemeInfo.mPkg);
        if (mCallback != null) {
            mCallback.onThemeChange(smsThemeInfo.mPkg);
        }
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(smsThemeInfo);
        }
    }
}

/*
 * Shows a theme picker as a ViewPager with either one online page or an online page plus a local
 * page under a sliding tab strip. Callers set the app id, resource data, local list, colors and
 * listener, then call startLoadingThemeData after onCreateView, because it builds the pages from
 * the inflated view. Lifecycle calls, page selection, theme changes and package add/remove
 * broadcasts are all fanned out to every container in mContentList. Item clicks from any container
 * go to the registered SmsThemePickerListener.
 */
package com.sms.common.thememodule.view;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.keyboard.common.remotemodule.core.network.ImageLoaderWrapper;
import com.sms.common.thememodule.R;
import com.sms.common.thememodule.data.SmsThemeInfo;

import java.util.ArrayList;

/**
 * The fragment implements the container, pager, tab colorizer, grid click and online-theme
 * callbacks itself, so every page and the tab strip report back to this one instance.
 */
public class SmsThemePickerFragment extends Fragment implements TabContainer.TabContainerCallback,
    ViewPager.OnPageChangeListener, SlidingTabLayout.TabColorizer,
        SmsThemeGridView.ItemClickListener,
        OnlineSmsThemeContainer.OnlineSmsThemeListener {

    /**
     * Kept from onCreateView so initContent can later find the pager and tab layout inside it.
     */
    private View mFragmentView = null;
    
    //Full content container data
    private ArrayList<ContentData> mContentList = null;
    
    //Online/Local container view pager
    private ViewPager mContentPager = null;
    
    //Viewpager adapter
    private ContentAdapter mContentAdapter = null;
    
    //Online/Local tab indicator
    private SlidingTabLayout mTabLayout = null;
    
    //Theme install/uninstall listener
    private ThemeInstallReceiver mInstallReceiver = null;

    //current page selection
    private int mCurrentPagePosition = 0;

    /**
     * Stays 0 until setTabTextColor accepts a color. It is used both for the selected title text
     * and as the indicator color for every tab.
     */
    private int mTabSelectedColor = 0;

    private int mTabUnSelectedColor = 0;

    /**
     * Read from an integer resource in initData and handed to each container in initContent.
     */
    private int mPageItemNum = 0;

    private String mAppId = null;

    private String mThemeSourceId = null;

    private String mThemeName = null;

    private String mPkgPrefix = null;

    private String mThemeResName = null;

    /**
     * Read only in initContent and onItemClick, so it must be set before startLoadingThemeData.
     * True builds two pages with a tab strip; false builds the online page alone.
     */
    private boolean mIsNeedLocalContainer;
	  private OnlineSmsThemeContainer mOnlineContainer;
	  private LocalSmsThemeContainer mLocalContainer;
	  
	  /**
	   * Starts as an empty list so the local container receives a non-null list even if
	   * setLocalBuildInThemeList is never called.
	   */
	  private ArrayList<SmsThemeInfo> mLocalThemeList = new ArrayList<SmsThemeInfo>();
    /**
     * theme item click callback
     */
    public interface SmsThemePickerListener {
        //this method provides the selected themeinfo
        void clickItem(SmsThemeInfo smsThemeInfo);
    }


    private SmsThemePickerListener mSmsThemePickerListener;

    /**
     * A null listener is ignored and the earlier one kept. onItemClick calls the listener without
     * a check, so one must be set before any item can be clicked.
     */
    public void setSmsThemePickerListener(SmsThemePickerListener listener) {
        if(listener != null) {
            mSmsThemePickerListener = listener;
        }
    }

    /**
     * Each id is checked on its own, so an empty app id still lets a non-empty source id be
     * stored, and an empty value keeps the previous one.
     */
    public void setThemeAppId(String themeAppId, String themeSourceId) {

        if (!TextUtils.isEmpty(themeAppId))
            mAppId = themeAppId;
        
        if(!TextUtils.isEmpty(themeSourceId)){
        	mThemeSourceId =  themeSourceId;
        }

    }
    
    public void needLocalContainer(boolean isNeedLocalContainer){
    	mIsNeedLocalContainer = isNeedLocalContainer;
    }

    /**
     * All three values must be non-empty or none is stored. They reach the local container only
     * when initContent runs in two-page mode.
     */
    public void setResData(String themeName, String pkgPrefix, String resName) {

        if (!TextUtils.isEmpty(themeName) && !TextUtils.isEmpty(pkgPrefix) && !TextUtils.isEmpty(resName) ) {
            mThemeName = themeName;
            mPkgPrefix = pkgPrefix;
            mThemeResName = resName;
        }
    }

    public void setLocalBuildInThemeList(ArrayList<SmsThemeInfo> locallist){
    	if(locallist != null){
    		mLocalThemeList = locallist;
    	}    	
    }
    
    /**
     * A selected color of 0 makes the whole call a no-op, including the unselected color.
     * Recoloring right away has no effect until the tab layout exists, because updateTabTitle
     * checks for null.
     */
    public void setTabTextColor(int selectColor, int unselectColor) {
        if (selectColor != 0) {
            mTabSelectedColor = selectColor;
            mTabUnSelectedColor = unselectColor;
            updateTabTitle(mCurrentPagePosition);
        }
    }
    
    /**
     * initContent creates mOnlineContainer, so the ids can only be pushed after it. The source id
     * reaches the container only here, while the app id is also set inside initContent.
     */
    public void startLoadingThemeData(){
        initContent(mFragmentView);
        mOnlineContainer.setAppId(mAppId);
        mOnlineContainer.setThemeSourceId(mThemeSourceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.sms_theme_picker_content_fragment, container, false);
        return mFragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so it only prepares the list, reads the item count and
        // registers the package receiver.
        initData();
    }

    @Override
    public void onResume() {

        super.onResume();
        // The shared image loader is resumed before the containers so they can load images as soon
        // as they resume.
        ImageLoaderWrapper.resumeImageLoader();
        
        if (mContentList != null) {
            for (ContentData cd : mContentList) {
                if (cd != null && cd.mContainer != null) {
                    cd.mContainer.onResume();
                }
            }
        }
    }
    
    @Override
    public void onPause() {
        
        super.onPause();
        if (mContentList != null) {
            for (ContentData cd : mContentList) {
                if (cd != null && cd.mContainer != null) {
                    cd.mContainer.onPause();
                }
            }
        }
    }

    @Override
    public void onStop() {

        super.onStop();
        if (mContentList != null) {
            for (ContentData cd : mContentList) {
                if (cd != null && cd.mContainer != null) {
                    cd.mContainer.onStop();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        
        super.onDestroy();
        // The adapter is detached before the containers are destroyed so the pager no longer holds
        // their views.
        if (mContentPager != null) {
            mContentAdapter = null;
            mContentPager.setAdapter(null);
            mContentPager = null;
        }
        if (mContentList != null) {
            for (ContentData cd : mContentList) {
                if (cd != null && cd.mContainer != null) {
                    cd.mContainer.onDestroy();
                    cd.mContainer = null;
                }
            }
            mContentList.clear();
            mContentList = null;
        }
        
        mTabLayout = null;
        
        // Pairs with the registration in initData. Any exception from unregistering is printed,
        // not thrown.
        stopReceiver();
    }

	@Override
	public void onFetchNoData() {
		// Index 1 is the Local page in two-page mode, since initContent always adds Online first
		// and Local second.
		mContentPager.setCurrentItem(1);
	}

    private void initData() {
        mContentList = new ArrayList<ContentData>();
        mPageItemNum = getActivity().getResources().getInteger(R.integer.sms_theme_gridview_default_item_num);
        mInstallReceiver = new ThemeInstallReceiver();
        startReceiver();
    }
    
    private void initContent(View view) {
        mContentPager = (ViewPager)view.findViewById(R.id.sms_theme_view_pager);
        // Replaces the empty list made in initData, so any containers from an earlier call are no
        // longer reached by the lifecycle loops.
        mContentList = new ArrayList<ContentData>();

        LayoutInflater inflater = LayoutInflater.from(view.getContext());

        if (mIsNeedLocalContainer) {
            ContentData onlineData = new ContentData();
            // Inflated with no parent. ContentAdapter.instantiateItem adds the view to the pager
            // later.
            onlineData.mContainer = (TabContainer) inflater.inflate(R.layout.sms_theme_online_container, null);
            mOnlineContainer = (OnlineSmsThemeContainer)onlineData.mContainer;
            mOnlineContainer.isNeedLocalContainer(mIsNeedLocalContainer);
            
            onlineData.mTitle = "Online";
            onlineData.mContainer.setCallback(SmsThemePickerFragment.this);
            onlineData.mContainer.setAppId(mAppId);
            onlineData.mContainer.setPageItemNum(mPageItemNum);
            onlineData.mContainer.setItemClickListener(SmsThemePickerFragment.this);
            mOnlineContainer.setOnlineSmsThemeListener(SmsThemePickerFragment.this);
            mContentList.add(onlineData);
            
            
            ContentData localData = new ContentData();
            localData.mContainer = (TabContainer) inflater.inflate(R.layout.sms_theme_local_container, null);
            mLocalContainer = (LocalSmsThemeContainer)localData.mContainer;
            mLocalContainer.setResData(mThemeName, mPkgPrefix, mThemeResName);
            localData.mTitle = "Local";
            
            localData.mContainer.setCallback(SmsThemePickerFragment.this);
            localData.mContainer.setLocalThemeList(mLocalThemeList);
            localData.mContainer.setPageItemNum(mPageItemNum);
            localData.mContainer.setItemClickListener(SmsThemePickerFragment.this);
            mContentList.add(localData);
            
            mContentAdapter = new ContentAdapter();
            mContentPager.setAdapter(mContentAdapter);
            // The tab strip is wired only in two-page mode. In single-page mode mTabLayout stays
            // null, so updateTabTitle does nothing and onPageSelected is never registered here.
            mTabLayout = (SlidingTabLayout)view.findViewById(R.id.tab_layout);
            mTabLayout.setDistributeEvenly(true);
            mTabLayout.setCustomTabView(R.layout.sms_theme_tab_view, R.id.tab_title);
            mTabLayout.setCustomTabColorizer(SmsThemePickerFragment.this);
            mTabLayout.setViewPager(mContentPager);
            mTabLayout.setOnPageChangeListener(SmsThemePickerFragment.this);
            // Colors the titles for the initial page, which is 0 unless a page was selected
            // earlier.
            updateTabTitle(mCurrentPagePosition);
            
        }else{
        	// Single-page mode builds the same online container but adds no local page and no tab
        	// strip.
        	ContentData onlineData = new ContentData();
            onlineData.mContainer = (TabContainer) inflater.inflate(R.layout.sms_theme_online_container, null);
            mOnlineContainer = (OnlineSmsThemeContainer)onlineData.mContainer;
            
            mOnlineContainer.isNeedLocalContainer(mIsNeedLocalContainer);
            onlineData.mTitle = "Online";
            onlineData.mContainer.setCallback(SmsThemePickerFragment.this);
            onlineData.mContainer.setAppId(mAppId);
            onlineData.mContainer.setPageItemNum(mPageItemNum);
            onlineData.mContainer.setItemClickListener(SmsThemePickerFragment.this);
            mOnlineContainer.setOnlineSmsThemeListener(SmsThemePickerFragment.this);

            mContentList.add(onlineData);
            mContentAdapter = new ContentAdapter();
            mContentPager.setAdapter(mContentAdapter);
        }

    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (mContentList != null) {
            
        	ContentData cd;
            // Only the page at position scrolls in and every other page scrolls out. With two
            // pages and position 1, index 0 gets onScrollOut, index 1 gets onScrollIn, and
            // mCurrentPagePosition becomes 1.
            for (int i = 0; i < mContentList.size(); i++) {
            	cd = mContentList.get(i);
            	
                if (cd != null && cd.mContainer != null) {
                    if(i ==  position){
                        cd.mContainer.onScrollIn();
                        mCurrentPagePosition = position;
                    } else{
                        cd.mContainer.onScrollOut();
                    }
                }
            }
            updateTabTitle(position);
        }

    }
    
    private void updateTabTitle(int position) {
        if (mTabLayout != null) {
            // Each tab strip child is cast to TextView. If a cast fails, the exception is printed
            // and the remaining tabs keep their old colors.
            try {
                ViewGroup tabLayout = (ViewGroup)mTabLayout.getTabStrip();
                for (int i = 0; i < tabLayout.getChildCount(); i++) {
                    TextView tabTitle = (TextView)tabLayout.getChildAt(i);
                    if(position == i){
                        tabTitle.setTextColor(mTabSelectedColor);
                    }else{
                        tabTitle.setTextColor(mTabUnSelectedColor);
                    }
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }
    
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public int getIndicatorColor(int position) {
        // Returns the same color for every position, so the indicator never changes color per tab.
        return mTabSelectedColor;
    }

    @Override
    public void onItemClick(SmsThemeInfo smsThemeInfo) {
        mSmsThemePickerListener.clickItem(smsThemeInfo);
        // In two-page mode the title colors and the indicator are re-applied after the click is
        // reported.
        if(mIsNeedLocalContainer){
        	updateTabTitle(mCurrentPagePosition);
        	mTabLayout.setSelectedIndicatorColors(mTabSelectedColor);
        }
    }

    /**
     * A null name changes nothing. The list must be non-null, which holds between onCreate and
     * onDestroy.
     */
    public void setCurrentTheme(String name) {
        for (int i = 0; i < mContentList.size(); i++) {
            if (name != null)
            	mContentList.get(i).mContainer.setCurrentTheme(name);
        }
    }
    
    @Override
    public void onThemeChange(String name) {
        if (mContentList != null) {
            for (ContentData cd : mContentList) {
                if (cd != null && cd.mContainer != null) {
                    cd.mContainer.setCurrentTheme(name);
                }
            }
        }
    }

    private void startReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        
        // Package add/remove broadcasts carry a package: URI, so without this scheme the filter
        // would not match them.
        filter.addDataScheme("package");
        try {
            getActivity().registerReceiver(mInstallReceiver, filter);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    private void stopReceiver() {
        try {
            getActivity().unregisterReceiver(mInstallReceiver);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    private class ThemeInstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri uri = intent.getData();
            if (uri == null)
                return;
            
            // For a package: URI the scheme-specific part is the package name itself.
            String packageName = uri.getSchemeSpecificPart();
            if (packageName == null)
                return;
            
            String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                onThemeInstalled(packageName);
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                onThemeUninstall(packageName);
            }
        }

        private void onThemeInstalled(String pkgName) {
            // Each container decides for itself whether the added package affects its list.
            for (ContentData cd : mContentList) {
                if (cd != null && cd.mContainer != null) {
                    cd.mContainer.themeInstalled(pkgName);
                }
            }
        }
        
        private void onThemeUninstall(String pkgName) {
            for (ContentData cd : mContentList) {
                if (cd != null && cd.mContainer != null) {
                    cd.mContainer.themeUninstall(pkgName);
                }
            }
        }
    }


    /**
     * Pairs a page's container view with its tab title. Index order in mContentList is the pager
     * and tab order.
     */
    public class ContentData {
        TabContainer mContainer;
        String mTitle;
		public TabContainer getmContainer() {
			return mContainer;
		}
		public String getmTitle() {
			return mTitle;
		}
        
        
    }

    private class ContentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
        	// Returns 0 once onDestroy has nulled the list.
        	return mContentList == null ? 0 : mContentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mContentList == null ? "" : mContentList.get(position).mTitle;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the container view itself, so a page
            // matches only its own view.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TabContainer item = null;
            // An out-of-range position adds nothing and returns null.
            if (mContentList != null && position >= 0 && position < mContentList.size()) {
               ContentData cd = mContentList.get(position);
               container.addView(cd.mContainer);
               item = cd.mContainer;
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed. ContentData keeps the container, so instantiating the page
            // again re-adds the same view.
            TabContainer item = (TabContainer) object;
            container.removeView(item);
        }
    }
    
    /**
     * Hands out the live list, not a copy. It is null after onDestroy.
     */
    public ArrayList<ContentData> getmContentList() {
        return mContentList;
    }
}

/*
 * A grid of theme entries that owns its list and an adapter reading straight from it. setThemeList
 * and addThemeList change the list and notify the adapter, clicks map the position back to the
 * entry and go to the one ItemClickListener, and setCurrentTheme flags the entries matching a
 * package.
 */
package com.sms.common.thememodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.keyboard.common.remotemodule.core.network.ImageLoaderWrapper;
import com.sms.common.thememodule.R;
import com.sms.common.thememodule.data.SmsThemeInfo;

import java.util.ArrayList;
import java.util.List;

public class SmsThemeGridView extends GridView {

    public interface ItemClickListener {
        void onItemClick(SmsThemeInfo smsThemeInfo);
    }

    private final ArrayList<SmsThemeInfo> mThemeList = new ArrayList<SmsThemeInfo>();
    private final ThemeAdapter mAdapter = new ThemeAdapter();
    private ItemClickListener mItemClickListener;

    public SmsThemeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mItemClickListener != null) {
                    // The position indexes mThemeList directly, since the adapter shows it in
                    // order.
                    mItemClickListener.onItemClick(mThemeList.get(position));
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public List<SmsThemeInfo> getThemeList() {
        // The live list backing the adapter; callers that replace it pass a copy to setThemeList.
        return mThemeList;
    }

    public void setThemeList(List<SmsThemeInfo> themeList) {
        // Clearing first means passing getThemeList() itself would empty the grid, so callers copy
        // it.
        mThemeList.clear();
        addThemeList(themeList);
    }

    public void addThemeList(List<SmsThemeInfo> themeList) {
        // Appends without checking for duplicates; the Local tab checks with its own indexOf
        // before adding.
        mThemeList.addAll(themeList);
        mAdapter.notifyDataSetChanged();
    }

    /** Marks the theme of package pkg as the current one. */
    public void setCurrentTheme(String pkg) {
        for (SmsThemeInfo info : mThemeList) {
            // Every entry is set, so the previously current one is cleared.
            info.mSelected = pkg.equals(info.mPkg);
        }
        mAdapter.notifyDataSetChanged();
    }

    private class ThemeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mThemeList.size();
        }

        @Override
        public Object getItem(int position) {
            return mThemeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled item views are reused, so every field below is set each time, including the
            // marker's visibility, or an old entry's values would show.
            View item = convertView;
            if (item == null) {
                item = LayoutInflater.from(getContext()).inflate(R.layout.sms_theme_grid_item, parent, false);
            }
            SmsThemeInfo info = mThemeList.get(position);
            // The preview goes through the shared image loader, which must already have been set
            // up with ImageLoaderWrapper.init.
            ImageLoaderWrapper.displayImage(info.mSmallPreview, (ImageView) item.findViewById(R.id.sms_theme_preview_iv));
            ((TextView) item.findViewById(R.id.sms_theme_title_tv)).setText(info.mTitle);
            ((TextView) item.findViewById(R.id.sms_theme_download_tv)).setText(info.mDownload);
            ((TextView) item.findViewById(R.id.sms_theme_rate_tv)).setText(info.mRate);
            item.findViewById(R.id.sms_theme_current_tv).setVisibility(info.mSelected ? View.VISIBLE : View.GONE);
            return item;
        }
    }
}

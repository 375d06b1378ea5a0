/*
 * Shows the built-in themes followed by any installed package whose name starts with the prefix
 * from setResData, each turned into a theme entry from its resources. setLocalThemeList rebuilds
 * the whole list by scanning installed packages; themeInstalled and themeUninstall then keep it in
 * step one package at a time, with indexOf keeping a package from being listed twice.
 */
package com.sms.common.thememodule.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;

import com.sms.common.thememodule.data.SmsThemeInfo;
import com.sms.common.thememodule.data.SmsThemeUtils;

import java.util.ArrayList;
import java.util.List;

/** The Local tab: this theme's built-in list and every installed theme package. */
public class LocalSmsThemeContainer extends TabContainer {
    private String mThemeName;
    private String mPkgPrefix;
    private String mResName;
    private ArrayList<SmsThemeInfo> mBuildInList = new ArrayList<SmsThemeInfo>();

    public LocalSmsThemeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Comes before setLocalThemeList, which lists the themes. */
    public void setResData(String themeName, String pkgPrefix, String resName) {
        mThemeName = themeName;
        mPkgPrefix = pkgPrefix;
        mResName = resName;
    }

    @Override
    public void setLocalThemeList(ArrayList<SmsThemeInfo> localThemeList) {
        mBuildInList = localThemeList;
        reload();
    }

    private void reload() {
        // setThemeList copies the entries into the grid's own list, so later removals leave
        // mBuildInList untouched.
        mGridView.setThemeList(mBuildInList);
        for (PackageInfo pkgInfo : getContext().getPackageManager().getInstalledPackages(0)) {
            themeInstalled(pkgInfo.packageName);
        }
    }

    private int indexOf(String pkg) {
        List<SmsThemeInfo> themes = mGridView.getThemeList();
        for (int i = 0; i < themes.size(); i++) {
            if (pkg.equals(themes.get(i).mPkg)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void themeInstalled(String pkg) {
        // Ignored until setResData gives a prefix; a package already listed, built-in or
        // installed, is not added again.
        if (mPkgPrefix != null && pkg.startsWith(mPkgPrefix) && indexOf(pkg) < 0) {
            ArrayList<SmsThemeInfo> added = new ArrayList<SmsThemeInfo>();
            added.add(SmsThemeUtils.createThemeInfoFromPkg(getContext(), pkg, mThemeName, mResName));
            mGridView.addThemeList(added);
        }
    }

    @Override
    public void themeUninstall(String pkg) {
        int index = indexOf(pkg);
        if (index >= 0) {
            // The copy is needed because setThemeList clears the grid's list before adding, which
            // would empty the list passed in if it were the same one.
            ArrayList<SmsThemeInfo> themes = new ArrayList<SmsThemeInfo>(mGridView.getThemeList());
            themes.remove(index);
            mGridView.setThemeList(themes);
        }
    }
}

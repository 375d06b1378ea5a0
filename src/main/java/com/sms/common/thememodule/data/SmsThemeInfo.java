/*
 * Plain holder for one theme entry: its title, small preview image URL, package, download count
 * and rating as strings, plus installed and selected flags that start false. Fields are public and
 * are read or set directly. copyFrom overwrites all seven fields from another entry, and toString
 * prints only the five text fields.
 */
package com.sms.common.thememodule.data;

public class SmsThemeInfo {

    
    public String mTitle;
    
    public String mSmallPreview;
    
    public String mPkg;

    public String mDownload;
    
    public String mRate;
    
    public boolean mInstall;
    
    public boolean mSelected;
    
    
    /**
     * All five text fields stay null and both flags are false.
     */
    public SmsThemeInfo() {
        this(null, null, null, null, null);
    }
    
    
    public SmsThemeInfo(String title, String imgUrl, String pkg, String downloads, String rate) {
        super();
        this.mTitle = title;
        this.mSmallPreview = imgUrl;
        this.mPkg = pkg;
        this.mDownload = downloads;
        this.mRate = rate;
        this.mInstall = false;
        this.mSelected = false;
    }
    
    
    /**
     * Copies field by field, both flags included; a null info throws NullPointerException.
     */
    public void copyFrom(SmsThemeInfo info) {
        this.mTitle = info.mTitle;
        this.mSmallPreview = info.mSmallPreview;
        this.mPkg = info.mPkg;
        this.mDownload = info.mDownload;
        this.mRate = info.mRate;
        this.mInstall = info.mInstall;
        this.mSelected = info.mSelected;
    }
    
    
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("title: ").append(mTitle);
        b.append(", imgUrl: ").append(mSmallPreview);
        b.append(", pkg: ").append(mPkg);
        b.append(", downloads: ").append(mDownload);
        b.append(", rate: ").append(mRate);
        return b.toString();
    }
}

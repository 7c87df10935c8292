/*
 * Abstract Parcelable base holding entry, navi, regionName and reportPos for list reports. The
 * four-value constructor sets the fields directly, and the Parcel constructor reads them back. A
 * concrete subclass supplies the CREATOR and can call the Parcel constructor to restore these four
 * first.
 */
package com.duowan.base.report.hiido.api;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseHuyaListReportInfo implements Parcelable {
    public static final String NAVI_RECOMMEND = "推荐";
    public static final String ENTRY_HOMEPAGE = "首页";
    public static final String REGION_NAME_DEFAULT = "六宫格";
    public static final String REGION_NAME_GUESS_YOU_LIKE = "猜你喜欢";

    /**
     * 一级路由：首页或者频道名
     */
    public String entry;

    /**
     * 首页的二级路由：推荐或者二级导航
     */
    public String navi;

    /**
     * entry/routes的关系:
     * 首页：entry-推荐/关注，routes-子频道名
     */
    public String regionName;


    /**
     * 位置信息
     */
    public int reportPos;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is three strings, then the int. It must match the reads in the Parcel
        // constructor, or restored fields shift.
        dest.writeString(this.entry);
        dest.writeString(this.navi);
        dest.writeString(this.regionName);
        dest.writeInt(this.reportPos);
    }

    public BaseHuyaListReportInfo() {
    }

    public BaseHuyaListReportInfo(String entry, String navi, String regionName, int reportPos) {
        this.entry = entry;
        this.navi = navi;
        this.regionName = regionName;
        this.reportPos = reportPos;
    }

    public BaseHuyaListReportInfo(Parcel in) {
        this.entry = in.readString();
        this.navi = in.readString();
        this.regionName = in.readString();
        this.reportPos = in.readInt();
    }


}

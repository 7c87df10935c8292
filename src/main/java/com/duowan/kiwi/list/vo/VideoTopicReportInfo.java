/*
 * Report info for video-topic lists that adds no fields to BaseHuyaListReportInfo. The
 * four-argument constructor fills the inherited entry, navi, regionName and reportPos fields, and
 * parcelling relies entirely on the base class.
 */
package com.duowan.kiwi.list.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.base.report.hiido.api.BaseHuyaListReportInfo;

public class VideoTopicReportInfo extends BaseHuyaListReportInfo {
    public static final Parcelable.Creator<VideoTopicReportInfo> CREATOR = new Parcelable.Creator<VideoTopicReportInfo>() {
        @Override
        public VideoTopicReportInfo createFromParcel(Parcel in) {
            return new VideoTopicReportInfo(in);
        }

        @Override
        public VideoTopicReportInfo[] newArray(int size) {
            return new VideoTopicReportInfo[size];
        }
    };

    public VideoTopicReportInfo(Parcel in) {
        super(in);
    }

    /**
     * Sets four inherited fields after the base no-arg constructor, with no checks on their
     * values.
     */
    public VideoTopicReportInfo(String entry, String navi, String regionName, int reportPos) {
        super();
        this.entry = entry;
        this.navi = navi;
        this.regionName = regionName;
        this.reportPos = reportPos;
    }
}

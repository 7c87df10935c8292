/*
 * Holds an int id, an int sequence number and six strings, namely title, intro, jump URL, cover
 * URL, start time and end time, as a JCE struct. writeTo writes tags 0 through 7 in declaration
 * order and skips any null string; readFrom reads the same tags back. writeToParcel and CREATOR
 * carry those encoded bytes through an Android Parcel as one byte array. The start and end times
 * stay plain strings, so this struct does no date parsing or order check. equals, hashCode and
 * display all cover the same eight fields.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 活动信息结构
 */
public class ProducerActivityInfo extends JceStruct implements Cloneable, Parcelable {
    // 活动ID
    public int iId = 0;

    // 序号
    public int iSeq = 0;

    // 活动标题
    @Nullable
    public String sTitle = "";

    // 活动简介
    @Nullable
    public String sIntro = "";

    // 跳转URL
    @Nullable
    public String sUrl = "";

    // 封面URL
    @Nullable
    public String sCoverUrl = "";

    // 活动开始时间
    @Nullable
    public String sStartTime = "";

    // 活动结束时间
    @Nullable
    public String sEndTime = "";

    public ProducerActivityInfo() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException the catch ignores it and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Written as one length-prefixed byte array; createFromParcel below reads it back with
        // createByteArray.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ProducerActivityInfo> CREATOR = new Parcelable.Creator<ProducerActivityInfo>() {

        @Override
        public ProducerActivityInfo[] newArray(int size) {
            return new ProducerActivityInfo[size];
        }

        @Override
        public ProducerActivityInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            ProducerActivityInfo result = new ProducerActivityInfo();
            // Decodes into a fresh instance using the same tags writeTo produced.
            result.readFrom(jis);
            return result;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Eight slots in tag order, combined by Arrays.hashCode; the slots must list the same
        // fields that equals compares.
        int[] hCode = new int[8];
        hCode[0] = com.duowan.taf.jce.JceUtil.hashCode(iId);
        hCode[1] = com.duowan.taf.jce.JceUtil.hashCode(iSeq);
        hCode[2] = com.duowan.taf.jce.JceUtil.hashCode(sTitle);
        hCode[3] = com.duowan.taf.jce.JceUtil.hashCode(sIntro);
        hCode[4] = com.duowan.taf.jce.JceUtil.hashCode(sUrl);
        hCode[5] = com.duowan.taf.jce.JceUtil.hashCode(sCoverUrl);
        hCode[6] = com.duowan.taf.jce.JceUtil.hashCode(sStartTime);
        hCode[7] = com.duowan.taf.jce.JceUtil.hashCode(sEndTime);

        return java.util.Arrays.hashCode(hCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Compares the exact class, so subclass instances never compare equal.
        if (ProducerActivityInfo.class != obj.getClass())
            return false;
        ProducerActivityInfo other = (ProducerActivityInfo) obj;

        // Stops at the first field that differs, checking in tag order.
        return (com.duowan.taf.jce.JceUtil.equals(iId, other.iId) &&
                com.duowan.taf.jce.JceUtil.equals(iSeq, other.iSeq) &&
                com.duowan.taf.jce.JceUtil.equals(sTitle, other.sTitle) &&
                com.duowan.taf.jce.JceUtil.equals(sIntro, other.sIntro) &&
                com.duowan.taf.jce.JceUtil.equals(sUrl, other.sUrl) &&
                com.duowan.taf.jce.JceUtil.equals(sCoverUrl, other.sCoverUrl) &&
                com.duowan.taf.jce.JceUtil.equals(sStartTime, other.sStartTime) &&
                com.duowan.taf.jce.JceUtil.equals(sEndTime, other.sEndTime));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iId, "iId");
        _ds.display(iSeq, "iSeq");
        _ds.display(sTitle, "sTitle");
        _ds.display(sIntro, "sIntro");
        _ds.display(sUrl, "sUrl");
        _ds.display(sCoverUrl, "sCoverUrl");
        _ds.display(sStartTime, "sStartTime");
        _ds.display(sEndTime, "sEndTime");
    }

    /**
     * There are no null checks: a null string stays null, and writeTo then omits that tag.
     */
    public ProducerActivityInfo(int iId, int iSeq, String sTitle, String sIntro, String sUrl, String sCoverUrl, String sStartTime, String sEndTime) {
        this.iId = iId;
        this.iSeq = iSeq;
        this.sTitle = sTitle;
        this.sIntro = sIntro;
        this.sUrl = sUrl;
        this.sCoverUrl = sCoverUrl;
        this.sStartTime = sStartTime;
        this.sEndTime = sEndTime;
    }

    public String className() {
        return "HUYAVIDEO.ProducerActivityInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.ProducerActivityInfo";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iId and iSeq are always written, even when zero; strings are written only when non-null.
        _os.write(iId, 0);
        _os.write(iSeq, 1);
        if (null != this.sTitle) {
            _os.write(sTitle, 2);
        }
        if (null != this.sIntro) {
            _os.write(sIntro, 3);
        }
        if (null != this.sUrl) {
            _os.write(sUrl, 4);
        }
        if (null != this.sCoverUrl) {
            _os.write(sCoverUrl, 5);
        }
        if (null != this.sStartTime) {
            _os.write(sStartTime, 6);
        }
        if (null != this.sEndTime) {
            _os.write(sEndTime, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, and false marks tags 0 and 1 as optional.
        this.iId = _is.read(iId, 0, false);
        this.iSeq = _is.read(iSeq, 1, false);
        // Each string tag is read as optional, in the same 2 to 7 order that writeTo used.
        this.sTitle = _is.readString(2, false);
        this.sIntro = _is.readString(3, false);
        this.sUrl = _is.readString(4, false);
        this.sCoverUrl = _is.readString(5, false);
        this.sStartTime = _is.readString(6, false);
        this.sEndTime = _is.readString(7, false);
    }
}

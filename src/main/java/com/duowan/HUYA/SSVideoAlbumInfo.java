/*
 * Holds one album's data as a Jce struct with fields at tags 0 to 7, and carries it between
 * processes by encoding it with writeTo into a byte array that CREATOR decodes again with
 * readFrom. readFrom and writeTo must give each field the same tag, and the parcel path relies on
 * both staying in step. Null references are left out of the encoded data rather than written.
 * equals and hashCode cover the same eight fields, so equal objects hash alike.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 小视频专辑信息
 */
public class SSVideoAlbumInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 in the Jce data; readFrom passes the current value as the default for when this tag is
     * missing.
     */
    public int iAlbumId = 0;//专辑id
    @Nullable
    public String sAlbumTitle = "";//专辑名称
    public int iVideoNum = 0;//专辑内容数量
    @Nullable
    public String sAlbumCover = "";//专辑封面图
    @Nullable
    public String sFeedVideoTitle = "";//专辑feed视频标题
    @Nullable
    public String sAlbumUrl = "";//专辑对应的在线访问地址url
    /**
     * Starts null, unlike the string fields, so a default-built object writes no tag 6 at all.
     */
    @Nullable
    public ArrayList<MomentInfo> vMoments = null;//专辑中的内容列表
    public int iTopicViews = 0;//话题浏览量

    public SSVideoAlbumInfo() {}

    @Override
    public Object clone() {
        // When super.clone throws CloneNotSupportedException the exception is dropped and null is
        // returned instead.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceisplayer = new JceDisplayer(sb, level);
        jceisplayer.display(this.iAlbumId, "iAlbumId");
        jceisplayer.display(this.sAlbumTitle, "sAlbumTitle");
        jceisplayer.display(this.iVideoNum, "iVideoNum");
        jceisplayer.display(this.sAlbumCover, "sAlbumCover");
        jceisplayer.display(this.sFeedVideoTitle, "sFeedVideoTitle");
        jceisplayer.display(this.sAlbumUrl, "sAlbumUrl");
        jceisplayer.display(this.vMoments, "vMoments");
        jceisplayer.display(this.iTopicViews, "iTopicViews");
    }

    public boolean equals(Object oSsVideoAlbumInfo) {
        if (this == oSsVideoAlbumInfo)
            return true;
        if (null == oSsVideoAlbumInfo)
            return false;
        // Compares exact classes, so an instance of a subclass is never equal to this one.
        if (SSVideoAlbumInfo.class != oSsVideoAlbumInfo.getClass())
            return false;
        SSVideoAlbumInfo other = (SSVideoAlbumInfo)oSsVideoAlbumInfo;
        return JceUtil.equals(iAlbumId, other.iAlbumId) &&
            JceUtil.equals(sAlbumTitle, other.sAlbumTitle) &&
            JceUtil.equals(iVideoNum, other.iVideoNum) &&
            JceUtil.equals(sAlbumCover, other.sAlbumCover) &&
            JceUtil.equals(sFeedVideoTitle, other.sFeedVideoTitle) &&
            JceUtil.equals(sAlbumUrl, other.sAlbumUrl) &&
            JceUtil.equals(vMoments, other.vMoments) &&
            JceUtil.equals(iTopicViews, other.iTopicViews);
    }

    public int hashCode() {
        // One slot per field, in the same order equals checks them, merged by Arrays.hashCode.
        int[] key = new int[8];
        key[0] = JceUtil.hashCode(iAlbumId);
        key[1] = JceUtil.hashCode(sAlbumTitle);
        key[2] = JceUtil.hashCode(iVideoNum);
        key[3] = JceUtil.hashCode(sAlbumCover);
        key[4] = JceUtil.hashCode(sFeedVideoTitle);
        key[5] = JceUtil.hashCode(sAlbumUrl);
        key[6] = JceUtil.hashCode(vMoments);
        key[7] = JceUtil.hashCode(iTopicViews);
        return Arrays.hashCode(key);
    }

    /**
     * Template list holding a single MomentInfo, built on the first readFrom and then shared by
     * all instances; it is passed to the reader only to describe the element type of tag 6.
     */
    static public ArrayList<MomentInfo> cache_vMoments;

    public void readFrom(JceInputStream jceif) {
        this.iAlbumId = jceif.read(iAlbumId, 0, false);
        this.sAlbumTitle = jceif.readString(1, false);
        this.iVideoNum = jceif.read(iVideoNum, 2, false);
        this.sAlbumCover = jceif.readString(3, false);
        this.sFeedVideoTitle = jceif.readString(4, false);
        this.sAlbumUrl = jceif.readString(5, false);
        if (null == cache_vMoments) {
            cache_vMoments = new ArrayList<MomentInfo>();
            MomentInfo tmp_element = new MomentInfo();
            cache_vMoments.add(tmp_element);
        }
        // The decoded list comes back from read and is assigned to vMoments.
        this.vMoments = jceif.read(cache_vMoments, 6, false);
        this.iTopicViews = jceif.read(iTopicViews, 7, false);
    }

    /**
     * Writes the fields in tag order 0 to 7; the two ints always go out, while a null string or
     * list is skipped, so its tag is simply absent for the reader.
     */
    public void writeTo(JceOutputStream jceos) {
        jceos.write(this.iAlbumId, 0);
        if (null != this.sAlbumTitle) {
            jceos.write(this.sAlbumTitle, 1);
        }
        jceos.write(this.iVideoNum, 2);
        if (null != this.sAlbumCover) {
            jceos.write(this.sAlbumCover, 3);
        }
        if (null != this.sFeedVideoTitle) {
            jceos.write(this.sFeedVideoTitle, 4);
        }
        if (null != this.sAlbumUrl) {
            jceos.write(this.sAlbumUrl, 5);
        }
        if (null != this.vMoments) {
            jceos.write(this.vMoments, 6);
        }
        jceos.write(this.iTopicViews, 7);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct travels as one Jce byte array; flags is not used.
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        byte[] temp = jceos.toByteArray();
        parcel.writeByteArray(temp);
    }

    public static final Parcelable.Creator<SSVideoAlbumInfo> CREATOR = new Parcelable.Creator<SSVideoAlbumInfo>() {
        public SSVideoAlbumInfo createFromParcel(Parcel source) {
            // Takes back the single byte array written by writeToParcel and decodes it with
            // readFrom into a new object.
            byte[] b = source.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(b);
            SSVideoAlbumInfo result = new SSVideoAlbumInfo();
            result.readFrom(jceis);
            return result;
        }

        public SSVideoAlbumInfo[] newArray(int size) {
            return new SSVideoAlbumInfo[size];
        }
    };

    /**
     * Stores the arguments as given; the list is kept by reference, so later changes to it show
     * through this object.
     */
    public SSVideoAlbumInfo(int iAlbumId, String sAlbumTitle, int iVideoNum, String sAlbumCover, String sFeedVideoTitle, String sAlbumUrl, ArrayList<MomentInfo> vMoments, int iTopicViews) {
        this.iAlbumId = iAlbumId;
        this.sAlbumTitle = sAlbumTitle;
        this.iVideoNum = iVideoNum;
        this.sAlbumCover = sAlbumCover;
        this.sFeedVideoTitle = sFeedVideoTitle;
        this.sAlbumUrl = sAlbumUrl;
        this.vMoments = vMoments;
        this.iTopicViews = iTopicViews;
    }

    public String className() {
        return "HUYA.SSVideoAlbumInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SSVideoAlbumInfo";
    }
}

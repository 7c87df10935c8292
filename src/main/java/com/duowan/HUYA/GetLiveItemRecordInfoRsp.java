/*
 * Holds a reply with a list of LiveItemRecord entries plus three totals, and moves it between JCE
 * bytes, Android parcels and readable text. readFrom decodes tags 0 to 3, and writeTo writes them
 * in the same order. The parcel code wraps exactly those two calls around one byte array. The list
 * is decoded through the static cache_vItem template that all instances share.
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

public class GetLiveItemRecordInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public GetLiveItemRecordInfoRsp() {
    }

    /**
     * Object.clone copies shallowly, so the clone shares the same vItem list and its
     * LiveItemRecord objects.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The template list holds one default LiveItemRecord, so read knows to decode tag 0 as a list
     * of that struct. It is built only while cache_vItem is still null and is reused after that.
     */
    public void readFrom(JceInputStream ois) {
        if (null == cache_vItem) {
            cache_vItem = new ArrayList<LiveItemRecord>();
            LiveItemRecord vacache_vItem = new LiveItemRecord();
            cache_vItem.add(vacache_vItem);
        }

        this.vItem = ois.read(cache_vItem, 0, false);

        // The long and int fields pass their current value as the fallback for a missing tag, so a
        // fresh instance keeps 0.
        this.lTotalItemVal = ois.read(lTotalItemVal, 1, false);

        this.iMaxItemRecord = ois.read(iMaxItemRecord, 2, false);

        this.lTotalItemRecord = ois.read(lTotalItemRecord, 3, false);
    }

    /**
     * A null vItem leaves tag 0 out of the output. The three numeric fields are always written,
     * even when they are 0.
     */
    public void writeTo(JceOutputStream oos) {
        if (null != vItem) {
            oos.write(vItem, 0);
        }

        oos.write(lTotalItemVal, 1);

        oos.write(iMaxItemRecord, 2);

        oos.write(lTotalItemRecord, 3);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(vItem, "vItem");

        _os.display(lTotalItemVal, "lTotalItemVal");

        _os.display(iMaxItemRecord, "iMaxItemRecord");

        _os.display(lTotalItemRecord, "lTotalItemRecord");
    }

    /**
     * Requires the exact class, so a subclass never matches. The result is true only when all four
     * fields compare equal through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (o.getClass() != GetLiveItemRecordInfoRsp.class) {
            return false;
        }

        GetLiveItemRecordInfoRsp t = (GetLiveItemRecordInfoRsp) o;

        return (JceUtil.equals(vItem, t.vItem))
                && (JceUtil.equals(lTotalItemVal, t.lTotalItemVal))
                && (JceUtil.equals(iMaxItemRecord, t.iMaxItemRecord))
                && (JceUtil.equals(lTotalItemRecord, t.lTotalItemRecord));
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vItem), JceUtil.hashCode(lTotalItemVal),
                JceUtil.hashCode(iMaxItemRecord), JceUtil.hashCode(lTotalItemRecord)});
    }

    /**
     * Stores the JCE encoding as a single byte array; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveItemRecordInfoRsp> CREATOR =
            new Parcelable.Creator<GetLiveItemRecordInfoRsp>() {
                // Reads back the array written by writeToParcel, wraps it in a JceInputStream and
                // decodes it into a new instance with readFrom.
                public GetLiveItemRecordInfoRsp createFromParcel(Parcel source) {
                    byte[] data = source.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(data);
                    GetLiveItemRecordInfoRsp result = new GetLiveItemRecordInfoRsp();
                    result.readFrom(_is);
                    return result;
                }

                public GetLiveItemRecordInfoRsp[] newArray(int size) {
                    return new GetLiveItemRecordInfoRsp[size];
                }
            };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetLiveItemRecordInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveItemRecordInfoRsp";
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to it show in this
     * object.
     */
    public GetLiveItemRecordInfoRsp(ArrayList<LiveItemRecord> vItem, long lTotalItemVal, int iMaxItemRecord, long lTotalItemRecord) {
        this.vItem = vItem;
        this.lTotalItemVal = lTotalItemVal;
        this.iMaxItemRecord = iMaxItemRecord;
        this.lTotalItemRecord = lTotalItemRecord;
    }

    /**
     * 连击信息
     */
    @Nullable
    public ArrayList<LiveItemRecord> vItem = null;

    /**
     * 总礼物数
     */
    public long lTotalItemVal = 0;

    /**
     * 最高连击
     */
    public int iMaxItemRecord = 0;

    /**
     * 总连击次数
     */
    public long lTotalItemRecord = 0;

    /**
     * Shared element template for tag 0, created lazily by readFrom.
     */
    public static ArrayList<LiveItemRecord> cache_vItem;

}

/*
 * Carries a record of ids, strings, ints, longs and a string map, encoded as a JCE struct under
 * tags 1 to 19 and made Parcelable by storing the encoded bytes in the parcel. readFrom and
 * writeTo define the tag layout and must stay in step, since CREATOR and writeToParcel reuse them.
 * Tags 1 and 3 to 11 are read as required, while tag 2 and tags 12 to 19 are optional. The static
 * cache_mExtern, built on the first decode, supplies the key and value types for the map.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BaseItem extends JceStruct implements Cloneable, Parcelable {
    public static int cache_codeType;
    public static int cache_mobileNetType;
    public static int cache_netType;
    public static int cache_streamType;
    /**
     * Sample map shared by all instances and created lazily by readFrom; its single
     * String-to-String entry gives the stream the key and value types to decode.
     */
    public static Map<String, String> cache_mExtern;
    /**
     * Decodes a parcel by wrapping the byte array from writeToParcel in a new JceInputStream and
     * running readFrom on a default item, so the required-tag rules of readFrom apply to parcels
     * as well.
     */
    public static final Creator<BaseItem> CREATOR = new Creator<BaseItem>() {
        public BaseItem createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            BaseItem baseItem = new BaseItem();
            baseItem.readFrom(jceInputStream);
            return baseItem;
        }

        public BaseItem[] newArray(int size) {
            return new BaseItem[size];
        }
    };
    public long uid = 0L;
    public long uuid = 0L;
    public long tid = 0L;
    public long sid = 0L;

    @Nullable
    public String liveid = "";

    public int streamType = 0;

    @Nullable
    public String streamName = "";

    @Nullable
    public String pullUrl = "";

    @Nullable
    public String localIp = "";

    @Nullable
    public String remoteIp = "";
    public int netType = 0;

    @Nullable
    public String cdnType = "";
    public int mobileNetType = 0;
    public int codeType = 0;
    public long codeRate = 0L;
    public long videoType = 0L;
    public long bakField1 = 0L;
    public long bakField2 = 0L;

    @Nullable
    public Map<String, String> mExtern = null;

    public BaseItem() {
    }

    /**
     * Assigns all nineteen fields in tag order, 1 for uid through 19 for mExtern; nothing is
     * checked, so nulls pass straight in.
     */
    public BaseItem(long uid, long uuid, long tid, long sid, String liveid, int streamType, String streamName, String pullUrl, String localIp, String remoteIp, int netType, String cdnType, int mobileNetType, int codeType, long codeRate, long videoType, long bakField1, long bakField2, Map<String, String> mExtern) {
        super();
        this.uid = uid;
        this.uuid = uuid;
        this.tid = tid;
        this.sid = sid;
        this.liveid = liveid;
        this.streamType = streamType;
        this.streamName = streamName;
        this.pullUrl = pullUrl;
        this.localIp = localIp;
        this.remoteIp = remoteIp;
        this.netType = netType;
        this.cdnType = cdnType;
        this.mobileNetType = mobileNetType;
        this.codeType = codeType;
        this.codeRate = codeRate;
        this.videoType = videoType;
        this.bakField1 = bakField1;
        this.bakField2 = bakField2;
        this.mExtern = mExtern;
    }

    /**
     * Returns the superclass clone, or null if that throws CloneNotSupportedException.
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
     * Appends all nineteen fields, each labelled with its name, through one JceDisplayer at the
     * given level, in the same order as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.uuid, "uuid");
        jceDisplayer.display(this.tid, "tid");
        jceDisplayer.display(this.sid, "sid");
        jceDisplayer.display(this.liveid, "liveid");
        jceDisplayer.display(this.streamType, "streamType");
        jceDisplayer.display(this.streamName, "streamName");
        jceDisplayer.display(this.pullUrl, "pullUrl");
        jceDisplayer.display(this.localIp, "localIp");
        jceDisplayer.display(this.remoteIp, "remoteIp");
        jceDisplayer.display(this.netType, "netType");
        jceDisplayer.display(this.cdnType, "cdnType");
        jceDisplayer.display(this.mobileNetType, "mobileNetType");
        jceDisplayer.display(this.codeType, "codeType");
        jceDisplayer.display(this.codeRate, "codeRate");
        jceDisplayer.display(this.videoType, "videoType");
        jceDisplayer.display(this.bakField1, "bakField1");
        jceDisplayer.display(this.bakField2, "bakField2");
        jceDisplayer.display(this.mExtern, "mExtern");
    }

    /**
     * Matches only objects of exactly this class and compares every field via JceUtil, stopping at
     * the first difference; the map is compared as a whole.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && BaseItem.class == obj.getClass()) {
            BaseItem baseItem = (BaseItem) obj;
            return JceUtil.equals(this.uid, baseItem.uid) && JceUtil.equals(this.uuid, baseItem.uuid) && JceUtil.equals(this.tid, baseItem.tid) && JceUtil.equals(this.sid, baseItem.sid) && JceUtil.equals(this.liveid, baseItem.liveid) && JceUtil.equals(this.streamType, baseItem.streamType) &&
                    JceUtil.equals(this.streamName, baseItem.streamName) && JceUtil.equals(this.pullUrl, baseItem.pullUrl) && JceUtil.equals(this.localIp, baseItem.localIp) && JceUtil.equals(this.remoteIp, baseItem.remoteIp) && JceUtil.equals(this.netType, baseItem.netType) &&
                    JceUtil.equals(this.cdnType, baseItem.cdnType) && JceUtil.equals(this.mobileNetType, baseItem.mobileNetType) && JceUtil.equals(this.codeType, baseItem.codeType) && JceUtil.equals(this.codeRate, baseItem.codeRate) && JceUtil.equals(this.videoType, baseItem.videoType) &&
                    JceUtil.equals(this.bakField1, baseItem.bakField1) && JceUtil.equals(this.bakField2, baseItem.bakField2) && JceUtil.equals(this.mExtern, baseItem.mExtern);
        } else {
            return false;
        }
    }

    /**
     * Covers the same nineteen fields as equals, in the same order, folding each JceUtil hash
     * through Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.uuid), JceUtil.hashCode(this.tid), JceUtil.hashCode(this.sid), JceUtil.hashCode(this.liveid), JceUtil.hashCode(this.streamType), JceUtil.hashCode(this.streamName), JceUtil.hashCode(this.pullUrl), JceUtil.hashCode(this.localIp), JceUtil.hashCode(this.remoteIp), JceUtil.hashCode(this.netType), JceUtil.hashCode(this.cdnType), JceUtil.hashCode(this.mobileNetType), JceUtil.hashCode(this.codeType), JceUtil.hashCode(this.codeRate), JceUtil.hashCode(this.videoType), JceUtil.hashCode(this.bakField1), JceUtil.hashCode(this.bakField2), JceUtil.hashCode(this.mExtern)});
    }

    /**
     * No field uses tag 0. Reads marked true require the tag to be present, and the numeric reads
     * pass the current field value as the default used when an optional tag is absent, so a fresh
     * item missing tag 13 keeps mobileNetType at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 1, true);
        this.uuid = jceInputStream.read(this.uuid, 2, false);
        this.tid = jceInputStream.read(this.tid, 3, true);
        this.sid = jceInputStream.read(this.sid, 4, true);
        this.liveid = jceInputStream.readString(5, true);
        this.streamType = jceInputStream.read(this.streamType, 6, true);
        this.streamName = jceInputStream.readString(7, true);
        this.pullUrl = jceInputStream.readString(8, true);
        this.localIp = jceInputStream.readString(9, true);
        this.remoteIp = jceInputStream.readString(10, true);
        this.netType = jceInputStream.read(this.netType, 11, true);
        this.cdnType = jceInputStream.readString(12, false);
        this.mobileNetType = jceInputStream.read(this.mobileNetType, 13, false);
        this.codeType = jceInputStream.read(this.codeType, 14, false);
        this.codeRate = jceInputStream.read(this.codeRate, 15, false);
        this.videoType = jceInputStream.read(this.videoType, 16, false);
        this.bakField1 = jceInputStream.read(this.bakField1, 17, false);
        this.bakField2 = jceInputStream.read(this.bakField2, 18, false);
        // Built once on the first decode and then reused by every instance, so later reads skip
        // this block.
        if (cache_mExtern == null) {
            cache_mExtern = new HashMap();
            String key = "";
            String value = "";
            cache_mExtern.put(key, value);
        }

        // Tag 19 is optional; the stream's result replaces whatever mExtern held before.
        this.mExtern = (Map) jceInputStream.read(cache_mExtern, 19, false);
    }

    /**
     * Required fields are written unconditionally, matching the true flags in readFrom; only
     * cdnType and mExtern, both optional on read, are guarded against null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 1);
        jceOutputStream.write(this.uuid, 2);
        jceOutputStream.write(this.tid, 3);
        jceOutputStream.write(this.sid, 4);
        jceOutputStream.write(this.liveid, 5);
        jceOutputStream.write(this.streamType, 6);
        jceOutputStream.write(this.streamName, 7);
        jceOutputStream.write(this.pullUrl, 8);
        jceOutputStream.write(this.localIp, 9);
        jceOutputStream.write(this.remoteIp, 10);
        jceOutputStream.write(this.netType, 11);
        // A null cdnType leaves tag 12 out, which readFrom tolerates because it reads that tag as
        // optional.
        String cdn = this.cdnType;
        if (cdn != null) {
            jceOutputStream.write(cdn, 12);
        }

        jceOutputStream.write(this.mobileNetType, 13);
        jceOutputStream.write(this.codeType, 14);
        jceOutputStream.write(this.codeRate, 15);
        jceOutputStream.write(this.videoType, 16);
        jceOutputStream.write(this.bakField1, 17);
        jceOutputStream.write(this.bakField2, 18);
        // Same rule for the map: a null mExtern omits tag 19.
        Map extern = this.mExtern;
        if (extern != null) {
            jceOutputStream.write(extern, 19);
        }

    }

    /**
     * No special objects such as file descriptors are in the parcel, so the flag mask is 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into a new stream and writes the bytes as one array, the exact form
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.BaseItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BaseItem";
    }
}

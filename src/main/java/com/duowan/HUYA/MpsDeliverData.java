/*
 * Carries one delivered data record, made of two long identifiers, a stream name, an integer type,
 * two optional time intervals and two optional byte buffers, and encodes it in the JCE tagged
 * binary format. writeTo and readFrom use matching tags 0 to 7 in the same order, and that order
 * differs from the order in which the fields are declared. display follows the tag order as well.
 * writeToParcel and CREATOR move an instance through a Parcel as one byte array holding the full
 * encoding. The static cache fields are prototypes built by the first readFrom and shared by all
 * instances.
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

public class MpsDeliverData extends JceStruct implements Cloneable, Parcelable {
    // Prototype values handed to JceInputStream when decoding nested fields
    public static int cache_eTsType;
    public static MpsTsInterval cache_tPtsInterval;
    public static MpsTsInterval cache_tSeiDtsInterval;
    public static byte[] cache_vExtData;
    public static byte[] cache_vPayload;
    /**
     * Declared first but encoded under tag 6, after vPayload.
     */
    public long lId;
    /**
     * Encoded first, under tag 0.
     */
    public long lUid;
    public int eTsType = 0;
    @Nullable
    public MpsTsInterval tPtsInterval = null;
    @Nullable
    public MpsTsInterval tSeiDtsInterval = null;
    @Nullable
    public byte[] vPayload = null;
    @Nullable
    public byte[] vExtData = null;

    /**
     * Starts as an empty string, so a default instance writes tag 1. readFrom replaces it with
     * whatever readString returns for tag 1, and writeTo skips it whenever it is null.
     */
    @Nullable
    public String sStreamName = "";

    /**
     * Only the two longs are set here. The other fields come from their initializers, so a fresh
     * instance has an empty stream name, type 0, and null intervals and buffers.
     */
    public MpsDeliverData() {
        this.lUid = 0L;
        this.lId = 0L;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 1);
        }
        jceOutputStream.write(this.eTsType, 2);
        MpsTsInterval ptsInterval = this.tPtsInterval;
        if (ptsInterval != null) {
            jceOutputStream.write(ptsInterval, 3);
        }
        MpsTsInterval seiDtsInterval = this.tSeiDtsInterval;
        if (seiDtsInterval != null) {
            jceOutputStream.write(seiDtsInterval, 4);
        }
        byte[] payload = this.vPayload;
        if (payload != null) {
            jceOutputStream.write(payload, 5);
        }
        jceOutputStream.write(this.lId, 6);
        byte[] extData = this.vExtData;
        if (extData != null) {
            jceOutputStream.write(extData, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are assigned directly here rather than through setters. Each primitive passes its
        // current value as the default, so a missing tag keeps it.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sStreamName = jceInputStream.readString(1, false);
        this.eTsType = jceInputStream.read(this.eTsType, 2, false);
        // Each prototype is created once, before the first read that needs it, so the stream has
        // an instance that names the type to decode for that tag.
        if (cache_tPtsInterval == null) {
            cache_tPtsInterval = new MpsTsInterval();
        }
        this.tPtsInterval = jceInputStream.read(cache_tPtsInterval, 3, false);
        if (cache_tSeiDtsInterval == null) {
            cache_tSeiDtsInterval = new MpsTsInterval();
        }
        this.tSeiDtsInterval = jceInputStream.read(cache_tSeiDtsInterval, 4, false);
        // A one-element array serves as the prototype so the stream decodes tag 5 as a byte array.
        // Tag 7 below uses the same approach.
        if (cache_vPayload == null) {
            cache_vPayload = new byte[]{0};
        }
        this.vPayload = jceInputStream.read(cache_vPayload, 5, false);
        this.lId = jceInputStream.read(this.lId, 6, false);
        if (cache_vExtData == null) {
            cache_vExtData = new byte[]{0};
        }
        this.vExtData = jceInputStream.read(cache_vExtData, 7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.eTsType, "eTsType");
        jceDisplayer.display(this.tPtsInterval, "tPtsInterval");
        jceDisplayer.display(this.tSeiDtsInterval, "tSeiDtsInterval");
        jceDisplayer.display(this.vPayload, "vPayload");
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.vExtData, "vExtData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MpsDeliverData.class != obj.getClass()) {
            return false;
        }
        MpsDeliverData mpsDeliverData = (MpsDeliverData) obj;
        // Compares the same eight fields that hashCode hashes, in tag order, after the exact class
        // check has already rejected subclasses.
        return JceUtil.equals(this.lUid, mpsDeliverData.lUid) && JceUtil.equals(this.sStreamName, mpsDeliverData.sStreamName) && JceUtil.equals(this.eTsType, mpsDeliverData.eTsType) && JceUtil.equals(this.tPtsInterval, mpsDeliverData.tPtsInterval) && JceUtil.equals(this.tSeiDtsInterval, mpsDeliverData.tSeiDtsInterval) && JceUtil.equals(this.vPayload, mpsDeliverData.vPayload) && JceUtil.equals(this.lId, mpsDeliverData.lId) && JceUtil.equals(this.vExtData, mpsDeliverData.vExtData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.eTsType), JceUtil.hashCode(this.tPtsInterval), JceUtil.hashCode(this.tSeiDtsInterval), JceUtil.hashCode(this.vPayload), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.vExtData)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Stores every argument as given. The byte arrays and intervals are kept by reference, and any
     * null reference field is later left out by writeTo.
     */
    public MpsDeliverData(long lUid, String sStreamName, int eTsType, MpsTsInterval tPtsInterval, MpsTsInterval tSeiDtsInterval, byte[] vPayload, long lId, byte[] vExtData) {
        this.lUid = lUid;
        this.sStreamName = sStreamName;
        this.eTsType = eTsType;
        this.tPtsInterval = tPtsInterval;
        this.tSeiDtsInterval = tSeiDtsInterval;
        this.vPayload = vPayload;
        this.lId = lId;
        this.vExtData = vExtData;
    }

    public String className() {
        return "HUYA.MpsDeliverData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MpsDeliverData";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds only the JCE bytes, so the parcel format changes whenever the tags in
        // writeTo change.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MpsDeliverData> CREATOR = new Parcelable.Creator<MpsDeliverData>() {
        @Override
        public MpsDeliverData createFromParcel(Parcel parcel) {
            // Decodes into a default instance, so any tag missing from the bytes leaves the
            // default constructor's value in place.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            MpsDeliverData mpsDeliverData = new MpsDeliverData();
            mpsDeliverData.readFrom(jceInputStream);
            return mpsDeliverData;
        }

        @Override
        public MpsDeliverData[] newArray(int size) {
            return new MpsDeliverData[size];
        }
    };
}

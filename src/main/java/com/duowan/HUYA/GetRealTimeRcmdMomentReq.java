/*
 * Holds one request's six fields and converts them to and from the JCE tagged binary format, using
 * tags 0 to 5 in declaration order. writeTo and readFrom must agree on those tag numbers. The
 * Parcelable methods reuse them by wrapping the JCE bytes in a single Parcel byte array. readFrom
 * relies on two static template objects that every instance shares and that are created on first
 * use. equals and hashCode cover the same six fields, so equal objects hash alike.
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

public class GetRealTimeRcmdMomentReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Type template for reading the tag 5 map. It is shared by all instances and created lazily
     * inside readFrom.
     */
    public static Map<String, String> cache_mpExtInfo;

    /**
     * Template handed to the stream when reading the tag 0 struct. It is shared and created
     * lazily, like cache_mpExtInfo.
     */
    public static UserId cache_tId;

    public GetRealTimeRcmdMomentReq() {
    }
    
    /**
     * Each argument is assigned as is, so the UserId and the map are stored by reference, not
     * copied.
     */
    public GetRealTimeRcmdMomentReq(UserId tId, long lCurrentMomId, int iFreeFlag, int iFrom, int iImmersionFromType, Map<String, String> mpExtInfo) {
        this.tId = tId;
        this.lCurrentMomId = lCurrentMomId;
        this.iFreeFlag = iFreeFlag;
        this.iFrom = iFrom;
        this.iImmersionFromType = iImmersionFromType;
        this.mpExtInfo = mpExtInfo;
    }

    public String className() {
        return "HUYA.GetRealTimeRcmdMomentReq";
    }

    /**
     * Tag 0. When it is null, writeTo leaves this tag out of the stream.
     */
    @Nullable
    public UserId tId = null;

    public long lCurrentMomId = 0L;

    public int iFreeFlag = 0;

    public int iFrom = 0;

    public int iImmersionFromType = 0;

    /**
     * Tag 5. Like tId, writeTo skips it when null.
     */
    @Nullable
    public Map<String, String> mpExtInfo = null;

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the read below, because the stream is given an instance
        // of the expected type for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks the tag optional, so a stream without it is not an error. Every
        // read in this method passes false.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each primitive read passes the current field value as the fallback. A tag absent from
        // the stream therefore leaves the field as it was, e.g. 0 on a fresh object.
        this.lCurrentMomId = jceInputStream.read(this.lCurrentMomId, 1, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 2, false);
        this.iFrom = jceInputStream.read(this.iFrom, 3, false);
        this.iImmersionFromType = jceInputStream.read(this.iImmersionFromType, 4, false);
        // Seeded with one sample entry so the map template carries its key and value types.
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = (Map) jceInputStream.read(cache_mpExtInfo, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        // Primitive fields are always written, even when zero, so tags 1 to 4 appear in every
        // encoding.
        jceOutputStream.write(this.lCurrentMomId, 1);
        jceOutputStream.write(this.iFreeFlag, 2);
        jceOutputStream.write(this.iFrom, 3);
        jceOutputStream.write(this.iImmersionFromType, 4);
        if (this.mpExtInfo != null) {
            jceOutputStream.write(this.mpExtInfo, 5);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lCurrentMomId, "lCurrentMomId");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
        jceDisplayer.display(this.iFrom, "iFrom");
        jceDisplayer.display(this.iImmersionFromType, "iImmersionFromType");
        jceDisplayer.display(this.mpExtInfo, "mpExtInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals this type.
        if (o == null || GetRealTimeRcmdMomentReq.class != o.getClass()) {
            return false;
        }
        GetRealTimeRcmdMomentReq other = (GetRealTimeRcmdMomentReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lCurrentMomId, other.lCurrentMomId) && JceUtil.equals(this.iFreeFlag, other.iFreeFlag) && JceUtil.equals(this.iFrom, other.iFrom) && JceUtil.equals(this.iImmersionFromType, other.iImmersionFromType) && JceUtil.equals(this.mpExtInfo, other.mpExtInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lCurrentMomId), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.iFrom), JceUtil.hashCode(this.iImmersionFromType), JceUtil.hashCode(this.mpExtInfo)});
    }

    /**
     * Rebuilds an object from the byte array written by writeToParcel, decoding it with readFrom,
     * so both sides share one JCE layout.
     */
    public static final Creator<GetRealTimeRcmdMomentReq> CREATOR = new Creator<GetRealTimeRcmdMomentReq>() {
        @Override
        public GetRealTimeRcmdMomentReq createFromParcel(Parcel in) {
            byte[] bis = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bis);
            GetRealTimeRcmdMomentReq req = new GetRealTimeRcmdMomentReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public GetRealTimeRcmdMomentReq[] newArray(int size) {
            return new GetRealTimeRcmdMomentReq[size];
        }
    };

    /**
     * No file descriptors are written into the parcel, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // The parcel holds one byte array of JCE data rather than per-field entries, and
        // createFromParcel unwraps it.
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRealTimeRcmdMomentReq";
    }
}

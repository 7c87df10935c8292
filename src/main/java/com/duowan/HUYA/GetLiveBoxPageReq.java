/*
 * Request for the live box page, carrying a UserId, a source type, lPid, an ad SDK info string and
 * a string map, encoded under JCE tags 0 to 4. writeTo and readFrom walk the fields in the same
 * tag order, and the Parcelable methods reuse that encoding as one byte array. Constructors and
 * readFrom assign the public fields directly rather than going through setters.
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

/**
 * 开播宝箱页面
 */
public class GetLiveBoxPageReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetLiveBoxPageReq> CREATOR = new Parcelable.Creator<GetLiveBoxPageReq>() {

        @Override
        public GetLiveBoxPageReq[] newArray(final int size) {
            return new GetLiveBoxPageReq[size];
        }

        @Override
        public GetLiveBoxPageReq createFromParcel(final Parcel parcel) {
            // Decodes the JCE byte array written by writeToParcel into a new request via readFrom.
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            final GetLiveBoxPageReq req = new GetLiveBoxPageReq();
            req.readFrom(stream);
            return req;
        }

    };
    public static UserId cache_tId;
    /**
     * Template map for tag 4. It is given a single String-to-String entry on first decode so the
     * decoder knows the key and value types.
     */
    public static Map<String, String> cache_mpExtend = null;

    @Nullable
    public UserId tId = null;

    public int iFromType = 0;

    public long lPid = 0L;

    @Nullable
    public String sAdSdkInfo = "";

    @Nullable
    public Map<String, String> mpExtend = null;

    /**
     * Leaves every field at its initializer: tId and mpExtend null, sAdSdkInfo empty, and both
     * numbers 0.
     */
    public GetLiveBoxPageReq() {
    }

    public GetLiveBoxPageReq(final UserId tId, final int iFromType, final long lPid, final String sAdSdkInfo, final Map<String, String> mpExtend) {
        this.tId = tId;
        this.iFromType = iFromType;
        this.lPid = lPid;
        this.sAdSdkInfo = sAdSdkInfo;
        this.mpExtend = mpExtend;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(final StringBuilder builder, final int level) {
        final JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iFromType, "iFromType");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sAdSdkInfo, "sAdSdkInfo");
        displayer.display(this.mpExtend, "mpExtend");
    }

    /**
     * An exact class match is required, then all five fields are compared with JceUtil.equals.
     * hashCode below combines the same five fields in the same order.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetLiveBoxPageReq.class != o.getClass()) {
            return false;
        }

        final GetLiveBoxPageReq req = (GetLiveBoxPageReq) o;
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.iFromType, req.iFromType)) && (JceUtil.equals(this.lPid, req.lPid)) && (JceUtil.equals(this.sAdSdkInfo, req.sAdSdkInfo)) && (JceUtil.equals(this.mpExtend, req.mpExtend));
    }

    public String className() {
        return "HUYA.GetLiveBoxPageReq";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sAdSdkInfo), JceUtil.hashCode(this.mpExtend)});
    }

    public void readFrom(final JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read marks its tag optional, and the primitive reads pass the current field values
        // as defaults.
        this.tId = stream.read(cache_tId, 0, false);
        this.iFromType = stream.read(this.iFromType, 1, false);
        this.lPid = stream.read(this.lPid, 2, false);
        this.sAdSdkInfo = stream.readString(3, false);
        // Built once and shared across all instances; the entry only gives the map its types.
        if (cache_mpExtend == null) {
            cache_mpExtend = new HashMap<String, String>();
            cache_mpExtend.put("", "");
        }
        this.mpExtend = ((Map) stream.read(cache_mpExtend, 4, false));
    }

    /**
     * A null tId, sAdSdkInfo or mpExtend is left out, while iFromType and lPid are always written.
     * Tag numbers must match readFrom.
     */
    public void writeTo(final JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.iFromType, 1);
        stream.write(this.lPid, 2);
        if (this.sAdSdkInfo != null) {
            stream.write(this.sAdSdkInfo, 3);
        }
        if (this.mpExtend != null) {
            stream.write(this.mpExtend, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveBoxPageReq";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

/*
 * Holds seven values for a request and encodes them as JCE tags 0 to 6 in order: a UserId, a
 * string, a long, a string, an int, a byte array and an AdvertMonitorInfo struct. readFrom and
 * writeTo mirror each other, and writeToParcel and CREATOR carry the encoded bytes across a
 * Parcel. equals and hashCode use all seven fields, and display prints them in tag order.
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

public class GetMobileBannerReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMobileBannerReq> CREATOR = new Parcelable.Creator<GetMobileBannerReq>() {
        @Override
        public GetMobileBannerReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetMobileBannerReq getMobileBannerReq = new GetMobileBannerReq();
            getMobileBannerReq.readFrom(jceInputStream);
            return getMobileBannerReq;
        }

        @Override
        public GetMobileBannerReq[] newArray(int size) {
            return new GetMobileBannerReq[size];
        }
    };
    /**
     * Static prototypes shared by all instances and created lazily on the first readFrom. They
     * only tell the stream which type to decode for tags 6, 0 and 5.
     */
    public static AdvertMonitorInfo cache_tDeviceInfo;
    public static UserId cache_tId;
    public static byte[] cache_vContext;
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;
    @Nullable
    public UserId tId = null;
    /**
     * The string fields start as empty strings, not null, so writeTo emits tags 1 and 3 unless a
     * caller sets them to null.
     */
    @Nullable
    public String sApp = "";
    public long lSubid = 0;
    @Nullable
    public String sSourceType = "";
    public int iType = 0;
    @Nullable
    public byte[] vContext = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads go in ascending tag order 0 to 6, the same order writeTo uses, and every read is
        // optional.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // readString takes no fallback. The long and int reads below pass the current value
        // instead, so a missing tag keeps that value.
        this.sApp = jceInputStream.readString(1, false);
        this.lSubid = jceInputStream.read(this.lSubid, 2, false);
        this.sSourceType = jceInputStream.readString(3, false);
        this.iType = jceInputStream.read(this.iType, 4, false);
        // A one-byte array is enough as a prototype, because it only tells the stream that the
        // field is a byte array, not how long it is.
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 5, false);
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = jceInputStream.read(cache_tDeviceInfo, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null references are skipped and primitives are always written. For example, new
        // GetMobileBannerReq() writes tag 1 as an empty string, tag 2 as 0, tag 3 as an empty
        // string and tag 4 as 0, and omits tags 0, 5 and 6.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String app = this.sApp;
        if (app != null) {
            jceOutputStream.write(app, 1);
        }
        jceOutputStream.write(this.lSubid, 2);
        String sourceType = this.sSourceType;
        if (sourceType != null) {
            jceOutputStream.write(sourceType, 3);
        }
        jceOutputStream.write(this.iType, 4);
        byte[] context = this.vContext;
        if (context != null) {
            jceOutputStream.write(context, 5);
        }
        AdvertMonitorInfo advertMonitorInfo = this.tDeviceInfo;
        if (advertMonitorInfo != null) {
            jceOutputStream.write(advertMonitorInfo, 6);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sApp, "sApp");
        jceDisplayer.display(this.lSubid, "lSubid");
        jceDisplayer.display(this.sSourceType, "sSourceType");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.tDeviceInfo, "tDeviceInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileBannerReq.class != obj.getClass()) {
            return false;
        }
        GetMobileBannerReq getMobileBannerReq = (GetMobileBannerReq) obj;
        // Compares all seven fields in tag order; any single difference makes the objects unequal.
        return JceUtil.equals(this.tId, getMobileBannerReq.tId) && JceUtil.equals(this.sApp, getMobileBannerReq.sApp) && JceUtil.equals(this.lSubid, getMobileBannerReq.lSubid) && JceUtil.equals(this.sSourceType, getMobileBannerReq.sSourceType) && JceUtil.equals(this.iType, getMobileBannerReq.iType) && JceUtil.equals(this.vContext, getMobileBannerReq.vContext) && JceUtil.equals(this.tDeviceInfo, getMobileBannerReq.tDeviceInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sApp), JceUtil.hashCode(this.lSubid), JceUtil.hashCode(this.sSourceType), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.tDeviceInfo)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns all seven fields directly, so the byte array and the structs are kept by reference,
     * not copied.
     */
    public GetMobileBannerReq(UserId tId, String sApp, long lSubid, String sSourceType, int iType, byte[] vContext, AdvertMonitorInfo tDeviceInfo) {
        this.tId = tId;
        this.sApp = sApp;
        this.lSubid = lSubid;
        this.sSourceType = sSourceType;
        this.iType = iType;
        this.vContext = vContext;
        this.tDeviceInfo = tDeviceInfo;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing if cloning is refused.
            return null;
        }
    }

    public GetMobileBannerReq() {
    }

    public String className() {
        return "HUYA.GetMobileBannerReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileBannerReq";
    }
}

/*
 * Holds a coupon download request at JCE tags 0, 1 and 2: the caller's UserId, a numeric coupon id
 * and a group id string. writeTo always writes lCid but skips the two reference fields when they
 * are null. readFrom reads the same tags back, using a static UserId template for the nested
 * struct. Parcel transport, equality, hashing and display all use these three fields in tag order.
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

public class ACDownLoadCouponReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A shared decoding template for tag 0, created once on the first readFrom call.
     */
    public static UserId cache_tId = null;
    @Nullable
    public UserId tId = null;
    // 代金券ID
    public long lCid = 0;
    /**
     * May be null; a null value is left out of the encoding at tag 2.
     */
    @Nullable
    public String sGroupId = "";

    public ACDownLoadCouponReq() {
    }

    /**
     * Stores the arguments as given, with no checks on lCid or on null references.
     */
    public ACDownLoadCouponReq(UserId tId, long lCid, String sGroupId) {
        this.tId = tId;
        this.lCid = lCid;
        this.sGroupId = sGroupId;
    }

    public String className() {
        return "HUYA.ACDownLoadCouponReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACDownLoadCouponReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACDownLoadCouponReq> CREATOR = new Creator<ACDownLoadCouponReq>() {
        public ACDownLoadCouponReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACDownLoadCouponReq jceStreamer = new ACDownLoadCouponReq();
            jceStreamer.readFrom(jceInputStream);
            return jceStreamer;
        }

        public ACDownLoadCouponReq[] newArray(int size) {
            return new ACDownLoadCouponReq[size];
        }
    };

    public Object clone() {
        try {
            // This is a shallow copy, so the clone shares the same UserId object as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // lCid is a primitive, so it is written on every call, and a value of 0 is sent as an
        // ordinary value rather than omitted.
        jceOutputStream.write(this.lCid, 1);
        String sGroupId = this.sGroupId;
        if (sGroupId != null) {
            jceOutputStream.write(sGroupId, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {

        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The nested UserId at tag 0 is decoded using the static template, and this tag must stay
        // in step with writeTo.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // Passing lCid as the default keeps its current value when tag 1 is absent.
        this.lCid = jceInputStream.read(this.lCid, 1, false);
        // sGroupId is overwritten from tag 2 with no fallback to its current value.
        this.sGroupId = jceInputStream.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lCid, "lCid");
        jceDisplayer.display(this.sGroupId, "sGroupId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACDownLoadCouponReq.class != obj.getClass()) {
            return false;
        }
        ACDownLoadCouponReq other = (ACDownLoadCouponReq) obj;
        // Short-circuits on the first field that differs, checking them in tag order.
        return JceUtil.equals((Object) this.tId, (Object) other.tId) && JceUtil.equals(this.lCid, other.lCid) && JceUtil.equals(this.sGroupId, other.sGroupId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.lCid), JceUtil.hashCode(this.sGroupId)});
    }
}

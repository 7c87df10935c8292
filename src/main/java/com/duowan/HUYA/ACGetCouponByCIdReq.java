/*
 * Pairs an optional UserId with a long lCid, encoded in JCE under tags 0 and 1. Across Android
 * parcels it travels as that encoding in one byte array. writeTo skips a null tId but always
 * writes lCid, readFrom reads both tags as optional, and equals and hashCode use the same two
 * fields.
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

public class ACGetCouponByCIdReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACGetCouponByCIdReq> CREATOR = new Creator<ACGetCouponByCIdReq>() {
        @Override
        public ACGetCouponByCIdReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ACGetCouponByCIdReq result = new ACGetCouponByCIdReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ACGetCouponByCIdReq[] newArray(int size) {
            return new ACGetCouponByCIdReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into a single byte array. The flags argument is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    @Nullable
    public UserId tId;
    public long lCid;
    public static UserId cache_tId;

    /**
     * By default there is no user and lCid is 0. A fresh instance decoded by readFrom keeps 0 when
     * tag 1 is missing.
     */
    public ACGetCouponByCIdReq() {
        this.tId = null;
        this.lCid = 0L;
    }

    public ACGetCouponByCIdReq(UserId tId, long lCid) {
        this.tId = null;
        this.lCid = 0L;
        this.tId = tId;
        this.lCid = lCid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ACGetCouponByCIdReq.class != o.getClass()) {
            return false;
        }
        ACGetCouponByCIdReq other = (ACGetCouponByCIdReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lCid, other.lCid);
    }

    public int hashCode() {
        // For the two field hashes a and b, Arrays.hashCode gives 961 + 31a + b, so swapping the
        // values generally changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lCid)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void readFrom(JceInputStream inputStream) {
        // The template is created once and shared by every instance, so decoding never builds it
        // again.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = inputStream.read(cache_tId, 0, false);
        this.lCid = inputStream.read(this.lCid, 1, false);
    }

    public void writeTo(JceOutputStream outputStream) {
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }

        // lCid is written unconditionally, so a value of 0 is still present under tag 1.
        outputStream.write(this.lCid, 1);
    }

    public void display(StringBuilder display, int level) {
        JceDisplayer _out = new JceDisplayer(display, level);
        _out.display(this.tId, "tId");
        _out.display(this.lCid, "lCid");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetCouponByCIdReq";
    }

    public String className() {
        return "HUYA.ACGetCouponByCIdReq";
    }
}

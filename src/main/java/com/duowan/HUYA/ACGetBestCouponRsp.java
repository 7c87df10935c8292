/*
 * Wraps one optional ACCouponInfo, stored under JCE tag 0, for transfer over the wire and across
 * Android parcels. The Parcelable methods delegate to writeTo and readFrom through a single byte
 * array. Equality and hashing look only at that field.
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

public class ACGetBestCouponRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<ACGetBestCouponRsp> CREATOR = new Parcelable.Creator<ACGetBestCouponRsp>() {
        @Override
        public ACGetBestCouponRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ACGetBestCouponRsp result = new ACGetBestCouponRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ACGetBestCouponRsp[] newArray(int size) {
            return new ACGetBestCouponRsp[size];
        }
    };
    @Nullable
    public ACCouponInfo tInfo;
    public static ACCouponInfo cache_tInfo;

    public ACGetBestCouponRsp() {
        this.tInfo = null;
    }

    public ACGetBestCouponRsp(ACCouponInfo tInfo) {
        this.tInfo = null;
        this.tInfo = tInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The classes must match exactly, so subclasses never compare equal.
        if (ACGetBestCouponRsp.class != o.getClass()) {
            return false;
        }
        ACGetBestCouponRsp other = (ACGetBestCouponRsp) o;
        return JceUtil.equals(this.tInfo, other.tInfo);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode is used even for a single value, so the result is 31 plus the hash of
        // tInfo.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tInfo)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // cache_tInfo is a static template, built on the first decode and shared by all instances.
        // Tag 0 is optional, so a stream that lacks it does not throw.
        if (cache_tInfo == null) {
            cache_tInfo = new ACCouponInfo();
        }
        this.tInfo = inputStream.read(cache_tInfo, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // When tInfo is null, tag 0 is absent from the output, which matches the optional read in
        // readFrom.
        ACCouponInfo aCCouponInfo = this.tInfo;
        if (aCCouponInfo != null) {
            outputStream.write(aCCouponInfo, 0);
        }
    }

    @Override
    public void display(StringBuilder display, int level) {
        // Appends tInfo under its label at the given indent level.
        JceDisplayer _out = new JceDisplayer(display, level);
        _out.display(this.tInfo, "tInfo");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetBestCouponRsp";
    }

    public String className() {
        return "HUYA.ACGetBestCouponRsp";
    }
}

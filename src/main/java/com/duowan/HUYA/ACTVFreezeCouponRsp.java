/*
 * Carries the result of a coupon freeze call as one optional ACCommRsp under JCE tag 0, and
 * converts it to and from JCE bytes and an Android Parcel. writeToParcel runs writeTo and stores
 * the bytes as one byte array. CREATOR reads that array back, wraps it in a JceInputStream and
 * fills a fresh instance through readFrom, so both sides must agree on tag 0. readFrom uses a
 * static ACCommRsp prototype, created on first use and shared by every instance.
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

/**
 * 冻结消费券返回结果
 */
public class ACTVFreezeCouponRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel; reading anything
     * else from the Parcel first would misalign the bytes.
     */
    public static final Creator<ACTVFreezeCouponRsp> CREATOR = new Creator<ACTVFreezeCouponRsp>() {
        public ACTVFreezeCouponRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream wrapperInput = new JceInputStream();
            wrapperInput.warp(bytes);
            ACTVFreezeCouponRsp t = new ACTVFreezeCouponRsp();
            t.readFrom(wrapperInput);
            return t;
        }

        public ACTVFreezeCouponRsp[] newArray(int size) {
            return new ACTVFreezeCouponRsp[size];
        }
    };
    public static ACCommRsp cache_tRet;
    /**
     * 请求结果
     */
    @Nullable
    public ACCommRsp tRet = null;

    public ACTVFreezeCouponRsp() {
    }

    public ACTVFreezeCouponRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    /**
     * Shallow copy: the clone shares the same tRet object, so changes to that object's fields show
     * in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tRet writes nothing and leaves tag 0 absent; readFrom reads tag 0 as optional, so
        // the empty message still round-trips.
        if (null != tRet) {
            _os.write(tRet, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tRet, "tRet");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || ACTVFreezeCouponRsp.class != o.getClass()) {
            return false;
        }

        ACTVFreezeCouponRsp other = (ACTVFreezeCouponRsp) o;

        return JceUtil.equals(this.tRet, other.tRet);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tRet)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tRet) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = _is.read(cache_tRet, 0, false);
    }

    public String className() {
        return "HUYA.ACTVFreezeCouponRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACTVFreezeCouponRsp";
    }
}

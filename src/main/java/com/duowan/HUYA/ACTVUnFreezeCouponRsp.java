/*
 * Carries the result of a batch coupon unfreeze as one optional ACCommRsp at JCE tag 0.
 * Serialization runs through writeTo and then writeToParcel, which stores the JCE bytes as one
 * Parcel byte array. Decoding runs the other way through CREATOR, warp and readFrom. The ACCommRsp
 * prototype in cache_tRet is static, built on the first readFrom and reused by every later read.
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
 * 批量解冻消费券返回结果
 */
public class ACTVUnFreezeCouponRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACTVUnFreezeCouponRsp> CREATOR = new Creator<ACTVUnFreezeCouponRsp>() {
        public ACTVUnFreezeCouponRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream wrapperInput = new JceInputStream();
            wrapperInput.warp(bytes);
            ACTVUnFreezeCouponRsp t = new ACTVUnFreezeCouponRsp();
            t.readFrom(wrapperInput);
            return t;
        }

        public ACTVUnFreezeCouponRsp[] newArray(int size) {
            return new ACTVUnFreezeCouponRsp[size];
        }
    };
    /**
     * Type template for reading tag 0, shared across all instances rather than held per object.
     */
    public static ACCommRsp cache_tRet;
    /**
     * 请求结果
     */
    @Nullable
    public ACCommRsp tRet = null;

    public ACTVUnFreezeCouponRsp() {
    }

    public ACTVUnFreezeCouponRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tRet) {
            _os.write(tRet, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Packs the whole struct as one byte array, the exact shape createFromParcel expects; flags is
     * not used.
     */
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

        // Requires the exact same class, so an instance of a subclass never equals an instance of
        // this class.
        if (null == o || ACTVUnFreezeCouponRsp.class != o.getClass()) {
            return false;
        }

        ACTVUnFreezeCouponRsp other = (ACTVUnFreezeCouponRsp) o;

        return JceUtil.equals(this.tRet, other.tRet);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tRet)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tRet) {
            cache_tRet = new ACCommRsp();
        }
        // Tag 0 is read as optional (false), matching writeTo, which skips it when tRet is null.
        this.tRet = _is.read(cache_tRet, 0, false);
    }

    public String className() {
        return "HUYA.ACTVUnFreezeCouponRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACTVUnFreezeCouponRsp";
    }
}

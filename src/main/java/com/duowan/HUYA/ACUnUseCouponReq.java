/*
 * Holds a request to unlock a coupon: an optional UserId at tag 0, the coupon cpid at tag 1 and
 * business data oid at tag 2. writeTo writes each non-null field in tag order, and readFrom reads
 * each one back by the same tag, all as optional. The Parcel methods only move those JCE bytes as
 * one byte array. A static UserId prototype, made on first read and shared by every instance, lets
 * the reader build tag 0.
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
 * 消费券解锁请求
 */
public class ACUnUseCouponReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACUnUseCouponReq> CREATOR = new Creator<ACUnUseCouponReq>() {
        public ACUnUseCouponReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream wrapperInput = new JceInputStream();
            wrapperInput.warp(bytes);
            ACUnUseCouponReq t = new ACUnUseCouponReq();
            t.readFrom(wrapperInput);
            return t;
        }

        public ACUnUseCouponReq[] newArray(int size) {
            return new ACUnUseCouponReq[size];
        }
    };
    public static UserId cache_tId;
    /**
     * 用户id
     */
    @Nullable
    public UserId tId = null;
    /**
     * 消费券cpid
     */
    @Nullable
    public String cpid = "";
    /**
     * 业务方数据
     */
    @Nullable
    public String oid = "";

    public ACUnUseCouponReq() {
    }

    /**
     * Stores the arguments as given; a null cpid or oid is allowed and simply leaves its tag out
     * when written.
     */
    public ACUnUseCouponReq(UserId tId, String cpid, String oid) {
        this.tId = tId;
        this.cpid = cpid;
        this.oid = oid;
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
        if (null != tId) {
            _os.write(tId, 0);
        }

        // The strings default to empty, so a fresh request still writes tags 1 and 2 with empty
        // text; only a null skips them.
        if (null != cpid) {
            _os.write(cpid, 1);
        }

        if (null != oid) {
            _os.write(oid, 2);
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
        _ds.display(tId, "tId");
        _ds.display(cpid, "cpid");
        _ds.display(oid, "oid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || ACUnUseCouponReq.class != o.getClass()) {
            return false;
        }

        ACUnUseCouponReq other = (ACUnUseCouponReq) o;

        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.cpid, other.cpid)
                && JceUtil.equals(this.oid, other.oid);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests always get equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(cpid), JceUtil.hashCode(oid)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Strings are read directly by tag and need no prototype, unlike tId.
        this.cpid = _is.readString(1, false);
        this.oid = _is.readString(2, false);
    }

    public String className() {
        return "HUYA.ACUnUseCouponReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUnUseCouponReq";
    }
}

/*
 * Holds the reply to a balance query: an optional common response header at Jce tag 0 and the
 * available balance, as a string, at tag 1. readFrom and writeTo map the fields to and from these
 * numbered tags. The Parcelable methods reuse them by carrying the Jce bytes as one byte array, so
 * a parcel round trip is an encode followed by a decode. equals, hashCode and display all cover
 * the same two fields.
 */
package com.duowan.HUYARECHARGE;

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
 * 查询余额信息
 */
public class BalanceRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public CommonResponse commonResponse = null;
    /**
     * 可用余额
     */
    @Nullable
    public String useableBalance = "";

    public BalanceRsp() {
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(commonResponse, "commonResponse");
        _ds.display(useableBalance, "useableBalance");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || BalanceRsp.class != o.getClass()) return false;
        BalanceRsp that = (BalanceRsp) o;
        return JceUtil.equals(this.commonResponse, that.commonResponse)
         && JceUtil.equals(this.useableBalance, that.useableBalance);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.commonResponse), JceUtil.hashCode(this.useableBalance) });
    }

    /**
     * Template instance passed to the stream so it knows which type to decode at tag 0. It is
     * created on the first readFrom and then shared by all BalanceRsp instances.
     */
    public static CommonResponse cache_commonResponse;
    public void readFrom(JceInputStream _is) {
        if (BalanceRsp.cache_commonResponse == null) {
            BalanceRsp.cache_commonResponse = new CommonResponse();
        }
        this.commonResponse = _is.read(BalanceRsp.cache_commonResponse, 0, false);
        // Tag 1 is read as required, and writeTo emits it with no null check. Tag 0 is optional on
        // both sides.
        this.useableBalance = _is.readString(1, true);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.commonResponse != null) {
            _os.write(this.commonResponse, 0);
        }
        _os.write(this.useableBalance, 1);
    }

    public static final Parcelable.Creator<BalanceRsp> CREATOR = new Parcelable.Creator<BalanceRsp>() {
        @Override
        public BalanceRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            BalanceRsp _jce = new BalanceRsp();
            _jce.readFrom(is);
            return _jce;
        }

        @Override
        public BalanceRsp[] newArray(int size) {
            return new BalanceRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh Jce buffer and stores the result as a single byte
     * array. createFromParcel unwraps that array and decodes it with readFrom; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public BalanceRsp(CommonResponse commonResponse, String useableBalance) {
        this.commonResponse = commonResponse;
        this.useableBalance = useableBalance;
    }

    public String className() {
        return "HUYARECHARGE.BalanceRsp";
    }
    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.BalanceRsp";
    }
}

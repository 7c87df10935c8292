/*
 * A recharge request that pairs an optional common request header (tag 0) with the recharge
 * details (tag 1), both nested Jce structs. readFrom decodes the two tags through shared static
 * template instances, and writeTo encodes whichever of them are non-null. The Parcelable methods
 * wrap that Jce encoding in a single byte array. The nested ChargeReqData has required tags of its
 * own, so tag 1 is optional only as a whole.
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
 * 充值请求
 */
public class ChargeReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public CommonRequest commonRequest = null;
    /**
     * 充值信息
     */
    @Nullable
    public ChargeReqData chargeReqData = null;

    public ChargeReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(commonRequest, "commonRequest");
        _ds.display(chargeReqData, "chargeReqData");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || ChargeReq.class != o.getClass()) return false;
        ChargeReq that = (ChargeReq) o;
        // Requires the exact same class, then compares both nested structs through JceUtil.equals.
        return JceUtil.equals(this.commonRequest, that.commonRequest)
         && JceUtil.equals(this.chargeReqData, that.chargeReqData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.commonRequest), JceUtil.hashCode(this.chargeReqData) });
    }

    /**
     * Template instances created on the first readFrom and shared by every ChargeReq. The stream
     * uses them to learn which type to decode at tags 0 and 1.
     */
    public static CommonRequest cache_commonRequest;
    public static ChargeReqData cache_chargeReqData;
    public void readFrom(JceInputStream _is) {
        if (ChargeReq.cache_commonRequest == null) {
            ChargeReq.cache_commonRequest = new CommonRequest();
        }
        this.commonRequest = _is.read(ChargeReq.cache_commonRequest, 0, false);
        if (ChargeReq.cache_chargeReqData == null) {
            ChargeReq.cache_chargeReqData = new ChargeReqData();
        }
        this.chargeReqData = _is.read(ChargeReq.cache_chargeReqData, 1, false);
    }

    /**
     * A null field is skipped rather than written, so its tag is absent from the output. readFrom
     * still accepts the result, because it treats both tags as optional.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.commonRequest != null) {
            _os.write(this.commonRequest, 0);
        }
        if (this.chargeReqData != null) {
            _os.write(this.chargeReqData, 1);
        }
    }

    public static final Parcelable.Creator<ChargeReq> CREATOR = new Parcelable.Creator<ChargeReq>() {
        @Override
        public ChargeReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ChargeReq _jce = new ChargeReq();
            _jce.readFrom(is);
            return _jce;
        }

        @Override
        public ChargeReq[] newArray(int size) {
            return new ChargeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into a new Jce buffer and stores the bytes as one array;
     * createFromParcel reverses this with readFrom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public ChargeReq(CommonRequest commonRequest, ChargeReqData chargeReqData) {
        this.commonRequest = commonRequest;
        this.chargeReqData = chargeReqData;
    }

    /**
     * Short name without the Java package; fullClassName returns the qualified one.
     */
    public String className() {
        return "HUYARECHARGE.ChargeReq";
    }
    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.ChargeReq";
    }
}

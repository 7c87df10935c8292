/*
 * Holds what a recharge returns: a payment page address at tag 0 and a payment order number at tag
 * 1, both strings. Both tags are required on decode and written with no null check. The Parcelable
 * methods carry the Jce encoding of the two fields as one byte array.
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
 * 充值返回数据
 */
public class ChargeRspData extends JceStruct implements Cloneable, Parcelable {
    /**
     * 支付页面地址
     */
    @Nullable
    public String payUrl = "";
    /**
     * 支付订单号
     */
    @Nullable
    public String orderId = "";

    public ChargeRspData() {
    }

    @Override
    public Object clone() {
        Object o = null;
        // A CloneNotSupportedException is swallowed here, leaving null as the result.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(payUrl, "payUrl");
        _ds.display(orderId, "orderId");
    }

    /**
     * Only an object of exactly this class with equal payUrl and orderId counts as equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || ChargeRspData.class != o.getClass()) return false;
        ChargeRspData that = (ChargeRspData) o;
        return JceUtil.equals(this.payUrl, that.payUrl)
         && JceUtil.equals(this.orderId, that.orderId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.payUrl), JceUtil.hashCode(this.orderId) });
    }

    public void readFrom(JceInputStream _is) {
        // Both reads pass true, so the stream requires tags 0 and 1, the same tags that writeTo
        // emits.
        this.payUrl = _is.readString(0, true);
        this.orderId = _is.readString(1, true);
    }

    public void writeTo(JceOutputStream _os) {
        // Neither field is null-checked before writing, matching the required reads in readFrom.
        _os.write(this.payUrl, 0);
        _os.write(this.orderId, 1);
    }

    public static final Parcelable.Creator<ChargeRspData> CREATOR = new Parcelable.Creator<ChargeRspData>() {
        @Override
        public ChargeRspData createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ChargeRspData _jce = new ChargeRspData();
            _jce.readFrom(is);
            return _jce;
        }

        @Override
        public ChargeRspData[] newArray(int size) {
            return new ChargeRspData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a fresh Jce buffer via writeTo and stores the result as one byte array for
        // createFromParcel to decode.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public ChargeRspData(String payUrl, String orderId) {
        this.payUrl = payUrl;
        this.orderId = orderId;
    }

    public String className() {
        return "HUYARECHARGE.ChargeRspData";
    }
    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.ChargeRspData";
    }
}

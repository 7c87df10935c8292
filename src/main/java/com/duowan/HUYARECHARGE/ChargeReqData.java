/*
 * Carries the details of one recharge: payment method code, amount, product id and name, business
 * code, device info, a deposit uid and an extension JSON string. Tags 0 to 5 are required on
 * decode and written with no null check. Tags 6 and 7 are optional and are skipped when null.
 * readFrom and writeTo must keep the same tag numbers, and the Parcelable methods reuse them by
 * passing the Jce bytes as one byte array. The amount is kept as a string, not a number.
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
 * 充值信息
 */
public class ChargeReqData extends JceStruct implements Cloneable, Parcelable {
    /**
     * 支付方式
     */
    @Nullable
    public String chcode = "";
    /**
     * 充值金额
     */
    @Nullable
    public String amount = "";
    /**
     * 商品ID
     */
    @Nullable
    public String prodId = "";
    /**
     * 商品名称
     */
    @Nullable
    public String prodName = "";
    /**
     * 业务码
     */
    @Nullable
    public String bizCode = "";
    @Nullable
    public DeviceInfo deviceInfo = null;
    @Nullable
    public String depositUid = "";
    /**
     * 扩展参数(JSON)
     */
    @Nullable
    public String extendJson = "";

    public ChargeReqData() {
    }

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
        _ds.display(chcode, "chcode");
        _ds.display(amount, "amount");
        _ds.display(prodId, "prodId");
        _ds.display(prodName, "prodName");
        _ds.display(bizCode, "bizCode");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(depositUid, "depositUid");
        _ds.display(extendJson, "extendJson");
    }

    /**
     * Needs the exact same class, then compares all eight fields in declaration order, stopping at
     * the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || ChargeReqData.class != o.getClass()) return false;
        ChargeReqData that = (ChargeReqData) o;
        return JceUtil.equals(this.chcode, that.chcode)
         && JceUtil.equals(this.amount, that.amount)
         && JceUtil.equals(this.prodId, that.prodId)
         && JceUtil.equals(this.prodName, that.prodName)
         && JceUtil.equals(this.bizCode, that.bizCode)
         && JceUtil.equals(this.deviceInfo, that.deviceInfo)
         && JceUtil.equals(this.depositUid, that.depositUid)
         && JceUtil.equals(this.extendJson, that.extendJson);
    }

    /**
     * Folds the eight field hashes, in the same order, through Arrays.hashCode, so equal objects
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.chcode), 
            JceUtil.hashCode(this.amount), JceUtil.hashCode(this.prodId), 
            JceUtil.hashCode(this.prodName), JceUtil.hashCode(this.bizCode), 
            JceUtil.hashCode(this.deviceInfo), JceUtil.hashCode(this.depositUid), 
            JceUtil.hashCode(this.extendJson) });
    }

    /**
     * Template for decoding tag 5. It is created on the first readFrom and then shared by every
     * ChargeReqData.
     */
    public static DeviceInfo cache_deviceInfo;
    public void readFrom(JceInputStream _is) {
        // The true flags mark tags 0 to 5 as required by the stream, while tags 6 and 7 are read
        // as optional.
        this.chcode = _is.readString(0, true);
        this.amount = _is.readString(1, true);
        this.prodId = _is.readString(2, true);
        this.prodName = _is.readString(3, true);
        this.bizCode = _is.readString(4, true);
        if (ChargeReqData.cache_deviceInfo == null) {
            ChargeReqData.cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = _is.read(ChargeReqData.cache_deviceInfo, 5, true);
        this.depositUid = _is.readString(6, false);
        this.extendJson = _is.readString(7, false);
    }

    /**
     * Tags are written in ascending order, matching readFrom. For example, with depositUid null
     * and extendJson set, the output holds tags 0 to 5 and 7. readFrom later finds tag 6 absent,
     * which is allowed because it reads that tag as optional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.chcode, 0);
        _os.write(this.amount, 1);
        _os.write(this.prodId, 2);
        _os.write(this.prodName, 3);
        _os.write(this.bizCode, 4);
        // deviceInfo is written without a null check, like the five strings before it, matching
        // its required read at tag 5.
        _os.write(this.deviceInfo, 5);
        if (this.depositUid != null) {
            _os.write(this.depositUid, 6);
        }
        if (this.extendJson != null) {
            _os.write(this.extendJson, 7);
        }
    }

    /**
     * Decodes the byte array stored by writeToParcel into a new ChargeReqData through readFrom.
     */
    public static final Parcelable.Creator<ChargeReqData> CREATOR = new Parcelable.Creator<ChargeReqData>() {
        @Override
        public ChargeReqData createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ChargeReqData _jce = new ChargeReqData();
            _jce.readFrom(is);
            return _jce;
        }

        @Override
        public ChargeReqData[] newArray(int size) {
            return new ChargeReqData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Assigns all eight fields as given, with no checks.
     */
    public ChargeReqData(String chcode, String amount, String prodId, String prodName, String bizCode, DeviceInfo deviceInfo, String depositUid, String extendJson) {
        this.chcode = chcode;
        this.amount = amount;
        this.prodId = prodId;
        this.prodName = prodName;
        this.bizCode = bizCode;
        this.deviceInfo = deviceInfo;
        this.depositUid = depositUid;
        this.extendJson = extendJson;
    }

    public String className() {
        return "HUYARECHARGE.ChargeReqData";
    }
    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.ChargeReqData";
    }
}

/*
 * The reply to a recharge request: an optional common response header at tag 0 and the returned
 * recharge data at tag 1, both nested Jce structs. readFrom decodes them with static template
 * instances, and writeTo encodes the non-null ones. The Parcelable methods move that Jce encoding
 * as a byte array. The nested ChargeRspData reads both of its own tags as required.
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

public class ChargeRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public CommonResponse commonResponse = null;
    /**
     * 充值返回数据
     */
    @Nullable
    public ChargeRspData chargeRspData = null;

    public ChargeRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(commonResponse, "commonResponse");
        _ds.display(chargeRspData, "chargeRspData");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || ChargeRsp.class != o.getClass()) return false;
        ChargeRsp that = (ChargeRsp) o;
        return JceUtil.equals(this.commonResponse, that.commonResponse)
         && JceUtil.equals(this.chargeRspData, that.chargeRspData);
    }

    /**
     * Combines the two field hashes with Arrays.hashCode over the same fields that equals
     * compares, keeping the two methods consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.commonResponse), JceUtil.hashCode(this.chargeRspData) });
    }

    /**
     * Created on the first readFrom and shared by every ChargeRsp. They act as type templates for
     * tags 0 and 1.
     */
    public static CommonResponse cache_commonResponse;
    public static ChargeRspData cache_chargeRspData;
    public void readFrom(JceInputStream _is) {
        if (ChargeRsp.cache_commonResponse == null) {
            ChargeRsp.cache_commonResponse = new CommonResponse();
        }
        // Both nested tags are read as optional, matching writeTo, which leaves out the tag of a
        // null field entirely.
        this.commonResponse = _is.read(ChargeRsp.cache_commonResponse, 0, false);
        if (ChargeRsp.cache_chargeRspData == null) {
            ChargeRsp.cache_chargeRspData = new ChargeRspData();
        }
        this.chargeRspData = _is.read(ChargeRsp.cache_chargeRspData, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.commonResponse != null) {
            _os.write(this.commonResponse, 0);
        }
        if (this.chargeRspData != null) {
            _os.write(this.chargeRspData, 1);
        }
    }

    public static final Parcelable.Creator<ChargeRsp> CREATOR = new Parcelable.Creator<ChargeRsp>() {
        @Override
        public ChargeRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ChargeRsp _jce = new ChargeRsp();
            _jce.readFrom(is);
            return _jce;
        }

        @Override
        public ChargeRsp[] newArray(int size) {
            return new ChargeRsp[size];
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

    public ChargeRsp(CommonResponse commonResponse, ChargeRspData chargeRspData) {
        this.commonResponse = commonResponse;
        this.chargeRspData = chargeRspData;
    }

    /**
     * Name without the package; fullClassName gives the qualified form.
     */
    public String className() {
        return "HUYARECHARGE.ChargeRsp";
    }
    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.ChargeRsp";
    }
}

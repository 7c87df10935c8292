/*
 * Models a recharge product with id, name, charge amount, paid amount and remark. Unlike the
 * header structs, every tag is optional: readFrom reads tags 0 to 4 with the required flag off and
 * writeTo omits any null string, while the two double amounts are always written. The Parcel
 * members reuse that JCE byte form, and display lists the fields by name.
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
 * 充值产品
 */
public class Prod extends JceStruct implements Cloneable, Parcelable {

    /**
     * 产品id
     */
    @Nullable
    public String prodId;

    /**
     * 产品名
     */
    @Nullable
    public String prodName;

    /**
     * 充值金额
     */
    public double chargeAmount;

    /**
     * 实际支付金额
     */
    public double payAmount;

    /**
     * 备注
     */
    @Nullable
    public String remark;

    /**
     * Empty strings and 0 amounts, so a default instance writes all five tags.
     */
    public Prod() {
        prodId = "";
        prodName = "";
        chargeAmount = 0;
        payAmount = 0;
        remark = "";
    }

    /**
     * Values are stored unchecked; passing null for a string drops its tag from writeTo output.
     */
    public Prod(String prodId, String prodName, double chargeAmount, double payAmount, String remark) {
        this.prodId = prodId;
        this.prodName = prodName;
        this.chargeAmount = chargeAmount;
        this.payAmount = payAmount;
        this.remark = remark;
    }

    public String className() {
        return "HUYARECHARGE.Prod";
    }

    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.Prod";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.prodId, "prodId");
        _ds.display(this.prodName, "prodName");
        _ds.display(this.chargeAmount, "chargeAmount");
        _ds.display(this.payAmount, "payAmount");
        _ds.display(this.remark, "remark");
    }

    /**
     * Exact-class check first, then prodId, prodName, chargeAmount, payAmount and remark in tag
     * order, returning false at the first difference.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || null == _o.getClass()) {
            return false;
        }
        if (Prod.class != _o.getClass()) {
            return false;
        }
        Prod _t = (Prod) _o;
        if (!JceUtil.equals(this.prodId, _t.prodId)) {
            return false;
        }
        if (!JceUtil.equals(this.prodName, _t.prodName)) {
            return false;
        }
        if (!JceUtil.equals(this.chargeAmount, _t.chargeAmount)) {
            return false;
        }
        if (!JceUtil.equals(this.payAmount, _t.payAmount)) {
            return false;
        }
        if (!JceUtil.equals(this.remark, _t.remark)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the hashes of the same five fields, doubles included, through Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        int[] _key = {JceUtil.hashCode(this.prodId), JceUtil.hashCode(this.prodName), JceUtil.hashCode(this.chargeAmount), JceUtil.hashCode(this.payAmount), JceUtil.hashCode(this.remark)};
        return Arrays.hashCode(_key);
    }

    /**
     * Every tag is read with the required flag off; the two double reads pass their current values
     * as typed defaults.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.prodId = _is.readString(0, false);

        this.prodName = _is.readString(1, false);

        this.chargeAmount = _is.read(this.chargeAmount, 2, false);

        this.payAmount = _is.read(this.payAmount, 3, false);

        this.remark = _is.readString(4, false);
    }

    /**
     * Tags 0, 1 and 4 are written only when the string is non-null, so a reader must treat them as
     * optional; tags 2 and 3 hold primitives and are always present.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.prodId) {
            _os.write(this.prodId, 0);
        }
        if (null != this.prodName) {
            _os.write(this.prodName, 1);
        }
        _os.write(this.chargeAmount, 2);
        _os.write(this.payAmount, 3);
        if (null != this.remark) {
            _os.write(this.remark, 4);
        }
    }

    /**
     * No file descriptors are involved, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and decodes it into a fresh Prod through
     * readFrom.
     */
    public static final Creator<Prod> CREATOR = new Creator<Prod>() {
        @Override
        public Prod createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            Prod result = new Prod();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public Prod[] newArray(int size) {
            return new Prod[size];
        }
    };

    /**
     * Writes the JCE bytes as one array; createFromParcel reads it back with createByteArray from
     * the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * On CloneNotSupportedException the result stays null.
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
}

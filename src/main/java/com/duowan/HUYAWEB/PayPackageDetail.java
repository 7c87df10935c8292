/*
 * PayPackageDetail encodes a purchase method, a money amount held as a double and a count under
 * JCE tags 0 to 2, and carries those bytes through a Parcel as one array. Every field is
 * primitive, so writeTo writes all three tags every time and needs no null checks or prototype
 * caches. equals and hashCode cover the same three fields.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class PayPackageDetail extends JceStruct implements Cloneable, Parcelable {

    /**
     * 购买方式
     */
    public int buyWay = 0;

    /**
     * 充值金额
     */
    public double payMoney = 0;

    public int beanNum = 0;

    public PayPackageDetail() {
    }

    /**
     * Stores the three values as given, without checks.
     */
    public PayPackageDetail(int buyWay, double payMoney, int beanNum) {
        this.buyWay = buyWay;
        this.payMoney = payMoney;
        this.beanNum = beanNum;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Puts the bytes from writeTo into the Parcel as one array; flags is unused.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PayPackageDetail> CREATOR = new Parcelable.Creator<PayPackageDetail>() {
        @Override
        public PayPackageDetail[] newArray(int size) {
            return new PayPackageDetail[size];
        }

        @Override
        public PayPackageDetail createFromParcel(Parcel in) {
            // Rebuilds a new instance from the array that writeToParcel wrote.
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            PayPackageDetail _obj = new PayPackageDetail();
            _obj.readFrom(_is);
            return _obj;
        }
    };

    public String className() {
        return "HUYAWEB.PayPackageDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.PayPackageDetail";
    }

    @Override
    public int hashCode() {

        // Combines the three field hashes in tag order with Arrays.hashCode; the double payMoney
        // is hashed through JceUtil like the ints.
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.buyWay), com.duowan.taf.jce.JceUtil.hashCode(this.payMoney), com.duowan.taf.jce.JceUtil.hashCode(this.beanNum)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Only an exact class match can be equal.
        if (PayPackageDetail.class != obj.getClass()) {
            return false;
        }
        PayPackageDetail other = (PayPackageDetail) obj;
        // All three fields must match, and the chain stops at the first difference.
        return (com.duowan.taf.jce.JceUtil.equals(this.buyWay, other.buyWay))
                && (com.duowan.taf.jce.JceUtil.equals(this.payMoney, other.payMoney))
                && (com.duowan.taf.jce.JceUtil.equals(this.beanNum, other.beanNum));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0, 1 and 2 as optional, the same tags writeTo uses.
        this.buyWay = _is.read(buyWay, 0, false);
        this.payMoney = _is.read(payMoney, 1, false);
        this.beanNum = _is.read(beanNum, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.buyWay, "buyWay");
        _ds.display(this.payMoney, "payMoney");
        _ds.display(this.beanNum, "beanNum");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes all three tags unconditionally, since primitives cannot be null.
        _os.write(this.buyWay, 0);
        _os.write(this.payMoney, 1);
        _os.write(this.beanNum, 2);
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

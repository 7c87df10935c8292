/*
 * PayPackageInfo encodes four numeric fields under JCE tags 0 to 3 and moves those bytes through a
 * Parcel as a single array. Its first two tags have the same types as PayPackageDetail's, followed
 * by two int counts at tags 2 and 3. Every field is primitive, so all four tags are always written
 * and readFrom needs no prototype cache. equals and hashCode check the same four fields.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 用户购买各种货币的数量
 */
public class PayPackageInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 购买方式
     */
    public int buyWay = 0;

    /**
     * 充值金额
     */
    public double payMoney = 0;

    /**
     * 兑换货币数量
     */
    public int exchangeBean = 0;

    /**
     * 赠送方式获得的数量
     */
    public int giftBean = 0;

    /**
     * All fields start at zero.
     */
    public PayPackageInfo() {
    }

    /**
     * Stores the values without checks, and nothing ties exchangeBean or giftBean to payMoney.
     */
    public PayPackageInfo(int buyWay, double payMoney, int exchangeBean, int giftBean) {
        this.buyWay = buyWay;
        this.payMoney = payMoney;
        this.exchangeBean = exchangeBean;
        this.giftBean = giftBean;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Puts the writeTo output into the Parcel as one byte array; flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PayPackageInfo> CREATOR = new Parcelable.Creator<PayPackageInfo>() {
        @Override
        public PayPackageInfo[] newArray(int size) {
            return new PayPackageInfo[size];
        }

        @Override
        public PayPackageInfo createFromParcel(Parcel in) {
            // Reads that array back into a new instance through readFrom.
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            PayPackageInfo _obj = new PayPackageInfo();
            _obj.readFrom(_is);
            return _obj;
        }
    };

    public String className() {
        return "HUYAWEB.PayPackageInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.PayPackageInfo";
    }

    @Override
    public int hashCode() {

        // Folds the four field hashes with Arrays.hashCode in tag order.
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.buyWay), com.duowan.taf.jce.JceUtil.hashCode(this.payMoney), com.duowan.taf.jce.JceUtil.hashCode(this.exchangeBean), com.duowan.taf.jce.JceUtil.hashCode(this.giftBean)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires an exact class match, so subclasses are never equal.
        if (PayPackageInfo.class != obj.getClass()) {
            return false;
        }
        PayPackageInfo other = (PayPackageInfo) obj;
        // All four fields must match, and the chain stops at the first difference.
        return (com.duowan.taf.jce.JceUtil.equals(this.buyWay, other.buyWay))
                && (com.duowan.taf.jce.JceUtil.equals(this.payMoney, other.payMoney))
                && (com.duowan.taf.jce.JceUtil.equals(this.exchangeBean, other.exchangeBean))
                && (com.duowan.taf.jce.JceUtil.equals(this.giftBean, other.giftBean));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag numbers here must equal those in writeTo, or values would be read into the wrong
        // fields.
        this.buyWay = _is.read(buyWay, 0, false);
        this.payMoney = _is.read(payMoney, 1, false);
        this.exchangeBean = _is.read(exchangeBean, 2, false);
        this.giftBean = _is.read(giftBean, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the four fields by name at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.buyWay, "buyWay");
        _ds.display(this.payMoney, "payMoney");
        _ds.display(this.exchangeBean, "exchangeBean");
        _ds.display(this.giftBean, "giftBean");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes all four tags unconditionally, since no field can be null.
        _os.write(this.buyWay, 0);
        _os.write(this.payMoney, 1);
        _os.write(this.exchangeBean, 2);
        _os.write(this.giftBean, 3);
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

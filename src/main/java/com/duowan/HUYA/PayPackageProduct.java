/*
 * Describes one purchasable product in a package: a double amount, an int flag and nine strings,
 * with conversion to and from JCE tagged binary. writeTo and readFrom walk tags 0 to 10 in the
 * same order and must stay aligned, because a tag mismatch would put a value into the wrong field.
 * The Parcelable methods reuse that encoding by carrying the bytes as one byte array. equals,
 * hashCode and display cover all eleven fields.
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

public class PayPackageProduct extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. This double is always emitted by writeTo, even when it is 0, just like isDefaultCheck
     * at tag 4.
     */
    public double amount = 0;
    @Nullable
    public String cornerMarkUrl = "";
    @Nullable
    public String bannerUrl = "";
    @Nullable
    public String jumpUrl = "";
    public int isDefaultCheck = 0;
    @Nullable
    public String currencyCode = "";
    /**
     * Tag 6. It is kept as a plain string, and no parsing is done here.
     */
    @Nullable
    public String date = "";
    @Nullable
    public String productId = "";
    @Nullable
    public String productName = "";
    @Nullable
    public String store = "";
    @Nullable
    public String rechargeIcon = "";

    public PayPackageProduct() {
    }

    public PayPackageProduct(double amount, String cornerMarkUrl, String bannerUrl, String jumpUrl, int isDefaultCheck, String currencyCode, String date, String productId, String productName, String store, String rechargeIcon) {
        this.amount = amount;
        this.cornerMarkUrl = cornerMarkUrl;
        this.bannerUrl = bannerUrl;
        this.jumpUrl = jumpUrl;
        this.isDefaultCheck = isDefaultCheck;
        this.currencyCode = currencyCode;
        this.date = date;
        this.productId = productId;
        this.productName = productName;
        this.store = store;
        this.rechargeIcon = rechargeIcon;
    }


    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown and swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Only an object of exactly this class can be equal, so subclasses never match.
        if (PayPackageProduct.class != obj.getClass())
            return false;
        PayPackageProduct other = (PayPackageProduct) obj;
        return JceUtil.equals(amount, other.amount) && JceUtil.equals(cornerMarkUrl, other.cornerMarkUrl) && JceUtil.equals(bannerUrl, other.bannerUrl) && JceUtil.equals(jumpUrl, other.jumpUrl) && JceUtil.equals(isDefaultCheck, other.isDefaultCheck) && JceUtil.equals(currencyCode, other.currencyCode) && JceUtil.equals(date, other.date) && JceUtil.equals(productId, other.productId) && JceUtil.equals(productName, other.productName) && JceUtil.equals(store, other.store) && JceUtil.equals(rechargeIcon, other.rechargeIcon);

    }

    public int hashCode() {
        // Wraps each of the eleven field hashes in an array for Arrays.hashCode. These are the
        // fields equals checks, so equal products hash alike.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(amount), JceUtil.hashCode(cornerMarkUrl), JceUtil.hashCode(bannerUrl), JceUtil.hashCode(jumpUrl), JceUtil.hashCode(isDefaultCheck), JceUtil.hashCode(currencyCode), JceUtil.hashCode(date), JceUtil.hashCode(productId), JceUtil.hashCode(productName), JceUtil.hashCode(store), JceUtil.hashCode(rechargeIcon)});

    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current field value along with the tag, while the string tags use
        // readString with only the tag.
        amount = _is.read(amount, 0, false);

        cornerMarkUrl = _is.readString(1, false);

        bannerUrl = _is.readString(2, false);

        jumpUrl = _is.readString(3, false);
        // Tag 4 sits between the URL strings and currencyCode, so reading and writing must both
        // keep it in fifth position.
        isDefaultCheck = _is.read(isDefaultCheck, 4, false);

        currencyCode = _is.readString(5, false);

        date = _is.readString(6, false);

        productId = _is.readString(7, false);

        productName = _is.readString(8, false);

        store = _is.readString(9, false);

        rechargeIcon = _is.readString(10, false);
    }

    /**
     * Writes in ascending tag order. Only the two numeric fields are unconditional, and each
     * string is skipped when null, so a product with every string null emits just tags 0 and 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(amount, 0);

        if (null != cornerMarkUrl) {
            _os.write(cornerMarkUrl, 1);
        }

        if (null != bannerUrl) {
            _os.write(bannerUrl, 2);
        }

        if (null != jumpUrl) {
            _os.write(jumpUrl, 3);
        }


        _os.write(isDefaultCheck, 4);

        if (null != currencyCode) {
            _os.write(currencyCode, 5);
        }

        if (null != date) {
            _os.write(date, 6);
        }

        if (null != productId) {
            _os.write(productId, 7);
        }

        if (null != productName) {
            _os.write(productName, 8);
        }

        if (null != store) {
            _os.write(store, 9);
        }

        if (null != rechargeIcon) {
            _os.write(rechargeIcon, 10);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(amount, "amount");
        _ds.display(cornerMarkUrl, "cornerMarkUrl");
        _ds.display(bannerUrl, "bannerUrl");
        _ds.display(jumpUrl, "jumpUrl");
        _ds.display(isDefaultCheck, "isDefaultCheck");
        _ds.display(currencyCode, "currencyCode");
        _ds.display(date, "date");
        _ds.display(productId, "productId");
        _ds.display(productName, "productName");
        _ds.display(store, "store");
        _ds.display(rechargeIcon, "rechargeIcon");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the bytes as one Parcel byte array. The flags
        // argument is unused.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PayPackageProduct> CREATOR = new Creator<PayPackageProduct>() {
        @Override
        public PayPackageProduct createFromParcel(Parcel source) {
            // Takes back the array written by writeToParcel, wraps it with warp and decodes a new
            // instance with readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PayPackageProduct result = new PayPackageProduct();
            result.readFrom(is);
            return result;
        }

        @Override
        public PayPackageProduct[] newArray(int size) {
            return new PayPackageProduct[size];
        }
    };

    public String className() {
        return "HUYA.PayPackageProduct";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayPackageProduct";
    }
}

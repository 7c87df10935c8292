/*
 * Holds one payment package: a channel list, a product list and two int flags, and converts it to
 * and from JCE tagged binary. readFrom and writeTo use tags 0 to 3 in the same order. The
 * Parcelable methods carry those encoded bytes as one byte array. Decoding the two lists relies on
 * static prototype lists that readFrom builds on first use and that all instances then share.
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

import java.util.ArrayList;
import java.util.Arrays;

public class PayPackage extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. It stays null after the no-argument constructor until it is set or read, and writeTo
     * leaves out a null list.
     */
    @Nullable
    public ArrayList<PayPackageChannel> vPayPackageChannel = null;
    @Nullable
    public ArrayList<PayPackageProduct> vPayPackageProduct = null;
    /**
     * Tags 2 and 3. Unlike the two lists, these ints are written on every writeTo, even when they
     * are 0.
     */
    public int isCustomAmount = 0;
    public int isDefaultCheck = 0;

    public PayPackage() {
    }

    public PayPackage(ArrayList<PayPackageChannel> vPayPackageChannel, ArrayList<PayPackageProduct> vPayPackageProduct, int isCustomAmount, int isDefaultCheck) {
        this.vPayPackageChannel = vPayPackageChannel;
        this.vPayPackageProduct = vPayPackageProduct;
        this.isCustomAmount = isCustomAmount;
        this.isDefaultCheck = isDefaultCheck;
    }

    // Prototype lists whose single element tells the reader which type to decode
    public static ArrayList<PayPackageChannel> cache_vPayPackageChannel;

    public static ArrayList<PayPackageProduct> cache_vPayPackageProduct;


    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned.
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
        if (PayPackage.class != obj.getClass())
            return false;
        PayPackage other = (PayPackage) obj;
        return JceUtil.equals(vPayPackageChannel, other.vPayPackageChannel) && JceUtil.equals(vPayPackageProduct, other.vPayPackageProduct) && JceUtil.equals(isCustomAmount, other.isCustomAmount) && JceUtil.equals(isDefaultCheck, other.isDefaultCheck);

    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order, so equal packages
        // give equal hash codes.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(vPayPackageChannel), JceUtil.hashCode(vPayPackageProduct), JceUtil.hashCode(isCustomAmount), JceUtil.hashCode(isDefaultCheck)});

    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_vPayPackageChannel) {
            cache_vPayPackageChannel = new ArrayList<>();
            PayPackageChannel channel = new PayPackageChannel();
            cache_vPayPackageChannel.add(channel);
        }
        // The prototype's single PayPackageChannel element tells the stream what to build for each
        // entry. The false flag marks tag 0 as not required.
        vPayPackageChannel = _is.read(cache_vPayPackageChannel, 0, false);

        if (null == cache_vPayPackageProduct) {
            cache_vPayPackageProduct = new ArrayList<>();
            PayPackageProduct product = new PayPackageProduct();
            cache_vPayPackageProduct.add(product);
        }
        vPayPackageProduct = _is.read(cache_vPayPackageProduct, 1, false);
        isCustomAmount = _is.read(isCustomAmount, 2, false);
        isDefaultCheck = _is.read(isDefaultCheck, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // For example, a package with channels but a null product list emits only tags 0, 2 and 3.
        if (null != vPayPackageChannel) {
            _os.write(vPayPackageChannel, 0);
        }

        if (null != vPayPackageProduct) {
            _os.write(vPayPackageProduct, 1);
        }


        _os.write(isCustomAmount, 2);

        _os.write(isDefaultCheck, 3);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vPayPackageChannel, "vPayPackageChannel");
        _ds.display(vPayPackageProduct, "vPayPackageProduct");
        _ds.display(isCustomAmount, "isCustomAmount");
        _ds.display(isDefaultCheck, "isDefaultCheck");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct through writeTo and stores the bytes as one Parcel byte array.
        // The flags argument is not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PayPackage> CREATOR = new Creator<PayPackage>() {
        @Override
        public PayPackage createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel, points a new JceInputStream at
            // it with warp, and fills a fresh instance through readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PayPackage result = new PayPackage();
            result.readFrom(is);
            return result;
        }

        @Override
        public PayPackage[] newArray(int size) {
            return new PayPackage[size];
        }
    };

    public String className() {
        return "HUYA.PayPackage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayPackage";
    }
}

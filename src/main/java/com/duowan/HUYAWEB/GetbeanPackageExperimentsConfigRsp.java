/*
 * Response message bundling two lists of payment detail structs, at tags 0 and 1, with an integer
 * bean price at tag 2. It is encoded with JCE and passed through Android parcels as that same
 * encoding. readFrom decodes each list with a static one-element sample list that tells the stream
 * which element type to build; each sample is created once and shared by all instances. writeTo
 * omits null lists, and readFrom replaces both list fields with whatever the stream yields for
 * their optional tags.
 */
package com.duowan.HUYAWEB;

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

public class GetbeanPackageExperimentsConfigRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetbeanPackageExperimentsConfigRsp> CREATOR = new Parcelable.Creator<GetbeanPackageExperimentsConfigRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetbeanPackageExperimentsConfigRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(data);
            GetbeanPackageExperimentsConfigRsp jceStruct = new GetbeanPackageExperimentsConfigRsp();
            jceStruct.readFrom(bais);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetbeanPackageExperimentsConfigRsp[] newArray(int size) {
            return new GetbeanPackageExperimentsConfigRsp[size];
        }
    };
    /**
     * Static sample lists filled lazily in readFrom; each holds one default element that serves
     * only as the type sample for its tag.
     */
    public static ArrayList<PayPackageDetail> cache_vPayPackageDetail = null;
    public static ArrayList<PayTypeDetail> cache_vPayTypeDetail = null;
    public int beanPrice = 0;
    /**
     * Null until set by the constructor or by readFrom; writeTo skips tag 0 while it is null.
     */
    @Nullable
    public ArrayList<PayPackageDetail> vPayPackageDetail = null;
    @Nullable
    public ArrayList<PayTypeDetail> vPayTypeDetail = null;

    /**
     * Leaves both lists null and beanPrice 0.
     */
    public GetbeanPackageExperimentsConfigRsp() {
    }

    /**
     * Stores the given lists by reference, so later changes the caller makes to them show up in
     * this object and in what writeTo encodes.
     */
    public GetbeanPackageExperimentsConfigRsp(ArrayList<PayPackageDetail> vPayPackageDetail_, ArrayList<PayTypeDetail> vPayTypeDetail_, int beanPrice_) {
        this.vPayPackageDetail = vPayPackageDetail_;
        this.vPayTypeDetail = vPayTypeDetail_;
        this.beanPrice = beanPrice_;
    }

    public String className() {
        return "HUYAWEB.GetbeanPackageExperimentsConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetbeanPackageExperimentsConfigRsp";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies only the references, so the clone and the original share both
            // list objects.
            return (GetbeanPackageExperimentsConfigRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<PayPackageDetail> packageDetails = this.vPayPackageDetail;
        // A null list writes no tag 0, which readFrom accepts as optional; an empty, non-null list
        // is still written.
        if (packageDetails != null) {
            _os.write(packageDetails, 0);
        }
        ArrayList<PayTypeDetail> typeDetails = this.vPayTypeDetail;
        if (typeDetails != null) {
            _os.write(typeDetails, 1);
        }
        // beanPrice is written every time, even when it is 0.
        _os.write(this.beanPrice, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // the sample element tells the stream which element type to decode
        if (cache_vPayPackageDetail == null) {
            cache_vPayPackageDetail = new ArrayList<>();
            // Only the first readFrom, on any instance, builds this sample; every later decode
            // reuses the same list and its single default element.
            cache_vPayPackageDetail.add(new PayPackageDetail());
        }
        // The raw cast drops the element type; the elements are whatever the stream built from the
        // PayPackageDetail sample.
        this.vPayPackageDetail = (ArrayList) _is.read(cache_vPayPackageDetail, 0, false);
        if (cache_vPayTypeDetail == null) {
            cache_vPayTypeDetail = new ArrayList<>();
            cache_vPayTypeDetail.add(new PayTypeDetail());
        }
        this.vPayTypeDetail = (ArrayList) _is.read(cache_vPayTypeDetail, 1, false);
        // beanPrice keeps its current value when tag 2 is absent.
        this.beanPrice = _is.read(this.beanPrice, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPayPackageDetail, "vPayPackageDetail");
        _ds.display(this.vPayTypeDetail, "vPayTypeDetail");
        _ds.display(this.beanPrice, "beanPrice");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetbeanPackageExperimentsConfigRsp.class != o.getClass()) {
            return false;
        }
        GetbeanPackageExperimentsConfigRsp t = (GetbeanPackageExperimentsConfigRsp) o;
        // Equal only when both lists and beanPrice all match under JceUtil.equals.
        return JceUtil.equals(this.vPayPackageDetail, t.vPayPackageDetail) && JceUtil.equals(this.vPayTypeDetail, t.vPayTypeDetail) && JceUtil.equals(this.beanPrice, t.beanPrice);
    }

    @Override
    public int hashCode() {
        int[] arr = {JceUtil.hashCode(this.vPayPackageDetail), JceUtil.hashCode(this.vPayTypeDetail), JceUtil.hashCode(this.beanPrice)};
        // The hash folds the fields in tag order: 31 * (31 * (31 + hPackages) + hTypes) + hPrice.
        return Arrays.hashCode(arr);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}

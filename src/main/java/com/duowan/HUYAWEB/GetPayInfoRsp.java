/*
 * Holds a pay-info response with six tagged fields: status (0), msg (1), a list of pay channels
 * (2), a bean price struct (3), a list of pay packages (4) and a double goods price (5). writeTo
 * and readFrom use those same tags in order, and parceling stores the whole JCE encoding as one
 * byte array that CREATOR decodes into a new instance. Three static cache fields, shared across
 * instances and created lazily in readFrom, act as type templates for the two lists and the nested
 * struct.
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
import java.util.Collection;

public class GetPayInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPayInfoRsp> CREATOR = new Parcelable.Creator<GetPayInfoRsp>() {
        @Override
        public GetPayInfoRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetPayInfoRsp streamObj = new GetPayInfoRsp();
            streamObj.readFrom(is);
            return streamObj;
        }

        @Override
        public GetPayInfoRsp[] newArray(int size) {
            return new GetPayInfoRsp[size];
        }
    };
    /**
     * Template list for tag 2; its one blank element gives the stream the entry type.
     */
    public static ArrayList<PayChannelDetail> cache_payType;
    public static BeanPriceDetail cache_beanPrice;
    /**
     * Template list for tag 4, built the same way with one blank PayPackageInfo.
     */
    public static ArrayList<PayPackageInfo> cache_payPackage;
    public int status = 0;
    @Nullable
    public String msg = "";
    @Nullable
    public ArrayList<PayChannelDetail> payType = null;
    @Nullable
    public BeanPriceDetail beanPrice = null;
    @Nullable
    public ArrayList<PayPackageInfo> payPackage = null;
    /**
     * Tag 5; written even when 0.0, since primitives are never skipped.
     */
    public double goodsPrice = 0;

    public GetPayInfoRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the result is null, so callers must check before
            // casting.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Keeps both lists and the bean price struct by reference rather than copying them.
     */
    public GetPayInfoRsp(int status, String msg, ArrayList<PayChannelDetail> payType, BeanPriceDetail beanPrice, ArrayList<PayPackageInfo> payPackage, double goodsPrice) {
        this.status = status;
        this.msg = msg;
        this.payType = payType;
        this.beanPrice = beanPrice;
        this.payPackage = payPackage;
        this.goodsPrice = goodsPrice;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.status, "status");
        _ds.display(this.msg, "msg");
        _ds.display((Collection<PayChannelDetail>) this.payType, "payType");
        _ds.display((JceStruct) this.beanPrice, "beanPrice");
        _ds.display((Collection<PayPackageInfo>) this.payPackage, "payPackage");
        _ds.display(this.goodsPrice, "goodsPrice");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetPayInfoRsp.class != o.getClass()) return false;
        GetPayInfoRsp t = (GetPayInfoRsp) o;
        // Requires the exact same class, then compares all six fields in tag order.
        return (JceUtil.equals(this.status, t.status) && JceUtil.equals(this.msg, t.msg) && JceUtil.equals(this.payType, t.payType) && JceUtil.equals(this.beanPrice, t.beanPrice) && JceUtil.equals(this.payPackage, t.payPackage) && JceUtil.equals(this.goodsPrice, t.goodsPrice));
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.payType), JceUtil.hashCode(this.beanPrice), JceUtil.hashCode(this.payPackage), JceUtil.hashCode(this.goodsPrice)});
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.status = _is.read(this.status, 0, false);
        this.msg = _is.readString(1, false);
        // Creates the shared list template only on the first decode; later reads on any instance
        // reuse it.
        if (cache_payType == null) {
            cache_payType = new ArrayList<PayChannelDetail>();
            cache_payType.add(new PayChannelDetail());
        }
        this.payType = _is.read(cache_payType, 2, false);
        // Nested struct template for tag 3, created once and then shared.
        if (cache_beanPrice == null) {
            cache_beanPrice = new BeanPriceDetail();
        }
        this.beanPrice = _is.read(cache_beanPrice, 3, false);
        if (cache_payPackage == null) {
            cache_payPackage = new ArrayList<PayPackageInfo>();
            cache_payPackage.add(new PayPackageInfo());
        }
        this.payPackage = _is.read(cache_payPackage, 4, false);
        // The current goodsPrice is the fallback if tag 5 is absent.
        this.goodsPrice = _is.read(this.goodsPrice, 5, false);
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Status and goodsPrice are always written; msg, both lists and beanPrice are written only
        // when non-null.
        _os.write(this.status, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.payType) {
            _os.write((Collection<PayChannelDetail>) this.payType, 2);
        }
        if (null != this.beanPrice) {
            _os.write((JceStruct) this.beanPrice, 3);
        }
        if (null != this.payPackage) {
            _os.write((Collection<PayPackageInfo>) this.payPackage, 4);
        }
        _os.write(this.goodsPrice, 5);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Fresh stream per call, so each parcel holds only this object's bytes.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYAWEB.GetPayInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetPayInfoRsp";
    }
}

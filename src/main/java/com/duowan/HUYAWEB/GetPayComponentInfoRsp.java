/*
 * Carries a pay-component response as a JCE struct with fifteen tagged fields, numbered 0 to 14.
 * writeTo encodes them in tag order and readFrom decodes them by the same tags. For Android
 * parceling, writeToParcel runs writeTo into a fresh output stream and stores the bytes as one
 * array, and CREATOR wraps that array in an input stream and rebuilds a new instance through
 * readFrom. The static cache fields are shared by every instance and are filled lazily inside
 * readFrom, where they give the stream a template for the list element and nested struct types.
 * equals, hashCode and display all walk the same fifteen fields.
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

public class GetPayComponentInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPayComponentInfoRsp> CREATOR = new Parcelable.Creator<GetPayComponentInfoRsp>() {
        @Override
        public GetPayComponentInfoRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, so both sides must keep
            // to exactly one writeByteArray/createByteArray pair.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetPayComponentInfoRsp streamObj = new GetPayComponentInfoRsp();
            streamObj.readFrom(is);
            return streamObj;
        }

        @Override
        public GetPayComponentInfoRsp[] newArray(int size) {
            return new GetPayComponentInfoRsp[size];
        }
    };
    /**
     * Shared template for decoding the tag 11 list; it holds one blank PayChannelDetail so the
     * stream knows what type each entry is. It stays null until the first readFrom on any
     * instance.
     */
    public static ArrayList<PayChannelDetail> cache_payType;
    /**
     * Shared template that tells the stream how to decode the nested struct at tag 14, created on
     * first readFrom.
     */
    public static GuardPayPackageInfo cache_guardPayPackageInfo;
    /**
     * Tag 0; as a primitive it is always written, even when it is 0.
     */
    public int status = 0;
    @Nullable
    public String msg = "";
    @Nullable
    public String busiName = "";
    @Nullable
    public String busiLogoUrl = "";
    public long payTotal = 0;
    public long originalPrice = 0;
    @Nullable
    public String busiContent = "";
    @Nullable
    public String assisTitle = "";
    @Nullable
    public String advertPicUrl = "";
    @Nullable
    public String advertSkipUrl = "";
    @Nullable
    public String buttonContent = "";
    @Nullable
    public ArrayList<PayChannelDetail> payType = null;
    public long applePayTotal = 0;
    public long appleOriginalPrice = 0;
    @Nullable
    public GuardPayPackageInfo guardPayPackageInfo = null;

    public GetPayComponentInfoRsp() {
    }

    @Override
    public Object clone() {
        // If CloneNotSupportedException is thrown the catch swallows it and null is returned, so
        // callers casting the result must allow for null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Stores each argument as given; the list and nested struct are kept by reference, so later
     * changes the caller makes to them show up in this object.
     */
    public GetPayComponentInfoRsp(int status, String msg, String busiName, String busiLogoUrl, long payTotal, long originalPrice, String busiContent, String assisTitle, String advertPicUrl, String advertSkipUrl, String buttonContent, ArrayList<PayChannelDetail> payType, long applePayTotal, long appleOriginalPrice, GuardPayPackageInfo guardPayPackageInfo) {
        this.status = status;
        this.msg = msg;
        this.busiName = busiName;
        this.busiLogoUrl = busiLogoUrl;
        this.payTotal = payTotal;
        this.originalPrice = originalPrice;
        this.busiContent = busiContent;
        this.assisTitle = assisTitle;
        this.advertPicUrl = advertPicUrl;
        this.advertSkipUrl = advertSkipUrl;
        this.buttonContent = buttonContent;
        this.payType = payType;
        this.applePayTotal = applePayTotal;
        this.appleOriginalPrice = appleOriginalPrice;
        this.guardPayPackageInfo = guardPayPackageInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(status, "status");
        _ds.display(msg, "msg");
        _ds.display(busiName, "busiName");
        _ds.display(busiLogoUrl, "busiLogoUrl");
        _ds.display(payTotal, "payTotal");
        _ds.display(originalPrice, "originalPrice");
        _ds.display(busiContent, "busiContent");
        _ds.display(assisTitle, "assisTitle");
        _ds.display(advertPicUrl, "advertPicUrl");
        _ds.display(advertSkipUrl, "advertSkipUrl");
        _ds.display(buttonContent, "buttonContent");
        // The casts select the collection and struct overloads of display rather than the generic
        // one.
        _ds.display((Collection<PayChannelDetail>) payType, "payType");
        _ds.display(applePayTotal, "applePayTotal");
        _ds.display(appleOriginalPrice, "appleOriginalPrice");
        _ds.display((JceStruct) guardPayPackageInfo, "guardPayPackageInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class comparison means an instance of a subclass never equals an instance of this
        // class, even with identical fields.
        if (GetPayComponentInfoRsp.class != o.getClass()) return false;
        GetPayComponentInfoRsp t = (GetPayComponentInfoRsp) o;
        return (JceUtil.equals(status, t.status) && JceUtil.equals(msg, t.msg) && JceUtil.equals(busiName, t.busiName) && JceUtil.equals(busiLogoUrl, t.busiLogoUrl) && JceUtil.equals(payTotal, t.payTotal) && JceUtil.equals(originalPrice, t.originalPrice) && JceUtil.equals(busiContent, t.busiContent) && JceUtil.equals(assisTitle, t.assisTitle) && JceUtil.equals(advertPicUrl, t.advertPicUrl) && JceUtil.equals(advertSkipUrl, t.advertSkipUrl) && JceUtil.equals(buttonContent, t.buttonContent) && JceUtil.equals(payType, t.payType) && JceUtil.equals(applePayTotal, t.applePayTotal) && JceUtil.equals(appleOriginalPrice, t.appleOriginalPrice) && JceUtil.equals(guardPayPackageInfo, t.guardPayPackageInfo));
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, so two objects equal under equals
        // also give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(status), JceUtil.hashCode(msg), JceUtil.hashCode(busiName), JceUtil.hashCode(busiLogoUrl), JceUtil.hashCode(payTotal), JceUtil.hashCode(originalPrice), JceUtil.hashCode(busiContent), JceUtil.hashCode(assisTitle), JceUtil.hashCode(advertPicUrl), JceUtil.hashCode(advertSkipUrl), JceUtil.hashCode(buttonContent), JceUtil.hashCode(payType), JceUtil.hashCode(applePayTotal), JceUtil.hashCode(appleOriginalPrice), JceUtil.hashCode(guardPayPackageInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The field's current value is passed in and, since the tag is optional (false), is what
        // the stream falls back to when tag 0 is missing.
        this.status = _is.read(status, 0, false);
        this.msg = _is.readString(1, false);
        this.busiName = _is.readString(2, false);
        this.busiLogoUrl = _is.readString(3, false);
        this.payTotal = _is.read(payTotal, 4, false);
        this.originalPrice = _is.read(originalPrice, 5, false);
        this.busiContent = _is.readString(6, false);
        this.assisTitle = _is.readString(7, false);
        this.advertPicUrl = _is.readString(8, false);
        this.advertSkipUrl = _is.readString(9, false);
        this.buttonContent = _is.readString(10, false);
        // Builds the shared list template only once; its single element tells the stream which
        // type to decode each list entry as.
        if (cache_payType == null) {
            cache_payType = new ArrayList<PayChannelDetail>();
            cache_payType.add(new PayChannelDetail());
        }
        // The template list is passed only to type the read; the decoded list is what lands in
        // payType.
        this.payType = _is.read(cache_payType, 11, false);
        this.applePayTotal = _is.read(applePayTotal, 12, false);
        this.appleOriginalPrice = _is.read(appleOriginalPrice, 13, false);
        if (cache_guardPayPackageInfo == null) {
            cache_guardPayPackageInfo = new GuardPayPackageInfo();
        }
        this.guardPayPackageInfo = _is.read(cache_guardPayPackageInfo, 14, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written unconditionally, while strings, the list and the struct are
        // written only when non-null, so a null value is simply absent from the bytes.
        _os.write(status, 0);
        if (null != msg) {
            _os.write(msg, 1);
        }
        if (null != busiName) {
            _os.write(busiName, 2);
        }
        if (null != busiLogoUrl) {
            _os.write(busiLogoUrl, 3);
        }
        _os.write(payTotal, 4);
        _os.write(originalPrice, 5);
        if (null != busiContent) {
            _os.write(busiContent, 6);
        }
        if (null != assisTitle) {
            _os.write(assisTitle, 7);
        }
        if (null != advertPicUrl) {
            _os.write(advertPicUrl, 8);
        }
        if (null != advertSkipUrl) {
            _os.write(advertSkipUrl, 9);
        }
        if (null != buttonContent) {
            _os.write(buttonContent, 10);
        }
        if (null != payType) {
            _os.write((Collection<PayChannelDetail>) payType, 11);
        }
        _os.write(applePayTotal, 12);
        _os.write(appleOriginalPrice, 13);
        if (null != guardPayPackageInfo) {
            _os.write((JceStruct) guardPayPackageInfo, 14);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh output stream per call keeps bytes from earlier writes out of this parcel.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    /**
     * Returns the name without the Java package prefix; fullClassName returns it with the prefix.
     */
    public String className() {
        return "HUYAWEB.GetPayComponentInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetPayComponentInfoRsp";
    }
}

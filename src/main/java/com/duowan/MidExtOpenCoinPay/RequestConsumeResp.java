/*
 * Holds a consume reply made of an ExtCommonResponse and an H5Info, and converts it to and from
 * JCE bytes and Android parcels. writeTo encodes each non-null field under tag 0 or 1, and
 * readFrom decodes the same tags. writeToParcel and CREATOR wrap those two methods, so a parcel
 * carries only the encoded byte array. The static cache fields are shared by every instance and
 * are built on the first decode.
 */
package com.duowan.MidExtOpenCoinPay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RequestConsumeResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public H5Info addressInfo = null;

    public RequestConsumeResp() {
    }

    /**
     * Returns whatever the superclass clone produces. If that throws CloneNotSupportedException,
     * the exception is swallowed and null is returned, so callers must cast the result and may get
     * null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.addressInfo, "addressInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (RequestConsumeResp.class != o.getClass()) {
            return false;
        } else {
            RequestConsumeResp that = (RequestConsumeResp) o;
            return JceUtil.equals(this.response, that.response) && JceUtil.equals(this.addressInfo, that.addressInfo);
        }
    }

    public int hashCode() {
        // Hashes the same two fields in the same order that equals compares them, so equal objects
        // get equal hash codes.
        int[] _hash = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.addressInfo)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        // The cache instance is only a template handed to read for tag 0. It is created once and
        // then reused by every later decode on any instance.
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }

        this.response = _is.read(cache_response, 0, false);
        if (null == cache_addressInfo) {
            cache_addressInfo = new H5Info();
        }

        this.addressInfo = _is.read(cache_addressInfo, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Both fields start as null, so a default-constructed object writes no tags at all.
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        if (null != this.addressInfo) {
            _os.write(this.addressInfo, 1);
        }

    }

    public RequestConsumeResp(ExtCommonResponse response, H5Info addressInfo) {
        this.response = response;
        this.addressInfo = addressInfo;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] temp = jos.toByteArray();
        dest.writeByteArray(temp);
    }

    public static final Creator<RequestConsumeResp> CREATOR = new Creator<RequestConsumeResp>() {
        public RequestConsumeResp createFromParcel(Parcel in) {
            byte[] temp = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp);
            RequestConsumeResp stu = new RequestConsumeResp();
            stu.readFrom(jis);
            return stu;
        }

        public RequestConsumeResp[] newArray(int size) {
            return new RequestConsumeResp[size];
        }
    };
    public static ExtCommonResponse cache_response;
    public static H5Info cache_addressInfo;

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.RequestConsumeResp";
    }

    public String className() {
        return "MidExtOpenCoinPay.RequestConsumeResp";
    }
}

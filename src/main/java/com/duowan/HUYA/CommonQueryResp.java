/*
 * Packs an ExtCommonResponse and two strings into one com.duowan.taf.jce message at tags 0, 1 and
 * 2, and rebuilds them with readFrom in the same order. The nested response is read against the
 * static template cache_response, which is created on first use and shared by all instances.
 * equals, hashCode and display cover the three fields. For Parcelable, writeToParcel stores the
 * writeTo bytes and CREATOR turns them back into an object through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通用协议响应
 */
public class CommonQueryResp extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Nullable. When null, writeTo omits tag 0.
     */
    @Nullable
    public ExtCommonResponse response = null;

    /**
     * 函数类型
     */
    @Nullable
    public String functionType = "";

    /**
     * json 字符串
     */
    @Nullable
    public String responseJson = "";

    public CommonQueryResp() {
    }

    /**
     * Keeps the given references directly, null included. Each null field is then skipped by
     * writeTo.
     */
    public CommonQueryResp(ExtCommonResponse response, String functionType, String responseJson) {
        this.response = response;
        this.functionType = functionType;
        this.responseJson = responseJson;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.CommonQueryResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommonQueryResp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.response, "response");
        _os.display(this.functionType, "functionType");
        _os.display(this.responseJson, "responseJson");
    }

    /**
     * Only an exact CommonQueryResp can be equal. The response, functionType and responseJson are
     * then compared in that order through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class<?> tc = o.getClass();
        if (CommonQueryResp.class != tc) {
            return false;
        }

        final CommonQueryResp that = (CommonQueryResp) o;
        return JceUtil.equals(response, that.response) && JceUtil.equals(functionType, that.functionType) && JceUtil.equals(responseJson, that.responseJson);
    }

    /**
     * Hashes the three fields that equals compares, each through JceUtil, and merges them with
     * Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(response), JceUtil.hashCode(functionType), JceUtil.hashCode(responseJson)});
    }

    /**
     * Reads the nested response at tag 0 and then the two strings with readString at tags 1 and 2,
     * all as not required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Created on the first readFrom only, then reused by every later call on any instance.
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);

        this.functionType = _is.readString(1, false);

        this.responseJson = _is.readString(2, false);
    }

    /**
     * All three fields are optional on the wire. An instance with every field null writes nothing,
     * while empty strings are still written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        if (null != this.functionType) {
            _os.write(this.functionType, 1);
        }
        if (null != this.responseJson) {
            _os.write(this.responseJson, 2);
        }
    }

    /**
     * Static template for tag 0, shared by all instances and null before the first readFrom.
     */
    public static ExtCommonResponse cache_response;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and parcels the object as the byte array that writeTo produces.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Restores an instance from that byte array by wrapping it with warp and calling readFrom on a
     * new object.
     */
    public static final Creator<CommonQueryResp> CREATOR = new Creator<CommonQueryResp>() {
        @Override
        public CommonQueryResp createFromParcel(Parcel source) {
            byte[] _buff = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            CommonQueryResp jceStruct = new CommonQueryResp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public CommonQueryResp[] newArray(int size) {
            return new CommonQueryResp[size];
        }
    };
}

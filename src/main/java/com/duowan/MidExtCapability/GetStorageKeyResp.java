/*
 * Holds a reply made of a common response block and one string value. writeTo and readFrom carry
 * them under tags 0 and 1. readFrom builds the shared static template cache_response on its first
 * call. The Parcelable methods store and restore that encoding as a single byte array.
 */
package com.duowan.MidExtCapability;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceStruct;

/**
 * 返回值结构
 */
public class GetStorageKeyResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 通用结构体
     */
    @Nullable
    public ExtCommonResponse response = null;

    /**
     * 字段数据
     */
    @Nullable
    public String dataValue = "";

    public GetStorageKeyResp() {

    }

    /**
     * Stores both arguments as given; either may be null and is then omitted by writeTo.
     */
    public GetStorageKeyResp(ExtCommonResponse response, String dataValue) {
        this.response = response;
        this.dataValue = dataValue;
    }


    @Override
    public Object clone(){
        Object ret = null;
        try {
            ret = super.clone();
        }catch(CloneNotSupportedException e){
        }
        return ret;
    }

    public String className() {
        return "MidExtCapability.GetStorageKeyResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetStorageKeyResp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(response,"response");
        _ds.display(dataValue,"dataValue");
    }

    /**
     * Requires exactly this class, then compares the response and the value through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o){
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (GetStorageKeyResp.class != _o.getClass())
            return false;
        GetStorageKeyResp _t = (GetStorageKeyResp) _o;
        return (com.duowan.taf.jce.JceUtil.equals(response, _t.response))
                && (com.duowan.taf.jce.JceUtil.equals(dataValue, _t.dataValue));
    }

    /**
     * Gives 31 * (31 + h(response)) + h(dataValue); for hashes 1 and 2 that is 31 * 32 + 2 = 994.
     */
    @Override
    public int hashCode(){
        int _result = 1;
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(response);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(dataValue);
        return _result;
    }

    /**
     * Both tags are optional; the shared template tells read which struct type sits at tag 0.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        response = _is.read(cache_response, 0, false);
        dataValue = _is.readString(1, false);
    }

    /**
     * A null response or value is skipped, leaving its tag out of the stream.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != response) {
            _os.write(response, 0);
        }
        if (null != dataValue) {
            _os.write(dataValue, 1);
        }
    }

    /**
     * Static template shared by every instance, created lazily in readFrom.
     */
    public static ExtCommonResponse cache_response;
    static public final android.os.Parcelable.Creator<GetStorageKeyResp> CREATOR = new android.os.Parcelable.Creator<GetStorageKeyResp>() {

        @Override
        public GetStorageKeyResp[] newArray(int size) {
            return new GetStorageKeyResp[size];
        }

        // Decodes the one byte array written by writeToParcel via readFrom into a new instance.
        @Override
        public GetStorageKeyResp createFromParcel(android.os.Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream inputStream = new com.duowan.taf.jce.JceInputStream();
            inputStream.warp(buffer);
            GetStorageKeyResp res = new GetStorageKeyResp();
            res.readFrom(inputStream);
            return res;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes via writeTo and writes the bytes as a single array.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream outputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(outputStream);
        byte[] buffer = outputStream.toByteArray();
        parcel.writeByteArray(buffer);
    }
}

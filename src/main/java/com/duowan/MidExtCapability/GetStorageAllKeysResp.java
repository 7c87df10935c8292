/*
 * Holds a reply made of a common response block and a list of key strings. writeTo and readFrom
 * carry them under tags 0 and 1. readFrom uses two static templates, shared by every instance and
 * built on the first read, to tell the stream which types to decode. The Parcelable pair stores
 * that JCE encoding as one byte array.
 */
package com.duowan.MidExtCapability;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 返回值结构
 */
public class GetStorageAllKeysResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 通用结构体
     */
    @Nullable
    public ExtCommonResponse response = null;

    /**
     * 字段key列表
     */
    @Nullable
    public ArrayList<String> dataKeys = null;

    public GetStorageAllKeysResp() {

    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show in
     * this reply.
     */
    public GetStorageAllKeysResp(ExtCommonResponse response, ArrayList<String> dataKeys) {
        this.response = response;
        this.dataKeys = dataKeys;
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
        return "MidExtCapability.GetStorageAllKeysResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetStorageAllKeysResp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(response,"response");
        _ds.display(dataKeys,"dataKeys");
    }

    /**
     * Exact class match first, then the response and the key list must both match through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o){
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (GetStorageAllKeysResp.class != _o.getClass())
            return false;
        GetStorageAllKeysResp _t = (GetStorageAllKeysResp) _o;
        return (com.duowan.taf.jce.JceUtil.equals(response, _t.response))
                && (com.duowan.taf.jce.JceUtil.equals(dataKeys, _t.dataKeys));
    }

    /**
     * With two fields the result is 31 * (31 + h(response)) + h(dataKeys), for example 31 * (31 +
     * 0) + 5 = 966 when the hashes are 0 and 5.
     */
    @Override
    public int hashCode(){
        int _result = 1;
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(response);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(dataKeys);
        return _result;
    }

    /**
     * Both tags are optional, so an absent list leaves nothing to require.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        response = _is.read(cache_response, 0, false);
        // The list template holds one empty string so that read has a sample element showing the
        // list carries strings.
        if (cache_dataKeys == null) {
            cache_dataKeys = new java.util.ArrayList<String>();
            cache_dataKeys.add("");
        }
        dataKeys = _is.read(cache_dataKeys, 1, false);
    }

    /**
     * Skips a null response or a null list, so an empty reply can be encoded with no tags at all.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != response) {
            _os.write(response, 0);
        }
        if (null != dataKeys) {
            _os.write(dataKeys, 1);
        }
    }

    public static ExtCommonResponse cache_response;
    /**
     * Shared list template; it keeps its single sample element, and readFrom only creates it when
     * it is null.
     */
    public static java.util.ArrayList<String> cache_dataKeys;
    static public final android.os.Parcelable.Creator<GetStorageAllKeysResp> CREATOR = new android.os.Parcelable.Creator<GetStorageAllKeysResp>() {

        @Override
        public GetStorageAllKeysResp[] newArray(int size) {
            return new GetStorageAllKeysResp[size];
        }

        // Reverse of writeToParcel: takes one byte array and decodes it with readFrom.
        @Override
        public GetStorageAllKeysResp createFromParcel(android.os.Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream inputStream = new com.duowan.taf.jce.JceInputStream();
            inputStream.warp(buffer);
            GetStorageAllKeysResp res = new GetStorageAllKeysResp();
            res.readFrom(inputStream);
            return res;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream outputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(outputStream);
        byte[] buffer = outputStream.toByteArray();
        parcel.writeByteArray(buffer);
    }
}

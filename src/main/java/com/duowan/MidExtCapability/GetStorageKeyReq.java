/*
 * Holds a request made of a nested user id struct, an application id, an extension uuid, a numeric
 * pid, a single data key and a common request block. writeTo and readFrom encode these under tags
 * 0 to 5. It has the same layout as the all-keys request, except that the data key takes tag 4 and
 * the request moves to tag 5. Static templates cache_tId and cache_request are shared by every
 * instance and created by readFrom on first use. The Parcelable methods wrap the same encoding in
 * one byte array.
 */
package com.duowan.MidExtCapability;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceStruct;

/**
 * 获取字段数据参数结构体
 */
public class GetStorageKeyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 主播id
     */
    @Nullable
    public UserId tId = null;

    /**
     * 申请到的应用id
     */
    @Nullable
    public String appId = "";

    /**
     * 主播端uuid
     */
    @Nullable
    public String extUuid = "";

    /**
     * 申请到的业务id
     */
    public long pid = 0;

    /**
     * 数据字段key
     */
    @Nullable
    public String dataKey = "";

    /**
     * 通用请求包
     */
    @Nullable
    public ExtCommonRequest request = null;

    public GetStorageKeyReq() {

    }

    /**
     * Assigns every argument directly; a null dataKey or other reference is later left out by
     * writeTo.
     */
    public GetStorageKeyReq(UserId tId, String appId, String extUuid, long pid, String dataKey, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.dataKey = dataKey;
        this.request = request;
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
        return "MidExtCapability.GetStorageKeyReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetStorageKeyReq";
    }

    /**
     * Writes all six fields by name into _os at indent level _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId,"tId");
        _ds.display(appId,"appId");
        _ds.display(extUuid,"extUuid");
        _ds.display(pid,"pid");
        _ds.display(dataKey,"dataKey");
        _ds.display(request,"request");
    }

    /**
     * Returns true only for an object of exactly this class whose six fields all match through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o){
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (GetStorageKeyReq.class != _o.getClass())
            return false;
        GetStorageKeyReq _t = (GetStorageKeyReq) _o;
        return (com.duowan.taf.jce.JceUtil.equals(tId, _t.tId))
                && (com.duowan.taf.jce.JceUtil.equals(appId, _t.appId))
                && (com.duowan.taf.jce.JceUtil.equals(extUuid, _t.extUuid))
                && (com.duowan.taf.jce.JceUtil.equals(pid, _t.pid))
                && (com.duowan.taf.jce.JceUtil.equals(dataKey, _t.dataKey))
                && (com.duowan.taf.jce.JceUtil.equals(request, _t.request));
    }

    /**
     * Folds the six field hashes in tag order with multiplier 31 from a start of 1; it must cover
     * the same fields as equals.
     */
    @Override
    public int hashCode(){
        int _result = 1;
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(tId);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(appId);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(extUuid);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(pid);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(dataKey);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(request);
        return _result;
    }

    /**
     * Reads tags 0 to 5 as optional; dataKey at tag 4 sits between pid and the nested request.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        appId = _is.readString(1, false);
        extUuid = _is.readString(2, false);
        pid = _is.read(pid, 3, false);
        dataKey = _is.readString(4, false);
        // The request template is built once and shared, then used to read the nested struct at
        // tag 5.
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        request = _is.read(cache_request, 5, false);
    }

    /**
     * Must use the same tags as readFrom; moving dataKey or request to another tag breaks decoding
     * of older bytes.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != appId) {
            _os.write(appId, 1);
        }
        if (null != extUuid) {
            _os.write(extUuid, 2);
        }
        // pid is primitive and so is always written under tag 3.
        _os.write(pid, 3);
        if (null != dataKey) {
            _os.write(dataKey, 4);
        }
        if (null != request) {
            _os.write(request, 5);
        }
    }

    /**
     * Read templates shared by all instances and filled lazily by readFrom.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    static public final android.os.Parcelable.Creator<GetStorageKeyReq> CREATOR = new android.os.Parcelable.Creator<GetStorageKeyReq>() {

        @Override
        public GetStorageKeyReq[] newArray(int size) {
            return new GetStorageKeyReq[size];
        }

        // Builds an instance from the byte array written by writeToParcel, decoding it through
        // readFrom.
        @Override
        public GetStorageKeyReq createFromParcel(android.os.Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream inputStream = new com.duowan.taf.jce.JceInputStream();
            inputStream.warp(buffer);
            GetStorageKeyReq res = new GetStorageKeyReq();
            res.readFrom(inputStream);
            return res;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes via writeTo and stores the output as one byte array; flags are unused.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream outputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(outputStream);
        byte[] buffer = outputStream.toByteArray();
        parcel.writeByteArray(buffer);
    }
}

/*
 * Holds a request made of a nested user id struct, an application id, an extension uuid, a numeric
 * pid and a common request block. writeTo and readFrom encode these under tags 0 to 4. The nested
 * structs at tags 0 and 4 are read through two static templates, cache_tId and cache_request,
 * which every instance shares and which readFrom creates on first use. writeToParcel and CREATOR
 * wrap that same encoding in one byte array, so both sides depend on readFrom and writeTo keeping
 * identical tags.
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
public class GetStorageAllKeysReq extends JceStruct implements Cloneable, Parcelable {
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
     * 申请到的业务 id
     */
    public long pid = 0;

    /**
     * 通用请求包
     */
    @Nullable
    public ExtCommonRequest request = null;

    public GetStorageAllKeysReq() {

    }

    /**
     * Assigns every argument as given; null references are allowed and are later omitted by
     * writeTo.
     */
    public GetStorageAllKeysReq(UserId tId, String appId, String extUuid, long pid, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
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
        return "MidExtCapability.GetStorageAllKeysReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetStorageAllKeysReq";
    }

    /**
     * Dumps the five fields by name into _os at indent level _level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId,"tId");
        _ds.display(appId,"appId");
        _ds.display(extUuid,"extUuid");
        _ds.display(pid,"pid");
        _ds.display(request,"request");
    }

    /**
     * Only an object of exactly this class can be equal; after that, all five fields must match
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o){
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (GetStorageAllKeysReq.class != _o.getClass())
            return false;
        GetStorageAllKeysReq _t = (GetStorageAllKeysReq) _o;
        return (com.duowan.taf.jce.JceUtil.equals(tId, _t.tId))
                && (com.duowan.taf.jce.JceUtil.equals(appId, _t.appId))
                && (com.duowan.taf.jce.JceUtil.equals(extUuid, _t.extUuid))
                && (com.duowan.taf.jce.JceUtil.equals(pid, _t.pid))
                && (com.duowan.taf.jce.JceUtil.equals(request, _t.request));
    }

    /**
     * Same 31-multiplier fold as equals covers, over the five fields in tag order, so reordering
     * these lines changes every hash.
     */
    @Override
    public int hashCode(){
        int _result = 1;
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(tId);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(appId);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(extUuid);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(pid);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(request);
        return _result;
    }

    /**
     * Reads tags 0 to 4 as optional, so a stream lacking a tag still decodes.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The tag 0 template is created once and reused by every later read on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        appId = _is.readString(1, false);
        extUuid = _is.readString(2, false);
        pid = _is.read(pid, 3, false);
        // The tag 4 template is made only when first needed, after the three plain reads.
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        request = _is.read(cache_request, 4, false);
    }

    /**
     * Tag numbers here must match readFrom; a null reference field writes nothing for its tag.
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
        // pid is a primitive and is always written under tag 3, even when it is 0.
        _os.write(pid, 3);
        if (null != request) {
            _os.write(request, 4);
        }
    }

    /**
     * Static read templates shared across all instances; readFrom fills them lazily.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    static public final android.os.Parcelable.Creator<GetStorageAllKeysReq> CREATOR = new android.os.Parcelable.Creator<GetStorageAllKeysReq>() {

        @Override
        public GetStorageAllKeysReq[] newArray(int size) {
            return new GetStorageAllKeysReq[size];
        }

        // Decodes the single byte array written by writeToParcel into a new instance through
        // readFrom.
        @Override
        public GetStorageAllKeysReq createFromParcel(android.os.Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream inputStream = new com.duowan.taf.jce.JceInputStream();
            inputStream.warp(buffer);
            GetStorageAllKeysReq res = new GetStorageAllKeysReq();
            res.readFrom(inputStream);
            return res;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and writes the bytes as one array; flags are ignored.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream outputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(outputStream);
        byte[] buffer = outputStream.toByteArray();
        parcel.writeByteArray(buffer);
    }
}

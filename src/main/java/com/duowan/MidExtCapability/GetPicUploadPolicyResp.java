/*
 * Holds the reply to a picture upload request: a common response block plus the strings and expiry
 * time a client needs to upload. writeTo and readFrom move the fields through a JCE stream under
 * fixed tags 0 to 7. The Parcelable methods reuse that pair, so a parcel carries the same bytes
 * the stream produces. readFrom relies on the static cache_response, which every instance shares
 * and which is created on the first read. equals and hashCode both cover all eight fields in tag
 * order.
 */
package com.duowan.MidExtCapability;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceStruct;

/**
 * 返回值结构
 */
public class GetPicUploadPolicyResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 通用结构体
     */
    @Nullable
    public ExtCommonResponse response = null;

    /**
     * 上传凭证key
     */
    @Nullable
    public String accessId = "";

    /**
     * 上传主机
     */
    @Nullable
    public String uploadHost = "";

    /**
     * 安全策略
     */
    @Nullable
    public String policy = "";

    /**
     * 上传签名
     */
    @Nullable
    public String signature = "";

    /**
     * 过期时间
     */
    public long expireTime = 0;

    /**
     * 上传回调地址
     */
    @Nullable
    public String callback = "";

    /**
     * 上传目录
     */
    @Nullable
    public String uploadDir = "";

    public GetPicUploadPolicyResp() {

    }

    /**
     * Stores every argument as given, with no null check; a null reference field is later left out
     * by writeTo rather than written.
     */
    public GetPicUploadPolicyResp(ExtCommonResponse response, String accessId, String uploadHost, String policy,
                                  String signature, long expireTime, String callback, String uploadDir) {
        this.response = response;
        this.accessId = accessId;
        this.uploadHost = uploadHost;
        this.policy = policy;
        this.signature = signature;
        this.expireTime = expireTime;
        this.callback = callback;
        this.uploadDir = uploadDir;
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
        return "MidExtCapability.GetPicUploadPolicyResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetPicUploadPolicyResp";
    }

    /**
     * Appends each field under its own name to _os at indent level _level, in tag order, for
     * readable dumps.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(response,"response");
        _ds.display(accessId,"accessId");
        _ds.display(uploadHost,"uploadHost");
        _ds.display(policy,"policy");
        _ds.display(signature,"signature");
        _ds.display(expireTime,"expireTime");
        _ds.display(callback,"callback");
        _ds.display(uploadDir,"uploadDir");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal, then matches all
     * eight fields pairwise through JceUtil.equals; keep it in step with hashCode when a field is
     * added.
     */
    @Override
    public boolean equals(Object _o){
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (GetPicUploadPolicyResp.class != _o.getClass())
            return false;
        GetPicUploadPolicyResp _t = (GetPicUploadPolicyResp) _o;
        return (com.duowan.taf.jce.JceUtil.equals(response, _t.response))
                && (com.duowan.taf.jce.JceUtil.equals(accessId, _t.accessId))
                && (com.duowan.taf.jce.JceUtil.equals(uploadHost, _t.uploadHost))
                && (com.duowan.taf.jce.JceUtil.equals(policy, _t.policy))
                && (com.duowan.taf.jce.JceUtil.equals(signature, _t.signature))
                && (com.duowan.taf.jce.JceUtil.equals(expireTime, _t.expireTime))
                && (com.duowan.taf.jce.JceUtil.equals(callback, _t.callback))
                && (com.duowan.taf.jce.JceUtil.equals(uploadDir, _t.uploadDir));
    }

    /**
     * Folds the field hashes in tag order as result = 31 * result + h, starting from 1; two fields
     * hashing to 2 and 3 would give 31 + 2 = 33, then 33 * 31 + 3 = 1026.
     */
    @Override
    public int hashCode(){
        int _result = 1;
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(response);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(accessId);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(uploadHost);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(policy);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(signature);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(expireTime);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(callback);
        _result = 31 * _result + com.duowan.taf.jce.JceUtil.hashCode(uploadDir);
        return _result;
    }

    /**
     * Reads tags 0 to 7 in the order writeTo writes them, each passed false so that a missing tag
     * does not count as an error.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The shared template is created only once and is then passed to read to show which struct
        // type sits at tag 0.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        response = _is.read(cache_response, 0, false);
        accessId = _is.readString(1, false);
        uploadHost = _is.readString(2, false);
        policy = _is.readString(3, false);
        signature = _is.readString(4, false);
        expireTime = _is.read(expireTime, 5, false);
        callback = _is.readString(6, false);
        uploadDir = _is.readString(7, false);
    }

    /**
     * Writes under the same tags readFrom expects; null references are skipped, so their tags are
     * simply absent from the output.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != response) {
            _os.write(response, 0);
        }
        if (null != accessId) {
            _os.write(accessId, 1);
        }
        if (null != uploadHost) {
            _os.write(uploadHost, 2);
        }
        if (null != policy) {
            _os.write(policy, 3);
        }
        if (null != signature) {
            _os.write(signature, 4);
        }
        // expireTime is a primitive, so tag 5 is always written, including the value 0.
        _os.write(expireTime, 5);
        if (null != callback) {
            _os.write(callback, 6);
        }
        if (null != uploadDir) {
            _os.write(uploadDir, 7);
        }
    }

    /**
     * Static template for reading tag 0, shared by all instances and filled lazily by readFrom.
     */
    public static ExtCommonResponse cache_response;
    /**
     * Rebuilds an instance from a parcel by taking back the byte array writeToParcel stored and
     * decoding it with readFrom.
     */
    static public final android.os.Parcelable.Creator<GetPicUploadPolicyResp> CREATOR = new android.os.Parcelable.Creator<GetPicUploadPolicyResp>() {

        @Override
        public GetPicUploadPolicyResp[] newArray(int size) {
            return new GetPicUploadPolicyResp[size];
        }

        @Override
        public GetPicUploadPolicyResp createFromParcel(android.os.Parcel parcel) {
            // Must mirror writeToParcel, which stores the whole JCE encoding as one byte array.
            byte[] buffer = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream inputStream = new com.duowan.taf.jce.JceInputStream();
            inputStream.warp(buffer);
            GetPicUploadPolicyResp res = new GetPicUploadPolicyResp();
            res.readFrom(inputStream);
            return res;
        }
    };

    /**
     * No file descriptors or other special objects are written, so the flag mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the result as a single byte array;
     * flags are not used.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream outputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(outputStream);
        byte[] buffer = outputStream.toByteArray();
        parcel.writeByteArray(buffer);
    }
}

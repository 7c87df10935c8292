/*
 * Carries a user id, an app id, an extended UUID, a pid, a key and value string pair, and a common
 * request block as a JCE struct that can also pass through an Android Parcel. writeTo encodes the
 * seven fields under tags 0 to 6 in declaration order, and readFrom decodes the same tags, so any
 * change to one method must be mirrored in the other. Parcel transport reuses both methods.
 * writeToParcel stores the JCE bytes as one array, and CREATOR decodes that array into a new
 * instance. The two static caches are shared by all instances and are created lazily on the first
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 *  SetStorage请求
 */
public class SetStorageReq extends JceStruct implements Cloneable, Parcelable {
    // 用户信息
    @Nullable
    public UserId tId = null;
    // 应用ID
    @Nullable
    public String appId = "";
    // 扩展UUID
    @Nullable
    public String extUuid = "";
    /**
     * This is the only primitive field, so unlike the others it cannot be null, and writeTo always
     * emits it under tag 3.
     */
    public long pid = 0L;
    // 键
    @Nullable
    public String dataKey = "";
    // 值
    @Nullable
    public String dataValue = "";
    // 公共请求
    @Nullable
    public ExtCommonRequest request = null;

    public SetStorageReq() {
    }

    /**
     * createFromParcel
     */
    public static final Parcelable.Creator<SetStorageReq> CREATOR = new Parcelable.Creator<SetStorageReq>() {
        /**createFromParcel*/
        public SetStorageReq createFromParcel(android.os.Parcel _oInput) {
            // Reads the array that writeToParcel wrote, so the Parcel must be at that position.
            byte[] vData = _oInput.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vData);
            SetStorageReq _oRet = new SetStorageReq();
            // Decoding runs on a fresh instance, so earlier field values from another object
            // cannot carry over.
            _oRet.readFrom(jceInputStream);
            return _oRet;
        }
        /**newArray*/
        public SetStorageReq[] newArray(int _iLength) {
            return new SetStorageReq[_iLength];
        }
    };

    @Override
    public Object clone() {
        // Returns null instead of an exception when super.clone fails.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * describeContents
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**display*/
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.appId, "appId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.pid, "pid");
        _ds.display(this.dataKey, "dataKey");
        _ds.display(this.dataValue, "dataValue");
        _ds.display(this.request, "request");
    }

    /**equals*/
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Requires the exact same class. All seven fields are then compared through JceUtil in
        // declaration order, and the && chain stops at the first difference.
        if (SetStorageReq.class != _o.getClass()) {
            return false;
        }

        SetStorageReq o = (SetStorageReq) _o;

        return true
                && com.duowan.taf.jce.JceUtil.equals(this.tId, o.tId)
                && com.duowan.taf.jce.JceUtil.equals(this.appId, o.appId)
                && com.duowan.taf.jce.JceUtil.equals(this.extUuid, o.extUuid)
                && com.duowan.taf.jce.JceUtil.equals(this.pid, o.pid)
                && com.duowan.taf.jce.JceUtil.equals(this.dataKey, o.dataKey)
                && com.duowan.taf.jce.JceUtil.equals(this.dataValue, o.dataValue)
                && com.duowan.taf.jce.JceUtil.equals(this.request, o.request)
                ;
    }

    /**hashCode*/
    @Override
    public int hashCode() {
        int iRet = 1;
        // Runs the 31-multiplier fold over the seven fields, starting from 1 and in the same order
        // as equals, so equal objects hash alike; int overflow wraps silently.
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.tId);
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.appId);
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.extUuid);
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.pid);
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.dataKey);
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.dataValue);
        iRet = 31 * iRet + com.duowan.taf.jce.JceUtil.hashCode(this.request);

        return iRet;
    }

    /**className*/
    public String className() {
        return "HUYA.SetStorageReq";
    }

    /**fullClassName*/
    public String fullClassName() {
        return "com.duowan.HUYA.SetStorageReq";
    }

    /**readFrom*/
    @Override
    public void readFrom(JceInputStream _is) {
        // Shared static template for the nested UserId read under tag 0; it is created only once
        // for all instances.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The strings are read by tag alone with no current value passed in, unlike pid.
        this.appId = _is.readString(1, false);
        this.extUuid = _is.readString(2, false);
        // The current pid, which is 0 on a fresh instance, is the fallback for a missing tag 3.
        this.pid = _is.read(this.pid, 3, false);
        this.dataKey = _is.readString(4, false);
        this.dataValue = _is.readString(5, false);
        // Follows the same lazy shared-template pattern as cache_tId, here for the
        // ExtCommonRequest under tag 6.
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 6, false);
    }

    public SetStorageReq(UserId tId, String appId, String extUuid, long pid, String dataKey, String dataValue, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.dataKey = dataKey;
        this.dataValue = dataValue;
        this.request = request;
    }

    /**writeTo*/
    @Override
    public void writeTo(JceOutputStream _os) {
        // Each object field is written only when it is non-null, so a null field is simply absent
        // from the encoding, while pid is written unconditionally.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.appId) {
            _os.write(this.appId, 1);
        }
        if (null != this.extUuid) {
            _os.write(this.extUuid, 2);
        }
        _os.write(this.pid, 3);
        if (null != this.dataKey) {
            _os.write(this.dataKey, 4);
        }
        if (null != this.dataValue) {
            _os.write(this.dataValue, 5);
        }
        if (null != this.request) {
            _os.write(this.request, 6);
        }
    }

    // cache类
    public static UserId cache_tId;
    /**
     * Because it is static, one template serves every SetStorageReq decode in the process.
     */
    public static ExtCommonRequest cache_request;

    /**writeToParcel*/
    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Encodes through writeTo and wraps the bytes as a single Parcel array, matching what
        // CREATOR reads.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }
}

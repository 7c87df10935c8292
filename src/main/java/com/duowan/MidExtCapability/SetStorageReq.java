/*
 * Carries a key and a value to store for an extension, together with user, app and common request
 * data, and encodes them as JCE tags 0 to 6 in declaration order. writeTo emits only the non-null
 * object fields, while readFrom treats every tag as optional and decodes the nested structs
 * against two static template objects. Parcelling wraps the same JCE bytes, so writeTo, readFrom,
 * writeToParcel and CREATOR must keep matching tags. equals and hashCode cover all seven fields.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SetStorageReq extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * The full constructor can set any of the annotated fields to null; writeTo handles that by
     * omitting the field's tag.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    /**
     * pid is a primitive, so it is always encoded, even when it is 0.
     */
    public long pid = 0L;
    @Nullable
    public String dataKey = "";
    @Nullable
    public String dataValue = "";
    @Nullable
    public ExtCommonRequest request = null;

    public SetStorageReq() {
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each object field is written only when it is non-null. An empty string is still written,
        // so empty and null look different on the wire.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != appId) {
            _os.write(appId, 1);
        }
        if (null != extUuid) {
            _os.write(extUuid, 2);
        }
        // This must stay tag 3, because readFrom reads tag 3 back into pid.
        _os.write(pid, 3);
        if (null != dataKey) {
            _os.write(dataKey, 4);
        }
        if (null != dataValue) {
            _os.write(dataValue, 5);
        }
        if (null != request) {
            _os.write(request, 6);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(appId, "appId");
        _ds.display(extUuid, "extUuid");
        _ds.display(pid, "pid");
        _ds.display(dataKey, "dataKey");
        _ds.display(dataValue, "dataValue");
        _ds.display(request, "request");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Requires exactly the same runtime class, so a subclass never equals an instance of this
        // class.
        if (SetStorageReq.class != _o.getClass()) {
            return false;
        }
        SetStorageReq _t = (SetStorageReq) _o;
        if (!(JceUtil.equals(tId, _t.tId))) {
            return false;
        }
        if (!(JceUtil.equals(appId, _t.appId))) {
            return false;
        }
        if (!(JceUtil.equals(extUuid, _t.extUuid))) {
            return false;
        }
        if (!(JceUtil.equals(pid, _t.pid))) {
            return false;
        }
        if (!(JceUtil.equals(dataKey, _t.dataKey))) {
            return false;
        }
        if (!(JceUtil.equals(dataValue, _t.dataValue))) {
            return false;
        }
        if (!(JceUtil.equals(request, _t.request))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the seven fields with multiplier 31 in declaration order; after the first step the
        // code is 31 + hash(tId), and each later field multiplies the running total by 31 before
        // adding its own hash.
        int _code = 1;
        _code = 31 * _code + JceUtil.hashCode(tId);
        _code = 31 * _code + JceUtil.hashCode(appId);
        _code = 31 * _code + JceUtil.hashCode(extUuid);
        _code = 31 * _code + JceUtil.hashCode(pid);
        _code = 31 * _code + JceUtil.hashCode(dataKey);
        _code = 31 * _code + JceUtil.hashCode(dataValue);
        _code = 31 * _code + JceUtil.hashCode(request);
        return _code;
    }

    /**
     * Reads the tags in the same order that writeTo writes them. Every read is optional, and the
     * pid read passes pid's current value as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.appId = _is.readString(1, false);
        this.extUuid = _is.readString(2, false);
        this.pid = _is.read(pid, 3, false);
        this.dataKey = _is.readString(4, false);
        this.dataValue = _is.readString(5, false);
        // The template is static, so it is built on the first decode only and reused by later
        // decodes of any instance.
        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 6, false);
    }

    /**
     * Type templates for readFrom; they are created lazily and shared across the class.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;

    /**
     * Makes a shallow copy, so nested tId and request objects are shared; returns null if cloning
     * is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flag and writes the JCE encoding as a single byte array.
     */
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        _out.writeByteArray(_buf);
    }

    public static final Creator<SetStorageReq> CREATOR = new Creator<SetStorageReq>() {
        // Reads back the single byte array that writeToParcel wrote and decodes it with readFrom
        // into a new instance.
        public SetStorageReq createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            SetStorageReq _v = new SetStorageReq();
            _v.readFrom(_is);
            return _v;
        }

        public SetStorageReq[] newArray(int size) {
            return new SetStorageReq[size];
        }
    };

    public String className() {
        return "MidExtCapability.SetStorageReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.SetStorageReq";
    }
}

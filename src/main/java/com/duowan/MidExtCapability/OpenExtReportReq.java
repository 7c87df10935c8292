/*
 * Holds the fields of an extension report request and converts them to and from the tagged JCE
 * binary form, using tags 0 to 7 in declaration order. writeTo and readFrom must agree on the tag
 * for each field. writeToParcel and CREATOR are built on those two methods, so sending the object
 * through an Android Parcel means sending its JCE bytes. readFrom decodes the nested structs
 * against two static template objects that every instance shares. equals, hashCode and display
 * each cover all eight fields in the same order.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class OpenExtReportReq extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Nested user struct sent under tag 0; when it is null, writeTo leaves tag 0 out of the bytes
     * entirely.
     */
    public UserId tId = null;
    public ExtCommonRequest request = null;
    /**
     * Primitive fields like this one are always encoded, so a value of 0 is still sent and not
     * omitted.
     */
    public long uid = 0L;
    public String extUuid = "";
    public String extName = "";
    public long extVersionId = 0L;
    public String extVersion = "";
    public int extVersionType = 0;

    public OpenExtReportReq() {
    }

    public OpenExtReportReq(UserId tId, ExtCommonRequest request, long uid, String extUuid, String extName, long extVersionId, String extVersion, int extVersionType) {
        this.tId = tId;
        this.request = request;
        this.uid = uid;
        this.extUuid = extUuid;
        this.extName = extName;
        this.extVersionId = extVersionId;
        this.extVersion = extVersion;
        this.extVersionType = extVersionType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null struct and string fields are skipped, so the receiver finds no tag rather than an
        // empty value. For example, a null extName means tag 4 is missing from the bytes, while an
        // empty extName is still written.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != request) {
            _os.write(request, 1);
        }
        _os.write(uid, 2);
        if (null != extUuid) {
            _os.write(extUuid, 3);
        }
        if (null != extName) {
            _os.write(extName, 4);
        }
        _os.write(extVersionId, 5);
        if (null != extVersion) {
            _os.write(extVersion, 6);
        }
        _os.write(extVersionType, 7);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(request, "request");
        _ds.display(uid, "uid");
        _ds.display(extUuid, "extUuid");
        _ds.display(extName, "extName");
        _ds.display(extVersionId, "extVersionId");
        _ds.display(extVersion, "extVersion");
        _ds.display(extVersionType, "extVersionType");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Requires exactly the same runtime class, so a subclass instance never compares equal,
        // even when every field matches.
        if (OpenExtReportReq.class != _o.getClass()) {
            return false;
        }
        OpenExtReportReq _t = (OpenExtReportReq) _o;
        if (!(JceUtil.equals(tId, _t.tId))) {
            return false;
        }
        if (!(JceUtil.equals(request, _t.request))) {
            return false;
        }
        if (!(JceUtil.equals(uid, _t.uid))) {
            return false;
        }
        if (!(JceUtil.equals(extUuid, _t.extUuid))) {
            return false;
        }
        if (!(JceUtil.equals(extName, _t.extName))) {
            return false;
        }
        if (!(JceUtil.equals(extVersionId, _t.extVersionId))) {
            return false;
        }
        if (!(JceUtil.equals(extVersion, _t.extVersion))) {
            return false;
        }
        if (!(JceUtil.equals(extVersionType, _t.extVersionType))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds each field's hash with multiplier 31 in field order, over the same eight fields
        // that equals checks, so equal objects give equal codes. Starting from 1, the first step
        // yields 31 + hash(tId).
        int _code = 1;
        _code = 31 * _code + JceUtil.hashCode(tId);
        _code = 31 * _code + JceUtil.hashCode(request);
        _code = 31 * _code + JceUtil.hashCode(uid);
        _code = 31 * _code + JceUtil.hashCode(extUuid);
        _code = 31 * _code + JceUtil.hashCode(extName);
        _code = 31 * _code + JceUtil.hashCode(extVersionId);
        _code = 31 * _code + JceUtil.hashCode(extVersion);
        _code = 31 * _code + JceUtil.hashCode(extVersionType);
        return _code;
    }

    /**
     * Every tag is read as optional (the false argument), so a missing tag does not abort the
     * decode. For the primitive reads, the current field value is passed as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        // The template is created on the first decode and then reused; it only tells the reader
        // which struct type to build for tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 1, false);
        this.uid = _is.read(uid, 2, false);
        this.extUuid = _is.readString(3, false);
        this.extName = _is.readString(4, false);
        this.extVersionId = _is.read(extVersionId, 5, false);
        this.extVersion = _is.readString(6, false);
        this.extVersionType = _is.read(extVersionType, 7, false);
    }

    /**
     * Templates for decoding nested structs; they are created lazily in readFrom and shared by all
     * instances of this class.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;

    /**
     * Makes a shallow copy through Object.clone, so the copy and the original share tId and
     * request. If cloning is refused, the method returns null.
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
     * The flag argument is ignored. The whole object goes into the parcel as one byte array
     * produced by writeTo.
     */
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        _out.writeByteArray(_buf);
    }

    public static final Creator<OpenExtReportReq> CREATOR = new Creator<OpenExtReportReq>() {
        // Reverses writeToParcel: reads the byte array back, wraps it in a JCE input stream and
        // fills a fresh instance with readFrom.
        public OpenExtReportReq createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            OpenExtReportReq _v = new OpenExtReportReq();
            _v.readFrom(_is);
            return _v;
        }

        public OpenExtReportReq[] newArray(int size) {
            return new OpenExtReportReq[size];
        }
    };

    public String className() {
        return "MidExtCapability.OpenExtReportReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.OpenExtReportReq";
    }
}

/*
 * A request to act on a private call matching, carrying a UserId, a matching id and an operation
 * type on JCE tags 0, 1 and 2. readFrom decodes the UserId through the static cache_tId template,
 * which is created once and shared. writeTo skips a null tId or sMatchingId, so those tags are
 * simply absent. Parcel transport wraps the same JCE bytes as one byte array.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OperatePrivateCallMacthingReq extends JceStruct implements Cloneable, Parcelable {

    // 用户id
    @Nullable
    public UserId tId = null;

    // 匹配id
    @Nullable
    public String sMatchingId = "";

    // 操作类型
    public int iOpType = 0;

    public OperatePrivateCallMacthingReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "PrivateCall.OperatePrivateCallMacthingReq";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.OperatePrivateCallMacthingReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sMatchingId, "sMatchingId");
        _ds.display(this.iOpType, "iOpType");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || OperatePrivateCallMacthingReq.class != _o.getClass()) return false;
        OperatePrivateCallMacthingReq _t = (OperatePrivateCallMacthingReq) _o;
        // All three fields take part, with the nested UserId compared through JceUtil.equals, and
        // the exact same class is required.
        return JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.sMatchingId, _t.sMatchingId) && JceUtil.equals(this.iOpType, _t.iOpType);
    }

    @Override
    public int hashCode() {
        int[] _h = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMatchingId), JceUtil.hashCode(this.iOpType)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is built lazily on the first decode and reused by all later decodes of this
        // class.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Tags are read in rising order 0, 1, 2, the same order in which writeTo emits them.
        this.sMatchingId = _is.readString(1, false);
        this.iOpType = _is.read(this.iOpType, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sMatchingId != null) {
            _os.write(this.sMatchingId, 1);
        }
        // iOpType is always written, so even the default 0 appears on the wire as tag 2.
        _os.write(this.iOpType, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<OperatePrivateCallMacthingReq> CREATOR = new Creator<OperatePrivateCallMacthingReq>() {
        public OperatePrivateCallMacthingReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            OperatePrivateCallMacthingReq _o = new OperatePrivateCallMacthingReq();
            _o.readFrom(_is);
            // The result is a new object, so fields whose tags were missing keep their
            // initializers: tId null, sMatchingId empty, iOpType 0.
            return _o;
        }

        public OperatePrivateCallMacthingReq[] newArray(int size) {
            return new OperatePrivateCallMacthingReq[size];
        }
    };

    /**
     * tId is kept by reference and not copied.
     */
    public OperatePrivateCallMacthingReq(UserId tId, String sMatchingId, int iOpType) {
        this.tId = tId;
        this.sMatchingId = sMatchingId;
        this.iOpType = iOpType;
    }

    /**
     * Shared static template for decoding tId, filled in by the first readFrom call.
     */
    public static UserId cache_tId;
}

/*
 * Carries one text message as the reply to a matching operation, stored on JCE tag 0. writeTo
 * leaves tag 0 out when sMsg is null, and readFrom reads it back as optional. A Parcel holds the
 * same JCE bytes as one byte array.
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

public class OperatePrivateCallMacthingRsp extends JceStruct implements Cloneable, Parcelable {

    //文案
    @Nullable
    public String sMsg = "";

    public OperatePrivateCallMacthingRsp() {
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
        return "PrivateCall.OperatePrivateCallMacthingRsp";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.OperatePrivateCallMacthingRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || OperatePrivateCallMacthingRsp.class != _o.getClass()) return false;
        OperatePrivateCallMacthingRsp _t = (OperatePrivateCallMacthingRsp) _o;
        return JceUtil.equals(this.sMsg, _t.sMsg);
    }

    @Override
    public int hashCode() {
        // A one-element array keeps the same hash scheme as the multi-field structs, so the result
        // is Arrays.hashCode of that array rather than the string's own hash.
        int[] _h = {JceUtil.hashCode(this.sMsg)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // sMsg is replaced with whatever readString returns for tag 0; unlike the primitive reads,
        // no existing value is passed as a fallback.
        this.sMsg = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null message the output stream gets no tags at all, and the Parcel carries an
        // empty JCE payload.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }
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

    public static final Creator<OperatePrivateCallMacthingRsp> CREATOR = new Creator<OperatePrivateCallMacthingRsp>() {
        public OperatePrivateCallMacthingRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            // A new object is decoded each time, so nothing from an earlier reply carries over.
            OperatePrivateCallMacthingRsp _o = new OperatePrivateCallMacthingRsp();
            _o.readFrom(_is);
            return _o;
        }

        public OperatePrivateCallMacthingRsp[] newArray(int size) {
            return new OperatePrivateCallMacthingRsp[size];
        }
    };

    public OperatePrivateCallMacthingRsp(String sMsg) {
        this.sMsg = sMsg;
    }
}

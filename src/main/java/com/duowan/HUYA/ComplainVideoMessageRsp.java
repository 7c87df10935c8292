/*
 * Carries a status code and a message as a two-field JCE struct, with the int at tag 0 and the
 * string at tag 1. writeTo emits those tags, and readFrom decodes them without requiring either
 * one. The Parcel methods wrap the same encoding in a single byte array. No nested structs are
 * involved, so this type has no static cache.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ComplainVideoMessageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts at 0 and keeps that value after readFrom if tag 0 is absent, since the current value
     * is passed as the read default.
     */
    public int iStatus = 0;
    @Nullable
    public String sMsg = "";

    public ComplainVideoMessageRsp() {
    }

    public ComplainVideoMessageRsp(int iStatus, String sMsg) {
        this.iStatus = iStatus;
        this.sMsg = sMsg;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int _flag) {
        // The Parcel payload is the full writeTo output, so the Creator below must decode it with
        // readFrom using the same tags.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Parcelable.Creator<ComplainVideoMessageRsp> CREATOR = new Parcelable.Creator<ComplainVideoMessageRsp>() {
        @Override
        public ComplainVideoMessageRsp createFromParcel(Parcel _parcel) {
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bytes);
            ComplainVideoMessageRsp _object = new ComplainVideoMessageRsp();
            _object.readFrom(_jis);
            return _object;
        }

        @Override
        public ComplainVideoMessageRsp[] newArray(int size) {
            return new ComplainVideoMessageRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ComplainVideoMessageRsp";
    }

    public String className() {
        return "HUYA.ComplainVideoMessageRsp";
    }

    @Override
    public Object clone() {
        try {
            // Returns null rather than propagating CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ComplainVideoMessageRsp.class != object.getClass()) {
            return false;
        }
        ComplainVideoMessageRsp _o = (ComplainVideoMessageRsp) object;
        // Both fields are compared through JceUtil, and the same pair feeds hashCode.
        return JceUtil.equals(this.iStatus, _o.iStatus) && JceUtil.equals(this.sMsg, _o.sMsg);
    }

    @Override
    public int hashCode() {
        int[] result = {JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sMsg)};
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iStatus = _is.read(this.iStatus, 0, false);
        // Unlike iStatus, no current value is passed here, so readString alone decides what a
        // missing tag 1 yields.
        this.sMsg = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        // A null message is left out, so after a round trip sMsg holds whatever readString returns
        // for the missing tag.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
    }
}

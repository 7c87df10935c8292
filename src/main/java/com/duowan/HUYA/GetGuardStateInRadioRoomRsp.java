/*
 * Holds a response of one optional message string at tag 0 and an int type at tag 1. writeTo
 * serializes them in the JCE tagged format and readFrom reads them back. The Parcelable members
 * send that same encoding as a single byte array, and equals, hashCode and display cover both
 * fields.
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

public class GetGuardStateInRadioRoomRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    public int iType = 0;

    public GetGuardStateInRadioRoomRsp() {
    }

    public GetGuardStateInRadioRoomRsp(String sMessage, int iType) {
        this.sMessage = sMessage;
        this.iType = iType;
    }

    public String className() {
        return "HUYA.GetGuardStateInRadioRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGuardStateInRadioRoomRsp";
    }

    /**
     * Returns super.clone()'s result, or null when CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Parcelable.Creator<GetGuardStateInRadioRoomRsp> CREATOR = new Parcelable.Creator<GetGuardStateInRadioRoomRsp>() {
        @Override
        public GetGuardStateInRadioRoomRsp createFromParcel(Parcel source) {
            // Decodes the byte array produced by writeToParcel into a new instance via readFrom.
            byte []bytes=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bytes);
            GetGuardStateInRadioRoomRsp struct=new GetGuardStateInRadioRoomRsp();
            struct.readFrom(jis);
            return struct;
        }

        @Override
        public GetGuardStateInRadioRoomRsp[] newArray(int size) {
            return new GetGuardStateInRadioRoomRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos=new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iType, "iType");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Matches the exact class only, so subclass instances are never equal to this one.
        if(GetGuardStateInRadioRoomRsp.class != o.getClass()) {
            return false;
        }
        GetGuardStateInRadioRoomRsp t = (GetGuardStateInRadioRoomRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage)
            && JceUtil.equals(this.iType, t.iType)
        );
    }

    public int hashCode() {
        // With two elements Arrays.hashCode gives (31 + hash of sMessage) * 31 + hash of iType,
        // wrapping on int overflow.
        return (Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.sMessage),
            JceUtil.hashCode(this.iType),
        }));
    }

    public void readFrom(JceInputStream _is) {
        // sMessage at tag 0 takes readString's result with no fallback. iType passes its current
        // value, so an absent tag 1 leaves it unchanged, which is 0 on a freshly built instance.
        this.sMessage = _is.readString(0, false);
        this.iType = _is.read(this.iType, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null message is omitted from the output, so readers see tag 0 as missing; iType is
        // always written.
        if(null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.iType, 1);
    }

}

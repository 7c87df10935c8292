/*
 * Holds the result of a check as a JCE record: an integer return code at tag 0 and an error
 * message at tag 1. writeTo and readFrom use the same tag numbers. The Parcelable support moves
 * the whole record as one byte array: writeToParcel fills it from writeTo, and CREATOR parses it
 * back with readFrom. Unlike the request types, readFrom takes no static template, since neither
 * field is a nested struct.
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

public class CheckLinkMicPKRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<CheckLinkMicPKRsp> CREATOR = new Creator<CheckLinkMicPKRsp>() {
        // Rebuilds the response from the byte array written by writeToParcel, decoding it through
        // readFrom on a fresh default instance.
        public CheckLinkMicPKRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            CheckLinkMicPKRsp bean = new CheckLinkMicPKRsp();
            bean.readFrom(is);
            return bean;
        }
        public CheckLinkMicPKRsp[] newArray(int size) {
            return new CheckLinkMicPKRsp[size];
        }
    };

    public int iRetCode = 0;
    
    @Nullable
    public String sErrMsg = "";

    public CheckLinkMicPKRsp() {
    }
    public CheckLinkMicPKRsp(int liRetCode, String lsErrMsg) {
        this.iRetCode = liRetCode;
        this.sErrMsg = lsErrMsg;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        // Requires the exact class, so subclasses are never considered equal.
        if (CheckLinkMicPKRsp.class != o.getClass()) {
            return false;
        }

        CheckLinkMicPKRsp t = (CheckLinkMicPKRsp) o;
        return (JceUtil.equals(this.iRetCode, t.iRetCode))
                && (JceUtil.equals(this.sErrMsg, t.sErrMsg));
    }
    @Override
    public int hashCode() {
        // Hashes the two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg) });
    }
    @Override
    public Object clone() {
        // A CloneNotSupportedException from the superclass is swallowed, so this can return null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // iRetCode is always emitted at tag 0, but a null sErrMsg leaves tag 1 out entirely. For
        // example, code 0 with a null message encodes only tag 0.
        _os.write(this.iRetCode, 0);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }

    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    public String className() {
        return "HUYA.CheckLinkMicPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckLinkMicPKRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the JCE encoding is written; flags are not consulted.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 into the return code and tag 1 as a string, matching the tags that writeTo
        // assigns.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.sErrMsg = _is.readString( 1, false);
    }
}

/*
 * Holds a response made of an integer result code and a message string, and turns it into and out
 * of the tag-numbered JCE form. Tag 0 is the code and tag 1 the message. Parcels carry the same
 * encoded bytes, and equality and hashing use both fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SwitchUserHuyaIdRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    public String sToast = "";

    @Override
    public Object clone() {
        try {
            return (SwitchUserHuyaIdRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Runs the setters with the field defaults, so a new response starts with code 0 and an empty
     * message.
     */
    public SwitchUserHuyaIdRsp() {
        setIRetCode(this.iRetCode);
        setSToast(this.sToast);
    }

    public SwitchUserHuyaIdRsp(int iRetCode, String sToast) {
        setIRetCode(iRetCode);
        setSToast(sToast);
    }

    /**
     * Gives the JCE-side name, which differs from the Java path that fullClassName returns.
     */
    public String className() {
        return "HUYA.SwitchUserHuyaIdRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The code is written every time, even when 0; the message is skipped when null, so a
        // reader then sees tag 1 as absent.
        _os.write(this.iRetCode, 0);
        String str = this.sToast;
        if (str != null) {
            _os.write(str, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sToast, "sToast");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SwitchUserHuyaIdRsp.class != o.getClass()) {
            return false;
        }
        SwitchUserHuyaIdRsp t = (SwitchUserHuyaIdRsp) o;
        // Needs an exact class and equal values for both fields; for example, code 0 with "" never
        // equals code 0 with a null message.
        return JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.sToast, t.sToast);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sToast)});
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String getSToast() {
        return this.sToast;
    }

    public void setSToast(String sToast) {
        this.sToast = sToast;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the request types there is no nested struct, so no static cache is needed; a
        // missing tag 0 keeps the current code as its fallback.
        setIRetCode(_is.read(this.iRetCode, 0, false));
        setSToast(_is.readString(1, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds only the JCE bytes, so any tag change here must be matched in readFrom
        // or parcelled objects will decode wrongly.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SwitchUserHuyaIdRsp> CREATOR = new Parcelable.Creator<SwitchUserHuyaIdRsp>() {
        @Override
        public SwitchUserHuyaIdRsp createFromParcel(Parcel parcel) {
            byte[] bb = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bb);
            SwitchUserHuyaIdRsp _jce = new SwitchUserHuyaIdRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public SwitchUserHuyaIdRsp[] newArray(int size) {
            return new SwitchUserHuyaIdRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SwitchUserHuyaIdRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

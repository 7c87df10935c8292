/*
 * Holds the reply to a youth-mode check: an integer result at tag 0 and a message string at tag 1.
 * writeTo and readFrom encode and decode these two tags. The Parcelable path wraps that same JCE
 * encoding as a single byte array, so the object can be passed through an Android Parcel.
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

public class CheckYouthModeV2Rsp extends JceStruct implements Cloneable, Parcelable {

    public int iResult = 0;
    public String sMessage = "";

    public CheckYouthModeV2Rsp() {
    }

    public CheckYouthModeV2Rsp(int iResult, String sMessage) {
        this.iResult = iResult;
        this.sMessage = sMessage;
    }

    /**
     * Shallow copy through Object.clone; both fields are an int and an immutable String, so the
     * copy is independent in practice.
     */
    public Object clone() {
        try {
            return (CheckYouthModeV2Rsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.CheckYouthModeV2Rsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckYouthModeV2Rsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.iResult, "iResult");
        _out.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, not a subclass, before comparing fields.
        if (o == null || CheckYouthModeV2Rsp.class != o.getClass()) {
            return false;
        }
        CheckYouthModeV2Rsp t = (CheckYouthModeV2Rsp) o;
        return JceUtil.equals(this.iResult, t.iResult) && JceUtil.equals(this.sMessage, t.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResult), JceUtil.hashCode(this.sMessage)});
    }

    /**
     * iResult passes its current value as the default for optional tag 0, so a freshly created
     * object keeps 0 when the tag is missing from the stream.
     */
    public void readFrom(JceInputStream _is) {
        this.iResult = _is.read(this.iResult, 0, false);
        this.sMessage = _is.readString(1, false);
    }

    /**
     * The int is written every time, even when it is 0, while a null sMessage leaves tag 1 out of
     * the stream entirely.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResult, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds the object from the bytes produced by writeToParcel, which depends on readFrom
     * using the same tags as writeTo.
     */
    public static final Parcelable.Creator<CheckYouthModeV2Rsp> CREATOR = new Parcelable.Creator<CheckYouthModeV2Rsp>() {
        public CheckYouthModeV2Rsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            CheckYouthModeV2Rsp result = new CheckYouthModeV2Rsp();
            result.readFrom(_is);
            return result;
        }

        public CheckYouthModeV2Rsp[] newArray(int size) {
            return new CheckYouthModeV2Rsp[size];
        }
    };
}

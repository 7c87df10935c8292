/*
 * Holds a response as a JCE struct: an integer result under tag 0 and an optional message under
 * tag 1. writeTo and readFrom use the same tags in the same order. Parceling wraps the JCE bytes
 * in a byte array, and CREATOR decodes them into a new instance.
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

public class OpenYouthModeV2Rsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Uses tag 0 and is always written, because an int cannot be null.
     */
    public int iResult = 0;
    @Nullable
    public String sMessage = "";

    public OpenYouthModeV2Rsp() {
    }

    public OpenYouthModeV2Rsp(int iResult, String sMessage) {
        this.iResult = iResult;
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "HUYA.OpenYouthModeV2Rsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb,level);
        _os.display(this.iResult, "iResult");
        _os.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || OpenYouthModeV2Rsp.class != o.getClass()) return false;

        OpenYouthModeV2Rsp that = (OpenYouthModeV2Rsp) o;

        // Two responses are equal only when both the result and the message match.
        return JceUtil.equals(this.iResult, that.iResult) &&
            JceUtil.equals(this.sMessage, that.sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OpenYouthModeV2Rsp";
    }

    @Override
    public int hashCode() {
        // Hashes iResult and then sMessage, matching the order in equals.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iResult),JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream _is) {
        // Passes the current field value to read together with the tag.
        this.iResult = _is.read(this.iResult, 0, false);
        // Reads the message as optional. Whatever readString returns replaces the empty default.
        this.sMessage = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResult, 0);
        // A null message leaves only tag 0 in the output.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }
    }

    public static final Creator<OpenYouthModeV2Rsp> CREATOR = new Creator<OpenYouthModeV2Rsp>() {
        public OpenYouthModeV2Rsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            OpenYouthModeV2Rsp temp = new OpenYouthModeV2Rsp();
            // readFrom fills the new instance from the bytes that writeToParcel stored.
            temp.readFrom(_is);
            return temp;
        }

        public OpenYouthModeV2Rsp[] newArray(int size) {
            return new OpenYouthModeV2Rsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}

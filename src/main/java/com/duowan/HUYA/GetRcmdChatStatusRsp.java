/*
 * Holds a message string and a long status as a JCE struct, with sMessage at tag 0 and iChatStatus
 * at tag 1. writeTo and readFrom fix that layout. equals, hashCode and display cover the same two
 * fields. The Parcelable methods store the JCE encoding as one byte array in a Parcel and rebuild
 * an instance from it. No static decoding template is kept, because a string field needs none.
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

public class GetRcmdChatStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";
    public long iChatStatus = 0;

    /**
     * Reassigns the initializers through the setters, so a new instance holds an empty string and
     * 0.
     */
    public GetRcmdChatStatusRsp() {
        setSMessage(this.sMessage);
        setIChatStatus(this.iChatStatus);
    }

    public GetRcmdChatStatusRsp(String sMessage, long iChatStatus) {
        setSMessage(sMessage);
        setIChatStatus(iChatStatus);
    }

    public String className() {
        return "HUYA.GetRcmdChatStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRcmdChatStatusRsp";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // The catch returns null rather than throwing when the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void setSMessage(String value) {
        this.sMessage = value;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setIChatStatus(long value) {
        this.iChatStatus = value;
    }

    public long getIChatStatus() {
        return this.iChatStatus;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Only the exact class matches, so subclass instances never compare equal.
        if (GetRcmdChatStatusRsp.class != o.getClass()) {
            return false;
        }
        GetRcmdChatStatusRsp other = (GetRcmdChatStatusRsp) o;
        if (!JceUtil.equals(this.sMessage, other.sMessage) || !JceUtil.equals(this.iChatStatus, other.iChatStatus)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the string hash and the long hash in the order equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iChatStatus)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String sMessage = this.sMessage;
        // A null sMessage, which the setter or constructor can set, is left out of the encoding
        // rather than being written as an empty string.
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
        // iChatStatus is always written, including 0; tag 1 must stay in step with readFrom.
        _os.write(this.iChatStatus, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iChatStatus, "iChatStatus");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Unlike tag 1, no fallback value is passed here, so the constructor's default "" is
        // replaced by whatever readString returns for tag 0, even when that tag is absent.
        setSMessage(_is.readString(0, false));
        // The current iChatStatus, 0 on a fresh instance, is the fallback if tag 1 is missing.
        setIChatStatus(_is.read(this.iChatStatus, 1, false));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The JCE bytes are stored as one length-prefixed array, the form createFromParcel
        // expects.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetRcmdChatStatusRsp> CREATOR = new Parcelable.Creator<GetRcmdChatStatusRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetRcmdChatStatusRsp createFromParcel(Parcel parcel) {
            // Decodes into a newly constructed instance, so any field the bytes lack starts from
            // the constructor defaults.
            byte[] r = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(r);
            GetRcmdChatStatusRsp result = new GetRcmdChatStatusRsp();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public GetRcmdChatStatusRsp[] newArray(int size) {
            return new GetRcmdChatStatusRsp[size];
        }
    };
}

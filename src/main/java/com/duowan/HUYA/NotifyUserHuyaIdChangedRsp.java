/*
 * Holds an integer code and a message string and converts them to and from the JCE encoding, using
 * tag 0 for iCode and tag 1 for sMsg in both writeTo and readFrom. The Parcelable methods store
 * and restore that encoding as one byte array. Like the request type, constructors and readFrom
 * assign through the setters, while equals, hashCode and display compare and print both fields.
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

public class NotifyUserHuyaIdChangedRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<NotifyUserHuyaIdChangedRsp> CREATOR = new Creator<NotifyUserHuyaIdChangedRsp>() {
        // Reads back the byte array from writeToParcel and decodes it with readFrom.
        public NotifyUserHuyaIdChangedRsp createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            NotifyUserHuyaIdChangedRsp notifyUserHuyaIdChangedRsp = new NotifyUserHuyaIdChangedRsp();
            notifyUserHuyaIdChangedRsp.readFrom(jceInputStream);
            return notifyUserHuyaIdChangedRsp;
        }

        public NotifyUserHuyaIdChangedRsp[] newArray(int size) {
            return new NotifyUserHuyaIdChangedRsp[size];
        }
    };
    public int iCode;
    public String sMsg;

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.NotifyUserHuyaIdChangedRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NotifyUserHuyaIdChangedRsp";
    }

    /**
     * Assigns the defaults 0 and the empty string and then routes them through the setters.
     */
    public NotifyUserHuyaIdChangedRsp() {
        this.iCode = 0;
        this.sMsg = "";
        setICode(this.iCode);
        setSMsg(this.sMsg);
    }

    /**
     * Resets both fields to defaults before the setters store the arguments; a null sMsg is kept
     * and omitted by writeTo.
     */
    public NotifyUserHuyaIdChangedRsp(int iCode, String sMsg) {
        this.iCode = 0;
        this.sMsg = "";
        setICode(iCode);
        setSMsg(sMsg);
    }

    /**
     * Shallow copy via Object.clone; both fields are immutable values, so the copy is independent.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NotifyUserHuyaIdChangedRsp.class != obj.getClass()) {
            return false;
        }
        NotifyUserHuyaIdChangedRsp notifyUserHuyaIdChangedRsp = (NotifyUserHuyaIdChangedRsp) obj;
        // Two responses are equal only when both the code and the message match, and hashCode
        // below combines the same pair.
        return JceUtil.equals(this.iCode, notifyUserHuyaIdChangedRsp.iCode) && JceUtil.equals(this.sMsg, notifyUserHuyaIdChangedRsp.sMsg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Decoding goes through the setters in tag order, 0 then 1, matching writeTo.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is always encoded; sMsg is written only when non-null, so a response built as (7,
        // null) encodes tag 0 alone.
        jceOutputStream.write(this.iCode, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }
}

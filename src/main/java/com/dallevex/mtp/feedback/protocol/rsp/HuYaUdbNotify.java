/*
 * JCE struct carrying a notify type and a message, written under tags 0 and 1. It is also
 * Parcelable by wrapping its JCE encoding: writeToParcel calls writeTo and stores the bytes as one
 * byte array, and CREATOR reads that array back and calls readFrom on a new instance. equals and
 * hashCode both use the same two fields, so equal objects give equal hashes.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通知推送
 */
public class HuYaUdbNotify extends JceStruct implements Cloneable, Parcelable {

    public int eNotifyType = 0;
    public String sMsg = "";

    /**
     * The setters are called with the field defaults, 0 and the empty string.
     */
    public HuYaUdbNotify() {
        this.setENotifyType(this.eNotifyType);
        this.setSMsg(this.sMsg);
    }

    public HuYaUdbNotify(int eNotifyType, String sMsg) {
        this.setENotifyType(eNotifyType);
        this.setSMsg(sMsg);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same sMsg String; since Strings
     * are immutable, neither copy can change the other's message. Null is returned only if
     * CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "HUYA.HuYaUdbNotify";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eNotifyType, "eNotifyType");
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || HuYaUdbNotify.class != o.getClass()) {
            return false;
        } else {
            HuYaUdbNotify t = (HuYaUdbNotify) o;
            // The type is compared first, and the message is compared only when the types match.
            return !JceUtil.equals(this.eNotifyType, t.eNotifyType) ? false : JceUtil.equals(this.sMsg, t.sMsg);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuYaUdbNotify";
    }


    public int getENotifyType() {
        return this.eNotifyType;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override
    public int hashCode() {
        // Each field is hashed with JceUtil and the two values are combined with Arrays.hashCode,
        // matching the fields used by equals.
        int[] hashes = new int[]{JceUtil.hashCode(this.eNotifyType), JceUtil.hashCode(this.sMsg)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read with the current type as the default value and the required flag set to
        // false; tag 1 is read as a string, also not required.
        this.setENotifyType(_is.read(this.eNotifyType, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    public void setENotifyType(int eNotifyType) {
        this.eNotifyType = eNotifyType;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eNotifyType, 0);
        // A null message is not written, so the encoding then holds only tag 0.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        // The whole struct travels as a single byte array, which createFromParcel must read back
        // with createByteArray in the same position.
        parcel.writeByteArray(jo.toByteArray());
    }

    public static final Parcelable.Creator<HuYaUdbNotify> CREATOR = new Parcelable.Creator<HuYaUdbNotify>() {
        @Override
        public HuYaUdbNotify createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(buf);
            // The new instance starts at the constructor defaults before readFrom fills it from
            // the bytes.
            HuYaUdbNotify notify = new HuYaUdbNotify();
            notify.readFrom(ji);
            return notify;
        }

        @Override
        public HuYaUdbNotify[] newArray(int size) {
            return new HuYaUdbNotify[size];
        }
    };

    public static int cache_eNotifyType;
}

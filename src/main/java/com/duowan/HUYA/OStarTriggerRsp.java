/*
 * Holds two optional strings, sData and sMessage, and converts them to and from the JCE encoding
 * as tags 0 and 1. Null strings are left out when writing, both tags are read as optional, and the
 * Parcelable methods carry the encoded bytes as a single byte array. equals, hashCode and display
 * use both strings.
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

public class OStarTriggerRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<OStarTriggerRsp> CREATOR = new Creator<OStarTriggerRsp>() {
        // Decodes the byte array that writeToParcel produced by way of readFrom.
        public OStarTriggerRsp createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            OStarTriggerRsp oStarTriggerRsp = new OStarTriggerRsp();
            oStarTriggerRsp.readFrom(jceInputStream);
            return oStarTriggerRsp;
        }

        public OStarTriggerRsp[] newArray(int size) {
            return new OStarTriggerRsp[size];
        }
    };
    /**
     * Starts as the empty string; a null value is allowed and simply not encoded.
     */
    @Nullable
    public String sData = "";
    @Nullable
    public String sMessage = "";

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.OStarTriggerRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OStarTriggerRsp";
    }

    public OStarTriggerRsp() {
    }

    /**
     * Arguments are stored unchecked, so either string may be null.
     */
    public OStarTriggerRsp(String sData, String sMessage) {
        this.sData = sData;
        this.sMessage = sMessage;
    }

    /**
     * Shallow copy; both fields are strings, so nothing mutable is shared.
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
        if (obj == null || OStarTriggerRsp.class != obj.getClass()) {
            return false;
        }
        OStarTriggerRsp oStarTriggerRsp = (OStarTriggerRsp) obj;
        // Both strings must match for equality; hashCode combines the same two.
        return JceUtil.equals(this.sData, oStarTriggerRsp.sData) && JceUtil.equals(this.sMessage, oStarTriggerRsp.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sData), JceUtil.hashCode(this.sMessage)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in the order 0 then 1 with the required flag false, mirroring writeTo.
        this.sData = jceInputStream.readString(0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is guarded separately, so new OStarTriggerRsp(null, "m") encodes tag 1 only.
        if (this.sData != null) {
            jceOutputStream.write(this.sData, 0);
        }
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
    }

    /**
     * Prints the fields in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sData, "sData");
        jceDisplayer.display(this.sMessage, "sMessage");
    }
}

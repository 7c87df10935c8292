/*
 * Represents a response with a message string at JCE tag 0 and an int privilege mode at tag 1.
 * writeTo emits the fields and readFrom restores them by tag. The Parcelable methods reuse that
 * encoding by storing the JCE bytes in the parcel. equals and hashCode cover both fields, so two
 * responses match only when message and mode both agree.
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

public class ACGetRoomDispatchOrderPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the JCE byte array from the parcel and fills a new instance with readFrom.
     */
    public static final Parcelable.Creator<ACGetRoomDispatchOrderPrivilegeRsp> CREATOR = new Parcelable.Creator<ACGetRoomDispatchOrderPrivilegeRsp>() {
        public ACGetRoomDispatchOrderPrivilegeRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetRoomDispatchOrderPrivilegeRsp rsp = new ACGetRoomDispatchOrderPrivilegeRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public ACGetRoomDispatchOrderPrivilegeRsp[] newArray(int size) {
            return new ACGetRoomDispatchOrderPrivilegeRsp[size];
        }
    };
    /**
     * The default is 0; readFrom passes the current value as the fallback for a missing tag 1.
     */
    public int iPrivilegeMode = 0;
    /**
     * The field starts as the empty string but can become null through the constructor or
     * readFrom, and writeTo handles that case.
     */
    @Nullable
    public String sMessage = "";

    public ACGetRoomDispatchOrderPrivilegeRsp() {
    }

    public ACGetRoomDispatchOrderPrivilegeRsp(String sMessage, int iPrivilegeMode) {
        this.sMessage = sMessage;
        this.iPrivilegeMode = iPrivilegeMode;
    }

    /**
     * The copy is shallow, but both fields are immutable values, so the two objects cannot affect
     * each other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iPrivilegeMode, "iPrivilegeMode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetRoomDispatchOrderPrivilegeRsp.class != obj.getClass()) {
            return false;
        }
        ACGetRoomDispatchOrderPrivilegeRsp rsp = (ACGetRoomDispatchOrderPrivilegeRsp) obj;
        // sMessage and iPrivilegeMode must both match; JceUtil.equals handles comparing the string
        // fields.
        return JceUtil.equals(this.sMessage, rsp.sMessage) && JceUtil.equals(this.iPrivilegeMode, rsp.iPrivilegeMode);
    }

    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iPrivilegeMode)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional. The decoded value replaces sMessage outright and does not keep the
        // prior value as a fallback.
        this.sMessage = jceInputStream.readString(0, false);
        // Tag 1 falls back to the value already held, so decoding into a reused instance can leave
        // an older mode in place.
        this.iPrivilegeMode = jceInputStream.read(this.iPrivilegeMode, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // Tag 0 is skipped for a null message. An empty string is still written.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        // The mode is always written, so tag 1 is present in every encoding this class produces.
        jceOutputStream.write(this.iPrivilegeMode, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Returns the short JCE type name with its prefix, while fullClassName gives the Java package
     * path.
     */
    public String className() {
        return "HUYA.ACGetRoomDispatchOrderPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetRoomDispatchOrderPrivilegeRsp";
    }
}

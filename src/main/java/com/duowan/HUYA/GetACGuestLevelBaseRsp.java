/*
 * Holds a response made of a String message and a nested ACGuestLevelBase struct, and converts it
 * between JCE bytes and Android parcels. readFrom and writeTo both put sMessage under tag 0 and
 * tBase under tag 1. writeToParcel serialises through writeTo into one byte array, and CREATOR
 * rebuilds an instance from that array through readFrom, so the two methods must agree on the
 * tags.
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

public class GetACGuestLevelBaseRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static template shared by every instance and created on the first readFrom. It only tells
     * the stream what type to decode at tag 1.
     */
    public static ACGuestLevelBase cache_tBase;
    public static final Creator<GetACGuestLevelBaseRsp> CREATOR = new Creator<GetACGuestLevelBaseRsp>() {
        public GetACGuestLevelBaseRsp[] newArray(int size) {
            return new GetACGuestLevelBaseRsp[size];
        }

        public GetACGuestLevelBaseRsp createFromParcel(Parcel parcel) {
            // Assumes the parcel holds just the byte array produced by writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACGuestLevelBaseRsp getACGuestLevelBaseRsp = new GetACGuestLevelBaseRsp();
            getACGuestLevelBaseRsp.readFrom(jceInputStream);
            return getACGuestLevelBaseRsp;
        }
    };
    @Nullable
    public ACGuestLevelBase tBase = null;
    @Nullable
    public String sMessage = "";

    public String className() {
        return "HUYA.GetACGuestLevelBaseRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGuestLevelBaseRsp";
    }

    /**
     * Shallow copy: the clone keeps the same tBase reference as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tBase, "tBase");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so subclasses never compare equal.
        if (obj == null || GetACGuestLevelBaseRsp.class != obj.getClass()) {
            return false;
        }
        GetACGuestLevelBaseRsp getACGuestLevelBaseRsp = (GetACGuestLevelBaseRsp) obj;
        if (JceUtil.equals(this.sMessage, getACGuestLevelBaseRsp.sMessage) && JceUtil.equals(this.tBase, getACGuestLevelBaseRsp.tBase)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equal objects in the same
        // hash bucket.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tBase)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the numeric reads, readString takes no fallback value, only the tag and the
        // optional flag.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tBase == null) {
            cache_tBase = new ACGuestLevelBase();
        }
        this.tBase = jceInputStream.read(cache_tBase, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // Null fields are skipped, so if both fields are null the encoded output is empty.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ACGuestLevelBase levelBase = this.tBase;
        if (levelBase != null) {
            jceOutputStream.write(levelBase, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Wraps the JCE output in one byte array so that createFromParcel can restore it with a
        // single createByteArray call.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACGuestLevelBaseRsp() {
    }

    /**
     * Keeps the given references without copying them.
     */
    public GetACGuestLevelBaseRsp(String sMessage, ACGuestLevelBase tBase) {
        this.sMessage = sMessage;
        this.tBase = tBase;
    }
}

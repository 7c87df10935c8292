/*
 * Carries one optional string as JCE tag 0; writeTo and readFrom are the matching halves of that
 * encoding, and the Parcelable members pass the encoded bytes through an Android Parcel.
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

public class ACMyTabMasterExamEntry extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACMyTabMasterExamEntry> CREATOR = new Parcelable.Creator<ACMyTabMasterExamEntry>() {
        // Decodes the byte array that writeToParcel stored, via readFrom, so both sides must keep
        // to one byte-array slot.
        public ACMyTabMasterExamEntry createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACMyTabMasterExamEntry entry = new ACMyTabMasterExamEntry();
            entry.readFrom(jceInputStream);
            return entry;
        }

        public ACMyTabMasterExamEntry[] newArray(int size) {
            return new ACMyTabMasterExamEntry[size];
        }
    };
    @Nullable
    public String sAction;

    public int describeContents() {
        return 0;
    }

    public ACMyTabMasterExamEntry() {
        this.sAction = "";
    }

    /**
     * The empty default is replaced immediately, so a null argument leaves sAction null and
     * writeTo then writes nothing.
     */
    public ACMyTabMasterExamEntry(String sAction) {
        this.sAction = "";
        this.sAction = sAction;
    }

    public String className() {
        return "HUYA.ACMyTabMasterExamEntry";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMyTabMasterExamEntry";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A null sAction produces an empty stream; readFrom accepts that because it reads tag 0 as
     * optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sAction = jceInputStream.readString(0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sAction, "sAction");
    }

    /**
     * The exact class must match, so a subclass instance never compares equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACMyTabMasterExamEntry.class != obj.getClass()) {
            return false;
        }
        if (JceUtil.equals(this.sAction, ((ACMyTabMasterExamEntry) obj).sAction)) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the single field hash in an array, so the result follows the same scheme as the
     * multi-field structs.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAction)});
    }

    /**
     * The Parcel receives only the JCE bytes produced by writeTo, stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

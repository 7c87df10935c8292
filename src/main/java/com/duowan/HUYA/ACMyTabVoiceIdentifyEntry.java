/*
 * Carries one optional string as JCE tag 0 and converts it to and from that format; the Parcelable
 * members put the encoded bytes into an Android Parcel and read them back.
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

public class ACMyTabVoiceIdentifyEntry extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACMyTabVoiceIdentifyEntry> CREATOR = new Parcelable.Creator<ACMyTabVoiceIdentifyEntry>() {
        // Restores an entry by decoding, with readFrom, the byte array written by writeToParcel.
        public ACMyTabVoiceIdentifyEntry createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACMyTabVoiceIdentifyEntry entry = new ACMyTabVoiceIdentifyEntry();
            entry.readFrom(jceInputStream);
            return entry;
        }

        public ACMyTabVoiceIdentifyEntry[] newArray(int size) {
            return new ACMyTabVoiceIdentifyEntry[size];
        }
    };
    @Nullable
    public String sAction;

    public int describeContents() {
        return 0;
    }

    public ACMyTabVoiceIdentifyEntry() {
        this.sAction = "";
    }

    /**
     * sAction is set to empty and then to the argument, so null stays null and is left out by
     * writeTo.
     */
    public ACMyTabVoiceIdentifyEntry(String sAction) {
        this.sAction = "";
        this.sAction = sAction;
    }

    public String className() {
        return "HUYA.ACMyTabVoiceIdentifyEntry";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMyTabVoiceIdentifyEntry";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes nothing when sAction is null; readFrom tolerates the empty stream because tag 0 is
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
     * A subclass instance never compares equal, because the exact class must match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACMyTabVoiceIdentifyEntry.class != obj.getClass()) {
            return false;
        }
        if (JceUtil.equals(this.sAction, ((ACMyTabVoiceIdentifyEntry) obj).sAction)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the hash from a one-element array holding the field's hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAction)});
    }

    /**
     * The Parcel holds only the writeTo output, stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

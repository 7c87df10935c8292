/*
 * Holds two ints and converts them through tags 0 and 1 of a JCE stream and through Parcels.
 * writeTo always writes both ints. readFrom passes the current values as defaults, so a tag
 * missing from the stream leaves its field unchanged. The Parcel path wraps those same JCE bytes,
 * and equals and hashCode compare both fields.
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

public class MFLoveNoteUserRcmdNobleInfo extends JceStruct implements Cloneable, Parcelable {
    public int iLevel;
    public int iIsSuperGod;

    /**
     * Both fields start at 0, which is also what readFrom keeps for any missing tag on a fresh
     * instance.
     */
    public MFLoveNoteUserRcmdNobleInfo() {
        this.iLevel = 0;
        this.iIsSuperGod = 0;
    }

    @Override // Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.iIsSuperGod, "iIsSuperGod");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact class can match, so a subclass never equals this type.
        if (obj == null || MFLoveNoteUserRcmdNobleInfo.class != obj.getClass()) {
            return false;
        }
        MFLoveNoteUserRcmdNobleInfo mFLoveNoteUserRcmdNobleInfo = (MFLoveNoteUserRcmdNobleInfo) obj;
        return JceUtil.equals(this.iLevel, mFLoveNoteUserRcmdNobleInfo.iLevel) && JceUtil.equals(this.iIsSuperGod, mFLoveNoteUserRcmdNobleInfo.iIsSuperGod);
    }

    @Override // Object
    public int hashCode() {
        // With per-field hashes h0 and h1, Arrays.hashCode gives 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iIsSuperGod)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. Each read passes the current field value as the default, so an
        // absent tag leaves that field unchanged.
        this.iLevel = jceInputStream.read(this.iLevel, 0, false);
        this.iIsSuperGod = jceInputStream.read(this.iIsSuperGod, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Neither int can be null, so both tags are written on every call, including a default
        // instance.
        jceOutputStream.write(this.iLevel, 0);
        jceOutputStream.write(this.iIsSuperGod, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the whole struct is stored as one JCE byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MFLoveNoteUserRcmdNobleInfo> CREATOR = new Parcelable.Creator<MFLoveNoteUserRcmdNobleInfo>() {

        @Override // android.os.Parcelable.Creator
        public MFLoveNoteUserRcmdNobleInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by reading the byte array, wrapping it and decoding into a
            // new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MFLoveNoteUserRcmdNobleInfo info = new MFLoveNoteUserRcmdNobleInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override // android.os.Parcelable.Creator
        public MFLoveNoteUserRcmdNobleInfo[] newArray(int size) {
            return new MFLoveNoteUserRcmdNobleInfo[size];
        }
    };

    /**
     * The defaults are assigned and then immediately replaced by the arguments.
     */
    public MFLoveNoteUserRcmdNobleInfo(int iLevel, int iIsSuperGod) {
        this.iLevel = 0;
        this.iIsSuperGod = 0;
        this.iLevel = iLevel;
        this.iIsSuperGod = iIsSuperGod;
    }

    /**
     * Returns a fixed short name; fullClassName adds the Java package.
     */
    public String className() {
        return "HUYA.MFLoveNoteUserRcmdNobleInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFLoveNoteUserRcmdNobleInfo";
    }
}

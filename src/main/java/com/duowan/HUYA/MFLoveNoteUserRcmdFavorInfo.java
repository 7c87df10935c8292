/*
 * Holds four values (three strings and an int) and converts them to and from a tagged JCE byte
 * stream and an Android Parcel. writeTo puts each field under a fixed tag from 0 to 3, and
 * readFrom reads those same tags back, so the two methods must change together. writeToParcel and
 * CREATOR.createFromParcel carry that same JCE encoding as one Parcel byte array, so there is a
 * single wire format to keep in step. equals, hashCode and display all visit the four fields in
 * tag order.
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

public class MFLoveNoteUserRcmdFavorInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sId;
    public int iType;
    @Nullable
    public String sName;
    @Nullable
    public String sIcon;

    /**
     * Strings start as empty rather than null, so a default instance writes all four tags.
     */
    public MFLoveNoteUserRcmdFavorInfo() {
        this.sId = "";
        this.iType = 0;
        this.sName = "";
        this.sIcon = "";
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
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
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
        // The exact class check means a subclass instance never equals an instance of this class,
        // which keeps equals symmetric.
        if (obj == null || MFLoveNoteUserRcmdFavorInfo.class != obj.getClass()) {
            return false;
        }
        MFLoveNoteUserRcmdFavorInfo mFLoveNoteUserRcmdFavorInfo = (MFLoveNoteUserRcmdFavorInfo) obj;
        return JceUtil.equals(this.sId, mFLoveNoteUserRcmdFavorInfo.sId) && JceUtil.equals(this.iType, mFLoveNoteUserRcmdFavorInfo.iType) && JceUtil.equals(this.sName, mFLoveNoteUserRcmdFavorInfo.sName) && JceUtil.equals(this.sIcon, mFLoveNoteUserRcmdFavorInfo.sIcon);
    }

    @Override // Object
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes h0..h3 into 31*(31*(31*(31+h0)+h1)+h2)+h3, so
        // reordering these slots changes every hash.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.sId);
        hashes[1] = JceUtil.hashCode(this.iType);
        hashes[2] = JceUtil.hashCode(this.sName);
        hashes[3] = JceUtil.hashCode(this.sIcon);
        return Arrays.hashCode(hashes);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, so a missing tag is not an error. iType passes its current
        // value as the default, which leaves it at 0 on a fresh instance when tag 1 is absent.
        this.sId = jceInputStream.readString(0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
        this.sName = jceInputStream.readString(2, false);
        this.sIcon = jceInputStream.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String id = this.sId;
        // A null string is left out of the stream. iType has no null state and is always written.
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        jceOutputStream.write(this.iType, 1);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 2);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the whole struct goes into the Parcel as one byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MFLoveNoteUserRcmdFavorInfo> CREATOR = new Parcelable.Creator<MFLoveNoteUserRcmdFavorInfo>() {

        @Override // android.os.Parcelable.Creator
        public MFLoveNoteUserRcmdFavorInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes are wrapped into a fresh stream and decoded into a new default instance,
            // so any tag missing from the bytes keeps the constructor's value.
            jceInputStream.warp(bytes);
            MFLoveNoteUserRcmdFavorInfo info = new MFLoveNoteUserRcmdFavorInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override // android.os.Parcelable.Creator
        public MFLoveNoteUserRcmdFavorInfo[] newArray(int size) {
            return new MFLoveNoteUserRcmdFavorInfo[size];
        }
    };

    /**
     * Fields are set to defaults and then overwritten, so a null argument stays null and writeTo
     * later skips that tag.
     */
    public MFLoveNoteUserRcmdFavorInfo(String sId, int iType, String sName, String sIcon) {
        this.sId = "";
        this.iType = 0;
        this.sName = "";
        this.sIcon = "";
        this.sId = sId;
        this.iType = iType;
        this.sName = sName;
        this.sIcon = sIcon;
    }

    /**
     * Returns a fixed name; fullClassName below adds the Java package prefix.
     */
    public String className() {
        return "HUYA.MFLoveNoteUserRcmdFavorInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFLoveNoteUserRcmdFavorInfo";
    }
}

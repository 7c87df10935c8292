/*
 * Holds a string, a long and three nested structs (one MFVirtualPKRoomInfo and two
 * MFVirtualPKTeamInfo), and converts them through tags 0–4 of a JCE stream and through Parcels.
 * readFrom decodes each nested struct by handing the stream a static prototype of the right type.
 * Each prototype is made on first use and shared by all instances. writeTo leaves out null
 * references, and the Parcel path carries the same JCE bytes. equals, hashCode and display cover
 * the five fields in tag order.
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

public class MFVirtualPKInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage;
    public long lVersion;
    @Nullable
    public MFVirtualPKRoomInfo tRoom;
    @Nullable
    public MFVirtualPKTeamInfo tTeamLeft;
    @Nullable
    public MFVirtualPKTeamInfo tTeamRight;

    /**
     * Only sMessage gets a non-null default; the three nested structs stay null until assigned or
     * read.
     */
    public MFVirtualPKInfo() {
        this.sMessage = "";
        this.lVersion = 0;
        this.tRoom = null;
        this.tTeamLeft = null;
        this.tTeamRight = null;
    }

    @Override // Object
    public Object clone() {
        try {
            // Returns null if cloning is refused, so callers must check the result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.lVersion, "lVersion");
        jceDisplayer.display(this.tRoom, "tRoom");
        jceDisplayer.display(this.tTeamLeft, "tTeamLeft");
        jceDisplayer.display(this.tTeamRight, "tTeamRight");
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
        // The exact class match keeps subclasses from comparing equal.
        if (obj == null || MFVirtualPKInfo.class != obj.getClass()) {
            return false;
        }
        MFVirtualPKInfo mFVirtualPKInfo = (MFVirtualPKInfo) obj;
        return JceUtil.equals(this.sMessage, mFVirtualPKInfo.sMessage) && JceUtil.equals(this.lVersion, mFVirtualPKInfo.lVersion) && JceUtil.equals(this.tRoom, mFVirtualPKInfo.tRoom) && JceUtil.equals(this.tTeamLeft, mFVirtualPKInfo.tTeamLeft) && JceUtil.equals(this.tTeamRight, mFVirtualPKInfo.tTeamRight);
    }

    @Override // Object
    public int hashCode() {
        // Arrays.hashCode folds the five per-field hashes h0..h4 as
        // 31*(31*(31*(31*(31+h0)+h1)+h2)+h3)+h4.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lVersion), JceUtil.hashCode(this.tRoom), JceUtil.hashCode(this.tTeamLeft), JceUtil.hashCode(this.tTeamRight)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // The current lVersion is the default, so an absent tag 1 keeps it (0 on a fresh
        // instance).
        this.lVersion = jceInputStream.read(this.lVersion, 1, false);
        // The prototype gives the stream the struct type for tag 2. It is created once and reused
        // by later reads in any instance.
        if (cache_tRoom == null) {
            cache_tRoom = new MFVirtualPKRoomInfo();
        }
        this.tRoom = jceInputStream.read(cache_tRoom, 2, false);
        // tTeamLeft and tTeamRight share a type but use separate prototypes, one per tag.
        if (cache_tTeamLeft == null) {
            cache_tTeamLeft = new MFVirtualPKTeamInfo();
        }
        this.tTeamLeft = jceInputStream.read(cache_tTeamLeft, 3, false);
        if (cache_tTeamRight == null) {
            cache_tTeamRight = new MFVirtualPKTeamInfo();
        }
        this.tTeamRight = jceInputStream.read(cache_tTeamRight, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // A null message is left out of the stream; lVersion has no null state and is always
        // written.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        jceOutputStream.write(this.lVersion, 1);
        MFVirtualPKRoomInfo mFVirtualPKRoomInfo = this.tRoom;
        // Nested structs are written only when non-null, so tags 2 to 4 can be missing from the
        // output.
        if (mFVirtualPKRoomInfo != null) {
            jceOutputStream.write(mFVirtualPKRoomInfo, 2);
        }
        MFVirtualPKTeamInfo teamLeft = this.tTeamLeft;
        if (teamLeft != null) {
            jceOutputStream.write(teamLeft, 3);
        }
        MFVirtualPKTeamInfo teamRight = this.tTeamRight;
        if (teamRight != null) {
            jceOutputStream.write(teamRight, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the Parcel carries the whole struct as one JCE byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MFVirtualPKInfo> CREATOR = new Parcelable.Creator<MFVirtualPKInfo>() {

        @Override // android.os.Parcelable.Creator
        public MFVirtualPKInfo createFromParcel(Parcel parcel) {
            // Decodes into a new instance, so nested structs missing from the bytes stay null.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MFVirtualPKInfo info = new MFVirtualPKInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override // android.os.Parcelable.Creator
        public MFVirtualPKInfo[] newArray(int size) {
            return new MFVirtualPKInfo[size];
        }
    };
    /**
     * Static prototypes shared by every instance. readFrom fills each one only while it is null.
     */
    public static MFVirtualPKRoomInfo cache_tRoom;
    public static MFVirtualPKTeamInfo cache_tTeamLeft;
    public static MFVirtualPKTeamInfo cache_tTeamRight;

    /**
     * The defaults are set and then replaced. The nested structs are stored by reference, so later
     * changes to them show in this object.
     */
    public MFVirtualPKInfo(String sMessage, long lVersion, MFVirtualPKRoomInfo tRoom, MFVirtualPKTeamInfo tTeamLeft, MFVirtualPKTeamInfo tTeamRight) {
        this.sMessage = "";
        this.lVersion = 0;
        this.tRoom = null;
        this.tTeamLeft = null;
        this.tTeamRight = null;
        this.sMessage = sMessage;
        this.lVersion = lVersion;
        this.tRoom = tRoom;
        this.tTeamLeft = tTeamLeft;
        this.tTeamRight = tTeamRight;
    }

    /**
     * Returns a fixed short name; fullClassName adds the Java package.
     */
    public String className() {
        return "HUYA.MFVirtualPKInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFVirtualPKInfo";
    }
}

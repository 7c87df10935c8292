/*
 * Holds two ints, a long and a string, and converts them through tags 0–3 of a JCE stream and
 * through Parcels. writeTo always writes the three numbers and writes the string only when it is
 * non-null. readFrom reads the same tags, with the long at tag 1 read into a long field. The
 * Parcel path wraps those JCE bytes, so both formats change together, and equals, hashCode and
 * display walk the four fields in tag order.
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

public class MFOnSeatInfo extends JceStruct implements Cloneable, Parcelable {
    public int iIsOnSeat;
    public long lPid;
    public int iRoomId;
    @Nullable
    public String sAction;

    /**
     * The string defaults to empty rather than null, so a default instance writes all four tags.
     */
    public MFOnSeatInfo() {
        this.iIsOnSeat = 0;
        this.lPid = 0;
        this.iRoomId = 0;
        this.sAction = "";
    }

    @Override // Object
    public Object clone() {
        try {
            // Returns null instead of throwing CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iIsOnSeat, "iIsOnSeat");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iRoomId, "iRoomId");
        jceDisplayer.display(this.sAction, "sAction");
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
        // Requires the exact class, so subclass instances never compare equal.
        if (obj == null || MFOnSeatInfo.class != obj.getClass()) {
            return false;
        }
        MFOnSeatInfo mFOnSeatInfo = (MFOnSeatInfo) obj;
        return JceUtil.equals(this.iIsOnSeat, mFOnSeatInfo.iIsOnSeat) && JceUtil.equals(this.lPid, mFOnSeatInfo.lPid) && JceUtil.equals(this.iRoomId, mFOnSeatInfo.iRoomId) && JceUtil.equals(this.sAction, mFOnSeatInfo.sAction);
    }

    @Override // Object
    public int hashCode() {
        // Arrays.hashCode folds h0..h3 as 31*(31*(31*(31+h0)+h1)+h2)+h3, so slot order matters.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.iIsOnSeat);
        hashes[1] = JceUtil.hashCode(this.lPid);
        hashes[2] = JceUtil.hashCode(this.iRoomId);
        hashes[3] = JceUtil.hashCode(this.sAction);
        return Arrays.hashCode(hashes);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads pass the current value as the default, so an absent tag leaves it
        // unchanged. The read at tag 1 uses the long overload because lPid is a long.
        this.iIsOnSeat = jceInputStream.read(this.iIsOnSeat, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iRoomId = jceInputStream.read(this.iRoomId, 2, false);
        this.sAction = jceInputStream.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The three numeric fields are written unconditionally; only sAction can be missing from
        // the output.
        jceOutputStream.write(this.iIsOnSeat, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iRoomId, 2);
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored, and the Parcel holds just the encoded JCE bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MFOnSeatInfo> CREATOR = new Parcelable.Creator<MFOnSeatInfo>() {

        @Override // android.os.Parcelable.Creator
        public MFOnSeatInfo createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel and decodes it into a fresh default
            // instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MFOnSeatInfo info = new MFOnSeatInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override // android.os.Parcelable.Creator
        public MFOnSeatInfo[] newArray(int size) {
            return new MFOnSeatInfo[size];
        }
    };

    /**
     * The defaults are set and then replaced, so a null sAction argument stays null and writeTo
     * skips tag 3.
     */
    public MFOnSeatInfo(int iIsOnSeat, long lPid, int iRoomId, String sAction) {
        this.iIsOnSeat = 0;
        this.lPid = 0;
        this.iRoomId = 0;
        this.sAction = "";
        this.iIsOnSeat = iIsOnSeat;
        this.lPid = lPid;
        this.iRoomId = iRoomId;
        this.sAction = sAction;
    }

    /**
     * Returns a fixed short name; fullClassName returns the package-qualified one.
     */
    public String className() {
        return "HUYA.MFOnSeatInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFOnSeatInfo";
    }
}

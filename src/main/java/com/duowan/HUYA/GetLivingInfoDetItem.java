/*
 * Flat JCE record of ten fields under tags 0 through 9: seven numeric fields and three strings.
 * writeTo always emits the numeric fields but emits each string only when it is non-null, and
 * readFrom reads every tag back in the same ascending order, each one optional. Parcel support
 * wraps that encoding as a single byte array. equals and hashCode cover all ten fields, so two
 * items match only when every field agrees.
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

public class GetLivingInfoDetItem extends JceStruct implements Cloneable, Parcelable {
    public int iTermType = 0;
    public long lUid = 0;
    public long lPid = 0;
    public long lTid = 0;
    public long lSid = 0;
    @Nullable
    public String sGetType = "";
    public int iConsume = 0;
    @Nullable
    public String sVersion = "";
    public int iRetCode = 0;
    @Nullable
    public String sError = "";

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTermType, "iTermType");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.sGetType, "sGetType");
        jceDisplayer.display(this.iConsume, "iConsume");
        jceDisplayer.display(this.sVersion, "sVersion");
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sError, "sError");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLivingInfoDetItem.class != o.getClass()) {
            return false;
        }
        GetLivingInfoDetItem getLivingInfoDetItem = (GetLivingInfoDetItem) o;
        // Fields are compared in tag order with short-circuiting, so the first mismatch ends the
        // check.
        return JceUtil.equals(this.iTermType, getLivingInfoDetItem.iTermType) && JceUtil.equals(this.lUid, getLivingInfoDetItem.lUid) && JceUtil.equals(this.lPid, getLivingInfoDetItem.lPid) && JceUtil.equals(this.lTid, getLivingInfoDetItem.lTid) && JceUtil.equals(this.lSid, getLivingInfoDetItem.lSid) && JceUtil.equals(this.sGetType, getLivingInfoDetItem.sGetType) && JceUtil.equals(this.iConsume, getLivingInfoDetItem.iConsume) && JceUtil.equals(this.sVersion, getLivingInfoDetItem.sVersion) && JceUtil.equals(this.iRetCode, getLivingInfoDetItem.iRetCode) && JceUtil.equals(this.sError, getLivingInfoDetItem.sError);
    }

    public int hashCode() {
        // The ten hashes are folded as h = 31 * h + x starting from 1, so the same values placed
        // in different fields usually hash differently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTermType), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.sGetType), JceUtil.hashCode(this.iConsume), JceUtil.hashCode(this.sVersion), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sError)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the fallback, so on a fresh
        // instance a missing tag leaves 0.
        this.iTermType = jceInputStream.read(this.iTermType, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        this.lTid = jceInputStream.read(this.lTid, 3, false);
        this.lSid = jceInputStream.read(this.lSid, 4, false);
        // Strings are read without a fallback argument, so their value comes entirely from what
        // readString returns for tag 5.
        this.sGetType = jceInputStream.readString(5, false);
        this.iConsume = jceInputStream.read(this.iConsume, 6, false);
        this.sVersion = jceInputStream.readString(7, false);
        this.iRetCode = jceInputStream.read(this.iRetCode, 8, false);
        this.sError = jceInputStream.readString(9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Numeric fields have no null state, so they are written even when they are 0, unlike the
        // three strings below.
        jceOutputStream.write(this.iTermType, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lPid, 2);
        jceOutputStream.write(this.lTid, 3);
        jceOutputStream.write(this.lSid, 4);
        // Skipping a null string avoids handing null to the stream, and readString in readFrom is
        // called with required set to false for this tag.
        if (this.sGetType != null) {
            jceOutputStream.write(this.sGetType, 5);
        }
        jceOutputStream.write(this.iConsume, 6);
        if (this.sVersion != null) {
            jceOutputStream.write(this.sVersion, 7);
        }
        jceOutputStream.write(this.iRetCode, 8);
        if (this.sError != null) {
            jceOutputStream.write(this.sError, 9);
        }
    }

    public GetLivingInfoDetItem() {
    }

    /**
     * Arguments are stored in tag order 0 to 9 without checks, so null strings are accepted and
     * are simply not encoded later.
     */
    public GetLivingInfoDetItem(int iTermType, long lUid, long lPid, long lTid, long lSid, String sGetType, int iConsume, String sVersion, int iRetCode, String sError) {
        this.iTermType = iTermType;
        this.lUid = lUid;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.sGetType = sGetType;
        this.iConsume = iConsume;
        this.sVersion = sVersion;
        this.iRetCode = iRetCode;
        this.sError = sError;
    }

    public String className() {
        // These are fixed strings, so renaming or moving the class does not update them.
        return "HUYA.GetLivingInfoDetItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLivingInfoDetItem";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetLivingInfoDetItem> CREATOR = new Creator<GetLivingInfoDetItem>() {
        public GetLivingInfoDetItem createFromParcel(Parcel parcel) {
            // createByteArray must read the array that writeToParcel wrote with writeByteArray, at
            // the same parcel position.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetLivingInfoDetItem getLivingInfoDetItem = new GetLivingInfoDetItem();
            getLivingInfoDetItem.readFrom(jceInputStream);
            return getLivingInfoDetItem;
        }

        public GetLivingInfoDetItem[] newArray(int size) {
            return new GetLivingInfoDetItem[size];
        }
    };
}

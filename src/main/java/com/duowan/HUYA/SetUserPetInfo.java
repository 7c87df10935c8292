/*
 * Pairs a long user id at JCE tag 0 with a list of SetPetInfo entries at tag 1. Both constructors
 * and readFrom assign the fields through the setters setLUid and setVPetInfo. writeTo always
 * writes lUid and writes the list only when it is non-null. readFrom decodes both as optional,
 * taking the list's element type from a static one-element template that every instance shares.
 * The Parcelable methods store this same encoding as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SetUserPetInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom with one blank SetPetInfo, then reused by every instance.
     */
    public static ArrayList<SetPetInfo> cache_vPetInfo;
    public long lUid = 0;
    public ArrayList<SetPetInfo> vPetInfo = null;

    public SetUserPetInfo() {
        // Reapplies the field defaults, 0 and null, through the setters.
        setLUid(this.lUid);
        setVPetInfo(this.vPetInfo);
    }

    public SetUserPetInfo(long lUid, ArrayList<SetPetInfo> vPetInfo) {
        setLUid(lUid);
        setVPetInfo(vPetInfo);
    }

    public String className() {
        return "HUYA.SetUserPetInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserPetInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The long is written unconditionally, so even a uid of 0 appears as tag 0.
        jceOutputStream.write(this.lUid, 0);
        ArrayList<SetPetInfo> petInfo = this.vPetInfo;
        if (petInfo != null) {
            jceOutputStream.write(petInfo, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current lUid is the fallback, so a missing tag 0 keeps 0 on a fresh instance.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        if (cache_vPetInfo == null) {
            cache_vPetInfo = new ArrayList<>();
            cache_vPetInfo.add(new SetPetInfo());
        }
        // The decoder's result is cast to ArrayList before the setter stores it.
        setVPetInfo((ArrayList) jceInputStream.read(cache_vPetInfo, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.vPetInfo, "vPetInfo");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetUserPetInfo.class != obj.getClass()) {
            return false;
        }
        SetUserPetInfo setUserPetInfo = (SetUserPetInfo) obj;
        // Both the uid and the list must match for two objects to be equal.
        return JceUtil.equals(this.lUid, setUserPetInfo.lUid) && JceUtil.equals(this.vPetInfo, setUserPetInfo.vPetInfo);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Arrays.hashCode mixes the two field hashes in order, matching the fields that equals
        // checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.vPetInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public ArrayList<SetPetInfo> getVPetInfo() {
        return this.vPetInfo;
    }

    public void setVPetInfo(ArrayList<SetPetInfo> vPetInfo) {
        this.vPetInfo = vPetInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel carries only this byte array, so createFromParcel must decode it with
        // readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SetUserPetInfo> CREATOR = new Parcelable.Creator<SetUserPetInfo>() {

        @Override
        public SetUserPetInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decodes into a new instance whose fields start at 0 and null, so any tag absent from
            // the bytes keeps that default.
            SetUserPetInfo setUserPetInfo = new SetUserPetInfo();
            setUserPetInfo.readFrom(jceInputStream);
            return setUserPetInfo;
        }

        @Override
        public SetUserPetInfo[] newArray(int size) {
            return new SetUserPetInfo[size];
        }
    };
}

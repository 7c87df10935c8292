/*
 * Holds an id, four int counters and two lists, and converts them to and from the JCE tag format
 * and Android parcels. writeTo and readFrom mirror each other over tags 0 to 5 and 7. The parcel
 * path reuses them by storing the encoded bytes as a single byte array. The static cache lists are
 * shared by every instance and are built on the first read so the decoder knows which element type
 * to create. equals, hashCode and display walk the same seven fields, so a field added to one must
 * be added to all of them and to both codec methods.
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

import java.util.ArrayList;
import java.util.Arrays;

public class OnTVAwardInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list for tag 1: its single placeholder element tells the JCE reader which element
     * type to decode.
     */
    public static ArrayList<OnTVUserAwardInfo> cache_vInfo;
    public static ArrayList<OnTVItemBarrageCount> cache_vItemBarrageCount;
    /**
     * A parcel carries the whole struct as one JCE-encoded byte array, so createFromParcel only
     * works on data written by writeToParcel below.
     */
    public static final Parcelable.Creator<OnTVAwardInfo> CREATOR = new Parcelable.Creator<OnTVAwardInfo>() {
        @Override // android.os.Parcelable.Creator
        public OnTVAwardInfo createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            OnTVAwardInfo onTVAwardInfo = new OnTVAwardInfo();
            // Decoding starts from a fresh instance, so any int or long tag missing from the bytes
            // leaves that field at its constructor value of zero.
            onTVAwardInfo.readFrom(jceInputStream);
            return onTVAwardInfo;
        }

        @Override // android.os.Parcelable.Creator
        public OnTVAwardInfo[] newArray(int size) {
            return new OnTVAwardInfo[size];
        }
    };
    public int iBarrageNum;
    public int iNewFansNum;
    public int iNewSubNum;
    public int iUserNum;
    public long lOnTVId;
    @Nullable
    public ArrayList<OnTVUserAwardInfo> vInfo;
    @Nullable
    public ArrayList<OnTVItemBarrageCount> vItemBarrageCount;

    public OnTVAwardInfo() {
        this.lOnTVId = 0L;
        this.vInfo = null;
        this.iBarrageNum = 0;
        this.iUserNum = 0;
        this.iNewFansNum = 0;
        this.vItemBarrageCount = null;
        this.iNewSubNum = 0;
    }

    /**
     * Stores both lists by reference, so later changes to the caller's lists show up in this
     * object and in what it encodes.
     */
    public OnTVAwardInfo(long lOnTVId, ArrayList<OnTVUserAwardInfo> vInfo, int iBarrageNum, int iUserNum, int iNewFansNum, ArrayList<OnTVItemBarrageCount> vItemBarrageCount, int iNewSubNum) {
        this.lOnTVId = 0L;
        this.vInfo = null;
        this.iBarrageNum = 0;
        this.iUserNum = 0;
        this.iNewFansNum = 0;
        this.vItemBarrageCount = null;
        this.iNewSubNum = 0;
        this.lOnTVId = lOnTVId;
        this.vInfo = vInfo;
        this.iBarrageNum = iBarrageNum;
        this.iUserNum = iUserNum;
        this.iNewFansNum = iNewFansNum;
        this.vItemBarrageCount = vItemBarrageCount;
        this.iNewSubNum = iNewSubNum;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals an OnTVAwardInfo even when
        // its fields match.
        if (obj == null || OnTVAwardInfo.class != obj.getClass()) {
            return false;
        }
        OnTVAwardInfo onTVAwardInfo = (OnTVAwardInfo) obj;
        return JceUtil.equals(this.lOnTVId, onTVAwardInfo.lOnTVId) && JceUtil.equals(this.vInfo, onTVAwardInfo.vInfo) && JceUtil.equals(this.iBarrageNum, onTVAwardInfo.iBarrageNum) && JceUtil.equals(this.iUserNum, onTVAwardInfo.iUserNum) && JceUtil.equals(this.iNewFansNum, onTVAwardInfo.iNewFansNum) && JceUtil.equals(this.vItemBarrageCount, onTVAwardInfo.vItemBarrageCount) && JceUtil.equals(this.iNewSubNum, onTVAwardInfo.iNewSubNum);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current value as the fallback means an absent optional tag leaves the field
        // unchanged instead of failing.
        this.lOnTVId = jceInputStream.read(this.lOnTVId, 0, false);
        // Built once, then reused by every later read on any instance.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new OnTVUserAwardInfo());
        }
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 1, false);
        this.iBarrageNum = jceInputStream.read(this.iBarrageNum, 2, false);
        this.iUserNum = jceInputStream.read(this.iUserNum, 3, false);
        this.iNewFansNum = jceInputStream.read(this.iNewFansNum, 4, false);
        if (cache_vItemBarrageCount == null) {
            cache_vItemBarrageCount = new ArrayList<>();
            cache_vItemBarrageCount.add(new OnTVItemBarrageCount());
        }
        this.vItemBarrageCount = (ArrayList) jceInputStream.read(cache_vItemBarrageCount, 5, false);
        // Tag 7 follows tag 5 here and in writeTo; both methods must use the same numbers, or
        // encoded values land in the wrong fields.
        this.iNewSubNum = jceInputStream.read(this.iNewSubNum, 7, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lOnTVId, 0);
        ArrayList<OnTVUserAwardInfo> vInfo = this.vInfo;
        // A null list is left out of the stream instead of being written, so tag 1 is simply
        // absent from the output.
        if (vInfo != null) {
            jceOutputStream.write(vInfo, 1);
        }
        jceOutputStream.write(this.iBarrageNum, 2);
        jceOutputStream.write(this.iUserNum, 3);
        jceOutputStream.write(this.iNewFansNum, 4);
        ArrayList<OnTVItemBarrageCount> vItemBarrageCount = this.vItemBarrageCount;
        if (vItemBarrageCount != null) {
            jceOutputStream.write(vItemBarrageCount, 5);
        }
        jceOutputStream.write(this.iNewSubNum, 7);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.OnTVAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVAwardInfo";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Reuses writeTo, so the parcel holds exactly the JCE encoding and createFromParcel can
        // decode it with readFrom.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone is shallow, so the clone shares vInfo and vItemBarrageCount with this
            // object; the catch cannot run because the class implements Cloneable.
            return (OnTVAwardInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lOnTVId, "lOnTVId");
        jceDisplayer.display(this.vInfo, "vInfo");
        jceDisplayer.display(this.iBarrageNum, "iBarrageNum");
        jceDisplayer.display(this.iUserNum, "iUserNum");
        jceDisplayer.display(this.iNewFansNum, "iNewFansNum");
        jceDisplayer.display(this.vItemBarrageCount, "vItemBarrageCount");
        jceDisplayer.display(this.iNewSubNum, "iNewSubNum");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same seven fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lOnTVId), JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.iBarrageNum), JceUtil.hashCode(this.iUserNum), JceUtil.hashCode(this.iNewFansNum), JceUtil.hashCode(this.vItemBarrageCount), JceUtil.hashCode(this.iNewSubNum)});
    }
}

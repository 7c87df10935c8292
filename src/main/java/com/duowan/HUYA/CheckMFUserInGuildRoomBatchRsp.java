/*
 * Holds a batch reply as a JCE struct: an optional string sMessage at tag 0 and a map from Long to
 * Integer, mpUid2InRoom, at tag 1. readFrom and writeTo use the same tags. writeToParcel and
 * CREATOR carry the struct across Android parcels as its JCE byte encoding, so both routes share
 * one wire layout. A static map, built on the first decode and shared by all instances, serves as
 * the type template for tag 1.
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
import java.util.HashMap;
import java.util.Map;

public class CheckMFUserInGuildRoomBatchRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding goes from the parcel's byte array to a JceInputStream and then to readFrom on a new
     * instance; it relies on writeToParcel having stored exactly one byte array.
     */
    public static final Parcelable.Creator<CheckMFUserInGuildRoomBatchRsp> CREATOR = new Parcelable.Creator<CheckMFUserInGuildRoomBatchRsp>() {
        @Override // android.os.Parcelable.Creator
        public CheckMFUserInGuildRoomBatchRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CheckMFUserInGuildRoomBatchRsp checkMFUserInGuildRoomBatchRsp = new CheckMFUserInGuildRoomBatchRsp();
            checkMFUserInGuildRoomBatchRsp.readFrom(jceInputStream);
            return checkMFUserInGuildRoomBatchRsp;
        }

        @Override // android.os.Parcelable.Creator
        public CheckMFUserInGuildRoomBatchRsp[] newArray(int size) {
            return new CheckMFUserInGuildRoomBatchRsp[size];
        }
    };
    /**
     * Shared across instances and never cleared; mpUid2InRoom, not this map, receives the decoded
     * entries.
     */
    public static Map<Long, Integer> cache_mpUid2InRoom;
    /**
     * Starts as an empty string while the map starts as null; writeTo leaves out the tag of
     * whichever field is null.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public Map<Long, Integer> mpUid2InRoom = null;

    public CheckMFUserInGuildRoomBatchRsp() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.mpUid2InRoom, "mpUid2InRoom");
    }

    /**
     * Compares by exact class and then by both fields through JceUtil, the same pair that hashCode
     * hashes.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CheckMFUserInGuildRoomBatchRsp.class != obj.getClass()) {
            return false;
        }
        CheckMFUserInGuildRoomBatchRsp checkMFUserInGuildRoomBatchRsp = (CheckMFUserInGuildRoomBatchRsp) obj;
        return JceUtil.equals(this.sMessage, checkMFUserInGuildRoomBatchRsp.sMessage) && JceUtil.equals(this.mpUid2InRoom, checkMFUserInGuildRoomBatchRsp.mpUid2InRoom);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mpUid2InRoom)});
    }

    /**
     * The string is read first at tag 0, then the map at tag 1, matching the order in writeTo.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // The one entry from 0L to 0 lets the reader see key type Long and value type Integer; an
        // empty map would give it no types at runtime.
        if (cache_mpUid2InRoom == null) {
            cache_mpUid2InRoom = new HashMap();
            cache_mpUid2InRoom.put(0L, 0);
        }
        this.mpUid2InRoom = (Map) jceInputStream.read(cache_mpUid2InRoom, 1, false);
    }

    /**
     * Each field is written only when it is non-null, so with both fields null nothing is written.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        Map<Long, Integer> mpUid2InRoom = this.mpUid2InRoom;
        if (mpUid2InRoom != null) {
            jceOutputStream.write(mpUid2InRoom, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are not used; only the JCE bytes go into the parcel.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public CheckMFUserInGuildRoomBatchRsp(String sMessage, Map<Long, Integer> mpUid2InRoom) {
        this.sMessage = sMessage;
        this.mpUid2InRoom = mpUid2InRoom;
    }

    /**
     * Returns the short JCE name without the Java package, unlike fullClassName.
     */
    public String className() {
        return "HUYA.CheckMFUserInGuildRoomBatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckMFUserInGuildRoomBatchRsp";
    }
}

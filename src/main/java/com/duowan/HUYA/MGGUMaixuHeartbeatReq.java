/*
 * Heartbeat request made of a UserId at tag 0, a long lPid at tag 1 and a String-to-String map at
 * tag 2. readFrom decodes the tags in ascending order, using lazily built static prototypes for
 * both the struct and the map. writeTo skips tId or mapContext when null but always writes lPid.
 * The Parcelable side stores and reloads the same JCE byte encoding. equals and hashCode combine
 * all three fields.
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

public class MGGUMaixuHeartbeatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-entry prototype map shared by all instances; its String key and String value give the
     * stream the element types to decode at tag 2.
     */
    public static Map<String, String> cache_mapContext;
    /**
     * Shared UserId template for decoding tag 0, created on the first read.
     */
    public static UserId cache_tId;
    public static final Creator<MGGUMaixuHeartbeatReq> CREATOR = new Creator<MGGUMaixuHeartbeatReq>() {
        @Override // android.os.Parcelable.Creator
        public MGGUMaixuHeartbeatReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGGUMaixuHeartbeatReq mGGUMaixuHeartbeatReq = new MGGUMaixuHeartbeatReq();
            mGGUMaixuHeartbeatReq.readFrom(jceInputStream);
            return mGGUMaixuHeartbeatReq;
        }

        @Override // android.os.Parcelable.Creator
        public MGGUMaixuHeartbeatReq[] newArray(int size) {
            return new MGGUMaixuHeartbeatReq[size];
        }
    };
    @Nullable
    public Map<String, String> mapContext = null;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public MGGUMaixuHeartbeatReq() {
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (MGGUMaixuHeartbeatReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display((Map) this.mapContext, "mapContext");
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MGGUMaixuHeartbeatReq.class != obj.getClass()) {
            return false;
        }
        MGGUMaixuHeartbeatReq mGGUMaixuHeartbeatReq = (MGGUMaixuHeartbeatReq) obj;
        // All three fields must match for two heartbeats to be equal; the check stops at the first
        // mismatch.
        return JceUtil.equals(this.tId, mGGUMaixuHeartbeatReq.tId) && JceUtil.equals(this.lPid, mGGUMaixuHeartbeatReq.lPid) && JceUtil.equals(this.mapContext, mGGUMaixuHeartbeatReq.mapContext);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUMaixuHeartbeatReq";
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Arrays.hashCode over three field hashes a, b and c yields ((31 + a) * 31 + b) * 31 + c,
        // keeping the hash consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.mapContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // Passes the current lPid as the fallback for a missing tag 1.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        if (cache_mapContext == null) {
            // The placeholder entry gives the reader concrete key and value types to work from;
            // the prototype is created and filled once, then reused by every later read.
            cache_mapContext = new HashMap<>();
            cache_mapContext.put("", "");
        }
        // The stream returns a raw Map, which is cast here; its entries are whatever was decoded
        // from tag 2.
        this.mapContext = (Map) jceInputStream.read(cache_mapContext, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        // Always written, even at 0, so tag 1 is present in every encoding.
        jceOutputStream.write(this.lPid, 1);
        Map<String, String> mapContext = this.mapContext;
        // A null map is left out, but an empty non-null map is still written under tag 2.
        if (mapContext != null) {
            jceOutputStream.write((Map) mapContext, 2);
        }
    }

    public String className() {
        return "HUYA.MGGUMaixuHeartbeatReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the UserId and the map by reference, so later changes the caller makes to that map
     * appear in this request's encoding.
     */
    public MGGUMaixuHeartbeatReq(UserId userId, long lPid, Map<String, String> mapContext) {
        this.tId = userId;
        this.lPid = lPid;
        this.mapContext = mapContext;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and places the bytes in the parcel as one array, the layout
        // createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

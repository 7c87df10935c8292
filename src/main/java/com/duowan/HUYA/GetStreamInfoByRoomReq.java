/*
 * Carries a request built from a MediaUserId, a room id, pack type, loop time, type, area, a
 * string-to-string map and a group type, under JCE tags 0 through 7. writeTo emits the tags in
 * order, skipping null references but always writing the four ints. readFrom reads the same tags
 * back, so any new field needs the same tag on both sides. writeToParcel stores the encoded bytes
 * in a parcel, and CREATOR decodes them into a fresh instance. Two static templates, cache_tId and
 * cache_mBusiParams, are built on the first decode and shared by every instance.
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

public class GetStreamInfoByRoomReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public MediaUserId tId = null;
    @Nullable
    public String sRoomId = "";
    public int iMediaPackType = 0;
    public int iLoopTime = 0;
    public int iType = 0;
    @Nullable
    public String sArea = "";
    @Nullable
    public Map<String, String> mBusiParams = null;
    public int iVGroupType = 0;


    /**
     * Makes a shallow copy, so tId and the mBusiParams map are shared with the original. Returns
     * null if the superclass throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Prints all eight fields with their names, in tag order, through one JceDisplayer at the
     * given level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.iMediaPackType, "iMediaPackType");
        jceDisplayer.display(this.iLoopTime, "iLoopTime");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sArea, "sArea");
        jceDisplayer.display(this.mBusiParams, "mBusiParams");
        jceDisplayer.display(this.iVGroupType, "iVGroupType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so subclasses never compare equal. All eight fields must
        // then match through JceUtil.equals.
        if (obj == null || GetStreamInfoByRoomReq.class != obj.getClass()) {
            return false;
        }
        GetStreamInfoByRoomReq getStreamInfoByRoomReq = (GetStreamInfoByRoomReq) obj;
        if (JceUtil.equals(this.tId, getStreamInfoByRoomReq.tId) && JceUtil.equals(this.sRoomId, getStreamInfoByRoomReq.sRoomId) && JceUtil.equals(this.iMediaPackType, getStreamInfoByRoomReq.iMediaPackType) && JceUtil.equals(this.iLoopTime, getStreamInfoByRoomReq.iLoopTime) && JceUtil.equals(this.iType, getStreamInfoByRoomReq.iType) && JceUtil.equals(this.sArea, getStreamInfoByRoomReq.sArea) && JceUtil.equals(this.mBusiParams, getStreamInfoByRoomReq.mBusiParams) && JceUtil.equals(this.iVGroupType, getStreamInfoByRoomReq.iVGroupType)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "HUYA.GetStreamInfoByRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetStreamInfoByRoomReq";
    }

    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal requests get equal hashes.
        // Arrays.hashCode combines the field hashes in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.iMediaPackType), JceUtil.hashCode(this.iLoopTime), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sArea), JceUtil.hashCode(this.mBusiParams), JceUtil.hashCode(this.iVGroupType)});
    }

    public static MediaUserId cache_tId;
    /**
     * Template map for the tag-6 read. It is shared by all instances and filled on the first
     * decode.
     */
    public static Map<String, String> cache_mBusiParams;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new MediaUserId();
        }
        // The shared cache serves only as a type template for the read. The decoded result is what
        // is stored in tId.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sRoomId = jceInputStream.readString(1, false);
        // The current field value is passed as the fallback for the optional int tags, so on a
        // fresh instance a missing tag 2 leaves iMediaPackType at 0.
        this.iMediaPackType = jceInputStream.read(this.iMediaPackType, 2, false);
        this.iLoopTime = jceInputStream.read(this.iLoopTime, 3, false);
        this.iType = jceInputStream.read(this.iType, 4, false);
        this.sArea = jceInputStream.readString(5, false);
        if (cache_mBusiParams == null) {
            // Seeded with one empty-string key and value, so the template map carries String key
            // and value types for the read at tag 6.
            cache_mBusiParams = new HashMap();
            cache_mBusiParams.put("", "");
        }
        // The raw Map returned by read is cast back to the field's type. The template map itself
        // is never stored in the field.
        this.mBusiParams = (Map) jceInputStream.read(cache_mBusiParams, 6, false);
        this.iVGroupType = jceInputStream.read(this.iVGroupType, 7, false);
    }

    public GetStreamInfoByRoomReq() {
    }

    public GetStreamInfoByRoomReq(MediaUserId mediaUserId, String sRoomId, int iMediaPackType, int iLoopTime, int iType, String sArea, Map<String, String> mBusiParams, int iVGroupType) {
        this.tId = mediaUserId;
        this.sRoomId = sRoomId;
        this.iMediaPackType = iMediaPackType;
        this.iLoopTime = iLoopTime;
        this.iType = iType;
        this.sArea = sArea;
        this.mBusiParams = mBusiParams;
        this.iVGroupType = iVGroupType;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        if (this.sRoomId != null) {
            jceOutputStream.write(this.sRoomId, 1);
        }
        // Int fields cannot be null, so they are always written and a 0 still appears on the wire
        // under its tag.
        jceOutputStream.write(this.iMediaPackType, 2);
        jceOutputStream.write(this.iLoopTime, 3);
        jceOutputStream.write(this.iType, 4);
        if (this.sArea != null) {
            jceOutputStream.write(this.sArea, 5);
        }
        if (this.mBusiParams != null) {
            // The cast to Map selects the map-encoding overload of write for tag 6.
            jceOutputStream.write((Map) this.mBusiParams, 6);
        }
        jceOutputStream.write(this.iVGroupType, 7);
    }

    public static final Parcelable.Creator<GetStreamInfoByRoomReq> CREATOR = new Parcelable.Creator<GetStreamInfoByRoomReq>() {

        @Override
        public GetStreamInfoByRoomReq createFromParcel(Parcel parcel) {
            byte[] arrayByte = parcel.createByteArray();
            JceInputStream jceInput = new JceInputStream();
            jceInput.warp(arrayByte);
            GetStreamInfoByRoomReq getStreamInfoByRoomReq = new GetStreamInfoByRoomReq();
            getStreamInfoByRoomReq.readFrom(jceInput);
            return getStreamInfoByRoomReq;
        }

        @Override
        public GetStreamInfoByRoomReq[] newArray(int size) {

            return new GetStreamInfoByRoomReq[size];
        }
    };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // writeTo fills the stream, and only then are its bytes copied into the parcel. flags is
        // not used.
        dest.writeByteArray(output.toByteArray());
    }
}

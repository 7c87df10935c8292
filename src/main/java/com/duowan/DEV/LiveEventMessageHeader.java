/*
 * Describes one event message with four string fields and two int fields, encoded as JCE tags 0 to
 * 5 in the order messId, messType, extUuid, roomId, pushTime, compress. writeTo and readFrom
 * mirror each other tag for tag. The Parcel support stores that encoding as a single byte array,
 * which CREATOR decodes again into a new instance. equals, hashCode and display all walk the same
 * six fields in the same order.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveEventMessageHeader extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveEventMessageHeader> CREATOR = new Parcelable.Creator<LiveEventMessageHeader>() {
        public LiveEventMessageHeader createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveEventMessageHeader liveEventMessageHeader = new LiveEventMessageHeader();
            liveEventMessageHeader.readFrom(jceInputStream);
            return liveEventMessageHeader;
        }

        public LiveEventMessageHeader[] newArray(int size) {
            return new LiveEventMessageHeader[size];
        }
    };
    /**
     * The string fields start as empty strings but can be null after the constructor or readFrom
     * runs; writeTo checks each one before writing.
     */
    @Nullable
    public String compress = "";
    @Nullable
    public String extUuid = "";
    @Nullable
    public String messId = "";
    @Nullable
    public String messType = "";
    /**
     * Int fields are always written, even when zero, since they have no null state to skip.
     */
    public int pushTime = 0;
    public int roomId = 0;

    public LiveEventMessageHeader() {
    }

    public LiveEventMessageHeader(String messId, String messType, String extUuid, int roomId, int pushTime, String compress) {
        this.messId = messId;
        this.messType = messType;
        this.extUuid = extUuid;
        this.roomId = roomId;
        this.pushTime = pushTime;
        this.compress = compress;
    }

    @Override
    public Object clone() {
        // Every field is a String or an int, so this shallow copy shares no mutable state with the
        // original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.messId, "messId");
        jceDisplayer.display(this.messType, "messType");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.pushTime, "pushTime");
        jceDisplayer.display(this.compress, "compress");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances are never equal to this one.
        if (obj != null && LiveEventMessageHeader.class == obj.getClass()) {
            LiveEventMessageHeader liveEventMessageHeader = (LiveEventMessageHeader) obj;
            return JceUtil.equals(this.messId, liveEventMessageHeader.messId) && JceUtil.equals(this.messType, liveEventMessageHeader.messType) && JceUtil.equals(this.extUuid, liveEventMessageHeader.extUuid) && JceUtil.equals(this.roomId, liveEventMessageHeader.roomId) && JceUtil.equals(this.pushTime, liveEventMessageHeader.pushTime) && JceUtil.equals(this.compress, liveEventMessageHeader.compress);
        }
        return false;
    }

    public String className() {
        return "DEV.LiveEventMessageHeader";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.DEV.LiveEventMessageHeader";
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order; changing the order
        // would change every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.messId), JceUtil.hashCode(this.messType), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.pushTime), JceUtil.hashCode(this.compress)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All six tags are read as optional, so any of them may be missing from the stream.
        this.messId = jceInputStream.readString(0, false);
        this.messType = jceInputStream.readString(1, false);
        this.extUuid = jceInputStream.readString(2, false);
        // The current value is passed as the fallback for a missing tag 3, so a fresh instance
        // keeps 0 when the tag is absent.
        this.roomId = jceInputStream.read(this.roomId, 3, false);
        this.pushTime = jceInputStream.read(this.pushTime, 4, false);
        this.compress = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String messId = this.messId;
        // A null string is left out of the stream, and readFrom accepts the missing tag.
        if (messId != null) {
            jceOutputStream.write(messId, 0);
        }
        String messType = this.messType;
        if (messType != null) {
            jceOutputStream.write(messType, 1);
        }
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jceOutputStream.write(extUuid, 2);
        }
        // The two int tags sit between string tags 2 and 5, and readFrom reads them at the same
        // positions.
        jceOutputStream.write(this.roomId, 3);
        jceOutputStream.write(this.pushTime, 4);
        String compress = this.compress;
        if (compress != null) {
            jceOutputStream.write(compress, 5);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel holds only this JCE encoding, so the tag numbers here and in readFrom must
        // match.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

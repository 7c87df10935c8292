/*
 * Holds three strings (messId, messType, extUuid) under tags 0 to 2 and two ints (roomId,
 * pushTime) under tags 3 and 4 as a JCE struct. writeTo and readFrom walk the fields in the same
 * tag order, and display, equals and hashCode cover all five fields. The Parcelable methods move
 * the encoded JCE bytes through a Parcel. Message carries this struct under tag 0.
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

public class MessageHeader extends JceStruct implements Cloneable, Parcelable {

    public MessageHeader() {

    }

    @Nullable
    public String messId = "";

    @Nullable
    public String messType = "";

    @Nullable
    public String extUuid = "";

    /**
     * A plain int with default 0; unlike the strings it can never be null, so writeTo always emits
     * it.
     */
    public int roomId = 0;

    public int pushTime = 0;

    @Override
    public Object clone() {
        // Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
        // dropped and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.messId, "messId");
        jd.display(this.messType, "messType");
        jd.display(this.extUuid, "extUuid");
        jd.display(this.roomId, "roomId");
        jd.display(this.pushTime, "pushTime");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (MessageHeader.class != other.getClass()) {
            // Requires the exact class, so a subclass instance never matches.
            return false;
        } else {
            MessageHeader o = (MessageHeader) other;
            // The ints are also compared through JceUtil.equals, so all five fields must match for
            // two headers to be equal.
            return JceUtil.equals(this.messId, o.messId) && JceUtil.equals(this.messType, o.messType) && JceUtil.equals(this.extUuid, o.extUuid) && JceUtil.equals(this.roomId, o.roomId) && JceUtil.equals(this.pushTime, o.pushTime);
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the five per-field hashes in field order, matching the fields
        // that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.messId), JceUtil.hashCode(this.messType), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.pushTime)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.messId = _is.readString(0, false);
        this.messType = _is.readString(1, false);
        this.extUuid = _is.readString(2, false);
        // The current field value is passed in, and the JCE library returns it when tag 3 is
        // missing; on a fresh instance that value is 0.
        this.roomId = _is.read(this.roomId, 3, false);
        this.pushTime = _is.read(this.pushTime, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.messId != null) {
            _os.write(this.messId, 0);
        }

        if (this.messType != null) {
            _os.write(this.messType, 1);
        }

        if (this.extUuid != null) {
            _os.write(this.extUuid, 2);
        }

        // Both ints are written unconditionally, so an encoded header always contains tags 3 and
        // 4, even when they hold 0.
        _os.write(this.roomId, 3);
        _os.write(this.pushTime, 4);
    }


    public MessageHeader(String messId, String messType, String extUuid, int roomId, int pushTime) {
        this.messId = messId;
        this.messType = messType;
        this.extUuid = extUuid;
        this.roomId = roomId;
        this.pushTime = pushTime;
    }

    public String className() {
        return "DEV.MessageHeader";
    }

    public String fullClassName() {
        return "com.duowan.DEV.MessageHeader";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<MessageHeader> CREATOR = new Creator<MessageHeader>() {
        public MessageHeader createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            MessageHeader result = new MessageHeader();
            result.readFrom(inputStream);
            return result;
        }

        public MessageHeader[] newArray(int size) {
            return new MessageHeader[size];
        }
    };


}

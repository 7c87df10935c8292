/*
 * Pairs an event type code with a user id and encodes them as JCE tags 0 and 1. Both are
 * primitives, so writeTo emits both on every call, and readFrom falls back to the current values
 * when a tag is absent. Parceling stores the JCE encoding as one byte array, and CREATOR decodes
 * it back through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgWatchRoomEventType extends JceStruct implements Cloneable, Parcelable {
    public int iEventType = 0;
    public long lEventUid = 0L;
    public static final Creator<MsgWatchRoomEventType> CREATOR = new Creator<MsgWatchRoomEventType>() {
        // A fresh instance starts at zero for both fields, so any tag missing from the parcel
        // bytes decodes as 0.
        public MsgWatchRoomEventType createFromParcel(Parcel parcel) {
            byte[] dest = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(dest);
            MsgWatchRoomEventType type = new MsgWatchRoomEventType();
            type.readFrom(bis);
            return type;
        }

        public MsgWatchRoomEventType[] newArray(int size) {
            return new MsgWatchRoomEventType[size];
        }
    };

    public MsgWatchRoomEventType() {
    }

    public MsgWatchRoomEventType(int iEventType, long lEventUid) {
        this.iEventType = iEventType;
        this.lEventUid = lEventUid;
    }

    public int hashCode() {
        // Combines exactly the two fields that equals compares, which keeps hashCode consistent
        // with it.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.lEventUid)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }
        if (MsgWatchRoomEventType.class != o.getClass()) {
            return false;
        }

        MsgWatchRoomEventType other = (MsgWatchRoomEventType) o;

        return JceUtil.equals(this.iEventType, other.iEventType) && JceUtil.equals(this.lEventUid, other.lEventUid);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * Tag numbers and order must match readFrom below and any other decoder of this struct.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iEventType, 0);
        _os.write(this.lEventUid, 1);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.iEventType, "iEventType");
        _ds.display(this.lEventUid, "lEventUid");
    }

    public String className() {
        return "HUYA.MsgWatchRoomEventType";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgWatchRoomEventType";
    }

    public void readFrom(JceInputStream _is) {
        this.iEventType = _is.read(this.iEventType, 0, false);

        this.lEventUid = _is.read(this.lEventUid, 1, false);
    }
}

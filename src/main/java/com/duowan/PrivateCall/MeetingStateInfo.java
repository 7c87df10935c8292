/*
 * Holds a meeting's state code, a session id and two user ids, and converts them to and from JCE
 * tagged bytes and Android parcels. writeTo emits tags 0 to 3 and readFrom reads those same tags.
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds an instance from
 * it through readFrom. There are no nested structs or maps, so no static prototypes are needed.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 会议状态信息
 */
public class MeetingStateInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0, written on every call, even when it is 0.
     */
    public int iState = 0;
    @Nullable
    public String sSessionId = "";
    /**
     * Tags 2 and 3 both hold long values and are written on every call, including when they are
     * zero.
     */
    public long lCustomerUid = 0L;
    public long iReceptionistUid = 0L;

    public MeetingStateInfo() {
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // All fields are primitives or immutable Strings, so the shallow copy from
            // Object.clone does not share any mutable state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iState, "iState");
        displayer.display(this.sSessionId, "sSessionId");
        displayer.display(this.lCustomerUid, "lCustomerUid");
        displayer.display(this.iReceptionistUid, "iReceptionistUid");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && MeetingStateInfo.class == other.getClass()) {
            MeetingStateInfo info = (MeetingStateInfo) other;
            // Compares the state, the session id and both ids in tag order, returning false at the
            // first difference.
            return !JceUtil.equals(this.iState, info.iState) ? false : (!JceUtil.equals(this.sSessionId, info.sSessionId) ? false : (!JceUtil.equals(this.lCustomerUid, info.lCustomerUid) ? false : JceUtil.equals(this.iReceptionistUid, info.iReceptionistUid)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Runs JceUtil.hashCode over each field, including the longs, then combines the results,
        // so equal objects give equal hashes.
        int arrays[] = new int[]{JceUtil.hashCode(this.iState), JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.iReceptionistUid)};
        return Arrays.hashCode(arrays);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each numeric read passes the current value as the default, so a missing tag keeps that
        // value, which is 0 on a fresh object.
        this.iState = stream.read(this.iState, 0, false);
        this.sSessionId = stream.readString(1, false);
        this.lCustomerUid = stream.read(this.lCustomerUid, 2, false);
        this.iReceptionistUid = stream.read(this.iReceptionistUid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iState, 0);
        // Only the session id can be null, and it alone is skipped when null.
        String sessionId = this.sSessionId;
        if (sessionId != null) {
            stream.write(sessionId, 1);
        }

        stream.write(this.lCustomerUid, 2);
        stream.write(this.iReceptionistUid, 3);
    }

    public String className() {
        return "PrivateCall.MeetingStateInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.MeetingStateInfo";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the tag 0 to 3 encoding in a single parcel byte array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<MeetingStateInfo> CREATOR = new Parcelable.Creator<MeetingStateInfo>() {
        public MeetingStateInfo createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel and decodes it into a new instance
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MeetingStateInfo info = new MeetingStateInfo();
            info.readFrom(stream);
            return info;
        }

        public MeetingStateInfo[] newArray(int size) {
            return new MeetingStateInfo[size];
        }
    };

    /**
     * Assigns the four values directly; a null sSessionId is allowed and is omitted by writeTo.
     */
    public MeetingStateInfo(int iState, String sSessionId, long lCustomerUid, long iReceptionistUid) {
        this.iState = iState;
        this.sSessionId = sSessionId;
        this.lCustomerUid = lCustomerUid;
        this.iReceptionistUid = iReceptionistUid;
    }

}

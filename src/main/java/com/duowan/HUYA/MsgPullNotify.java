/*
 * Carries one long message id (lMsgId) as JCE tag 0 and moves it through Android Parcels by
 * embedding the JCE byte encoding. readFrom and writeTo hold all the field-level serialization,
 * and CREATOR and writeToParcel call into them.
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

public class MsgPullNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Builds a new instance from the byte array that writeToParcel wrote.
     */
    public static final Parcelable.Creator<MsgPullNotify> CREATOR = new Parcelable.Creator<MsgPullNotify>() {
        @Override
        public MsgPullNotify createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgPullNotify msgPullNotify = new MsgPullNotify();
            msgPullNotify.readFrom(jceInputStream);
            return msgPullNotify;
        }

        @Override
        public MsgPullNotify[] newArray(int size) {
            return new MsgPullNotify[size];
        }
    };
    public long lMsgId = 0;

    public MsgPullNotify() {
    }

    public MsgPullNotify(long msgId) {
        this.lMsgId = msgId;
    }

    public String className() {
        return "HUYA.MsgPullNotify";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.lMsgId, "lMsgId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != MsgPullNotify.class) {
            return false;
        }
        // Two instances are equal exactly when their ids match.
        return JceUtil.equals(this.lMsgId, ((MsgPullNotify) obj).lMsgId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgPullNotify";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + JceUtil.hashCode(lMsgId), so equal ids give
        // equal hashes, in line with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMsgId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current lMsgId as the fallback means a stream without tag 0 leaves the id at
        // its existing value, which is 0 for a fresh instance.
        this.lMsgId = jceInputStream.read(this.lMsgId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The id is a primitive, so it is written on every call, even when it is 0.
        jceOutputStream.write(this.lMsgId, 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

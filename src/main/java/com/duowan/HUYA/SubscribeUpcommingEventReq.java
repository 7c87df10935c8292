/*
 * Holds a request made of an optional UserId tId and three ints, iEventID, iSubscribe and
 * iAppType, and converts it to and from JCE tagged binary and Android parcels. writeTo places tId
 * at tag 0 and the ints at tags 1 to 3, and readFrom reads the same tags in the same order. tId is
 * skipped when null, while the ints are written on every call and default to 0. Parceling
 * serializes through writeTo into a single byte array, and CREATOR rebuilds the object with
 * readFrom.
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

public class SubscribeUpcommingEventReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype UserId for reading tag 0. It is created on the first readFrom and shared by all
     * instances.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public int iEventID = 0;
    public int iSubscribe = 0;
    public int iAppType = 0;

    public SubscribeUpcommingEventReq() {

    }

    @Override
    public Object clone() {
        // Null is returned only when super.clone throws.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (SubscribeUpcommingEventReq.class != o.getClass()) {
            return false;
        } else {
            SubscribeUpcommingEventReq req = (SubscribeUpcommingEventReq) o;
            // All four fields must match for two requests to be equal.
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.iEventID, req.iEventID) && JceUtil.equals(this.iSubscribe, req.iSubscribe) && JceUtil.equals(this.iAppType, req.iAppType);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        int[] array = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iEventID), JceUtil.hashCode(this.iSubscribe), JceUtil.hashCode(this.iAppType)};
        return Arrays.hashCode(array);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.iEventID, "iEventID");
        displayer.display(this.iSubscribe, "iSubscribe");
        displayer.display(this.iAppType, "iAppType");
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Example: with tId null and iEventID 7, the output holds only tags 1, 2 and 3, with
        // values 7, 0 and 0 when the other ints are unset.
        if (null != this.tId) {
            stream.write((JceStruct) this.tId, 0);
        }

        stream.write(this.iEventID, 1);
        stream.write(this.iSubscribe, 2);
        stream.write(this.iAppType, 3);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = (UserId) stream.read((JceStruct) cache_tId, 0, false);
        // Each int read passes the field's current value together with its tag, and every tag is
        // read as optional.
        this.iEventID = stream.read(this.iEventID, 1, false);
        this.iSubscribe = stream.read(this.iSubscribe, 2, false);
        this.iAppType = stream.read(this.iAppType, 3, false);
    }

    /**
     * Fields are stored as given. A null tId is accepted and only causes tag 0 to be omitted on
     * write.
     */
    public SubscribeUpcommingEventReq(UserId tId,  int iEventID,  int iSubscribe, int iAppType) {
        this.tId = tId;
        this.iEventID = iEventID;
        this.iSubscribe = iSubscribe;
        this.iAppType = iAppType;
    }

    public static final Creator<SubscribeUpcommingEventReq> CREATOR = new Creator<SubscribeUpcommingEventReq>() {

        @Override
        public SubscribeUpcommingEventReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The stream reads the bytes that writeToParcel produced.
            stream.warp(data);
            SubscribeUpcommingEventReq req = new SubscribeUpcommingEventReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public SubscribeUpcommingEventReq[] newArray(int n) {
            return new SubscribeUpcommingEventReq[n];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeUpcommingEventReq";
    }

    public String className() {
        return "HUYA.SubscribeUpcommingEventReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The whole request, including tId when present, goes into one byte array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

/*
 * Holds a request pairing an optional UserId tId with an optional Activity tTo, and converts it to
 * and from JCE tagged binary and Android parcels. writeTo places tId at tag 0 and tTo at tag 1,
 * skipping either one when it is null, and readFrom reads the same tags. Both static caches are
 * shared by all instances and created on demand inside readFrom. Parceling goes through writeTo
 * and readFrom, storing the encoded struct as one byte array.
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

public class SubscribedCountReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype UserId for tag 0, built on the first readFrom.
     */
    public static UserId cache_tId;
    /**
     * Prototype Activity for tag 1, built on the first readFrom.
     */
    public static Activity cache_tTo;

    @Nullable
    public UserId tId = null;
    @Nullable
    public Activity tTo = null;

    public SubscribedCountReq() {

    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Null is returned only if super.clone throws.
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
        } else if (SubscribedCountReq.class != o.getClass()) {
            return false;
        } else {
            SubscribedCountReq req = (SubscribedCountReq) o;
            // Both tId and tTo must match.
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.tTo, req.tTo);
        }
    }

    @Override
    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tTo)};
        return Arrays.hashCode(array);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.tTo, "tTo");
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Example: with tId set and tTo null, only tag 0 is written.
        if (null != this.tId) {
            stream.write((JceStruct) this.tId, 0);
        }

        if (null != this.tTo) {
            stream.write((JceStruct) this.tTo, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // Tags are read in the same ascending order in which writeTo wrote them, each as optional.
        this.tId = (UserId) stream.read((JceStruct) cache_tId, 0, false);
        // Each cache is created at most once and is then reused by later reads.
        if (null == cache_tTo) {
            cache_tTo = new Activity();
        }

        this.tTo = (Activity) stream.read((JceStruct) cache_tTo, 1, false);
    }

    /**
     * Either argument may be null, and that field is then left out on write.
     */
    public SubscribedCountReq(UserId tId, Activity tTo) {
        this.tId = tId;
        this.tTo = tTo;
    }

    public static final Creator<SubscribedCountReq> CREATOR = new Creator<SubscribedCountReq>() {

        @Override
        public SubscribedCountReq createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel.
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            SubscribedCountReq req = new SubscribedCountReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public SubscribedCountReq[] newArray(int n) {
            return new SubscribedCountReq[n];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribedCountReq";
    }

    public String className() {
        // The same name as fullClassName, without the leading com.duowan. package part.
        return "HUYA.SubscribedCountReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The parcel carries the JCE-encoded bytes rather than the individual fields.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

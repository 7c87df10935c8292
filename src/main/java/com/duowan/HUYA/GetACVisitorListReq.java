/*
 * Carries a request made of a user identifier and a tracing string, encoded with JCE tags 0 and 1
 * and sent through Android parcels as those encoded bytes. readFrom decodes tId through a static
 * prototype UserId that it creates on first use and shares with every instance. writeTo omits
 * either field when it is null. equals, hashCode and display cover the same two fields in the same
 * order.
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

public class GetACVisitorListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the reader so it knows which struct type to decode for tag 0. It is
     * shared by all instances.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sTracing = "";

    public GetACVisitorListReq() {
    }

    public GetACVisitorListReq(UserId userId, String sTracing) {

        this.tId = userId;

        this.sTracing = sTracing;
    }

    /**
     * Returns super.clone(), or null if cloning is refused, which callers must allow for.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {

            return null;
        }

    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);

        jceDisplayer.display(this.tId, "tId");

        jceDisplayer.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object obj) {

        if (this == obj) {

            return true;
        }

        // An exact class match is required, so subclass instances are never equal to this one.
        if (obj != null && GetACVisitorListReq.class == obj.getClass()) {

            GetACVisitorListReq getACVisitorListReq = (GetACVisitorListReq) obj;

            if (!JceUtil.equals(this.tId, getACVisitorListReq.tId) || !JceUtil.equals(this.sTracing, getACVisitorListReq.sTracing)) {

                return false;
            }

            return true;
        }

        return false;

    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTracing)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        // Creates the shared prototype lazily, the first time any instance is read.
        if (cache_tId == null) {

            cache_tId = new UserId();
        }

        // Tag 0 is marked optional, so a stream without it is read without error.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sTracing = jceInputStream.readString(1, false);
    }

    /**
     * Writes tag 0 then tag 1 and skips null fields, so the receiver sees them as absent rather
     * than empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {

        UserId userId = this.tId;

        if (userId != null) {

            jceOutputStream.write(userId, 0);
        }

        String sTracing = this.sTracing;

        if (sTracing != null) {

            jceOutputStream.write(sTracing, 1);
        }
    }

    public int describeContents() {

        return 0;
    }

    /**
     * Stores the JCE encoding as one byte array; createFromParcel must read it with the matching
     * byte-array call.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {

        return "HUYA.GetACVisitorListReq";
    }

    public String fullClassName() {

        return "com.duowan.HUYA.GetACVisitorListReq";
    }


    public static final Creator<GetACVisitorListReq> CREATOR = new Creator<GetACVisitorListReq>() {
        // Wraps the parcel's byte array in a JCE reader and fills a new request through readFrom.
        public GetACVisitorListReq createFromParcel(Parcel parcel) {

            byte[] createByteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();

            jceInputStream.warp(createByteArray);

            GetACVisitorListReq getACVisitorListReq = new GetACVisitorListReq();

            getACVisitorListReq.readFrom(jceInputStream);

            return getACVisitorListReq;
        }

        // Array slots start out null, as Parcelable.Creator expects.
        public GetACVisitorListReq[] newArray(int size) {

            return new GetACVisitorListReq[size];
        }
    };
}

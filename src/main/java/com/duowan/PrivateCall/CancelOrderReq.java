/*
 * Carries a request that pairs a UserId with an order id string, and converts it to and from JCE
 * bytes and an Android Parcel. writeTo encodes tId under tag 0 and sOrderId under tag 1, and
 * readFrom decodes the same two tags. writeToParcel and CREATOR go through those two methods, so a
 * parcel holds the whole object as one JCE byte array. equals, hashCode and display all cover the
 * same two fields.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * CancellationRequest
 */
public class CancelOrderReq extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Static template passed to the stream when decoding tag 0. It is created on the first
     * readFrom call and then shared by every instance of this class.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    /**
     * OrderID
     */
    @Nullable
    public String sOrderId = "";

    public CancelOrderReq() {
    }

    public CancelOrderReq(UserId tId, String sOrderId) {
        this.tId = tId;
        this.sOrderId = sOrderId;
    }

    /**
     * Uses the inherited clone. If a CloneNotSupportedException is thrown it is swallowed and null
     * is returned, so callers must check the result for null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "PrivateCall.CancelOrderReq";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.CancelOrderReq";
    }

    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer jceDisplayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(sOrderId, "sOrderId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never compares
        // equal.
        if (obj != null && CancelOrderReq.class == obj.getClass()) {
            CancelOrderReq cancelOrderReq = (CancelOrderReq) obj;
            return JceUtil.equals(tId, cancelOrderReq.tId) && JceUtil.equals(sOrderId, cancelOrderReq.sOrderId);
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1, using the same fields that
        // equals compares.
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(tId);
        iArr[1] = JceUtil.hashCode(sOrderId);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags 0 and 1 must match the ones writeTo uses. The false argument marks each field as
        // not required in the stream.
        tId = jceInputStream.read(cache_tId, 0, false);
        sOrderId = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are left out of the stream, so an object with a null tId produces bytes with
        // no tag 0.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        if (sOrderId != null) {
            jceOutputStream.write(sOrderId, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct goes into the parcel as a single byte array. The flags argument is not
        // used.
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CancelOrderReq> CREATOR = new Creator<CancelOrderReq>() {
        @Override
        public CancelOrderReq createFromParcel(Parcel source) {
            CancelOrderReq result = null;
            // Reads back the one byte array that writeToParcel wrote, so parcel reads must follow
            // the same order as the writes.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            result = new CancelOrderReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public CancelOrderReq[] newArray(int size) {
            return new CancelOrderReq[size];
        }
    };
}

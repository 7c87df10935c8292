/*
 * Carries a request to change the receptionist on an order as a UserId plus an order id string,
 * and converts it to and from JCE bytes and an Android Parcel. writeTo puts tId at tag 0 and
 * sOrderId at tag 1, and readFrom reads the same tags back. The Parcelable methods wrap that pair,
 * so a parcel holds one JCE byte array. equals, hashCode and display cover both fields.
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
 * Replaced receiver request
 */
public class ChangeOrderReceptionistReq extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Static decoding template for tag 0. It is created on the first readFrom call and shared
     * across all instances of this class.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    /**
     * OrderID
     */
    @Nullable
    public String sOrderId = "";

    public ChangeOrderReceptionistReq() {
    }

    public ChangeOrderReceptionistReq(UserId tId, String sOrderId) {
        this.tId = tId;
        this.sOrderId = sOrderId;
    }

    /**
     * Swallows CloneNotSupportedException and returns null in that case, so the result may be
     * null.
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
        return "PrivateCall.ChangeOrderReceptionistReq";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.ChangeOrderReceptionistReq";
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
        // Matches on the exact class, so subclasses never compare equal to this type.
        if (obj != null && ChangeOrderReceptionistReq.class == obj.getClass()) {
            ChangeOrderReceptionistReq changeOrderReceptionistReq = (ChangeOrderReceptionistReq) obj;
            return JceUtil.equals(tId, changeOrderReceptionistReq.tId) && JceUtil.equals(sOrderId, changeOrderReceptionistReq.sOrderId);
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode combines the two entries as 31*(31+h0)+h1. For example, h0 = 1 and h1 =
        // 2 give 31*32+2 = 994.
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(tId);
        iArr[1] = JceUtil.hashCode(sOrderId);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags must stay in step with writeTo: 0 for tId and 1 for sOrderId. The false argument
        // marks both as not required.
        tId = jceInputStream.read(cache_tId, 0, false);
        sOrderId = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped entirely, so its tag does not appear in the encoded bytes.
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
        // Stores the encoded struct as a single byte array and ignores flags.
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ChangeOrderReceptionistReq> CREATOR = new Creator<ChangeOrderReceptionistReq>() {
        @Override
        public ChangeOrderReceptionistReq createFromParcel(Parcel source) {
            ChangeOrderReceptionistReq result = null;
            // Consumes the single byte array written by writeToParcel, then decodes it with
            // readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            result = new ChangeOrderReceptionistReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ChangeOrderReceptionistReq[] newArray(int size) {
            return new ChangeOrderReceptionistReq[size];
        }
    };
}

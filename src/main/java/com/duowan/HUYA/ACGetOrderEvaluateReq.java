/*
 * Pairs a UserId with an order id string as a JCE struct that can also move as a Parcelable.
 * writeTo encodes tId at tag 0 and sOrderId at tag 1, and readFrom reads them back in that order.
 * The Parcel form is that encoding wrapped in one byte array. The static cache_tId template is
 * shared across instances and made on the first decode.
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

public class ACGetOrderEvaluateReq extends JceStruct implements Cloneable, Parcelable{
    /**
     * Starts null, so a default instance encodes no tag 0.
     */
    public UserId tId = null;
    /**
     * Starts empty rather than null, so a default instance still writes tag 1.
     */
    public String sOrderId = "";

    public ACGetOrderEvaluateReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(sOrderId, "sOrderId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matching is by exact runtime class, so subclasses never compare equal.
        if (o == null || o.getClass() != ACGetOrderEvaluateReq.class) {
            return false;
        }
        ACGetOrderEvaluateReq req = (ACGetOrderEvaluateReq) o;
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sOrderId, req.sOrderId);
    }

    @Override
    public int hashCode() {
        // Gives 31 * (31 + h(tId)) + h(sOrderId). For example, hashes 2 and 3 give 31 * 33 + 3 =
        // 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sOrderId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            // The template UserId is made once and reused for decoding tag 0. The false flags mark
            // both tags as optional.
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sOrderId = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        // A null order id is skipped, so the encoded bytes then lack tag 1.
        if (this.sOrderId != null) {
            jceOutputStream.write(this.sOrderId, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The UserId reference is stored as given, so the caller and this struct share that object.
     */
    public ACGetOrderEvaluateReq(UserId tId, String sOrderId) {
        this.tId = tId;
        this.sOrderId = sOrderId;
    }

    public String className() {
        return "HUYA.ACGetOrderEvaluateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetOrderEvaluateReq";
    }

    public static UserId cache_tId;

    public static final Parcelable.Creator<ACGetOrderEvaluateReq> CREATOR = new Parcelable.Creator<ACGetOrderEvaluateReq>() {
        @Override
        public ACGetOrderEvaluateReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetOrderEvaluateReq jceStruct = new ACGetOrderEvaluateReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACGetOrderEvaluateReq[] newArray(int size) {
            return new ACGetOrderEvaluateReq[size];
        }
    };
}

/*
 * Bundles an optional ACOrderInfo with a message string as a JCE struct that can also be passed as
 * a Parcelable. writeTo puts tOrder at tag 0 and sMessage at tag 1, and readFrom decodes them in
 * the same order. writeToParcel and CREATOR reuse those methods over a single byte array. The
 * static cache_tOrder template is shared across instances and created on the first readFrom.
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

public class ACGetOrderDetailRsp extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public ACOrderInfo tOrder = null;
    @Nullable
    public String sMessage = "";

    public ACGetOrderDetailRsp() {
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
        jceDisplayer.display(tOrder, "tOrder");
        jceDisplayer.display(sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only this exact class can compare equal, so a subclass instance fails here.
        if (o == null || o.getClass() != ACGetOrderDetailRsp.class) {
            return false;
        }
        ACGetOrderDetailRsp rsp = (ACGetOrderDetailRsp) o;
        // Equality needs both the order and the message to match through JceUtil.equals.
        return JceUtil.equals(this.tOrder, rsp.tOrder) && JceUtil.equals(this.sMessage, rsp.sMessage);
    }

    @Override
    public int hashCode() {
        // Gives 31 * (31 + h(tOrder)) + h(sMessage). With hashes 5 and 0 that is 31 * 36 + 0 =
        // 1116.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tOrder), JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tOrder == null) {
            // One ACOrderInfo is built lazily and kept as the decode template for tag 0 in every
            // later call.
            cache_tOrder = new ACOrderInfo();
        }
        this.tOrder = jceInputStream.read(cache_tOrder, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only when it is non-null, so a missing order leaves tag 0 out of
        // the bytes.
        if (this.tOrder != null) {
            jceOutputStream.write((JceStruct) this.tOrder, 0);
        }
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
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
     * Both arguments are stored as given, so the struct refers to the caller's ACOrderInfo object.
     */
    public ACGetOrderDetailRsp(ACOrderInfo tOrder, String sMessage) {
        this.tOrder = tOrder;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.ACGetOrderDetailRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetOrderDetailRsp";
    }

    public static ACOrderInfo cache_tOrder;

    public static final Parcelable.Creator<ACGetOrderDetailRsp> CREATOR = new Parcelable.Creator<ACGetOrderDetailRsp>() {
        @Override
        public ACGetOrderDetailRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetOrderDetailRsp jceStruct = new ACGetOrderDetailRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACGetOrderDetailRsp[] newArray(int size) {
            return new ACGetOrderDetailRsp[size];
        }
    };
}

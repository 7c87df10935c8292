/*
 * Pairs an optional UserId with a string id as a JCE struct that can also be sent as a Parcelable.
 * writeTo encodes tId under tag 0 and sId under tag 1, and readFrom reads the tags back in that
 * same order. writeToParcel and CREATOR carry the result as one byte array. A static UserId
 * template, shared by all instances, is created on the first decode.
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

public class ACGetOrderDetailReq extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sId = "";

    public ACGetOrderDetailReq() {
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
        jceDisplayer.display(sId, "sId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != ACGetOrderDetailReq.class) {
            return false;
        }
        ACGetOrderDetailReq req = (ACGetOrderDetailReq) o;
        // Both fields must match, and the exact-class check above keeps subclasses from ever
        // comparing equal.
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sId, req.sId);
    }

    @Override
    public int hashCode() {
        // For two fields Arrays.hashCode gives 31 * (31 + h(tId)) + h(sId). For example, hashes 1
        // and 2 give 31 * 32 + 2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read with the shared UserId as its template. The false argument marks both
        // fields as optional.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sId = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        // Null strings are skipped, so the tag is left out of the bytes instead of being written
        // as empty.
        if (this.sId != null) {
            jceOutputStream.write(this.sId, 1);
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

    public ACGetOrderDetailReq(UserId tId, String sId) {
        this.tId = tId;
        this.sId = sId;
    }

    public String className() {
        return "HUYA.ACGetOrderDetailReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetOrderDetailReq";
    }

    public static UserId cache_tId;

    public static final Parcelable.Creator<ACGetOrderDetailReq> CREATOR = new Parcelable.Creator<ACGetOrderDetailReq>() {
        @Override
        public ACGetOrderDetailReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetOrderDetailReq jceStruct = new ACGetOrderDetailReq();
            // Decoding goes through readFrom, so the parcel carries the same tags as the network
            // form.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACGetOrderDetailReq[] newArray(int size) {
            return new ACGetOrderDetailReq[size];
        }
    };
}

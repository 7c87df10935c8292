/*
 * Describes a list query made of an optional UserId, an int order type and a long start value, as
 * a JCE struct that is also a Parcelable. writeTo encodes these under tags 0, 1 and 2, and
 * readFrom reads them back in the same order. writeToParcel and CREATOR wrap that encoding in one
 * byte array. A static UserId template, shared by all instances, is created on the first decode.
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

public class ACGetOrderListReq extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public UserId tId = null;
    /**
     * Defaults to 0. Unlike tId, it is written on every writeTo because it is a primitive.
     */
    public int iOrderType = 0;
    public long lBgnTime = 0L;

    public ACGetOrderListReq() {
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
        jceDisplayer.display(iOrderType, "iOrderType");
        jceDisplayer.display(lBgnTime, "lBgnTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != ACGetOrderListReq.class) {
            return false;
        }
        ACGetOrderListReq req = (ACGetOrderListReq) o;
        // All three fields must match, and both primitives are compared through JceUtil.equals.
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.iOrderType, req.iOrderType) && JceUtil.equals(this.lBgnTime, req.lBgnTime);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over three values gives 961 * (31 + a) + 31 * b + c, where a, b and c
        // are the field hashes. For example, a = 0, b = 1, c = 2 gives 961 * 31 + 31 + 2 = 29824.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iOrderType), JceUtil.hashCode(this.lBgnTime)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The shared UserId acts as the template for tag 0. The false flags mark all three tags as
        // optional.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current field value is passed in as the default for this tag, so a fresh instance
        // keeps 0 when tag 1 is absent.
        this.iOrderType = jceInputStream.read(this.iOrderType, 1, false);
        this.lBgnTime = jceInputStream.read(this.lBgnTime, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only tId is checked for null. The int and long are written without a check.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.iOrderType, 1);
        jceOutputStream.write(this.lBgnTime, 2);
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
     * Stores the caller's UserId reference directly along with the two primitive values.
     */
    public ACGetOrderListReq(UserId tId, int iOrderType, long lBgnTime) {
        this.tId = tId;
        this.iOrderType = iOrderType;
        this.lBgnTime = lBgnTime;
    }

    public String className() {
        return "HUYA.ACGetOrderListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetOrderListReq";
    }

    public static UserId cache_tId;

    public static final Parcelable.Creator<ACGetOrderListReq> CREATOR = new Parcelable.Creator<ACGetOrderListReq>() {
        @Override
        public ACGetOrderListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetOrderListReq jceStruct = new ACGetOrderListReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACGetOrderListReq[] newArray(int size) {
            return new ACGetOrderListReq[size];
        }
    };
}

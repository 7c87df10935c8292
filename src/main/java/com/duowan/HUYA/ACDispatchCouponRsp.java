/*
 * Wraps a single ACCommRsp result as the reply to a coupon dispatch, and moves it through JCE
 * bytes and Android parcels. writeTo writes tRet at tag 0 only when it is set. readFrom decodes
 * tag 0, using a lazily created static ACCommRsp as the type template. The parcel methods, equals,
 * hashCode and display all reduce to that one field.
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

public class ACDispatchCouponRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A decoding template for tag 0, shared across all instances and created on the first readFrom
     * call.
     */
    public static ACCommRsp cache_tRet = null;
    @Nullable
    public ACCommRsp tRet = null;

    public ACDispatchCouponRsp() {
    }

    public ACDispatchCouponRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACDispatchCouponRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACDispatchCouponRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACDispatchCouponRsp> CREATOR = new Creator<ACDispatchCouponRsp>() {
        public ACDispatchCouponRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACDispatchCouponRsp jceStreamer = new ACDispatchCouponRsp();
            jceStreamer.readFrom(jceInputStream);
            return jceStreamer;
        }

        public ACDispatchCouponRsp[] newArray(int size) {
            return new ACDispatchCouponRsp[size];
        }
    };

    public Object clone() {
        try {
            // This is a shallow copy, so the clone points at the same ACCommRsp object as the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ACCommRsp tRet = this.tRet;
        // When tRet is null, nothing is written for tag 0, and readFrom on the receiving side
        // finds no tag 0 to decode.
        if (tRet != null) {
            jceOutputStream.write((JceStruct) tRet, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        // The nested struct is read as optional, so a reply without tag 0 does not make readFrom
        // fail on that field.
        this.tRet = (ACCommRsp) jceInputStream.read((JceStruct) cache_tRet, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((JceStruct) this.tRet, "tRet");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACDispatchCouponRsp.class != obj.getClass()) {
            return false;
        }
        // Equality depends on tRet alone, and hashCode likewise hashes only tRet.
        return JceUtil.equals((Object) this.tRet, (Object) ((ACDispatchCouponRsp) obj).tRet);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tRet)});
    }
}

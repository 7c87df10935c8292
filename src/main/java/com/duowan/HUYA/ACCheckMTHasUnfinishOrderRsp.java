/*
 * Carries a reply made of a nested ACCommRsp and a boolean flag, encodes it in JCE tagged form and
 * moves it between Android components as a Parcel. writeTo emits tRet under tag 0 only when it is
 * non-null and always emits bHas under tag 1, and readFrom reads the same tags back. The static
 * cache_tRet is created on the first readFrom and tells the stream which struct to decode for tag
 * 0. writeToParcel and CREATOR wrap these two methods, so a Parcel round trip is a JCE byte-array
 * round trip.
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

public class ACCheckMTHasUnfinishOrderRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * When null, writeTo leaves tag 0 out of the encoded bytes.
     */
    @Nullable
    public ACCommRsp tRet = null;
    //是否有未完成订单
    public boolean bHas = true;

    public ACCheckMTHasUnfinishOrderRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tRet, "tRet");
        jceDisplayer.display(this.bHas, "bHas");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACCheckMTHasUnfinishOrderRsp.class != obj.getClass()) {
            return false;
        }
        ACCheckMTHasUnfinishOrderRsp other = (ACCheckMTHasUnfinishOrderRsp) obj;
        // True only when both tRet and bHas match under JceUtil.equals; hashCode combines the same
        // two fields, so equal objects hash alike.
        return !JceUtil.equals(this.tRet, other.tRet) || !JceUtil.equals(this.bHas, other.bHas) ? false : true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet), JceUtil.hashCode(this.bHas)});
    }

    /**
     * The current bHas is passed as the fallback for tag 1, so on a fresh object a stream without
     * tag 1 leaves bHas at its default of true.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = jceInputStream.read(cache_tRet, 0, false);
        this.bHas = jceInputStream.read(this.bHas, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tRet != null) {
            jceOutputStream.write(this.tRet, 0);
        }
        jceOutputStream.write(this.bHas, 1);
    }

    /**
     * Shared by every instance and only passed to the stream as the type sample for tag 0; tRet
     * takes the value the stream returns.
     */
    public static ACCommRsp cache_tRet;

    public ACCheckMTHasUnfinishOrderRsp(ACCommRsp tRet, boolean bHas) {
        this.tRet = tRet;
        this.bHas = bHas;
    }

    public String className() {
        return "HUYA.ACCheckMTHasUnfinishOrderRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCheckMTHasUnfinishOrderRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; the Parcel receives a single byte array, which createFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACCheckMTHasUnfinishOrderRsp> CREATOR = new Creator<ACCheckMTHasUnfinishOrderRsp>() {
        public ACCheckMTHasUnfinishOrderRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACCheckMTHasUnfinishOrderRsp result = new ACCheckMTHasUnfinishOrderRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public ACCheckMTHasUnfinishOrderRsp[] newArray(int size) {
            return new ACCheckMTHasUnfinishOrderRsp[size];
        }
    };
}

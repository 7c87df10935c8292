/*
 * Wraps a single ACCommRsp result as a JCE struct that can go into an Android Parcel as well as
 * over the wire. Tag 0 carries tRet in both writeTo and readFrom, and the Parcel methods reuse
 * that encoding by storing the JCE bytes as one byte array. cache_tRet is a static shared by every
 * instance, created lazily in readFrom and used only as the decode template.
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

public class ACMTAgreeRefundRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACMTAgreeRefundRsp> CREATOR = new Parcelable.Creator<ACMTAgreeRefundRsp>() {
        @Override
        public ACMTAgreeRefundRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            ACMTAgreeRefundRsp result = new ACMTAgreeRefundRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACMTAgreeRefundRsp[] newArray(int size) {
            return new ACMTAgreeRefundRsp[size];
        }
    };

    /**
     * Shared by all instances; readFrom creates it only when it is still null.
     */
    public static ACCommRsp cache_tRet;
    @Nullable
    public ACCommRsp tRet = null;

    public ACMTAgreeRefundRsp() {
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACMTAgreeRefundRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTAgreeRefundRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.tRet, "tRet");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ACMTAgreeRefundRsp.class == o.getClass()) {
            ACMTAgreeRefundRsp t = (ACMTAgreeRefundRsp) o;
            return JceUtil.equals(this.tRet, t.tRet);
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode over one slot yields 31 + h, where h is JceUtil's hash of tRet.
     */
    public int hashCode() {
        int[] iResult = new int[1];
        iResult[0] = JceUtil.hashCode((Object) this.tRet);
        return Arrays.hashCode(iResult);
    }

    public ACMTAgreeRefundRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }

        // Tag 0 is optional here, matching writeTo, which omits it when tRet is null.
        this.tRet = (ACCommRsp) _is.read((JceStruct) cache_tRet, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tRet) {
            _os.write((JceStruct) this.tRet, 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding from writeTo into the Parcel as one byte array, the form CREATOR
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Carries a single nested ACCommRsp result, tRet, and converts it to and from JCE tagged binary
 * form, with tRet stored under tag 0. writeToParcel encodes the struct through writeTo into a byte
 * array. CREATOR reverses this by wrapping that array in a JceInputStream and calling readFrom, so
 * the Parcel form and the JCE form share one layout. equals, hashCode and display look only at
 * tRet.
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

public class ACMTResponseComplainRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Expects the parcel to hold the byte array written by writeToParcel, which is decoded into a
     * fresh instance through readFrom.
     */
    public static final Creator<ACMTResponseComplainRsp> CREATOR = new Creator<ACMTResponseComplainRsp>() {
        public ACMTResponseComplainRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            ACMTResponseComplainRsp rsp = new ACMTResponseComplainRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public ACMTResponseComplainRsp[] newArray(int size) {
            return new ACMTResponseComplainRsp[size];
        }
    };
    /**
     * Template handed to the stream when reading tag 0. It is static, so every instance shares it,
     * and it is created on the first readFrom.
     */
    public static ACCommRsp cache_tRet;
    @Nullable
    public ACCommRsp tRet = null;

    public ACMTResponseComplainRsp() {
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTResponseComplainRsp";
    }

    public String className() {
        return "HUYA.ACMTResponseComplainRsp";
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return (ACMTResponseComplainRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACMTResponseComplainRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tRet, ((ACMTResponseComplainRsp) obj).tRet);
    }

    /**
     * Arrays.hashCode over one element gives 31 + h, where h is JceUtil.hashCode(tRet); for h = 5
     * the result is 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tRet, "tRet");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACMTResponseComplainRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        // Tag 0 must match the tag used in writeTo, and false marks the field as optional in the
        // stream.
        this.tRet = jceInputStream.read(cache_tRet, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tRet is left out of the stream entirely, so tag 0 is then absent for the reader.
        ACCommRsp tRet = this.tRet;
        if (tRet != null) {
            jceOutputStream.write(tRet, 0);
        }
    }
}

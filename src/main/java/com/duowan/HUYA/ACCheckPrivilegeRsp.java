/*
 * Reply holding a single nested ACCommRsp under JCE tag 0. writeTo and readFrom encode and decode
 * it, and the Parcelable methods move the encoded bytes through an Android Parcel. When tRet is
 * null, writeTo writes nothing, so the encoding is empty. readFrom creates the static cache_tRet
 * on first use and shares it across instances as the type sample for decoding.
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

public class ACCheckPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ACCommRsp tRet = null;

    public ACCheckPrivilegeRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Prints only tRet into sb at the given indentation level.
     */
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tRet, "tRet");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACCheckPrivilegeRsp.class != obj.getClass()) {
            return false;
        }
        ACCheckPrivilegeRsp other = (ACCheckPrivilegeRsp) obj;
        // Equality depends on tRet alone, so two separate replies holding matching results compare
        // equal.
        return !JceUtil.equals(this.tRet, other.tRet) ? false : true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = jceInputStream.read(cache_tRet, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tRet != null) {
            jceOutputStream.write(this.tRet, 0);
        }
    }

    public static ACCommRsp cache_tRet;

    public ACCheckPrivilegeRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACCheckPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCheckPrivilegeRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the bytes as one array;
     * flags plays no part, and describeContents returns 0 because no file descriptors are written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Android looks up CREATOR to rebuild a Parcelable; here it reverses writeToParcel by wrapping
     * the array in a JceInputStream and calling readFrom.
     */
    public static final Creator<ACCheckPrivilegeRsp> CREATOR = new Creator<ACCheckPrivilegeRsp>() {
        public ACCheckPrivilegeRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACCheckPrivilegeRsp result = new ACCheckPrivilegeRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public ACCheckPrivilegeRsp[] newArray(int size) {
            return new ACCheckPrivilegeRsp[size];
        }
    };
}

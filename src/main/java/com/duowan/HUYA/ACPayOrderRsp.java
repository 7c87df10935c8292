/*
 * Carries a single nested ACCommRsp as JCE tag 0 and moves it across Android Parcels by turning it
 * into JCE bytes. writeToParcel encodes through writeTo and stores one byte array. CREATOR reads
 * that array back and decodes it with readFrom, so the two paths must stay symmetric. The static
 * cache_tRet is created on the first decode and is then shared by every instance as the template
 * passed to the stream.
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

public class ACPayOrderRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel; reading anything
     * else from the parcel first would misalign the data.
     */
    public static final Parcelable.Creator<ACPayOrderRsp> CREATOR = new Parcelable.Creator<ACPayOrderRsp>() {
        @Override // android.os.Parcelable.Creator
        public ACPayOrderRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACPayOrderRsp aCPayOrderRsp = new ACPayOrderRsp();
            aCPayOrderRsp.readFrom(jceInputStream);
            return aCPayOrderRsp;
        }

        @Override // android.os.Parcelable.Creator
        public ACPayOrderRsp[] newArray(int size) {
            return new ACPayOrderRsp[size];
        }
    };
    /**
     * Shared by all instances and filled lazily by readFrom; it is handed to the stream as the
     * struct template and is never stored in tRet.
     */
    public static ACCommRsp cache_tRet;

    @Nullable
    public ACCommRsp tRet = null;

    public ACPayOrderRsp() {
    }

    public ACPayOrderRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same tRet
            // object.
            return (ACPayOrderRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACPayOrderRsp.class != obj.getClass()) {
            return false;
        }
        ACPayOrderRsp aCPayOrderRsp = (ACPayOrderRsp) obj;
        return JceUtil.equals(this.tRet, aCPayOrderRsp.tRet);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACPayOrderRsp";
    }

    public String className() {
        return "HUYA.ACPayOrderRsp";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Wrapping one hash in Arrays.hashCode gives 31 plus that hash, so 5 becomes 36; this
        // matches equals, which also compares only tRet.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ACCommRsp aCCommRsp = this.tRet;
        // A null tRet writes nothing, so tag 0 is simply absent from the output.
        if (aCCommRsp != null) {
            jceOutputStream.write((JceStruct) aCCommRsp, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = (ACCommRsp) jceInputStream.read((JceStruct) cache_tRet, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tRet, "tRet");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

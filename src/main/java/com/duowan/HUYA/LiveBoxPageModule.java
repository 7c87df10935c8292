/*
 * Holds an integer type at tag 0 and an optional byte payload at tag 1 in the JCE tagged format,
 * and sets its fields directly rather than through accessors. writeTo and readFrom use the same
 * tag numbers, and the static byte-array template is created on the first decode and then shared.
 * Parceling stores the encoded bytes, and CREATOR decodes them into a fresh instance.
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

public class LiveBoxPageModule extends JceStruct implements Cloneable, Parcelable {
    /**
     * Byte-array template that tells the stream how to decode tag 1; it is built lazily and shared
     * by all instances.
     */
    public static byte[] cache_vData = null;
    public int iType = 0;
    @Nullable
    public byte[] vData = null;

    /**
     * Leaves iType at 0 and vData null.
     */
    public LiveBoxPageModule() {
    }

    /**
     * The copy is shallow, so the clone shares the vData array; null comes back if Object.clone
     * throws.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vData, "vData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveBoxPageModule.class != obj.getClass()) {
            return false;
        }
        LiveBoxPageModule liveBoxPageModule = (LiveBoxPageModule) obj;
        // Equality needs exactly this runtime class plus a matching type and matching payload
        // under JceUtil.equals.
        return JceUtil.equals(this.iType, liveBoxPageModule.iType) && JceUtil.equals(this.vData, liveBoxPageModule.vData);
    }

    /**
     * Uses the same two fields as equals; for field hashes a and b the result is 31*(31+a)+b.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData)});
    }

    /**
     * The current iType serves as the default for tag 0, and the template gives tag 1 its
     * byte-array type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iType = jceInputStream.read(this.iType, 0, false);
        if (cache_vData == null) {
            cache_vData = new byte[]{0};
        }
        this.vData = jceInputStream.read(cache_vData, 1, false);
    }

    /**
     * Writes iType unconditionally and writes the payload only when it is non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 1);
        }
    }

    public String className() {
        return "HUYA.LiveBoxPageModule";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxPageModule";
    }

    /**
     * flags plays no part; the parcel holds one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the array reference without copying it.
     */
    public LiveBoxPageModule(int iType, byte[] vData) {
        this.iType = iType;
        this.vData = vData;
    }

    public static final Creator<LiveBoxPageModule> CREATOR = new Creator<LiveBoxPageModule>() {
        // Decodes the stored byte array into a new instance through readFrom.
        public LiveBoxPageModule createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveBoxPageModule liveBoxPageModule = new LiveBoxPageModule();
            liveBoxPageModule.readFrom(jceInputStream);
            return liveBoxPageModule;
        }

        public LiveBoxPageModule[] newArray(int size) {
            return new LiveBoxPageModule[size];
        }
    };
}

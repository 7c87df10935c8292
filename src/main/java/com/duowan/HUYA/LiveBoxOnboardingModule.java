/*
 * Pairs an integer type with an opaque byte payload as a JCE struct, with the type at tag 0 and
 * the bytes at tag 1, and parcels it as its own encoded bytes. readFrom relies on a shared static
 * byte-array template, built on first use, to tell the stream that tag 1 holds bytes. writeTo
 * omits tag 1 when the payload is null.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveBoxOnboardingModule extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-byte template array that marks tag 1 as bytes during decoding; all instances share it
     * once it has been created.
     */
    public static byte[] cache_vData = null;
    public int iType = 0;
    public byte[] vData = null;

    /**
     * Routes the initializers through the setters, so a new module has type 0 and no payload.
     */
    public LiveBoxOnboardingModule() {
        setIType(this.iType);
        setVData(this.vData);
    }

    /**
     * Keeps the given array reference, so the caller and this module share the same bytes.
     */
    public LiveBoxOnboardingModule(int iType, byte[] vData) {
        setIType(iType);
        setVData(vData);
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

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vData, "vData");
    }

    /**
     * The runtime class must match exactly; iType and vData are then compared through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveBoxOnboardingModule.class != obj.getClass()) {
            return false;
        }
        LiveBoxOnboardingModule liveBoxOnboardingModule = (LiveBoxOnboardingModule) obj;
        return JceUtil.equals(this.iType, liveBoxOnboardingModule.iType) && JceUtil.equals(this.vData, liveBoxOnboardingModule.vData);
    }

    public int getIType() {
        return this.iType;
    }

    public byte[] getVData() {
        return this.vData;
    }

    /**
     * Arrays.hashCode over the hashes a of iType and b of vData gives 31*(31+a)+b, using the same
     * fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData)});
    }

    /**
     * Tag 0 uses the current iType as its default; for tag 1 the template supplies only the type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIType(jceInputStream.read(this.iType, 0, false));
        if (cache_vData == null) {
            cache_vData = new byte[]{0};
        }
        setVData(jceInputStream.read(cache_vData, 1, false));
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    /**
     * iType is always written, and a null payload leaves tag 1 out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 1);
        }
    }

    public String className() {
        return "HUYA.LiveBoxOnboardingModule";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxOnboardingModule";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveBoxOnboardingModule> CREATOR = new Creator<LiveBoxOnboardingModule>() {
        // Rebuilds a module from the byte array that writeToParcel stored.
        public LiveBoxOnboardingModule createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LiveBoxOnboardingModule liveBoxOnboardingModule = new LiveBoxOnboardingModule();
            liveBoxOnboardingModule.readFrom(jceInputStream);
            return liveBoxOnboardingModule;
        }

        public LiveBoxOnboardingModule[] newArray(int size) {
            return new LiveBoxOnboardingModule[size];
        }
    };
}

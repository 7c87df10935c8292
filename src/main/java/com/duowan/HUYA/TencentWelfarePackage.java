/*
 * Holds two ints and a string and converts them to and from the JCE tagged binary format. readFrom
 * and writeTo use the same tags: 0 for iLiveGid, 1 for sGameIdentifier and 2 for iActId, so bytes
 * written by one are read back by the other. The Parcelable path reuses that format. writeToParcel
 * encodes with writeTo into one byte array, and CREATOR wraps that array in an input stream and
 * decodes it with readFrom into a fresh instance. equals, hashCode and display all walk the same
 * three fields in the same order.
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

public class TencentWelfarePackage extends JceStruct implements Cloneable, Parcelable {
    public int iLiveGid = 0;

    /**
     * Can be null, in which case writeTo leaves tag 1 out of the encoded bytes entirely.
     */
    @Nullable
    public String sGameIdentifier = "";

    public int iActId = 0;

    public TencentWelfarePackage() {
    }

    /**
     * Returns whatever super.clone yields and copies no field itself; it returns null only if that
     * call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLiveGid, "iLiveGid");
        jceDisplayer.display(this.sGameIdentifier, "sGameIdentifier");
        jceDisplayer.display(this.iActId, "iActId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a
        // TencentWelfarePackage.
        if (obj == null || TencentWelfarePackage.class != obj.getClass()) {
            return false;
        }
        TencentWelfarePackage tencentWelfarePackage = (TencentWelfarePackage) obj;
        return JceUtil.equals(this.iLiveGid, tencentWelfarePackage.iLiveGid) && JceUtil.equals(this.sGameIdentifier, tencentWelfarePackage.sGameIdentifier) && JceUtil.equals(this.iActId, tencentWelfarePackage.iActId);
    }

    public int hashCode() {
        // Hashes the same fields in the same order that equals compares, so equal objects give
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLiveGid), JceUtil.hashCode(this.sGameIdentifier), JceUtil.hashCode(this.iActId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The false flag marks each tag as optional; the current field value is passed in along
        // with the tag number.
        this.iLiveGid = jceInputStream.read(this.iLiveGid, 0, false);
        this.sGameIdentifier = jceInputStream.readString(1, false);
        this.iActId = jceInputStream.read(this.iActId, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iLiveGid, 0);
        String gameIdentifier = this.sGameIdentifier;
        if (gameIdentifier != null) {
            jceOutputStream.write(gameIdentifier, 1);
        }
        jceOutputStream.write(this.iActId, 2);
    }

    public static final Parcelable.Creator<TencentWelfarePackage> CREATOR = new Parcelable.Creator<TencentWelfarePackage>() {
        public TencentWelfarePackage createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, so both sides must keep
            // this one-array layout.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TencentWelfarePackage tencentWelfarePackage = new TencentWelfarePackage();
            tencentWelfarePackage.readFrom(jceInputStream);
            return tencentWelfarePackage;
        }

        public TencentWelfarePackage[] newArray(int size) {
            return new TencentWelfarePackage[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the arguments as given, so a null sGameIdentifier is kept and is later skipped by
     * writeTo.
     */
    public TencentWelfarePackage(int iLiveGid, String sGameIdentifier, int iActId) {
        this.iLiveGid = iLiveGid;
        this.sGameIdentifier = sGameIdentifier;
        this.iActId = iActId;
    }

    public String className() {
        return "HUYA.TencentWelfarePackage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TencentWelfarePackage";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one status entry (time, uid, status and extension type numbers, two optional strings and
 * an optional raw byte payload) and serializes it in the JCE tagged format, reusing that encoding
 * for Android parcels. readFrom and writeTo pair each field with tags 0 to 6 in declaration order.
 * The four numeric fields are always written and the reference fields only when non-null.
 * ACStatusExtList holds instances of this class as the values of its map.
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

public class ACStatusExt extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-byte sample array given to the stream for tag 6; it is created on the first readFrom and
     * shared by every instance after that.
     */
    public static byte[] cache_data;
    public long lTime = 0;
    public long lUid = 0;
    @Nullable
    public String sExt = "";
    public int iStatus = 0;
    @Nullable
    public String sReason = "";
    public int iExtType = 0;
    @Nullable
    public byte[] data = null;
    /**
     * Decodes the byte array written by writeToParcel through readFrom into a new instance.
     */
    public static final Parcelable.Creator<ACStatusExt> CREATOR = new Parcelable.Creator<ACStatusExt>() {
        @Override // android.os.Parcelable.Creator
        public ACStatusExt createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACStatusExt aCStatusExt = new ACStatusExt();
            aCStatusExt.readFrom(jceInputStream);
            return aCStatusExt;
        }

        @Override // android.os.Parcelable.Creator
        public ACStatusExt[] newArray(int size) {
            return new ACStatusExt[size];
        }
    };

    public ACStatusExt() {
    }

    public ACStatusExt(long lTime, long lUid, String sExt, int iStatus, String sReason, int iExtType, byte[] data) {
        this.lTime = lTime;
        this.lUid = lUid;
        this.sExt = sExt;
        this.iStatus = iStatus;
        this.sReason = sReason;
        this.iExtType = iExtType;
        this.data = data;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACStatusExt";
    }

    public String className() {
        return "HUYA.ACStatusExt";
    }

    /**
     * Delegates to super.clone and returns null if CloneNotSupportedException is raised.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lTime, "lTime");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sExt, "sExt");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sReason, "sReason");
        jceDisplayer.display(this.iExtType, "iExtType");
        jceDisplayer.display(this.data, "data");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact class, then compares all seven fields, including the byte
            // payload, through JceUtil.equals.
            if (obj != null && ACStatusExt.class == obj.getClass()) {
                ACStatusExt aCStatusExt = (ACStatusExt) obj;
                return JceUtil.equals(this.lTime, aCStatusExt.lTime) && JceUtil.equals(this.lUid, aCStatusExt.lUid) && JceUtil.equals(this.sExt, aCStatusExt.sExt) && JceUtil.equals(this.iStatus, aCStatusExt.iStatus) && JceUtil.equals(this.sReason, aCStatusExt.sReason) && JceUtil.equals(this.iExtType, aCStatusExt.iExtType) && JceUtil.equals(this.data, aCStatusExt.data);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals uses, so the two stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTime), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sExt), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sReason), JceUtil.hashCode(this.iExtType), JceUtil.hashCode(this.data)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads pass their current values as fallbacks, so missing tags 0, 1, 3 or 5 leave
        // 0 on a new object.
        this.lTime = jceInputStream.read(this.lTime, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.sExt = jceInputStream.readString(2, false);
        this.iStatus = jceInputStream.read(this.iStatus, 3, false);
        this.sReason = jceInputStream.readString(4, false);
        this.iExtType = jceInputStream.read(this.iExtType, 5, false);
        // The sample array is built once and then reused for every instance's tag 6 read.
        if (cache_data == null) {
            cache_data = new byte[1];
            cache_data[0] = 0;
        }
        this.data = jceInputStream.read(cache_data, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lTime, lUid, iStatus and iExtType are always written, so their tags 0, 1, 3 and 5 are
        // present even when the values are 0.
        jceOutputStream.write(this.lTime, 0);
        jceOutputStream.write(this.lUid, 1);
        String sExt = this.sExt;
        if (sExt != null) {
            jceOutputStream.write(sExt, 2);
        }
        jceOutputStream.write(this.iStatus, 3);
        String sReason = this.sReason;
        if (sReason != null) {
            jceOutputStream.write(sReason, 4);
        }
        jceOutputStream.write(this.iExtType, 5);
        // A null payload writes no tag 6; readFrom on those bytes then treats the field as
        // missing.
        byte[] data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 6);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the writeTo output in one byte array for the parcel; flags are unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Carries a single integer count as a JCE struct at tag 0, which writeTo encodes and readFrom
 * parses. To move between Android components, writeToParcel packs that JCE encoding into one
 * Parcel byte array, and CREATOR unpacks it through readFrom. Equality and hashing both depend
 * only on the count.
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

public class GuardianCountChangedNotice extends JceStruct implements Cloneable, Parcelable {
    public int iCount = 0;

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCount, "iCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if (obj == null || GuardianCountChangedNotice.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iCount, ((GuardianCountChangedNotice) obj).iCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCount)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback, so a stream without tag 0 leaves iCount
        // unchanged, which is 0 on an instance made by the no-argument constructor.
        this.iCount = jceInputStream.read(this.iCount, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The primitive is always written, so a round trip keeps any value: 5 comes back as 5, and
        // 0 comes back as 0.
        jceOutputStream.write(this.iCount, 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct goes into the parcel as one byte array, which CREATOR reads back with
        // createByteArray in the same order.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GuardianCountChangedNotice() {
    }

    public int describeContents() {
        return 0;
    }

    public GuardianCountChangedNotice(int iCount) {
        this.iCount = iCount;
    }

    public String className() {
        return "HUYA.GuardianCountChangedNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuardianCountChangedNotice";
    }

    public static final Creator<GuardianCountChangedNotice> CREATOR = new Creator<GuardianCountChangedNotice>() {
        public GuardianCountChangedNotice createFromParcel(Parcel parcel) {
            // Rebuilds the struct by wrapping the parcel's byte array in a JceInputStream and
            // running readFrom on a fresh instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GuardianCountChangedNotice guardianCountChangedNotice = new GuardianCountChangedNotice();
            guardianCountChangedNotice.readFrom(jceInputStream);
            return guardianCountChangedNotice;
        }

        public GuardianCountChangedNotice[] newArray(int size) {
            return new GuardianCountChangedNotice[size];
        }
    };
}

/*
 * Carries two ints and two longs and converts them between the JCE tagged stream and an Android
 * Parcel. writeTo writes the four fields under tags 0 through 3, and readFrom reads them back
 * under the same tags in the same order. writeToParcel wraps that stream encoding in one Parcel
 * byte array, and CREATOR reverses it through readFrom. equals, hashCode and display each walk the
 * four fields in tag order.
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

public class AuditorControlInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AuditorControlInfo> CREATOR = new Parcelable.Creator<AuditorControlInfo>() {
        @Override
        public AuditorControlInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AuditorControlInfo auditorControlInfo = new AuditorControlInfo();
            auditorControlInfo.readFrom(jceInputStream);
            return auditorControlInfo;
        }

        @Override
        public AuditorControlInfo[] newArray(int size) {
            return new AuditorControlInfo[size];
        }
    };
    /**
     * All four fields start at zero; the no-argument constructor sets the two longs to zero
     * explicitly.
     */
    public long lAutoFailTs;
    public long lTime;
    public int iStatu = 0;
    public int iRole = 0;

    public AuditorControlInfo() {
        this.lTime = 0L;
        this.lAutoFailTs = 0L;
    }

    /**
     * The arguments follow tag order (0 to 3), and each one replaces the zero set just before it.
     */
    public AuditorControlInfo(int iStatu, int iRole, long lTime, long lAutoFailTs) {
        this.lTime = 0L;
        this.lAutoFailTs = 0L;
        this.iStatu = iStatu;
        this.iRole = iRole;
        this.lTime = lTime;
        this.lAutoFailTs = lAutoFailTs;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStatu, "iStatu");
        jceDisplayer.display(this.iRole, "iRole");
        jceDisplayer.display(this.lTime, "lTime");
        jceDisplayer.display(this.lAutoFailTs, "lAutoFailTs");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AuditorControlInfo.class != obj.getClass()) {
            return false;
        }
        AuditorControlInfo auditorControlInfo = (AuditorControlInfo) obj;
        // Every one of the four fields must match, and the exact class check keeps subclasses
        // unequal.
        return JceUtil.equals(this.iStatu, auditorControlInfo.iStatu) && JceUtil.equals(this.iRole, auditorControlInfo.iRole) && JceUtil.equals(this.lTime, auditorControlInfo.lTime) && JceUtil.equals(this.lAutoFailTs, auditorControlInfo.lAutoFailTs);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AuditorControlInfo";
    }

    public String className() {
        return "HUYA.AuditorControlInfo";
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in the order equals compares them, so hashCode stays
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatu), JceUtil.hashCode(this.iRole), JceUtil.hashCode(this.lTime), JceUtil.hashCode(this.lAutoFailTs)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value, its tag and a false flag marking the tag
        // optional; reordering or renumbering these breaks compatibility with writeTo.
        this.iStatu = jceInputStream.read(this.iStatu, 0, false);
        this.iRole = jceInputStream.read(this.iRole, 1, false);
        this.lTime = jceInputStream.read(this.lTime, 2, false);
        this.lAutoFailTs = jceInputStream.read(this.lAutoFailTs, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All four fields are primitives, so each is written every time with no null check, unlike
        // the string fields in the other structs.
        jceOutputStream.write(this.iStatu, 0);
        jceOutputStream.write(this.iRole, 1);
        jceOutputStream.write(this.lTime, 2);
        jceOutputStream.write(this.lAutoFailTs, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcels carry the JCE bytes as one array, so the Parcel layout follows whatever writeTo
        // emits.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

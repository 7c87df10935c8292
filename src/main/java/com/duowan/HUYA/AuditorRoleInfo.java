/*
 * Holds a role number and a 64-bit permission value and converts them to and from the JCE tagged
 * binary format, with iRole at tag 0 and lPermission at tag 1. Both fields are primitives, so
 * writeTo always writes both tags, and readFrom needs no template objects. For Parcel support the
 * JCE bytes are stored as one byte array, and CREATOR decodes them back into a new instance.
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

public class AuditorRoleInfo extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.AuditorRoleInfo";
    }

    public int iRole = 0;
    public long lPermission = 0L;


    public AuditorRoleInfo() {
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    public AuditorRoleInfo(int iRole, long lPermission) {
        this.iRole = iRole;
        this.lPermission = lPermission;
    }


    public String fullClassName() {
        return "com.duowan.HUYA.AuditorRoleInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRole, "iRole");
        jceDisplayer.display(this.lPermission, "lPermission");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check means subclass instances are never equal to this one.
        if (obj == null || AuditorRoleInfo.class != obj.getClass()) {
            return false;
        }
        AuditorRoleInfo other = (AuditorRoleInfo) obj;
        return JceUtil.equals(this.iRole, other.iRole) &&
                JceUtil.equals(this.lPermission, other.lPermission);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes h0 and h1 as 961 + 31*h0 + h1; for example h0 = 3 and h1 = 5
        // give 961 + 93 + 5 = 1059.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iRole),
                JceUtil.hashCode(this.lPermission)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each current field value is passed as the default for an optional tag, so a missing tag
        // leaves the field as it was, which is 0 on an instance built with the no-arg constructor.
        this.iRole = jceInputStream.read(this.iRole, 0, false);
        this.lPermission = jceInputStream.read(this.lPermission, 1, false);
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag numbers here must match those in readFrom, or values would decode into the wrong
        // fields.
        jceOutputStream.write(this.iRole, 0);
        jceOutputStream.write(this.lPermission, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        // The flags argument is not used; the parcel holds only the JCE bytes produced by writeTo.
        parcel.writeByteArray(bos.toByteArray());
    }

    public static final Creator<AuditorRoleInfo> CREATOR = new Creator<AuditorRoleInfo>() {
        @Override
        public AuditorRoleInfo createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            AuditorRoleInfo info = new AuditorRoleInfo();
            info.readFrom(bis);
            return info;
        }


        @Override
        public AuditorRoleInfo[] newArray(int size) {
            return new AuditorRoleInfo[size];
        }
    };

}

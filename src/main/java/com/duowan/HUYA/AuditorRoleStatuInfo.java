/*
 * Pairs an integer type with an optional auditor role and converts the pair to and from the JCE
 * tagged binary format, with iType at tag 0 and tRole at tag 1. readFrom decodes tRole through a
 * static AuditorRoleInfo template that all instances share and that is made on first use.
 * writeToParcel and CREATOR carry the same JCE bytes through an Android Parcel as one byte array.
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

public class AuditorRoleStatuInfo extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.AuditorRoleStatuInfo";
    }

    public int iType = 0;
    @Nullable
    public AuditorRoleInfo tRole = null;


    public AuditorRoleStatuInfo() {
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

    public AuditorRoleStatuInfo(int iType, AuditorRoleInfo tRole) {
        this.iType = iType;
        this.tRole = tRole;
    }


    public String fullClassName() {
        return "com.duowan.HUYA.AuditorRoleStatuInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.tRole, "tRole");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching exact classes keeps subclass instances from comparing equal.
        if (obj == null || AuditorRoleStatuInfo.class != obj.getClass()) {
            return false;
        }
        AuditorRoleStatuInfo other = (AuditorRoleStatuInfo) obj;
        return JceUtil.equals(this.iType, other.iType) &&
                JceUtil.equals(this.tRole, other.tRole);
    }

    @Override
    public int hashCode() {
        // Produces 961 + 31*h0 + h1 from the iType and tRole hashes; for example h0 = 2 and h1 = 4
        // give 961 + 62 + 4 = 1027.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.tRole)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iType is passed as the default, so a stream without tag 0 leaves it
        // unchanged.
        this.iType = jceInputStream.read(this.iType, 0, false);
        if (cache_tRole == null) {
            // This template only tells the reader which struct type to decode at tag 1; it is
            // created once and reused across all instances.
            cache_tRole = new AuditorRoleInfo();
        }
        this.tRole = jceInputStream.read(cache_tRole, 1, false);
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        // iType is always written, but tRole only when it is non-null, so a null role produces
        // bytes with no tag 1, and readFrom accepts that because the tag is optional.
        if (this.tRole != null) {
            jceOutputStream.write(this.tRole, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        // The flags argument is ignored; the struct is stored as the JCE byte array from writeTo.
        parcel.writeByteArray(bos.toByteArray());
    }

    public static final Creator<AuditorRoleStatuInfo> CREATOR = new Creator<AuditorRoleStatuInfo>() {
        @Override
        public AuditorRoleStatuInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the byte array in a new stream and decoding it
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            AuditorRoleStatuInfo info = new AuditorRoleStatuInfo();
            info.readFrom(bis);
            return info;
        }


        @Override
        public AuditorRoleStatuInfo[] newArray(int size) {
            return new AuditorRoleStatuInfo[size];
        }
    };

    public static AuditorRoleInfo cache_tRole;

}

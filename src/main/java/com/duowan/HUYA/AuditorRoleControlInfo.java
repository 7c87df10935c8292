/*
 * Holds one auditor role together with a list of control entries and converts them to and from the
 * JCE tagged binary format, with tRole at tag 0 and vControl at tag 1. writeTo and readFrom are
 * the two directions of that codec. writeToParcel and CREATOR wrap them so an Android Parcel
 * carries the JCE bytes as a single byte array. readFrom depends on static template objects that
 * every instance shares and that are created on its first call.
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

import java.util.ArrayList;
import java.util.Arrays;

public class AuditorRoleControlInfo extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.AuditorRoleControlInfo";
    }

    @Nullable
    public AuditorRoleInfo tRole = null;
    @Nullable
    public ArrayList<AuditorControlInfo> vControl = null;


    /**
     * Leaves both fields null; CREATOR uses this constructor and then fills the fields through
     * readFrom.
     */
    public AuditorRoleControlInfo() {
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

    public AuditorRoleControlInfo(AuditorRoleInfo tRole, ArrayList<AuditorControlInfo> vControl) {
        this.tRole = tRole;
        this.vControl = vControl;
    }


    public String fullClassName() {
        return "com.duowan.HUYA.AuditorRoleControlInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tRole, "tRole");
        jceDisplayer.display(this.vControl, "vControl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals this one, even with
        // identical fields.
        if (obj == null || AuditorRoleControlInfo.class != obj.getClass()) {
            return false;
        }
        AuditorRoleControlInfo other = (AuditorRoleControlInfo) obj;
        return JceUtil.equals(this.tRole, other.tRole) &&
                JceUtil.equals(this.vControl, other.vControl);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes h0 and h1 gives 961 + 31*h0 + h1; for example
        // h0 = 1 and h1 = 2 give 994, and it uses the same fields as equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tRole),
                JceUtil.hashCode(this.vControl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // cache_tRole serves only as a template that tells the reader which struct type to decode
        // at tag 0; it is built once and reused by every later call.
        if (cache_tRole == null) {
            cache_tRole = new AuditorRoleInfo();
        }
        this.tRole = jceInputStream.read(cache_tRole, 0, false);
        if (cache_vControl == null) {
            // The list template holds one element because that element supplies the element type
            // used to decode each entry of the list at tag 1.
            cache_vControl = new ArrayList<AuditorControlInfo>();
            AuditorControlInfo tmp = new AuditorControlInfo();
            cache_vControl.add(tmp);
        }
        // The false argument marks the tag as optional in the stream, as at tag 0.
        this.vControl = jceInputStream.read(cache_vControl, 1, false);
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so their tags are absent from the output; because readFrom
        // reads both tags as optional, such bytes still decode.
        if (this.tRole != null) {
            jceOutputStream.write(this.tRole, 0);
        }
        if (this.vControl != null) {
            jceOutputStream.write(this.vControl, 1);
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
        // The flags argument is not used; the whole struct travels as the JCE byte array produced
        // by writeTo.
        parcel.writeByteArray(bos.toByteArray());
    }

    public static final Creator<AuditorRoleControlInfo> CREATOR = new Creator<AuditorRoleControlInfo>() {
        @Override
        public AuditorRoleControlInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a fresh stream and decoded into
            // a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            AuditorRoleControlInfo info = new AuditorRoleControlInfo();
            info.readFrom(bis);
            return info;
        }


        @Override
        public AuditorRoleControlInfo[] newArray(int size) {
            return new AuditorRoleControlInfo[size];
        }
    };

    public static AuditorRoleInfo cache_tRole;
    public static ArrayList<AuditorControlInfo> cache_vControl;

}

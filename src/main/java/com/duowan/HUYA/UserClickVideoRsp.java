/*
 * Wraps a single VDCommRsp as a JCE struct under tag 0, and makes it Parcelable by storing its JCE
 * encoding as one byte array in the parcel. readFrom decodes using a static template object, and
 * writeTo omits the field when it is null. CREATOR and writeToParcel are the two halves of the
 * parcel round trip.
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

public class UserClickVideoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array produced by writeToParcel and decodes it with readFrom into a new
     * instance.
     */
    public static final Creator<UserClickVideoRsp> CREATOR = new Creator<UserClickVideoRsp>() {
        public UserClickVideoRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            UserClickVideoRsp userClickVideoRsp = new UserClickVideoRsp();
            userClickVideoRsp.readFrom(jceInputStream);
            return userClickVideoRsp;
        }

        public UserClickVideoRsp[] newArray(int size) {
            return new UserClickVideoRsp[size];
        }
    };
    /**
     * Static template for decoding tag 0. It is created on the first readFrom and shared by every
     * later read in every instance.
     */
    public static VDCommRsp cache_tRsp = null;
    public VDCommRsp tRsp = null;

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserClickVideoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserClickVideoRsp";
    }

    public VDCommRsp getTRsp() {
        return this.tRsp;
    }

    public void setTRsp(VDCommRsp vDCommRsp) {
        this.tRsp = vDCommRsp;
    }

    public UserClickVideoRsp() {
        // Assigns tRsp its own initial value, leaving it null.
        setTRsp(this.tRsp);
    }

    public UserClickVideoRsp(VDCommRsp vDCommRsp) {
        setTRsp(vDCommRsp);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        VDCommRsp vDCommRsp = this.tRsp;
        // When tRsp is null nothing is written, which gives an empty encoding.
        if (vDCommRsp != null) {
            jceOutputStream.write(vDCommRsp, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRsp == null) {
            cache_tRsp = new VDCommRsp();
        }
        // Tag 0 is optional, so input without it decodes without an error.
        setTRsp(jceInputStream.read(cache_tRsp, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tRsp, "tRsp");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UserClickVideoRsp.class == obj.getClass()) {
            return JceUtil.equals(this.tRsp, ((UserClickVideoRsp) obj).tRsp);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one field the hash is 31 + h, where h is the field's JCE hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRsp)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

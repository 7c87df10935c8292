/*
 * Carries a response holding one int return code. writeTo encodes it in the JCE tagged format at
 * tag 0 and readFrom reads it back, while writeToParcel and CREATOR move the same encoded bytes
 * through an Android Parcel.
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

public class SetRoomMediaModeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetRoomMediaModeRsp> CREATOR = new Parcelable.Creator<SetRoomMediaModeRsp>() {
        public SetRoomMediaModeRsp[] newArray(int size) {
            return new SetRoomMediaModeRsp[size];
        }

        // Decodes the byte array stored by writeToParcel with readFrom on a new instance.
        public SetRoomMediaModeRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            SetRoomMediaModeRsp setRoomMediaModeRsp = new SetRoomMediaModeRsp();
            setRoomMediaModeRsp.readFrom(jceInputStream);
            return setRoomMediaModeRsp;
        }
    };
    public int iRetCode = 0;

    public SetRoomMediaModeRsp() {
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return (SetRoomMediaModeRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRetCode, "iRetCode");
    }

    /**
     * Only an exact SetRoomMediaModeRsp with the same iRetCode is equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetRoomMediaModeRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iRetCode, ((SetRoomMediaModeRsp) obj).iRetCode);
    }

    /**
     * Hashes a one-element array, so the result is 31 plus the JceUtil hash of iRetCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current iRetCode with tag 0 and the not-required flag, and stores the value
        // that comes back.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Always written, because a primitive int has no null case to skip.
        jceOutputStream.write(this.iRetCode, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, the form CREATOR expects.
     * The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SetRoomMediaModeRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetRoomMediaModeRsp";
    }

    public String className() {
        return "HUYA.SetRoomMediaModeRsp";
    }
}

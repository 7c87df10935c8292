/*
 * Wraps a single int result code as JCE tag 0 and lets it travel in an Android Parcel as the
 * encoded byte array. writeTo and readFrom handle that one tag, and writeToParcel and CREATOR
 * simply wrap them, so the Parcel and the wire carry the same bytes.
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

public class GameJointUploadLoginInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GameJointUploadLoginInfoRsp> CREATOR = new Parcelable.Creator<GameJointUploadLoginInfoRsp>() {
        @Override
        public GameJointUploadLoginInfoRsp createFromParcel(Parcel parcel) {
            // This decodes the byte array written by writeToParcel and nothing else from the
            // Parcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameJointUploadLoginInfoRsp gameJointUploadLoginInfoRsp = new GameJointUploadLoginInfoRsp();
            gameJointUploadLoginInfoRsp.readFrom(jceInputStream);
            return gameJointUploadLoginInfoRsp;
        }

        @Override
        public GameJointUploadLoginInfoRsp[] newArray(int size) {
            return new GameJointUploadLoginInfoRsp[size];
        }
    };
    public int iCode = 0;

    public GameJointUploadLoginInfoRsp() {
    }

    public GameJointUploadLoginInfoRsp(int iCode) {
        this.iCode = iCode;
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy is a full copy here, because the only field is an int.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GameJointUploadLoginInfoRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Writes one entry at indent level into sb, the same format used by the other structs.
        new JceDisplayer(sb, level).display(this.iCode, "iCode");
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
        // The runtime class must match exactly, so subclasses never compare equal.
        if (obj == null || GameJointUploadLoginInfoRsp.class != obj.getClass()) {
            return false;
        }
        GameJointUploadLoginInfoRsp gameJointUploadLoginInfoRsp = (GameJointUploadLoginInfoRsp) obj;
        return JceUtil.equals(this.iCode, gameJointUploadLoginInfoRsp.iCode);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameJointUploadLoginInfoRsp";
    }

    @Override
    public int hashCode() {
        // The single field is combined the same way equals compares it, keeping equal objects at
        // equal hash codes.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iCode)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional, and the current iCode, which is 0 on a fresh instance, is passed in
        // as the default.
        this.iCode = jceInputStream.read(this.iCode, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The code is written on every call, even when it is zero, because an int cannot be null.
        jceOutputStream.write(this.iCode, 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

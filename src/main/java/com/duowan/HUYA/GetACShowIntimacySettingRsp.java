/*
 * Response body with one int, iShowType, carried under JCE tag 0. writeTo always writes it and
 * readFrom reads it back. The Parcelable methods wrap the same encoding in a single byte array so
 * an instance can cross a Parcel.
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

public class GetACShowIntimacySettingRsp extends JceStruct implements Cloneable, Parcelable {
    public int iShowType = 0;

    @Override
    public Object clone() {
        // Gives null instead of an exception if super.clone throws CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public GetACShowIntimacySettingRsp() {
    }

    public GetACShowIntimacySettingRsp(int iShowType) {
        this.iShowType = iShowType;
    }

    public String className() {
        return "HUYA.GetACShowIntimacySettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACShowIntimacySettingRsp";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Written unconditionally, so the default 0 still appears on the wire.
        jceOutputStream.write(this.iShowType, 0);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iShowType, "iShowType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACShowIntimacySettingRsp.class != obj.getClass()) {
            return false;
        }
        // Compares only iShowType, after an exact-class check that rules out subclasses.
        return JceUtil.equals(this.iShowType, ((GetACShowIntimacySettingRsp) obj).iShowType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iShowType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the default, so when tag 0 is absent the field keeps its
        // value (0 for a new instance).
        this.iShowType = jceInputStream.read(this.iShowType, 0, false);
    }

    public static final Creator<GetACShowIntimacySettingRsp> CREATOR = new Creator<GetACShowIntimacySettingRsp>() {
        @Override
        public GetACShowIntimacySettingRsp createFromParcel(Parcel is) {
            // Reads back the byte array that writeToParcel stored and decodes it through readFrom.
            byte[] ba = is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            GetACShowIntimacySettingRsp rsp = new GetACShowIntimacySettingRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetACShowIntimacySettingRsp[] newArray(int size) {
            return new GetACShowIntimacySettingRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream j_os = new JceOutputStream();
        this.writeTo(j_os);
        parcel.writeByteArray(j_os.toByteArray());
    }
}

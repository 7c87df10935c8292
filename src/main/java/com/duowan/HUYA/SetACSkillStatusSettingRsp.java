/*
 * Response with a single string, sMessage, encoded as optional JCE tag 0. Writing to a parcel and
 * reading back through CREATOR both go through the JCE byte form that writeTo produces and
 * readFrom consumes. readFrom stores the decoded value via setSMessage.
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

public class SetACSkillStatusSettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored, by wrapping it in a JceInputStream and
     * running readFrom on a fresh instance.
     */
    public static final Creator<SetACSkillStatusSettingRsp> CREATOR = new Creator<SetACSkillStatusSettingRsp>() {
        public SetACSkillStatusSettingRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(bytes);
            SetACSkillStatusSettingRsp jceStruct = new SetACSkillStatusSettingRsp();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        public SetACSkillStatusSettingRsp[] newArray(int size) {
            return new SetACSkillStatusSettingRsp[size];
        }
    };
    public String sMessage = "";

    /**
     * Passes the field's empty-string default through the setter, leaving it unchanged.
     */
    public SetACSkillStatusSettingRsp() {
        setSMessage(this.sMessage);
    }

    public SetACSkillStatusSettingRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.SetACSkillStatusSettingRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        // The whole struct goes into the parcel as one byte array, which createByteArray reads
        // back on the other side.
        parcel.writeByteArray(jceOs.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // Returns null only when super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACSkillStatusSettingRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so subclasses are never equal.
        if (other == null || SetACSkillStatusSettingRsp.class != other.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((SetACSkillStatusSettingRsp) other).sMessage);
    }

    @Override
    public int hashCode() {
        // Single-element hash: 31 plus the hash of sMessage.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        setSMessage(inputStream.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null message is skipped, so the encoded form then has no tag 0 at all.
        String str = this.sMessage;
        if (str != null) {
            outputStream.write(str, 0);
        }
    }
}

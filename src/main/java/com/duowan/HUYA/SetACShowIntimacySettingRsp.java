/*
 * Response holding one optional text field, sMsg, carried as JCE tag 0. writeToParcel encodes the
 * struct with writeTo into a byte array, and CREATOR decodes that array back with readFrom, so
 * both directions share one tag layout. equals, hashCode and display all look only at sMsg.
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

public class SetACShowIntimacySettingRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, by wrapping it in a
     * JceInputStream and decoding it field by field with readFrom on a fresh object.
     */
    public static final Creator<SetACShowIntimacySettingRsp> CREATOR = new Creator<SetACShowIntimacySettingRsp>() {
        public SetACShowIntimacySettingRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(bytes);
            SetACShowIntimacySettingRsp jceStruct = new SetACShowIntimacySettingRsp();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        public SetACShowIntimacySettingRsp[] newArray(int size) {
            return new SetACShowIntimacySettingRsp[size];
        }
    };
    /**
     * Marked nullable and defaults to an empty string; when it is null, writeTo leaves tag 0 out
     * of the stream.
     */
    @Nullable
    public String sMsg = "";

    public SetACShowIntimacySettingRsp() {
    }

    public SetACShowIntimacySettingRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.SetACShowIntimacySettingRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // Shallow copy from super.clone; returns null if that throws CloneNotSupportedException.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACShowIntimacySettingRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMsg, "sMsg");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never compares equal.
        if (other == null || SetACShowIntimacySettingRsp.class != other.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMsg, ((SetACShowIntimacySettingRsp) other).sMsg);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 + h, where h is the hash of sMsg; for h = 0 the
        // result is 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Tag 0 is read as optional (false), which matches writeTo, since writeTo may skip it.
        this.sMsg = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        String str = this.sMsg;
        if (str != null) {
            outputStream.write(str, 0);
        }
    }
}

/*
 * A response with an integer return code at tag 0 and a message string at tag 1. It is serialized
 * with the Jce stream classes and passed between Android components as a Parcel byte array.
 * writeToParcel encodes through writeTo and CREATOR decodes through readFrom, so the two sides
 * must keep the same tag numbers and types.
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

public class SetMultiPKSettingRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    @Nullable
    public String sMsg = "";
    /**
     * Each parcel holds one byte array, and the whole struct is rebuilt from it. A new instance
     * starts from the declared defaults, and readFrom then overwrites both fields.
     */
    public static final Parcelable.Creator<SetMultiPKSettingRsp> CREATOR = new Parcelable.Creator<SetMultiPKSettingRsp>() {
        @Override
        public SetMultiPKSettingRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            SetMultiPKSettingRsp setMultiPKSettingRsp = new SetMultiPKSettingRsp();
            setMultiPKSettingRsp.readFrom(jceInputStream);
            return setMultiPKSettingRsp;
        }

        @Override
        public SetMultiPKSettingRsp[] newArray(int size) {
            return new SetMultiPKSettingRsp[size];
        }
    };

    public SetMultiPKSettingRsp() {
    }

    public SetMultiPKSettingRsp(int iRetCode, String sMsg) {
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.SetMultiPKSettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetMultiPKSettingRsp";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iRetCode is a primitive and is always encoded, while a null sMsg drops tag 1 entirely.
        jceOutputStream.write(this.iRetCode, 0);
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetMultiPKSettingRsp.class != obj.getClass()) {
            return false;
        }
        SetMultiPKSettingRsp setMultiPKSettingRsp = (SetMultiPKSettingRsp) obj;
        // The fields are compared by value through JceUtil. The exact-class check before this
        // means a subclass instance is never equal to this one.
        return JceUtil.equals(this.iRetCode, setMultiPKSettingRsp.iRetCode) && JceUtil.equals(this.sMsg, setMultiPKSettingRsp.sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iRetCode, which is 0 on a fresh object, is passed in along with tag 0.
        // readString for tag 1 takes no such value.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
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
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Pairs an int with a string and maps them to JCE tags 0 and 1. writeTo and readFrom agree on
 * those tags, and the Parcel methods wrap the same bytes that writeTo produces. The class has no
 * nested structs, so readFrom needs no static templates.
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

public class MsgSendSafetyCert extends JceStruct implements Cloneable, Parcelable {
    public int iAuthType = 0;
    /**
     * Empty by default rather than null, so a default instance still writes tag 1.
     */
    @Nullable
    public String sData = "";
    public MsgSendSafetyCert() {
    }

    @Override
    public Object clone() {
        // Both fields are an int and a String, so the copy from super.clone shares nothing mutable
        // with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder display, int indent) {
        JceDisplayer _ds = new JceDisplayer(display, indent);
        _ds.display(iAuthType, "iAuthType");
        _ds.display(sData, "sData");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (MsgSendSafetyCert.class != other.getClass()) {
            return false;
        }
        MsgSendSafetyCert _o = (MsgSendSafetyCert) other;
        // Compares the int and the string via JceUtil, which is also what hashCode uses, keeping
        // the two methods in step.
        return
        JceUtil.equals(iAuthType, _o.iAuthType) &&
        JceUtil.equals(sData, _o.sData);
    }

    @Override
    public int hashCode() {
        // For the two field hashes h0 and h1, Arrays.hashCode computes 31 * (31 * 1 + h0) + h1,
        // which equals 961 + 31*h0 + h1.
        return Arrays.hashCode(new int[]{
         JceUtil.hashCode(iAuthType)
        ,JceUtil.hashCode(sData)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iAuthType is passed as the default with required false, so tag 0 need not be
        // present.
        this.iAuthType = _is.read(this.iAuthType, 0, false);
        this.sData = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAuthType, 0);
        // A null sData is left out of the encoding, while iAuthType is always written.
        if (null != this.sData) {
            _os.write(this.sData, 1);
        }
    }

    public MsgSendSafetyCert(int iAuthType, String sData) {
        this.iAuthType = iAuthType;
        this.sData = sData;
    }

    public String className() {
        return "HUYA.MsgSendSafetyCert";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgSendSafetyCert";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo and stores the bytes as one parcel array; flags are ignored.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<MsgSendSafetyCert> CREATOR = new Parcelable.Creator<MsgSendSafetyCert>() {
        @Override
        public MsgSendSafetyCert createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel and decodes it into a new instance.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MsgSendSafetyCert cls = new MsgSendSafetyCert();
            cls.readFrom(jis);
            return cls;
        }

        @Override
        public MsgSendSafetyCert[] newArray(int size) {
            return new MsgSendSafetyCert[size];
        }
    };
}

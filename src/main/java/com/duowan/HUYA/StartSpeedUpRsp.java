/*
 * Carries a single error string at JCE tag 0 and moves it between JCE bytes and Android parcels.
 * writeTo and readFrom form the only codec; writeToParcel and CREATOR wrap their bytes as one
 * array. equals and hashCode compare and hash only sError.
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

public class StartSpeedUpRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string, so a default instance has a non-null sError until readFrom
     * replaces it.
     */
    @Nullable
    public String sError = "";

    public StartSpeedUpRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, it is ignored and null comes back.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sError, "sError");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class equality means subclasses never compare equal to this type.
        if (o == null || o.getClass() != StartSpeedUpRsp.class) {
            return false;
        }
        StartSpeedUpRsp startSpeedUpRsp = (StartSpeedUpRsp) o;
        if (JceUtil.equals(this.sError, startSpeedUpRsp.sError)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // One-element array: the result is 31 + JceUtil.hashCode(sError), matching the single
        // field equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sError)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Non-required read at tag 0, which must match the tag writeTo uses.
        this.sError = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String error = this.sError;
        // A null sError is not written, so the encoded struct then holds no tag 0.
        if (error != null) {
            jceOutputStream.write(error, 0);
        }
    }

    public StartSpeedUpRsp(String sError) {
        this.sError = sError;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The same writeTo output forms the parcel payload, so both formats change together.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<StartSpeedUpRsp> CREATOR = new Parcelable.Creator<StartSpeedUpRsp>() {
        public StartSpeedUpRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A default instance is filled from the bytes by readFrom before it is returned.
            StartSpeedUpRsp startSpeedUpRsp = new StartSpeedUpRsp();
            startSpeedUpRsp.readFrom(jceInputStream);
            return startSpeedUpRsp;
        }

        public StartSpeedUpRsp[] newArray(int size) {
            return new StartSpeedUpRsp[size];
        }
    };

    public String className() {
        return "HUYA.StartSpeedUpRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartSpeedUpRsp";
    }
}

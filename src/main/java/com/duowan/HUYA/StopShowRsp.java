/*
 * Wraps a single int response code, iRspCode, for exchange as a JCE tagged struct and as an
 * Android Parcel. writeTo always writes iRspCode under tag 0. readFrom reads tag 0 back through
 * setIRspCode and keeps the current value when the tag is absent. writeToParcel stores the JCE
 * bytes as one byte array, and CREATOR unwraps them and calls readFrom on a new instance.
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

public class StopShowRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopShowRsp> CREATOR = new Parcelable.Creator<StopShowRsp>() {
        @Override // android.os.Parcelable.Creator
        public StopShowRsp createFromParcel(Parcel in) {
            // Reads the byte array that writeToParcel wrote; a Parcel laid out any other way would
            // not decode here.
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopShowRsp _stopShowRsp = new StopShowRsp();
            _stopShowRsp.readFrom(jceInputStream);
            return _stopShowRsp;
        }

        @Override // android.os.Parcelable.Creator
        public StopShowRsp[] newArray(int size) {
            return new StopShowRsp[size];
        }
    };
    public int iRspCode = 0;

    public StopShowRsp() {
    }

    public StopShowRsp(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (StopShowRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRspCode, "iRspCode");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StopShowRsp.class != o.getClass()) {
            return false;
        }
        // Only the response code decides equality, which matches the one value that hashCode uses.
        return JceUtil.equals(this.iRspCode, ((StopShowRsp) o).iRspCode);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Only a byte array goes into the Parcel and no file descriptors, so the content flags are
        // 0.
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopShowRsp";
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With one hash h, Arrays.hashCode gives 31 + h; for example, h=7 gives 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRspCode)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag 0 keeps the current code, which is 0 on a new instance, because that value
        // is passed as the fallback.
        setIRspCode(jceInputStream.read(this.iRspCode, 0, false));
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRspCode, 0);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags are not used, so the Parcel gets the same bytes whatever they hold.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.StopShowRsp";
    }
}

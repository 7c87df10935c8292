/*
 * Carries a response made of an int result at tag 0 and a result string at tag 2, encoded in the
 * JCE tagged format. Tag 1 is not used in either direction. readFrom and writeTo must keep those
 * tag numbers equal to the peer's, and writeToParcel with CREATOR moves the encoded bytes through
 * a Parcel.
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

public class SetSecOrderRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetSecOrderRsp> CREATOR = new Parcelable.Creator<SetSecOrderRsp>() {
        public SetSecOrderRsp[] newArray(int size) {
            return new SetSecOrderRsp[size];
        }

        // Decodes the byte array stored by writeToParcel by running readFrom on a new instance.
        public SetSecOrderRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            SetSecOrderRsp setSecOrderRsp = new SetSecOrderRsp();
            setSecOrderRsp.readFrom(jceInputStream);
            return setSecOrderRsp;
        }
    };
    public int iResult = 0;
    @Nullable
    public String sResult = "";

    public SetSecOrderRsp() {
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return (SetSecOrderRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iResult, "iResult");
        jceDisplayer.display(this.sResult, "sResult");
    }

    /**
     * Requires exactly this runtime class, then compares iResult and sResult through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetSecOrderRsp.class != obj.getClass()) {
            return false;
        }
        SetSecOrderRsp setSecOrderRsp = (SetSecOrderRsp) obj;
        return JceUtil.equals(this.iResult, setSecOrderRsp.iResult) && JceUtil.equals((Object) this.sResult, (Object) setSecOrderRsp.sResult);
    }

    /**
     * Uses Arrays.hashCode over two field hashes. For hashes a and b the result is 31*(31+a)+b.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResult), JceUtil.hashCode((Object) this.sResult)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iResult = jceInputStream.read(this.iResult, 0, false);
        // Reads tag 2, not tag 1, to match writeTo. Renumbering it on one side only would lose
        // sResult on decode.
        this.sResult = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
        String result = this.sResult;
        // A null sResult is skipped, so only tag 0 is encoded in that case.
        if (result != null) {
            jceOutputStream.write(result, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, the framing CREATOR reads back.
     * The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SetSecOrderRsp(int iResult, String sResult) {
        this.iResult = iResult;
        this.sResult = sResult;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetSecOrderRsp";
    }

    public String className() {
        return "HUYA.SetSecOrderRsp";
    }
}

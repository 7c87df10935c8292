/*
 * Wraps a single int result code as JCE tag 0, and moves it across Parcels by encoding with
 * writeTo and decoding with readFrom. It has no nested struct, so it keeps no static cache.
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

public class StopMultiPKRoundRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopMultiPKRoundRsp> CREATOR = new Parcelable.Creator<StopMultiPKRoundRsp>() {
        public StopMultiPKRoundRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopMultiPKRoundRsp stopMultiPKRoundRsp = new StopMultiPKRoundRsp();
            stopMultiPKRoundRsp.readFrom(jceInputStream);
            return stopMultiPKRoundRsp;
        }

        public StopMultiPKRoundRsp[] newArray(int size) {
            return new StopMultiPKRoundRsp[size];
        }
    };
    /**
     * Starts at 0 and is replaced either by decoding or by the one-argument constructor.
     */
    public int iRetCode = 0;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRetCode, "iRetCode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Folds the class check and the single field check into one condition. The cast only runs
        // after the class has matched.
        if (obj == null || StopMultiPKRoundRsp.class != obj.getClass() || !JceUtil.equals(this.iRetCode, ((StopMultiPKRoundRsp) obj).iRetCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With one element, Arrays.hashCode returns 31+h, so a field hash of 5 gives 36.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iRetCode))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing in the current iRetCode supplies the fallback used when tag 0 is missing from
        // the stream.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Always written, even when zero, since a primitive has no null case to skip.
        jceOutputStream.write(this.iRetCode, 0);
    }

    public StopMultiPKRoundRsp() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the code into JCE bytes, which createFromParcel later unwraps with warp and
     * readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public StopMultiPKRoundRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String className() {
        return "HUYA.StopMultiPKRoundRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMultiPKRoundRsp";
    }
}

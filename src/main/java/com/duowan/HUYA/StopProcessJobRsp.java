/*
 * Holds a result made of an int ret and a msg string that starts as "succ", and moves it through
 * the JCE tagged encoding and Android Parcels. writeTo puts ret under tag 0 and msg under tag 1,
 * and readFrom reads the same tags back, so the two methods must keep the same tag numbers.
 * writeToParcel stores the whole JCE encoding as one byte array. CREATOR reads that array back and
 * hands it to readFrom on a new instance.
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

public class StopProcessJobRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopProcessJobRsp> CREATOR = new Parcelable.Creator<StopProcessJobRsp>() {
        @Override // android.os.Parcelable.Creator
        public StopProcessJobRsp createFromParcel(Parcel in) {
            // The Parcel holds the single byte array written by writeToParcel, so reading it whole
            // recovers the full JCE encoding.
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopProcessJobRsp _stopProcessJobRsp = new StopProcessJobRsp();
            _stopProcessJobRsp.readFrom(jceInputStream);
            return _stopProcessJobRsp;
        }

        @Override // android.os.Parcelable.Creator
        public StopProcessJobRsp[] newArray(int size) {
            return new StopProcessJobRsp[size];
        }
    };
    public int ret = 0;
    @Nullable
    public String msg = "succ";

    public StopProcessJobRsp() {
    }

    public StopProcessJobRsp(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow field copy, so both objects share the msg String, which
            // is immutable.
            return (StopProcessJobRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.ret, "ret");
        jceDisplayer.display(this.msg, "msg");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StopProcessJobRsp.class != o.getClass()) {
            return false;
        }
        StopProcessJobRsp stopProcessJobRsp = (StopProcessJobRsp) o;
        // Compares the same two fields that hashCode mixes, so equal responses also hash alike.
        return JceUtil.equals(this.ret, stopProcessJobRsp.ret) && JceUtil.equals(this.msg, stopProcessJobRsp.msg);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopProcessJobRsp";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For two hashes a and b, Arrays.hashCode gives 31*(31+a)+b; with a=1 and b=2 that is 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ret), JceUtil.hashCode(this.msg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // false marks tag 0 as optional, and the current ret (0 on a new instance) is passed as
        // the value to keep if the tag is missing.
        this.ret = jceInputStream.read(this.ret, 0, false);
        // readString is not given the current msg, so the "succ" default is not a fallback for a
        // missing tag 1.
        this.msg = jceInputStream.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        String str = this.msg;
        // A null msg leaves tag 1 out of the encoding instead of failing.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.StopProcessJobRsp";
    }
}

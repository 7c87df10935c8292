/*
 * Holds the result of starting a process job (a status code, message, job key, job version and
 * debug text) and moves it between the JCE wire format and Android parcels. writeTo and readFrom
 * bind each field to a fixed tag from 0 to 4. writeToParcel and CREATOR reuse those two methods by
 * carrying the JCE bytes as one byte array, so the network and parcel layouts can never drift
 * apart. equals, hashCode and display all walk the same five fields in tag order.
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

public class StartProcessJobRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * ret starts at 0 and msg at "succ", so a default-constructed response reads as a success
     * until readFrom or the caller sets them.
     */
    public int ret = 0;

    @Nullable
    public String msg = "succ";

    @Nullable
    public String jobKey = "";

    public int jobVersion = 0;

    @Nullable
    public String debugInfo = "";

    public StartProcessJobRsp() {
    }

    public Object clone() {
        // If super.clone throws, the exception is swallowed and null is returned, so callers must
        // be ready for a null copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.ret, "ret");
        displayer.display(this.msg, "msg");
        displayer.display(this.jobKey, "jobKey");
        displayer.display(this.jobVersion, "jobVersion");
        displayer.display(this.debugInfo, "debugInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass is never equal to this one, even
        // when every field matches.
        if (o == null || o.getClass() != StartProcessJobRsp.class) {
            return false;
        }
        StartProcessJobRsp startProcessJobRsp = (StartProcessJobRsp) o;
        if (JceUtil.equals(this.ret, startProcessJobRsp.ret) && JceUtil.equals(this.msg, startProcessJobRsp.msg) && JceUtil.equals(this.jobKey, startProcessJobRsp.jobKey) && JceUtil.equals(this.jobVersion, startProcessJobRsp.jobVersion) && JceUtil.equals(this.debugInfo, startProcessJobRsp.debugInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects always produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ret), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.jobKey), JceUtil.hashCode(this.jobVersion), JceUtil.hashCode(this.debugInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Every read is non-required, and the int reads pass the current value as the default kept
        // when their tag is absent; tag numbers must match writeTo and the peer's schema.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.msg = jceInputStream.readString(1, false);
        this.jobKey = jceInputStream.readString(2, false);
        this.jobVersion = jceInputStream.read(this.jobVersion, 3, false);
        this.debugInfo = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The int fields are always written, while a null String is skipped: with msg null, the
        // stream carries only tags 0, 2, 3 and 4.
        jceOutputStream.write(this.ret, 0);
        String msg = this.msg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        String jobKey = this.jobKey;
        if (jobKey != null) {
            jceOutputStream.write(jobKey, 2);
        }
        jceOutputStream.write(this.jobVersion, 3);
        String debugInfo = this.debugInfo;
        if (debugInfo != null) {
            jceOutputStream.write(debugInfo, 4);
        }
    }

    public StartProcessJobRsp(int ret, String msg, String jobKey, int jobVersion, String debugInfo) {
        this.ret = ret;
        this.msg = msg;
        this.jobKey = jobKey;
        this.jobVersion = jobVersion;
        this.debugInfo = debugInfo;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes to JCE first and stores the result as a single byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<StartProcessJobRsp> CREATOR = new Parcelable.Creator<StartProcessJobRsp>() {
        public StartProcessJobRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A fresh default instance is filled by readFrom, so int tags missing from the bytes
            // keep their constructor defaults.
            StartProcessJobRsp startProcessJobRsp = new StartProcessJobRsp();
            startProcessJobRsp.readFrom(jceInputStream);
            return startProcessJobRsp;
        }

        public StartProcessJobRsp[] newArray(int size) {
            return new StartProcessJobRsp[size];
        }
    };

    public String className() {
        // Short name without the com.duowan package prefix that fullClassName adds.
        return "HUYA.StartProcessJobRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartProcessJobRsp";
    }
}

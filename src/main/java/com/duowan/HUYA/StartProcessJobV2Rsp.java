/*
 * Holds a job-start result with the same five fields, defaults and tags 0 to 4 as
 * StartProcessJobRsp, and converts it between JCE bytes and Android parcels. writeTo and readFrom
 * define the layout. writeToParcel and CREATOR reuse them by carrying the encoded bytes as one
 * array, and equals, hashCode and display cover the same fields in the same order.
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

public class StartProcessJobV2Rsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults of 0 and "succ" mean a response built with the no-argument constructor reports
     * success until its fields are set.
     */
    public int ret = 0;

    @Nullable
    public String msg = "succ";

    @Nullable
    public String jobKey = "";

    public int jobVersion = 0;

    @Nullable
    public String debugInfo = "";

    public StartProcessJobV2Rsp() {
    }

    public Object clone() {
        // super.clone is cast straight to this type; if it throws CloneNotSupportedException, the
        // exception is dropped and null is returned.
        StartProcessJobV2Rsp startProcessJobV2Rsp = null;
        try {
            startProcessJobV2Rsp = (StartProcessJobV2Rsp) (super.clone());
        } catch (CloneNotSupportedException ex) {
        }
        return startProcessJobV2Rsp;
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
        // The exact class check, rather than instanceof, keeps subclass instances unequal even
        // when their fields match.
        if (o == null || o.getClass() != StartProcessJobV2Rsp.class) {
            return false;
        }
        StartProcessJobV2Rsp startProcessJobV2Rsp = (StartProcessJobV2Rsp) o;
        if (JceUtil.equals(this.ret, startProcessJobV2Rsp.ret) && JceUtil.equals(this.msg, startProcessJobV2Rsp.msg) && JceUtil.equals(this.jobKey, startProcessJobV2Rsp.jobKey) && JceUtil.equals(this.jobVersion, startProcessJobV2Rsp.jobVersion) && JceUtil.equals(this.debugInfo, startProcessJobV2Rsp.debugInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Covers exactly the fields equals checks, which keeps hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ret), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.jobKey), JceUtil.hashCode(this.jobVersion), JceUtil.hashCode(this.debugInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads are non-required, and the int reads keep the passed-in current value when their
        // tag is missing; the tags here must stay in step with writeTo.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.msg = jceInputStream.readString(1, false);
        this.jobKey = jceInputStream.readString(2, false);
        this.jobVersion = jceInputStream.read(this.jobVersion, 3, false);
        this.debugInfo = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // ret and jobVersion are always emitted; a null msg, jobKey or debugInfo is left out, so
        // for example only jobKey set to null yields tags 0, 1, 3 and 4.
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

    public StartProcessJobV2Rsp(int ret, String msg, String jobKey, int jobVersion, String debugInfo) {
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
        // The parcel carries the whole struct as one JCE byte array, so a change to writeTo
        // changes the parcel format too.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<StartProcessJobV2Rsp> CREATOR = new Parcelable.Creator<StartProcessJobV2Rsp>() {
        public StartProcessJobV2Rsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Starts from defaults and lets readFrom overwrite whatever the bytes contain.
            StartProcessJobV2Rsp startProcessJobV2Rsp = new StartProcessJobV2Rsp();
            startProcessJobV2Rsp.readFrom(jceInputStream);
            return startProcessJobV2Rsp;
        }

        public StartProcessJobV2Rsp[] newArray(int size) {
            return new StartProcessJobV2Rsp[size];
        }
    };

    public String className() {
        return "HUYA.StartProcessJobV2Rsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartProcessJobV2Rsp";
    }
}

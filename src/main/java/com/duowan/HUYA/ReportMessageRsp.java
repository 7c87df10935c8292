/*
 * Carries one int result code as JCE tag 0 and travels through an Android Parcel as the JCE byte
 * array written by writeToParcel and rebuilt by CREATOR. readFrom and writeTo share that tag, so
 * the encoded form stays readable on both sides.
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

public class ReportMessageRsp extends JceStruct implements Cloneable, Parcelable {
    public int iResult = 0;

    public ReportMessageRsp() {
    }

    @Override
    public Object clone() {
        // Shallow copy from super.clone; with only a primitive field the copy is fully
        // independent, and null is returned if cloning is refused.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportMessageRsp";
    }

    public String className() {
        return "HUYA.ReportMessageRsp";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.iResult, "iResult");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || ReportMessageRsp.class != o.getClass()) {
            return false;
        }
        ReportMessageRsp other = (ReportMessageRsp) o;
        // With a single primitive field, equality and hashCode both reduce to iResult, so two
        // responses carrying the same code behave as the same key in hashed collections.
        return (JceUtil.equals(this.iResult, other.iResult));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResult)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<ReportMessageRsp> CREATOR = new Parcelable.Creator<ReportMessageRsp>() {
        public ReportMessageRsp createFromParcel(Parcel in) {
            byte[] temp = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(temp);
            ReportMessageRsp cls = new ReportMessageRsp();
            cls.readFrom(input);
            return cls;
        }

        public ReportMessageRsp[] newArray(int size) {
            return new ReportMessageRsp[size];
        }
    };

    @Override
    public void readFrom(JceInputStream input) {
        // The current iResult is passed to the read together with tag 0; a freshly constructed
        // instance starts from 0.
        this.iResult = input.read(this.iResult, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Unlike the object fields in the request types, the int is always written, even when it
        // is 0.
        output.write(this.iResult, 0);
    }

    public ReportMessageRsp(int iResult) {
        this.iResult = iResult;
    }
}

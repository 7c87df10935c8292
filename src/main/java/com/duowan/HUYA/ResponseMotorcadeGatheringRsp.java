/*
 * Holds the reply to a gathering request, a return code and an error message. It encodes them with
 * JCE tags 0 and 1, both for the network and, wrapped in a byte array, for Android parcels.
 * createFromParcel and readFrom decode what writeToParcel and writeTo produce, so the tag numbers
 * in both directions have to agree.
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

/**
 * 集合回复
 */
public class ResponseMotorcadeGatheringRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes a parcel by wrapping its byte array in a JceInputStream and running readFrom on a
     * new instance.
     */
    public static final Parcelable.Creator<ResponseMotorcadeGatheringRsp> CREATOR = new Parcelable.Creator<ResponseMotorcadeGatheringRsp>() {
        @Override // android.os.Parcelable.Creator
        public ResponseMotorcadeGatheringRsp createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(b);
            ResponseMotorcadeGatheringRsp obj = new ResponseMotorcadeGatheringRsp();
            obj.readFrom(jceIs);
            return obj;
        }

        @Override // android.os.Parcelable.Creator
        public ResponseMotorcadeGatheringRsp[] newArray(int size) {
            return new ResponseMotorcadeGatheringRsp[size];
        }
    };
    /**
     * Starts at 0 and is always written, under tag 0.
     */
    public int iRetCode = 0;
    /**
     * Defaults to an empty string; a null value is skipped when writing, which leaves tag 1 out.
     */
    @Nullable
    public String sErrMsg = "";

    public ResponseMotorcadeGatheringRsp() {
    }

    public ResponseMotorcadeGatheringRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.ResponseMotorcadeGatheringRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ResponseMotorcadeGatheringRsp";
    }

    /**
     * Shallow copy through Object.clone; with only an int and an immutable String, the copy does
     * not share anything that can change.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        os.write(this.iRetCode, 0);
        // For example, iRetCode 0 with sErrMsg null encodes only tag 0.
        String str = this.sErrMsg;
        if (str != null) {
            os.write(str, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Classes must match exactly, so subclass instances never compare equal.
        if (o == null || ResponseMotorcadeGatheringRsp.class != o.getClass()) {
            return false;
        }
        ResponseMotorcadeGatheringRsp t = (ResponseMotorcadeGatheringRsp) o;
        if (!JceUtil.equals(this.iRetCode, t.iRetCode) || !JceUtil.equals(this.sErrMsg, t.sErrMsg)) {
            return false;
        }
        return true;
    }

    /**
     * Built from the same two fields as equals, so the hash stays consistent with it.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // The required flag is false for both tags, so a missing tag does not fail decoding;
        // iRetCode falls back to its current value.
        this.iRetCode = is.read(this.iRetCode, 0, false);
        this.sErrMsg = is.readString(1, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}

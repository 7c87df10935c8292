/*
 * Carries a response made of an int count, a message string and a long time at JCE tags 0, 1 and
 * 2. It needs no static template, because every field is a primitive or a String. readFrom and
 * writeTo walk the tags in the same order, and writeToParcel and CREATOR carry the encoded bytes
 * through an Android Parcel.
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

public class GetNewMomentNumRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetNewMomentNumRsp> CREATOR = new Parcelable.Creator<GetNewMomentNumRsp>() {
        @Override
        public GetNewMomentNumRsp createFromParcel(Parcel parcel) {
            // Pairs with writeToParcel: the parcel holds exactly one byte array of JCE data.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetNewMomentNumRsp getNewMomentNumRsp = new GetNewMomentNumRsp();
            getNewMomentNumRsp.readFrom(jceInputStream);
            return getNewMomentNumRsp;
        }

        @Override
        public GetNewMomentNumRsp[] newArray(int size) {
            return new GetNewMomentNumRsp[size];
        }
    };
    public int iNum;
    public long lLastTime;
    @Nullable
    public String sMessage;

    public GetNewMomentNumRsp() {
        this.iNum = 0;
        // sMessage starts as an empty string rather than null, so writeTo still emits tag 1 for a
        // freshly built object.
        this.sMessage = "";
        this.lLastTime = 0L;
    }

    public GetNewMomentNumRsp(int iNum, String sMessage, long lLastTime) {
        this.iNum = 0;
        this.sMessage = "";
        this.lLastTime = 0L;
        this.iNum = iNum;
        this.sMessage = sMessage;
        this.lLastTime = lLastTime;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetNewMomentNumRsp";
    }

    public String className() {
        return "HUYA.GetNewMomentNumRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iNum, "iNum");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.lLastTime, "lLastTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetNewMomentNumRsp.class != obj.getClass()) {
            return false;
        }
        GetNewMomentNumRsp getNewMomentNumRsp = (GetNewMomentNumRsp) obj;
        // Covers all three fields in tag order. Any change to this set of fields must also be made
        // in hashCode to keep the two consistent.
        return JceUtil.equals(this.iNum, getNewMomentNumRsp.iNum) && JceUtil.equals(this.sMessage, getNewMomentNumRsp.sMessage) && JceUtil.equals(this.lLastTime, getNewMomentNumRsp.lLastTime);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, through Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lLastTime)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iNum = jceInputStream.read(this.iNum, 0, false);
        // Unlike the numeric reads, no current value is passed here, so the stream alone decides
        // sMessage when tag 1 is absent.
        this.sMessage = jceInputStream.readString(1, false);
        this.lLastTime = jceInputStream.read(this.lLastTime, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iNum has no null case and is written on every call, even when it is 0.
        jceOutputStream.write(this.iNum, 0);
        String message = this.sMessage;
        // A null message is left out of the stream instead of being written.
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
        jceOutputStream.write(this.lLastTime, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

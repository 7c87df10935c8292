/*
 * Holds a response made of a long lPid and a list of PresenterMedalInfo, converted to and from the
 * JCE tagged format with lPid under tag 0 and the list under tag 1. readFrom and writeTo define
 * that layout. writeToParcel and CREATOR carry the encoded bytes as a single Parcel byte array, so
 * the Parcel form follows any change to the JCE fields. equals, hashCode and display cover both
 * fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetPresenterAnnualRewardRsp extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0;
    @Nullable
    public ArrayList<PresenterMedalInfo> vAnnualRewardMedal = null;

    public GetPresenterAnnualRewardRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass is ignored, and null comes back
            // instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vAnnualRewardMedal, "vAnnualRewardMedal");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal; subclasses are rejected here.
        if (obj == null || GetPresenterAnnualRewardRsp.class != obj.getClass()) {
            return false;
        }
        GetPresenterAnnualRewardRsp getPresenterAnnualRewardRsp = (GetPresenterAnnualRewardRsp) obj;
        if (!JceUtil.equals(this.lPid, getPresenterAnnualRewardRsp.lPid) || !JceUtil.equals(this.vAnnualRewardMedal, getPresenterAnnualRewardRsp.vAnnualRewardMedal)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the two fields equals compares, in the same order, so equal
        // responses hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode((Object) this.vAnnualRewardMedal)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // lPid is read first from tag 0, with its current value passed as the fallback for the
        // optional tag.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        // The static template list is built once and shared by all instances. Its single
        // PresenterMedalInfo element tells the stream which element type to decode for tag 1,
        // which an empty list could not do.
        if (cache_vAnnualRewardMedal == null) {
            cache_vAnnualRewardMedal = new ArrayList<>();
            PresenterMedalInfo medalInfo = new PresenterMedalInfo();
            cache_vAnnualRewardMedal.add(medalInfo);
        }
        this.vAnnualRewardMedal = jceInputStream.read(cache_vAnnualRewardMedal, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        if (this.vAnnualRewardMedal != null) {
            // A null list is omitted, so the encoded data has no tag 1 at all; a non-null empty
            // list is still written.
            jceOutputStream.write(this.vAnnualRewardMedal, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags is not consulted; only the JCE bytes go into the Parcel.
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static ArrayList<PresenterMedalInfo> cache_vAnnualRewardMedal;

    public GetPresenterAnnualRewardRsp(long lPid, ArrayList<PresenterMedalInfo> vAnnualRewardMedal) {
        this.lPid = lPid;
        this.vAnnualRewardMedal = vAnnualRewardMedal;
    }

    public String className() {
        return "HUYA.GetPresenterAnnualRewardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterAnnualRewardRsp";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterAnnualRewardRsp> CREATOR = new Creator<GetPresenterAnnualRewardRsp>() {
        @Override
        public GetPresenterAnnualRewardRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            GetPresenterAnnualRewardRsp result = new GetPresenterAnnualRewardRsp();
            // A fresh default instance is filled by readFrom from the byte array, in the same tag
            // order that writeToParcel produced.
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public GetPresenterAnnualRewardRsp[] newArray(int size) {
            return new GetPresenterAnnualRewardRsp[size];
        }
    };
}

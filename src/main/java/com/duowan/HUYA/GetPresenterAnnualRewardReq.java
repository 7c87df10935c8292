/*
 * Holds a request made of a UserId and a long lPid, and converts it to and from the JCE tagged
 * binary format with tId under tag 0 and lPid under tag 1. writeTo and readFrom fix that layout.
 * writeToParcel and CREATOR reuse it by carrying the encoded bytes as one Parcel byte array, so a
 * change to the JCE fields changes the Parcel form too. equals, hashCode and display all cover the
 * same two fields.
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

public class GetPresenterAnnualRewardReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public GetPresenterAnnualRewardReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the exception is swallowed and
            // null is returned, so callers should check before casting.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals this
        // one even when its fields match.
        if (obj == null || GetPresenterAnnualRewardReq.class != obj.getClass()) {
            return false;
        }
        GetPresenterAnnualRewardReq getPresenterAnnualRewardReq = (GetPresenterAnnualRewardReq) obj;
        if (!JceUtil.equals(this.tId, getPresenterAnnualRewardReq.tId) || !JceUtil.equals(this.lPid, getPresenterAnnualRewardReq.lPid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // cache_tId is one static template shared by every instance and created on the first read.
        // The stream is given it to know which struct type to decode for tag 0, and the decoded
        // result is assigned to tId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid is passed in as the value to fall back on, because tag 1 is read as
        // optional.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            // A null tId is left out entirely, so a reader finds no tag 0. lPid is written every
            // time.
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;

    public GetPresenterAnnualRewardReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetPresenterAnnualRewardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterAnnualRewardReq";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterAnnualRewardReq> CREATOR = new Creator<GetPresenterAnnualRewardReq>() {
        @Override
        public GetPresenterAnnualRewardReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the one byte array that writeToParcel wrote, so the two must stay in the
            // same order and format.
            jceInputStream.warp(buffer);
            GetPresenterAnnualRewardReq result = new GetPresenterAnnualRewardReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public GetPresenterAnnualRewardReq[] newArray(int size) {
            return new GetPresenterAnnualRewardReq[size];
        }
    };
}

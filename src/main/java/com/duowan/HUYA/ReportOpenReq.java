/*
 * Carries a user id and three device identifier strings as JCE tags 0 to 3, and passes through an
 * Android Parcel as that encoding in one byte array. writeTo skips any null field. readFrom reads
 * the tags back in the same order, using a static UserId prototype created on first use. The tag
 * numbers tie the two methods together, and changing one breaks data already encoded.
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

public class ReportOpenReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and read only by readFrom, which creates it on the first decode and
     * reuses it afterwards.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * The string fields start as empty strings, so they are serialized by default; only setting
     * one to null keeps it out of the stream.
     */
    @Nullable
    public String sIMei = "";
    @Nullable
    public String sDeviceID = "";
    @Nullable
    public String sOAID = "";

    public ReportOpenReq() {
    }

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same UserId object with this one, and null is
        // returned if cloning is refused.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportOpenReq";
    }

    public String className() {
        return "HUYA.ReportOpenReq";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.tId, "tId");
        displayer.display(this.sIMei, "sIMei");
        displayer.display(this.sDeviceID, "sDeviceID");
        displayer.display(this.sOAID, "sOAID");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || ReportOpenReq.class != o.getClass()) {
            return false;
        }
        ReportOpenReq other = (ReportOpenReq) o;
        // Each of the four fields is compared through JceUtil.equals, matching the four values
        // hashed in hashCode.
        return (JceUtil.equals(this.tId, other.tId))
                && (JceUtil.equals(this.sIMei, other.sIMei))
                && (JceUtil.equals(this.sDeviceID, other.sDeviceID))
                && (JceUtil.equals(this.sOAID, other.sOAID));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sIMei),
                JceUtil.hashCode(this.sDeviceID),
                JceUtil.hashCode(this.sOAID)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored; the Parcel always receives the full encoded struct as one byte array.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<ReportOpenReq> CREATOR = new Parcelable.Creator<ReportOpenReq>() {
        public ReportOpenReq createFromParcel(Parcel in) {
            byte[] temp = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(temp);
            ReportOpenReq cls = new ReportOpenReq();
            cls.readFrom(input);
            return cls;
        }

        public ReportOpenReq[] newArray(int size) {
            return new ReportOpenReq[size];
        }
    };

    @Override
    public void readFrom(JceInputStream input) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = input.read(cache_tId, 0, false);
        // Each string is read by tag alone; tags 1, 2 and 3 must match writeTo for sIMei,
        // sDeviceID and sOAID, or the values swap places.
        this.sIMei = input.readString(1, false);
        this.sDeviceID = input.readString(2, false);
        this.sOAID = input.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (null != this.tId) {
            output.write(this.tId, 0);
        }
        if (null != this.sIMei) {
            output.write(this.sIMei, 1);
        }
        if (null != this.sDeviceID) {
            output.write(this.sDeviceID, 2);
        }
        if (null != this.sOAID) {
            output.write(this.sOAID, 3);
        }
    }

    /**
     * Arguments are stored as given, including nulls, and writeTo then leaves any null field out
     * of the stream.
     */
    public ReportOpenReq(UserId tId, String sIMei, String sDeviceID, String sOAID) {
        this.tId = tId;
        this.sIMei = sIMei;
        this.sDeviceID = sDeviceID;
        this.sOAID = sOAID;
    }
}

/*
 * Status reply holding a message (tag 0), an int iEnabled (tag 1), a schedule string (tag 2) and a
 * description string (tag 3), encoded and decoded as JCE. writeTo and readFrom must keep this
 * order and these tags. writeToParcel packs the output of writeTo into one Parcel byte array, and
 * CREATOR feeds it back through readFrom on a new instance. No static template is needed, because
 * every field is a string or a primitive.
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

public class GetPresenterLiveScheduleInfoStatusRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    /**
     * An int under tag 1. It is always written, so a value of 0 still appears in the stream.
     */
    public int iEnabled = 0;
    /**
     * Optional string under tag 2, omitted by writeTo when null.
     */
    @Nullable
    public String sSchedule = "";
    /**
     * Optional string under tag 3, omitted by writeTo when null.
     */
    @Nullable
    public String sDescription = "";

    public GetPresenterLiveScheduleInfoStatusRsp() {
    }

    public GetPresenterLiveScheduleInfoStatusRsp(String sMessage, int iEnabled, String sSchedule, String sDescription) {
        this.sMessage = sMessage;
        this.iEnabled = iEnabled;
        this.sSchedule = sSchedule;
        this.sDescription = sDescription;
    }

    public String className() {
        return "HUYA.GetPresenterLiveScheduleInfoStatusRsp";
    }

    /**
     * Returns super.clone()'s result, or null if that call throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iEnabled, "iEnabled");
        _ds.display(this.sSchedule, "sSchedule");
        _ds.display(this.sDescription, "sDescription");
    }

    /**
     * Returns true for the same reference and false for null or another class. Otherwise it needs
     * all four fields to match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (this != o) {
            if (null != o) {
                if (GetPresenterLiveScheduleInfoStatusRsp.class == o.getClass()) {
                    GetPresenterLiveScheduleInfoStatusRsp that = (GetPresenterLiveScheduleInfoStatusRsp) o;
                    if (JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.iEnabled, that.iEnabled) && JceUtil.equals(this.sSchedule, that.sSchedule) && JceUtil.equals(this.sDescription, that.sDescription)) {
                        ret = true;
                    }
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Applies Arrays.hashCode to the four JceUtil hashes in field order, covering exactly the
        // fields that equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage)), Integer.valueOf(JceUtil.hashCode(this.iEnabled)), Integer.valueOf(JceUtil.hashCode(this.sSchedule)), Integer.valueOf(JceUtil.hashCode(this.sDescription))});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveScheduleInfoStatusRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads tags 0 to 3 in the order writeTo emits them. iEnabled passes its current value as the
     * fallback for a missing tag 1.
     */
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        this.iEnabled = _is.read(this.iEnabled, 1, false);
        this.sSchedule = _is.readString(2, false);
        this.sDescription = _is.readString(3, false);
    }

    /**
     * Example: with sMessage null, iEnabled 1 and both other strings set, tags 1, 2 and 3 are
     * written and tag 0 is absent.
     */
    public void writeTo(JceOutputStream _os) {
        String message = this.sMessage;
        if (message != null) {
            _os.write(message, 0);
        }
        _os.write(this.iEnabled, 1);
        String schedule = this.sSchedule;
        if (schedule != null) {
            _os.write(schedule, 2);
        }
        String description = this.sDescription;
        if (description != null) {
            _os.write(description, 3);
        }
    }

    /**
     * Serialises through writeTo and stores the result as a single byte array; the flags argument
     * is not read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the stored byte array in a JceInputStream and running
     * readFrom.
     */
    public static final Parcelable.Creator<GetPresenterLiveScheduleInfoStatusRsp> CREATOR = new Parcelable.Creator<GetPresenterLiveScheduleInfoStatusRsp>() {
        public GetPresenterLiveScheduleInfoStatusRsp createFromParcel(Parcel in) {
            byte[] v = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetPresenterLiveScheduleInfoStatusRsp result = new GetPresenterLiveScheduleInfoStatusRsp();
            result.readFrom(jis);
            return result;
        }

        public GetPresenterLiveScheduleInfoStatusRsp[] newArray(int size) {
            return new GetPresenterLiveScheduleInfoStatusRsp[size];
        }
    };
}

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
 * LiveScheduleInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class LiveScheduleInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sSchedule = "";
    @Nullable
    public String sDescription = "";
    public long lModifyTime = 0L;

    public LiveScheduleInfo() {
    }

    public LiveScheduleInfo(String sSchedule, String sDescription, long lModifyTime) {
        this.sSchedule = sSchedule;
        this.sDescription = sDescription;
        this.lModifyTime = lModifyTime;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sSchedule, "sSchedule");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.lModifyTime, "lModifyTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveScheduleInfo.class != o.getClass()) {
            return false;
        }
        LiveScheduleInfo t = (LiveScheduleInfo) o;
        return JceUtil.equals(this.sSchedule, t.sSchedule)
                && JceUtil.equals(this.sDescription, t.sDescription)
                && JceUtil.equals(this.lModifyTime, t.lModifyTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSchedule), JceUtil.hashCode(this.sDescription), JceUtil.hashCode(this.lModifyTime)});
    }

    public void readFrom(JceInputStream _is) {
        this.sSchedule = _is.readString(0, false);
        this.sDescription = _is.readString(1, false);
        this.lModifyTime = _is.read(this.lModifyTime, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sSchedule != null) {
            _os.write(this.sSchedule, 0);
        }
        if (this.sDescription != null) {
            _os.write(this.sDescription, 1);
        }
        _os.write(this.lModifyTime, 2);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveScheduleInfo> CREATOR = new Parcelable.Creator<LiveScheduleInfo>() {
        public LiveScheduleInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveScheduleInfo result = new LiveScheduleInfo();
            result.readFrom(_is);
            return result;
        }

        public LiveScheduleInfo[] newArray(int size) {
            return new LiveScheduleInfo[size];
        }
    };

    public String className() {
        return "HUYA.LiveScheduleInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveScheduleInfo";
    }
}

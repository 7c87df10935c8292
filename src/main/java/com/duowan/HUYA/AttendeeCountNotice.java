package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * AttendeeCountNotice: message pushed by the server. Every field is optional on read.
 */
public class AttendeeCountNotice extends JceStruct implements Cloneable, Parcelable {
    public int iAttendeeCount = 0;

    public AttendeeCountNotice() {
    }

    public AttendeeCountNotice(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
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
        _ds.display(this.iAttendeeCount, "iAttendeeCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AttendeeCountNotice.class != o.getClass()) {
            return false;
        }
        AttendeeCountNotice t = (AttendeeCountNotice) o;
        return JceUtil.equals(this.iAttendeeCount, t.iAttendeeCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAttendeeCount)});
    }

    public void readFrom(JceInputStream _is) {
        this.iAttendeeCount = _is.read(this.iAttendeeCount, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAttendeeCount, 0);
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

    public static final Parcelable.Creator<AttendeeCountNotice> CREATOR = new Parcelable.Creator<AttendeeCountNotice>() {
        public AttendeeCountNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            AttendeeCountNotice result = new AttendeeCountNotice();
            result.readFrom(_is);
            return result;
        }

        public AttendeeCountNotice[] newArray(int size) {
            return new AttendeeCountNotice[size];
        }
    };

    public String className() {
        return "HUYA.AttendeeCountNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AttendeeCountNotice";
    }
}

/*
 * Holds three optional strings: a title, a subtitle and a date text. They are encoded as JCE tags
 * 0, 1 and 2, and writeTo leaves out any string that is null. The Parcel form is the JCE encoding
 * stored as one byte array, rebuilt by the CREATOR through readFrom. equals and hashCode both use
 * all three strings, so objects that compare equal hash the same.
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

public class CalendarAt extends JceStruct implements Cloneable, Parcelable{

    public static final Creator<CalendarAt> CREATOR = new Creator<CalendarAt>() {
        @Override
        public CalendarAt createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            CalendarAt t = new CalendarAt();
            t.readFrom(jceInputStream);
            return t;
        }
        @Override
        public CalendarAt[] newArray(int size) {
            return new CalendarAt[size];
        }
    };

    /**
     * Defaults to the empty string but is annotated as nullable, and a null value is dropped from
     * the encoded form.
     */
    @Nullable
    public String sCalendarTittle = "";
    @Nullable
    public String sCalendarSubTittle = "";
    @Nullable
    public String ssCalendarDate = "";

    /**
     * Keeps the empty-string initializers for all three fields.
     */
    public CalendarAt() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }catch(CloneNotSupportedException ex) {

        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _jd = new JceDisplayer(sb, l);
        _jd.display(this.sCalendarTittle, "sCalendarTittle");
        _jd.display(this.sCalendarSubTittle, "sCalendarSubTittle");
        _jd.display(this.ssCalendarDate, "ssCalendarDate");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        Class toClass = o.getClass();
        if(CalendarAt.class != toClass) {
            return false;
        }
        CalendarAt t = (CalendarAt)o;
        // Matches only when all three strings agree in tag order. JceUtil.equals receives the
        // possibly null values.
        return JceUtil.equals(this.sCalendarTittle, t.sCalendarTittle) && JceUtil.equals(this.sCalendarSubTittle, t.sCalendarSubTittle) && JceUtil.equals(this.ssCalendarDate, t.ssCalendarDate);
    }

    public int hashCode() {
        int[] arr = new int[3];

        arr[0] = JceUtil.hashCode(this.sCalendarTittle);
        arr[1] = JceUtil.hashCode(this.sCalendarSubTittle);
        arr[2] = JceUtil.hashCode(this.ssCalendarDate);
        // With hashes a, b and c of the three strings, the result is 29791 + 961a + 31b + c in
        // wrapping int arithmetic.
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream jis) {
        // Each readString result replaces its field outright, because no current value is passed
        // as a fallback.
        this.sCalendarTittle = jis.readString(0, false);
        this.sCalendarSubTittle = jis.readString(1, false);
        this.ssCalendarDate = jis.readString(2, false);
    }

    public void writeTo(JceOutputStream jos) {
        // With all three strings null, no tag is written at all, and writeToParcel then stores the
        // writer's output for an empty struct.
        if(this.sCalendarTittle != null) {
            jos.write(this.sCalendarTittle, 0);
        }
        if(this.sCalendarSubTittle != null) {
            jos.write(this.sCalendarSubTittle, 1);
        }
        // Tags are written in ascending order, matching the order readFrom reads them.
        if(this.ssCalendarDate != null) {
            jos.write(this.ssCalendarDate, 2);
        }
    }

    public String className() {
        return "HUYA.CalendarAt";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CalendarAt";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializing through writeTo keeps the Parcel bytes identical to the JCE encoding that
        // the CREATOR decodes.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] bs = _jos.toByteArray();
        out.writeByteArray(bs);
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the three strings exactly as passed, nulls included.
     */
    public CalendarAt(String sCalendarTittle, String sCalendarSubTittle, String ssCalendarDate) {
        this.sCalendarTittle = sCalendarTittle;
        this.sCalendarSubTittle = sCalendarSubTittle;
        this.ssCalendarDate = ssCalendarDate;
    }

}

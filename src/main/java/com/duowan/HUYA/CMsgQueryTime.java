/*
 * Wraps one long, localTime, for exchange as a JCE struct and as an Android Parcelable. The field
 * is written and read under tag 0. The Parcel form is those JCE bytes stored as one byte array,
 * which the CREATOR unwraps and passes to readFrom on a new instance. Identity, hashing and
 * display all rely on that single field.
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

public class CMsgQueryTime extends JceStruct implements Cloneable, Parcelable{

    public static final Creator<CMsgQueryTime> CREATOR = new Creator<CMsgQueryTime>() {
        @Override
        public CMsgQueryTime createFromParcel(Parcel in) {
            // Must read back exactly the one array that writeToParcel wrote, because the struct
            // contents live entirely inside it.
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            CMsgQueryTime t = new CMsgQueryTime();
            t.readFrom(jceInputStream);
            return t;
        }
        @Override
        public CMsgQueryTime[] newArray(int size) {
            return new CMsgQueryTime[size];
        }
    };

    /**
     * Remains 0 unless set by a constructor, the setter, readFrom or direct assignment to this
     * public field.
     */
    public long localTime = 0L;

    public CMsgQueryTime() {
        // Passes the initializer's 0 back through the setter, so a fresh object still holds 0.
        this.setLocalTime(this.localTime);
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
        _jd.display(this.localTime, "localTime");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        Class toClass = o.getClass();
        // Requires the exact class, so subclasses never compare equal, even with a matching
        // localTime.
        if(CMsgQueryTime.class != toClass) {
            return false;
        }
        CMsgQueryTime t = (CMsgQueryTime)o;
        return JceUtil.equals(this.localTime, t.localTime);
    }

    public long getLocalTime() {
        return this.localTime;
    }

    public int hashCode() {
        int[] arr = new int[1];

        arr[0] = JceUtil.hashCode(this.localTime);
        // A one-element array hashes to 31 + h, with h being JceUtil's hash of localTime. For
        // example, h = 5 gives 36.
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream jis) {
        // When tag 0 is missing and not required, the existing localTime is returned and kept.
        this.setLocalTime(jis.read(this.localTime, 0, false));
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public void writeTo(JceOutputStream jos) {
        // Written unconditionally because a long cannot be null, so every encoding of this struct
        // contains tag 0.
        jos.write(this.localTime, 0);
    }

    public String className() {
        return "HUYA.CMsgQueryTime";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CMsgQueryTime";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        // Delegates to writeTo, so the Parcel bytes change whenever the JCE layout changes.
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

    public CMsgQueryTime(long localTime) {
        this.setLocalTime(localTime);
    }

}

/*
 * Holds a single long, localTime, and converts it to and from a tagged JCE byte form that also
 * backs its Android Parcel support. writeTo puts localTime under tag 0, and readFrom reads tag 0
 * back. writeToParcel stores those bytes as one byte array, and the CREATOR rebuilds an instance
 * by wrapping that array and running readFrom. equals, hashCode and display all cover the same one
 * field.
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

public class CMsgPing extends JceStruct implements Cloneable, Parcelable{

    public static final Creator<CMsgPing> CREATOR = new Creator<CMsgPing>() {
        @Override
        public CMsgPing createFromParcel(Parcel in) {
            // The whole struct arrives as the single byte array that writeToParcel wrote. Reading
            // any other value from the Parcel first would misalign it.
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            CMsgPing t = new CMsgPing();
            t.readFrom(jceInputStream);
            return t;
        }
        @Override
        public CMsgPing[] newArray(int size) {
            return new CMsgPing[size];
        }
    };

    /**
     * Starts at 0 and is replaced only by a constructor, the setter, readFrom or direct
     * assignment, since the field is public. It travels as tag 0.
     */
    public long localTime = 0L;

    public CMsgPing() {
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
        // The classes are compared exactly, so an instance of a subclass never equals a CMsgPing,
        // even with the same localTime.
        if(CMsgPing.class != toClass) {
            return false;
        }
        CMsgPing t = (CMsgPing)o;
        return JceUtil.equals(this.localTime, t.localTime);
    }

    public long getLocalTime() {
        return this.localTime;
    }

    public int hashCode() {
        int[] arr = new int[1];

        arr[0] = JceUtil.hashCode(this.localTime);
        // With one element, Arrays.hashCode gives 31 * 1 + h, where h is JceUtil's hash of
        // localTime. The result therefore depends only on localTime, as equals does.
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream jis) {
        // The current value is passed as the fallback, and false marks tag 0 as optional. A stream
        // without tag 0 therefore leaves localTime unchanged.
        this.setLocalTime(jis.read(this.localTime, 0, false));
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public void writeTo(JceOutputStream jos) {
        jos.write(this.localTime, 0);
    }

    public String className() {
        return "HUYA.CMsgPing";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CMsgPing";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This uses the same encoding as the JCE path, so a Parcel round trip and a stream round
        // trip give the same field values.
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

    public CMsgPing(long localTime) {
        this.setLocalTime(localTime);
    }

}

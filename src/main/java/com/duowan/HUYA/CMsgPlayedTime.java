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
 * Message carrying one long uid as JCE tag 0, parcelled by wrapping its JCE bytes in a byte array.
 */
public class CMsgPlayedTime extends JceStruct implements Cloneable, Parcelable{

    public static final Creator<CMsgPlayedTime> CREATOR = new Creator<CMsgPlayedTime>() {
        @Override
        public CMsgPlayedTime createFromParcel(Parcel in) {
            // Expects exactly the byte array that writeToParcel writes; any other Parcel layout
            // will not decode.
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            CMsgPlayedTime t = new CMsgPlayedTime();
            t.readFrom(jceInputStream);
            return t;
        }
        @Override
        public CMsgPlayedTime[] newArray(int size) {
            return new CMsgPlayedTime[size];
        }
    };

    public long uid = 0L;

    public CMsgPlayedTime() {
        // Sets uid to its own default, leaving 0 in a freshly built instance.
        this.setUid(this.uid);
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
        _jd.display(this.uid, "uid");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        Class toClass = o.getClass();
        // Compares exact runtime classes, so equality is never symmetric-broken by subclasses.
        if(CMsgPlayedTime.class != toClass) {
            return false;
        }
        CMsgPlayedTime t = (CMsgPlayedTime)o;
        return JceUtil.equals(this.uid, t.uid);
    }

    public long getUid() {
        return this.uid;
    }

    public int hashCode() {
        int[] arr = new int[1];

        // Built from the same field equals uses, keeping equal objects on equal hashes.
        arr[0] = JceUtil.hashCode(this.uid);
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream jis) {
        // Optional tag 0; a missing value leaves uid unchanged, which is 0 on a fresh instance.
        this.setUid(jis.read(this.uid, 0, false));
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream jos) {
        // Writes tag 0, the same tag readFrom expects.
        jos.write(this.uid, 0);
    }

    public String className() {
        return "HUYA.CMsgPlayedTime";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CMsgPlayedTime";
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

    public CMsgPlayedTime(long uid) {
        this.setUid(uid);
    }

}

/*
 * Holds a six-field filter record and converts it between objects, a tagged JCE stream and an
 * Android Parcel. Each field has a fixed tag from 0 to 5, and writeTo and readFrom must use the
 * same tags in the same order. Parceling carries the encoded stream as one byte array, which
 * CREATOR decodes with readFrom on a new instance, while equals and hashCode compare the same six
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

public class ACGroupFilter extends JceStruct implements Cloneable, Parcelable {

    public long lCid = 0;

    public int iPrice = 0;

    @Nullable
    public ArrayList<Integer> vStatus = null;

    public int iDispathType = 0;

    public long lPid = 0;

    public long lUid = 0;

    public ACGroupFilter() {
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned in its
     * place.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lCid, "lCid");
        displayer.display(this.iPrice, "iPrice");
        displayer.display(this.vStatus, "vStatus");
        displayer.display(this.iDispathType, "iDispathType");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lUid, "lUid");
    }

    /**
     * Requires an identical runtime class, so subclasses never compare equal; comparison ends at
     * the first mismatching field.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ACGroupFilter.class != o.getClass()) {
            return false;
        } else {
            ACGroupFilter other = (ACGroupFilter) o;
            return !JceUtil.equals(this.lCid, other.lCid) ? false : (!JceUtil.equals(this.iPrice, other.iPrice) ? false : (!JceUtil.equals(this.vStatus, other.vStatus) ? false : (!JceUtil.equals(this.iDispathType, other.iDispathType) ? false : (!JceUtil.equals(this.lPid, other.lPid) ? false : JceUtil.equals(this.lUid, other.lUid)))));
        }
    }

    /**
     * Covers exactly the fields equals checks, keeping equal objects on equal hashes as long as
     * both methods list the same fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCid), JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.vStatus), JceUtil.hashCode(this.iDispathType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid)});
    }

    /**
     * Reads tags 0 to 5 in the order writeTo writes them, passing each numeric field's current
     * value and a false flag.
     */
    public void readFrom(JceInputStream stream) {
        this.lCid = stream.read(this.lCid, 0, false);
        this.iPrice = stream.read(this.iPrice, 1, false);
        // Built once with one Integer 0 element and reused, through the static field, for every
        // later decode of tag 2.
        if (cache_vStatus == null) {
            cache_vStatus = new ArrayList();
            cache_vStatus.add(0);
        }

        this.vStatus = (ArrayList) stream.read(cache_vStatus, 2, false);
        this.iDispathType = stream.read(this.iDispathType, 3, false);
        this.lPid = stream.read(this.lPid, 4, false);
        this.lUid = stream.read(this.lUid, 5, false);
    }

    /**
     * Only vStatus can be left out: when it is null tag 2 is not written, while the five numeric
     * fields always are.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lCid, 0);
        stream.write(this.iPrice, 1);
        if (null != this.vStatus) {
            stream.write(this.vStatus, 2);
        }

        stream.write(this.iDispathType, 3);
        stream.write(this.lPid, 4);
        stream.write(this.lUid, 5);
    }

    /**
     * vStatus is kept as the same list reference the caller passed in.
     */
    public ACGroupFilter(long lCid, int iPrice, ArrayList<Integer> vStatus, int iDispathType, long lPid, long lUid) {
        this.lCid = lCid;
        this.iPrice = iPrice;
        this.vStatus = vStatus;
        this.iDispathType = iDispathType;
        this.lPid = lPid;
        this.lUid = lUid;
    }

    /**
     * One list shared by all instances, created on the first readFrom call.
     */
    public static ArrayList<Integer> cache_vStatus;
    public static final Creator<ACGroupFilter> CREATOR = new Creator<ACGroupFilter>() {
        @Override
        public ACGroupFilter createFromParcel(android.os.Parcel parcel) {
            // Rebuilds the object from the byte array that writeToParcel stored, through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACGroupFilter filter = new ACGroupFilter();
            filter.readFrom(stream);
            return filter;
        }

        @Override
        public ACGroupFilter[] newArray(int size) {
            return new ACGroupFilter[size];
        }
    };

    public String className() {
        return "HUYA.ACGroupFilter";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGroupFilter";
    }
}

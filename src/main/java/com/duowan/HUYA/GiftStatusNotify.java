/*
 * Carries a list of Integer values, an int and a long under JCE tags 0, 1 and 2, with the usual
 * Parcel round trip built on the JCE encoding. The list is the only optional part: writeTo skips
 * tag 0 when it is null, and readFrom decodes it against a static sample list that every instance
 * shares. writeToParcel stores the writeTo bytes as one array, and CREATOR feeds them back through
 * readFrom.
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

public class GiftStatusNotify extends JceStruct implements
        Cloneable, Parcelable {
    /**
     * Null by default, so a new instance sends no tag 0, whereas an empty list is not null and is
     * still written.
     */
    @Nullable
    public ArrayList<Integer> vGiftId = null;

    public int iStatus = 0;

    public long lPid = 0L;

    public GiftStatusNotify() {
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in this object.
     */
    public GiftStatusNotify(ArrayList<Integer> vGiftId, int iStatus, long lPid) {
        this.vGiftId = vGiftId;
        this.iStatus = iStatus;
        this.lPid = lPid;
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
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

    public String className() {
        return "HUYA.GiftStatusNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftStatusNotify";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vGiftId, "vGiftId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.lPid, "lPid");
    }

    /**
     * After requiring the exact same class, compares the list through JceUtil along with the two
     * numbers.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(GiftStatusNotify.class == o.getClass())) return false;
        GiftStatusNotify t = (GiftStatusNotify) o;
        return JceUtil.equals(this.vGiftId, t.vGiftId)
                && JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals(this.lPid, t.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGiftId),
                JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream _is) {
        // The sample list is built once and holds a single 0, so the stream has an Integer element
        // to decode list entries against; it sits in a static field shared by all instances.
        if (cache_vGiftId == null) {
            cache_vGiftId = new ArrayList();
            cache_vGiftId.add(Integer.valueOf(0));
        }

        // The raw ArrayList returned by the stream is cast back to the field's type; tag 0 is
        // optional, so its absence does not fail the read.
        this.vGiftId = (ArrayList) _is.read(cache_vGiftId, 0, false);
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
    }

    /**
     * The int and the long are always written, but the list only when non-null, matching the tags
     * readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vGiftId) {
            _os.write(this.vGiftId, 0);
        }

        _os.write(this.iStatus, 1);
        _os.write(this.lPid, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the parcel receives only the JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GiftStatusNotify> CREATOR = new Creator<GiftStatusNotify>() {
        // Decodes the array written by writeToParcel into a new instance, so tags 1 and 2 missing
        // from the bytes stay at 0.
        public GiftStatusNotify createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            GiftStatusNotify _jce = new GiftStatusNotify();
            _jce.readFrom(_is);
            return _jce;
        }

        public GiftStatusNotify[] newArray(int size) {
            return new GiftStatusNotify[size];
        }
    };
    public static ArrayList<Integer> cache_vGiftId;
}

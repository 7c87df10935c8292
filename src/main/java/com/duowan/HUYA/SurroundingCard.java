/*
 * Wraps two lists of Long values, vPid under tag 0 and vVid under tag 1, for the JCE binary format
 * and for Android Parcels. readFrom decodes each list against a static one-element prototype,
 * cache_vPid or cache_vVid, which is created on the first decode and shared by every instance.
 * writeTo writes a list only when it is not null. With both lists null, writeTo emits no fields at
 * all, so the Parcel holds an empty encoding.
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

public class SurroundingCard extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel placed in the Parcel into a new instance through
     * readFrom.
     */
    public static final Creator<SurroundingCard> CREATOR = new Creator<SurroundingCard>() {
        public SurroundingCard createFromParcel(Parcel src) {
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SurroundingCard ret = new SurroundingCard();
            ret.readFrom(jis);
            return ret;
        }

        public SurroundingCard[] newArray(int size) {
            return new SurroundingCard[size];
        }
    };
    /**
     * Both prototypes hold a single 0L entry, which marks the element type as Long for tags 0 and
     * 1.
     */
    public static ArrayList<Long> cache_vPid;
    public static ArrayList<Long> cache_vVid;
    @Nullable
    public ArrayList<Long> vPid = null;
    @Nullable
    public ArrayList<Long> vVid = null;

    public SurroundingCard() {
    }

    /**
     * Both lists are stored by reference, so changes the caller makes later are visible here.
     */
    public SurroundingCard(ArrayList<Long> vPid, ArrayList<Long> vVid) {
        this.vPid = vPid;
        this.vVid = vVid;
    }

    public String className() {
        return "HUYA.SurroundingCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SurroundingCard";
    }

    /**
     * Shallow copy: the clone and the original share vPid and vVid.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPid, "vPid");
        _ds.display(this.vVid, "vVid");
    }

    /**
     * Exact class match is required. Both lists are compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (SurroundingCard.class != o.getClass()) {
            return false;
        } else {
            SurroundingCard t = (SurroundingCard) o;
            return JceUtil.equals(this.vPid, t.vPid) && JceUtil.equals(this.vVid, t.vVid);
        }
    }

    /**
     * Expands to 961 + 31·h(vPid) + h(vVid), so swapping the two lists generally changes the hash.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.vPid);
        result = 31 * result + JceUtil.hashCode(this.vVid);
        return result;
    }

    /**
     * Each prototype is checked and built separately, so the first call creates both before
     * decoding.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vPid == null) {
            cache_vPid = new ArrayList();
            cache_vPid.add(0L);
        }

        this.vPid = (ArrayList) _is.read(cache_vPid, 0, false);
        if (cache_vVid == null) {
            cache_vVid = new ArrayList();
            cache_vVid.add(0L);
        }

        this.vVid = (ArrayList) _is.read(cache_vVid, 1, false);
    }

    /**
     * Each list is written only if it is non-null. An instance with both lists null encodes to no
     * fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vPid != null) {
            _os.write(this.vPid, 0);
        }

        if (this.vVid != null) {
            _os.write(this.vVid, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}

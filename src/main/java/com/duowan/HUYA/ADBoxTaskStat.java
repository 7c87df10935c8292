/*
 * Holds a list of integer ids and a map from integer keys to lists of ADBoxTaskAward, and encodes
 * both in JCE tagged binary under tags 0 and 1. readFrom relies on lazily built static prototypes
 * to learn the element type of the list and the key and value types of the map; those prototypes
 * are shared by all instances. Either field is left out of the stream when null. The Parcelable
 * part carries the encoded bytes through an Android Parcel.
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
import java.util.HashMap;
import java.util.Map;

public class ADBoxTaskStat extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<Integer> vBoxId = null;
    @Nullable
    public Map<Integer, ArrayList<ADBoxTaskAward>> mBoxId2Award = null;

    public ADBoxTaskStat() {

    }

    /**
     * Keeps the caller's list and map by reference, without copying.
     */
    public ADBoxTaskStat(ArrayList<Integer> vBoxId, Map<Integer, ArrayList<ADBoxTaskAward>> mBoxId2Award) {
        this.vBoxId = vBoxId;
        this.mBoxId2Award = mBoxId2Award;
    }

    public String className() {
        return "HUYA.ADBoxTaskStat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ADBoxTaskStat";
    }

    /**
     * Shallow copy: the clone shares the list and map with this object, and null is returned if
     * super.clone throws.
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
        _ds.display(this.vBoxId, "vBoxId");
        _ds.display(this.mBoxId2Award, "mBoxId2Award");
    }

    /**
     * Equal only for exactly this class with both the list and the map matching through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ADBoxTaskStat.class != o.getClass()) {
            return false;
        }
        ADBoxTaskStat t = (ADBoxTaskStat) o;
        return (JceUtil.equals(this.vBoxId, t.vBoxId) && JceUtil.equals(this.mBoxId2Award, t.mBoxId2Award));
    }

    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.vBoxId);
        iArr[1] = JceUtil.hashCode(this.mBoxId2Award);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream _is) {
        // A one-element list holding 0 marks the elements as Integer for the decoder.
        if (cache_vBoxId == null) {
            cache_vBoxId = new ArrayList<>();
            cache_vBoxId.add(0);
        }
        this.vBoxId = (ArrayList) _is.read(cache_vBoxId, 0, false);
        // The template map has one entry, key 0 mapped to a one-award list, which tells the
        // decoder that keys are Integer and each value is a list of ADBoxTaskAward structs.
        if (cache_mBoxId2Award == null) {
            cache_mBoxId2Award = new HashMap<>();
            ArrayList<ADBoxTaskAward> awards = new ArrayList<>();
            awards.add(new ADBoxTaskAward());
            cache_mBoxId2Award.put(0, awards);
        }
        this.mBoxId2Award = (Map) _is.read(cache_mBoxId2Award, 1, false);
    }

    /**
     * Each field is written only when non-null; an instance with both fields null encodes to no
     * fields at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vBoxId != null) {
            _os.write(this.vBoxId, 0);
        }
        if (this.mBoxId2Award != null) {
            _os.write(this.mBoxId2Award, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ADBoxTaskStat> CREATOR = new Creator<ADBoxTaskStat>() {
        // Rebuilds an instance from the byte array stored by writeToParcel, decoding through
        // readFrom.
        public ADBoxTaskStat createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ADBoxTaskStat _t = new ADBoxTaskStat();
            _t.readFrom(_is);
            return _t;
        }

        public ADBoxTaskStat[] newArray(int size) {
            return new ADBoxTaskStat[size];
        }
    };
    // Prototype values that tell JceInputStream which element types to decode
    public static ArrayList<Integer> cache_vBoxId;
    public static Map<Integer, ArrayList<ADBoxTaskAward>> cache_mBoxId2Award;
}

/*
 * Holds a pair of numbers, an int and a long, as a JCE struct that encodes them under tags 0 and
 * 1. writeTo and readFrom must use the same tag order, because the Android Parcel path reuses
 * them: writeToParcel encodes the struct to a byte array, and CREATOR rebuilds it by wrapping that
 * array in a JceInputStream and calling readFrom.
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

public class ACFavorStat extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: it reads the single byte array written there and decodes it into a
     * fresh instance, so the Parcel only ever carries the JCE encoding.
     */
    public static final Creator<ACFavorStat> CREATOR = new Creator<ACFavorStat>() {
        public ACFavorStat createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACFavorStat _instance = new ACFavorStat();
            _instance.readFrom(stream);
            return _instance;
        }

        public ACFavorStat[] newArray(int size) {
            return new ACFavorStat[size];
        }
    };
    /**
     * Both fields are primitives with zero defaults, so a struct built with the empty constructor
     * still encodes both tags.
     */
    public int iFavored = 0;
    public long lTotalFavor = 0;

    public ACFavorStat() {
    }

    public ACFavorStat(int iFavored, long lTotalFavor) {
        this.iFavored = iFavored;
        this.lTotalFavor = lTotalFavor;
    }

    public String className() {
        return "HUYA.ACFavorStat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFavorStat";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal structs give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFavored), JceUtil.hashCode(this.lTotalFavor)});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Checks for the exact class rather than using instanceof, so a subclass instance is never
        // equal to an ACFavorStat.
        if (obj == null || ACFavorStat.class != obj.getClass()) {
            return false;
        }
        ACFavorStat other = (ACFavorStat) obj;
        return JceUtil.equals(this.iFavored, other.iFavored) && JceUtil.equals(this.lTotalFavor, other.lTotalFavor);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies field by field, which is enough here because both fields are
            // primitives.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The flag argument is ignored, and the output is the same whatever flags the caller passes.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value along with its tag and required=false.
        this.iFavored = _is.read(this.iFavored, 0, false);
        this.lTotalFavor = _is.read(this.lTotalFavor, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Neither value can be null, so both tags are written unconditionally.
        _os.write(this.iFavored, 0);
        _os.write(this.lTotalFavor, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iFavored, "iFavored");
        _ds.display(this.lTotalFavor, "lTotalFavor");
    }
}

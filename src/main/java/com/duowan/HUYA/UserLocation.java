/*
 * Stores a longitude, a latitude and a location text, and encodes them as JCE tags 0, 1 and 2. The
 * two doubles are always written and are read with their current values as defaults, while the
 * string is written only when it is non-null. The Parcelable path packs the same JCE bytes into
 * one byte array, and CREATOR restores them with readFrom.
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

/**
 * 经纬度，地理位置
 */
public class UserLocation extends JceStruct implements Cloneable, Parcelable {
    public double dLon = 0.0;

    public double dLat = 0.0;

    @Nullable
    public String sLocation = "";

    public UserLocation() {
    }

    /**
     * Takes longitude before latitude, matching tag order 0 then 1; swapping the arguments swaps
     * the stored coordinates.
     */
    public UserLocation(double dLon, double dLat, String sLocation) {
        this.dLon = dLon;
        this.dLat = dLat;
        this.sLocation = sLocation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UserLocation> CREATOR = new Creator<UserLocation>() {
        @Override
        public UserLocation createFromParcel(Parcel source) {
            UserLocation s = new UserLocation();
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            s.readFrom(jis);
            return s;
        }

        @Override
        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.UserLocation";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLocation";
    }


    /**
     * Prints the three fields in tag order with their names through JceDisplayer, at the given
     * indent level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.dLon, "dLon");
        _ds.display(this.dLat, "dLat");
        _ds.display(this.sLocation, "sLocation");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserLocation.class != o.getClass()) return false;
        UserLocation other = (UserLocation) o;
        return JceUtil.equals(this.dLon, other.dLon)
                && JceUtil.equals(this.dLat, other.dLat)
                && JceUtil.equals(this.sLocation, other.sLocation);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.dLon),
                JceUtil.hashCode(this.dLat),
                JceUtil.hashCode(this.sLocation)});
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Passes each double's current value as the fallback, so a freshly built object yields 0.0
        // when a tag is absent.
        this.dLon = _is.read(this.dLon, 0, false);
        this.dLat = _is.read(this.dLat, 1, false);
        this.sLocation = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Doubles are written unconditionally; for example new UserLocation(116.4, 39.9, null)
        // produces tags 0 and 1 only.
        _os.write(this.dLon, 0);
        _os.write(this.dLat, 1);
        if (null != this.sLocation) {
            _os.write(this.sLocation, 2);
        }
    }
}

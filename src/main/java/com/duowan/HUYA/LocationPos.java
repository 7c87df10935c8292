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
 * LocationPos: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class LocationPos extends JceStruct implements Cloneable, Parcelable {
    /** latitude */
    public double lat = 0.0;
    /** longitude */
    public double lng = 0.0;

    public LocationPos() {
    }

    public LocationPos(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lat, "lat");
        _ds.display(this.lng, "lng");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LocationPos.class != o.getClass()) {
            return false;
        }
        LocationPos t = (LocationPos) o;
        return JceUtil.equals(this.lat, t.lat)
                && JceUtil.equals(this.lng, t.lng);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lat), JceUtil.hashCode(this.lng)});
    }

    public void readFrom(JceInputStream _is) {
        this.lat = _is.read(this.lat, 0, false);
        this.lng = _is.read(this.lng, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lat, 0);
        _os.write(this.lng, 1);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LocationPos> CREATOR = new Parcelable.Creator<LocationPos>() {
        public LocationPos createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LocationPos result = new LocationPos();
            result.readFrom(_is);
            return result;
        }

        public LocationPos[] newArray(int size) {
            return new LocationPos[size];
        }
    };

    public String className() {
        return "HUYA.LocationPos";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LocationPos";
    }
}

/*
 * Holds a longitude, a latitude and a location text, and converts them to and from the JCE tagged
 * binary form. writeTo puts dLon, dLat and sLocation under tags 0, 1 and 2, and readFrom reads
 * those same tags back, so the two methods must keep matching tag numbers. Android parcelling
 * reuses this encoding by carrying the JCE bytes as one byte array. equals, hashCode and display
 * cover the same three fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户位置信息
 */
public class UserLocation extends JceStruct  implements Cloneable ,Parcelable{

    public double dLon = 0.0;
    public double dLat = 0.0;
    public String sLocation = "";

    /**
     * Passes each field's declared default (0.0, 0.0 and an empty string) through its setter, so a
     * new instance starts with exactly those values.
     */
    public UserLocation() {
        this.setDLon(dLon);
        this.setDLat(dLat);
        this.setSLocation(sLocation);
    }

    public double getDLon() {
        return dLon;
    }

    public String getSLocation() {
        return sLocation;
    }

    public double getDLat() {
        return dLat;
    }

    public void setDLon(double _dLon) {
        this.dLon = _dLon;
    }

    public void setDLat(double _dLat) {
        this.dLat = _dLat;
    }

    public void setSLocation(String _sLocation) {
        this.sLocation = _sLocation;
    }

    public String className() {
        return "HYMP.UserLocation";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.UserLocation";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(dLon, 0);
        _os.write(dLat, 1);
        // A null sLocation leaves tag 2 out of the output rather than writing it.
        if (null != sLocation) {
            _os.write(sLocation, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are read with the flag false. Each numeric read passes the field's
        // current value as its first argument, which on a fresh instance is 0.0.
        this.setDLon(_is.read(dLon, 0, false));
        this.setDLat(_is.read(dLat, 1, false));
        this.setSLocation(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dLon, "dLon");
        _ds.display(dLat, "dLat");
        _ds.display(sLocation, "sLocation");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (null == _o)
            return false;
        // Compares exact classes, so an instance of a subclass is never equal to a UserLocation.
        if (UserLocation.class != _o.getClass())
            return false;
        UserLocation _t = (UserLocation) _o;
        return JceUtil.equals(dLon, _t.dLon)
               && JceUtil.equals(dLat, _t.dLat)
               && JceUtil.equals(sLocation, _t.sLocation);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in tag order, so swapping the longitude and latitude
        // values usually gives a different hash.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(dLon),
            JceUtil.hashCode(dLat),
            JceUtil.hashCode(sLocation), });
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public UserLocation(double _dLon, double _dLat, String _sLocation) {
        this.setDLon(_dLon);
        this.setDLat(_dLat);
        this.setSLocation(_sLocation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel gets a single byte array holding the whole JCE encoding, which
        // createFromParcel below decodes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserLocation> CREATOR = new Parcelable.Creator<UserLocation>() {
        @Override
        public UserLocation createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the parcel's byte array is wrapped in a JceInputStream and
            // decoded by readFrom into a fresh default instance.
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            UserLocation _t = new UserLocation();
            _t.readFrom(_is);
            return _t;
        };

        @Override
        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };
}

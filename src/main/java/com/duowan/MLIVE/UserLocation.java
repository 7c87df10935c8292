/*
 * Holds a longitude, a latitude and a text description as a JCE struct under tags 0, 1 and 2.
 * writeTo always emits both coordinates and emits the description only when it is not null.
 * readFrom reads the same tags back. The Parcelable path wraps that encoding in one byte array and
 * decodes it into a fresh instance. equals and hashCode compare the same three fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户位置信息
 */
public class UserLocation extends JceStruct implements Cloneable, Parcelable{

    /**
     * A fresh instance starts at 0.0, 0.0 and an empty description, and these are the values
     * createFromParcel decodes into.
     */
    public UserLocation() {
    }

	/**
	 * 东经
	 */

    public double dLon = 0.0;
	/**
	 * 北纬
	 */

    public double dLat = 0.0;
	/**
	 * 位置信息描述
	 */

    @Nullable
    public String sLocation = "";

    /**
     * Constructor.
     * 
     * @param dLon
     * @param dLat
     * @param sLocation
     */
    public UserLocation(double dLon, double dLat, String sLocation) {
        // Coordinates are stored unchecked, so no range such as plus or minus 180 for longitude is
        // enforced here.
        this.dLon = dLon;
        this.dLat = dLat;
        this.sLocation = sLocation;
    }
    
    @NonNull
    public String className() {
        return "MLIVE.UserLocation";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.MLIVE.UserLocation";
    }

    @Nullable
    @Override
    public Object clone() {
        // Shallow copy: the two coordinates are primitives copied by value, and the description
        // String reference is shared.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.dLon, "dLon");
        jd.display(this.dLat, "dLat");
        jd.display(this.sLocation, "sLocation");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (null == o || !UserLocation.class.equals(o.getClass())) {
            return false;
        }
        UserLocation other = (UserLocation) o;
        // Both coordinates and the text go through JceUtil.equals, the same helper hashCode pairs
        // with.
        return JceUtil.equals(this.dLon, other.dLon) && JceUtil.equals(this.dLat, other.dLat) && JceUtil.equals(this.sLocation, other.sLocation);
    }

    @Override
    public int hashCode() {
        // Three hashes fold as 31 * acc + e, starting from 1. For example, hashes 2, 0, 0 give 33,
        // then 1023, then 31713.
        int[] a = new int[3];
        a[0] = JceUtil.hashCode(this.dLon);
        a[1] = JceUtil.hashCode(this.dLat);
        a[2] = JceUtil.hashCode(this.sLocation);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(@NonNull JceInputStream jceis) {
        final JceInputStream jceInputStream = jceis;
        // Tags 0 to 2 must mirror writeTo. The current coordinate values are passed to read along
        // with a not-required flag.
        this.dLon = jceInputStream.read(this.dLon, 0, false);
        this.dLat = jceInputStream.read(this.dLat, 1, false);
        this.sLocation = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(@NonNull JceOutputStream jceos) {
        final JceOutputStream jceOutputStream = jceos;
        // Coordinates are written unconditionally, even at 0.0, so only tag 2 can be missing from
        // the output.
        jceOutputStream.write(this.dLon, 0);
        jceOutputStream.write(this.dLat, 1);
        if (null != this.sLocation) {
            jceOutputStream.write(this.sLocation, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The struct crosses the Parcel as one byte blob, which createFromParcel reads back with
        // createByteArray.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    
    public static final Parcelable.Creator<UserLocation> CREATOR = new Parcelable.Creator<UserLocation>() {
        @NonNull
        @Override
        public UserLocation createFromParcel(@NonNull Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            UserLocation result = new UserLocation();
            result.readFrom(jis);
            return result;
        }

        @NonNull
        @Override
        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };
}

/*
 * Carries a request made of a UserId, an int type and a lat/lng pair of doubles, encoded under JCE
 * tags 0 to 3. writeTo and readFrom use the same tag order, and the Parcelable side wraps that
 * encoding as one byte array, so a Parcel round trip is an encode followed by a decode. Only tId
 * can be left out of the encoding; the three numeric fields are written every time.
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

public class MLuanchConfigReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template UserId handed to the stream when reading tag 0; it is created once, on the
     * first readFrom.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId;

    public int iType;

    public double lat;

    public double lng;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * lat and lng start at -1.0, not 0; because doubles are always written, that value reaches the
     * stream unless the caller sets other coordinates.
     */
    public MLuanchConfigReq() {
        this.tId = null;
        this.iType = 0;
        this.lat = -1.0d;
        this.lng = -1.0d;
    }

    public MLuanchConfigReq(UserId userId, int iType, double lat, double lng) {
        this.tId = null;
        this.iType = 0;
        this.lat = -1.0d;
        this.lng = -1.0d;
        this.tId = userId;
        this.iType = iType;
        this.lat = lat;
        this.lng = lng;
    }

    public String className() {
        return "HUYA.MLuanchConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MLuanchConfigReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.lat, "lat");
        jceDisplayer.display(this.lng, "lng");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MLuanchConfigReq.class != obj.getClass()) {
            return false;
        }
        MLuanchConfigReq mLuanchConfigReq = (MLuanchConfigReq) obj;
        // Compares tId, iType, lat and lng in tag order and returns false at the first mismatch.
        if (!JceUtil.equals(this.tId, mLuanchConfigReq.tId) || !JceUtil.equals(this.iType, mLuanchConfigReq.iType) || !JceUtil.equals(this.lat, mLuanchConfigReq.lat) || !JceUtil.equals(this.lng, mLuanchConfigReq.lng)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lat), JceUtil.hashCode(this.lng)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Primitive reads pass the current field value as the fallback, so a missing tag keeps the
        // prior value; for example, with tag 2 absent, a default instance keeps lat at -1.0.
        this.iType = jceInputStream.read(this.iType, 1, false);
        this.lat = jceInputStream.read(this.lat, 2, false);
        this.lng = jceInputStream.read(this.lng, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the object field is null-checked; iType, lat and lng are primitives and go out
        // unconditionally under tags 1 to 3.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iType, 1);
        jceOutputStream.write(this.lat, 2);
        jceOutputStream.write(this.lng, 3);
    }

    public static final Creator<MLuanchConfigReq> CREATOR = new Creator<MLuanchConfigReq>() {
        public MLuanchConfigReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MLuanchConfigReq mLuanchConfigReq = new MLuanchConfigReq();
            mLuanchConfigReq.readFrom(jceInputStream);
            return mLuanchConfigReq;
        }

        public MLuanchConfigReq[] newArray(int size) {
            return new MLuanchConfigReq[size];
        }
    };

    /**
     * The whole struct becomes one byte array, which CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Carries one optional UserId and converts it between objects, Jce tagged bytes and Android
 * parcels. writeTo writes tId under tag 0 only if it is set. readFrom reads it back, using a
 * lazily built static UserId to tell read the type. Parcel support is a thin wrapper that stores
 * the Jce encoding as a byte array and decodes it with readFrom, so both forms stay in step.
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

public class MDiscoveryDataReq extends JceStruct implements Cloneable,Parcelable {
    /**
     * A null value writes nothing, so the encoding carries no tag 0 at all.
     */
    @Nullable
    public UserId tId = null;

    public MDiscoveryDataReq() {
    }

    @Override
    public Object clone() {
        // Object.clone copies the reference, not the UserId, so the original and the clone share
        // one tId object. Null is returned only if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MDiscoveryDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoveryDataReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Checks for the exact class, which keeps equals symmetric with any subclass.
        if (MDiscoveryDataReq.class != o.getClass()) {
            return false;
        }

        MDiscoveryDataReq t = (MDiscoveryDataReq) o;
        return (JceUtil.equals(this.tId, t.tId));
    }

    @Override
    public int hashCode() {
        // A single slot, so the result is 31 + JceUtil.hashCode(tId).
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(iArr);
    }

    /**
     * Static template shared by all instances and made on the first readFrom. It describes tag 0's
     * type to read and is never stored in tId itself.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    public MDiscoveryDataReq(UserId tId) {
        this.tId = tId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parceling reuses the Jce encoding, so a null tId becomes an empty byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MDiscoveryDataReq> CREATOR = new Creator<MDiscoveryDataReq>() {
        public MDiscoveryDataReq createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a fresh instance through
            // readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MDiscoveryDataReq result = new MDiscoveryDataReq();
            result.readFrom(jis);
            return result;
        }

        public MDiscoveryDataReq[] newArray(int size) {
            return new MDiscoveryDataReq[size];
        }
    };

}

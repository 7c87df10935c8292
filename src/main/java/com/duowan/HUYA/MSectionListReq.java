/*
 * Bundles a UserId, an int type and a LocationPos, and converts them to and from Jce bytes and
 * Android parcels. writeTo puts tId, iType and tLoc under tags 0, 1 and 2, and readFrom reads the
 * same tags. For the nested structs, readFrom uses two static objects that are created on first
 * use and shared by every instance. The parcel path encodes the struct into one byte array, and
 * CREATOR decodes it back through readFrom.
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

public class MSectionListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by all instances. readFrom creates it on first use and passes it to the
     * reader for tag 0, whose result is cast to UserId.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public int iType = 0;
    public static LocationPos cache_tLoc;
    @Nullable
    public LocationPos tLoc = null;

    public MSectionListReq() {
    }

    /**
     * Stores the references as given. A null tId or tLoc is allowed and is omitted by writeTo.
     */
    public MSectionListReq(UserId tId, int iType, LocationPos tLoc) {
        this.tId = tId;
        this.iType = iType;
        this.tLoc = tLoc;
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
        return "HUYA.MSectionListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSectionListReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(iType, "iType");
        _os.display(tLoc, "tLoc");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // This is an exact class match, so an instance of a subclass is never equal.
        if (MSectionListReq.class != o.getClass()) return false;

        MSectionListReq t = (MSectionListReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(iType, t.iType))
                && (JceUtil.equals(tLoc, t.tLoc));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, combined in order by Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iType), JceUtil.hashCode(tLoc)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each cache object is created once, on the first readFrom of any instance, so the reader
        // is never handed a null object for tags 0 and 2.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iType = _is.read(iType, 1, false);
        if (cache_tLoc == null) {
            cache_tLoc = new LocationPos();
        }
        this.tLoc = (LocationPos) _is.read(cache_tLoc, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null nested struct is skipped, while iType is always written under tag 1.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iType, 1);
        if (null != tLoc) {
            _os.write(tLoc, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MSectionListReq> CREATOR = new Parcelable.Creator<MSectionListReq>() {
        @Override
        public MSectionListReq[] newArray(int size) {
            return new MSectionListReq[size];
        }

        @Override
        public MSectionListReq createFromParcel(Parcel in) {
            // Reads the byte array written by writeToParcel and decodes it into a new instance
            // through readFrom.
            byte[] data = in.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(data);
            MSectionListReq info = new MSectionListReq();
            info.readFrom(jceIs);
            return info;
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags are ignored. The struct is written as one Jce-encoded byte array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());

    }
}

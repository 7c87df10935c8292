/*
 * Holds one optional UserId and six numeric fields, encoded in JCE under tags 0, 1 and 4 through
 * 8. Tags 2 and 3 are neither read nor written. writeTo always emits the numeric fields and emits
 * tId only when it is set. readFrom decodes the same tags and keeps a field's current value when
 * its tag is missing. Parceling wraps that encoding in one byte array, and equals, hashCode and
 * display cover all seven fields in the same order.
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

public class ACGetChannelCouponReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACGetChannelCouponReq> CREATOR = new Creator<ACGetChannelCouponReq>() {
        @Override
        public ACGetChannelCouponReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ACGetChannelCouponReq result = new ACGetChannelCouponReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ACGetChannelCouponReq[] newArray(int size) {
            return new ACGetChannelCouponReq[size];
        }
    };
    @Nullable
    public UserId tId;
    public long lCid;
    public int iPage;
    public int iSize;
    public int iDispatchType;
    public int iEndTimeFrom;
    public int iEndTimeTo;
    public static UserId cache_tId;

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the result as one byte array. The flags argument is
     * unused.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * By default there is no user and every number is zero. A fresh instance decoded by readFrom
     * keeps these zeros for any missing tag.
     */
    public ACGetChannelCouponReq() {
        this.tId = null;
        this.lCid = 0L;
        this.iPage = 0;
        this.iSize = 0;
        this.iDispatchType = 0;
        this.iEndTimeFrom = 0;
        this.iEndTimeTo = 0;
    }

    /**
     * Stores tId by reference, so the caller's UserId object is shared rather than copied.
     */
    public ACGetChannelCouponReq(UserId tId, long lCid, int iPage, int iSize, int iDispatchType, int iEndTimeFrom, int iEndTimeTo) {
        this.tId = null;
        this.lCid = 0L;
        this.iPage = 0;
        this.iSize = 0;
        this.iDispatchType = 0;
        this.iEndTimeFrom = 0;
        this.iEndTimeTo = 0;
        this.tId = tId;
        this.lCid = lCid;
        this.iPage = iPage;
        this.iSize = iSize;
        this.iDispatchType = iDispatchType;
        this.iEndTimeFrom = iEndTimeFrom;
        this.iEndTimeTo = iEndTimeTo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The classes must match exactly, so subclasses never compare equal.
        if (ACGetChannelCouponReq.class != o.getClass()) {
            return false;
        }
        ACGetChannelCouponReq other = (ACGetChannelCouponReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lCid, other.lCid) && JceUtil.equals(this.iPage, other.iPage) && JceUtil.equals(this.iSize, other.iSize) && JceUtil.equals(this.iDispatchType, other.iDispatchType) && JceUtil.equals(this.iEndTimeFrom, other.iEndTimeFrom) && JceUtil.equals(this.iEndTimeTo, other.iEndTimeTo);
    }

    public int hashCode() {
        // The field hashes are combined in the same order that equals checks them. Each step of
        // Arrays.hashCode is 31 times the running result plus the next hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lCid), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iSize), JceUtil.hashCode(this.iDispatchType), JceUtil.hashCode(this.iEndTimeFrom), JceUtil.hashCode(this.iEndTimeTo)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // Each primitive read passes the field's current value as its default. An instance reused
        // for decoding therefore keeps its previous values for any tag the stream lacks.
        this.tId = inputStream.read(cache_tId, 0, false);
        this.lCid = inputStream.read(this.lCid, 1, false);
        // Tag numbers jump from 1 to 4 here. writeTo uses the same numbers, and changing only one
        // side would misalign decoding.
        this.iPage = inputStream.read(this.iPage, 4, false);
        this.iSize = inputStream.read(this.iSize, 5, false);
        this.iDispatchType = inputStream.read(this.iDispatchType, 6, false);
        this.iEndTimeFrom = inputStream.read(this.iEndTimeFrom, 7, false);
        this.iEndTimeTo = inputStream.read(this.iEndTimeTo, 8, false);
    }

    public void writeTo(JceOutputStream outputStream) {
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }

        // Primitives are written even when they are zero, so the output always carries tags 1 and
        // 4 through 8.
        outputStream.write(this.lCid, 1);
        outputStream.write(this.iPage, 4);
        outputStream.write(this.iSize, 5);
        outputStream.write(this.iDispatchType, 6);
        outputStream.write(this.iEndTimeFrom, 7);
        outputStream.write(this.iEndTimeTo, 8);
    }

    /**
     * Appends every field with its label at the given indent level, in tag order.
     */
    public void display(StringBuilder display, int level) {
        JceDisplayer _out = new JceDisplayer(display, level);
        _out.display(this.tId, "tId");
        _out.display(this.lCid, "lCid");
        _out.display(this.iPage, "iPage");
        _out.display(this.iSize, "iSize");
        _out.display(this.iDispatchType, "iDispatchType");
        _out.display(this.iEndTimeFrom, "iEndTimeFrom");
        _out.display(this.iEndTimeTo, "iEndTimeTo");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetChannelCouponReq";
    }

    public String className() {
        return "HUYA.ACGetChannelCouponReq";
    }
}

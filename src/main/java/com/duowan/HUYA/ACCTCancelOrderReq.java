/*
 * Holds a user id struct and a string id for a request and moves them between objects and JCE
 * bytes. writeTo puts tId under tag 0 and sId under tag 1, skipping whichever is null, and
 * readFrom reads tags 0 and 1 in that order into the same fields. The Parcelable support wraps
 * this: writeToParcel stores the encoded bytes and createFromParcel decodes them with readFrom.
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

public class ACCTCancelOrderReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sId = "";

    public ACCTCancelOrderReq() {
    }

    public ACCTCancelOrderReq(UserId tId, String sId) {
        this.tId = tId;
        this.sId = sId;
    }

    public String className() {
        return "HUYA.ACCTCancelOrderReq";
    }


    public void writeToParcel(Parcel parcel, int flags) {
        // A new output stream per call keeps each parcel write independent of any earlier
        // encoding.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCTCancelOrderReq";
    }

    public static final Parcelable.Creator<ACCTCancelOrderReq> CREATOR = new Parcelable.Creator<ACCTCancelOrderReq>() {

        @Override
        public ACCTCancelOrderReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ACCTCancelOrderReq result = new ACCTCancelOrderReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public ACCTCancelOrderReq[] newArray(int size) {
            return new ACCTCancelOrderReq[size];
        }
    };

    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the exception is ignored and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.sId, "sId");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Compares exact runtime classes, so subclasses are never equal to this class.
        if (ACCTCancelOrderReq.class != o.getClass()) {
            return false;
        }
        ACCTCancelOrderReq ex = (ACCTCancelOrderReq) o;
        return JceUtil.equals(this.tId, ex.tId)
                && JceUtil.equals(this.sId, ex.sId);
    }

    public int hashCode() {
        int __result__ = 0;
        // The array hash is 31*(31+a)+b; with field hashes 1 and 4 this gives 31*32+4 = 996.
        __result__ = Arrays.hashCode(new int[]{
                        JceUtil.hashCode(this.tId),
                        JceUtil.hashCode(this.sId),

                }
        );
        return __result__;
    }

    /**
     * Static, so one lazily created instance serves as the read template for all objects of this
     * class.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream __is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = __is.read(cache_tId, 0, false);

        this.sId = __is.readString(1, false);
    }

    public void writeTo(JceOutputStream __os) {
        // Each field is written only when non-null; readFrom must use the same tags 0 and 1.
        if (null != this.tId) {
            __os.write(this.tId, 0);
        }
        if (null != this.sId) {
            __os.write(this.sId, 1);
        }
    }

}

/*
 * Pairs a user id struct with an ACUserComplainInfo for a request and converts both to and from
 * JCE bytes. writeTo writes tId as tag 0 and tInfo as tag 1 when each is non-null, and readFrom
 * reads them back in the same order, each through its own shared static template. Parceling reuses
 * that path: writeToParcel stores the encoded bytes and CREATOR hands them to readFrom.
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

public class ACCTRequestComplainReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ACUserComplainInfo tInfo = null;

    public ACCTRequestComplainReq() {
    }

    public ACCTRequestComplainReq(UserId tId, ACUserComplainInfo tInfo) {
        // Stores both references as given, so later changes to the passed objects are seen by this
        // request.
        this.tId = tId;
        this.tInfo = tInfo;
    }

    public String className() {
        return "HUYA.ACCTRequestComplainReq";
    }


    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes via writeTo, so parcel contents follow the JCE tag layout rather than a separate
        // parcel format.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCTRequestComplainReq";
    }

    public static final Parcelable.Creator<ACCTRequestComplainReq> CREATOR = new Parcelable.Creator<ACCTRequestComplainReq>() {

        @Override
        public ACCTRequestComplainReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ACCTRequestComplainReq result = new ACCTRequestComplainReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public ACCTRequestComplainReq[] newArray(int size) {
            return new ACCTRequestComplainReq[size];
        }
    };

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is dropped and null is returned instead.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.tInfo, "tInfo");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Only an object of exactly this class can be equal; subclasses fail this check.
        if (ACCTRequestComplainReq.class != o.getClass()) {
            return false;
        }
        ACCTRequestComplainReq ex = (ACCTRequestComplainReq) o;
        return JceUtil.equals(this.tId, ex.tId)
                && JceUtil.equals(this.tInfo, ex.tInfo);
    }

    public int hashCode() {
        int __result__ = 0;
        // Arrays.hashCode on {a, b} is 31*(31+a)+b; field hashes 0 and 10 give 31*31+10 = 971.
        __result__ = Arrays.hashCode(new int[]{
                        JceUtil.hashCode(this.tId),
                        JceUtil.hashCode(this.tInfo),

                }
        );
        return __result__;
    }

    /**
     * Lazily created template for reading tag 0, shared by all instances.
     */
    public static UserId cache_tId;

    /**
     * Lazily created template for reading tag 1, likewise shared by all instances.
     */
    public static ACUserComplainInfo cache_tInfo;

    public void readFrom(JceInputStream __is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = __is.read(cache_tId, 0, false);

        // This template is set up only on first need, just before tag 1 is read.
        if (cache_tInfo == null) {
            cache_tInfo = new ACUserComplainInfo();
        }
        this.tInfo = __is.read(cache_tInfo, 1, false);
    }

    public void writeTo(JceOutputStream __os) {
        if (null != this.tId) {
            __os.write(this.tId, 0);
        }
        // Null fields are skipped, so a default-constructed request writes nothing.
        if (null != this.tInfo) {
            __os.write(this.tInfo, 1);
        }
    }

}

/*
 * Pairs an optional UserId at JCE tag 0 with a long lPid at tag 1. writeTo emits the fields in tag
 * order, and readFrom reads them back by the same tags. writeToParcel and CREATOR carry that
 * encoding inside a Parcel as one byte array. Adding or renumbering a field means changing writeTo
 * and readFrom together, or the Parcel round trip loses data.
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

public class MGGUGetPresenterExtReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MGGUGetPresenterExtReq> CREATOR;
    /**
     * A static template shared by all instances, created on demand inside readFrom for decoding
     * tag 0.
     */
    public static UserId cache_tId;
    /**
     * Defaults to 0 and is always encoded, even when it was never set.
     */
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public MGGUGetPresenterExtReq() {
    }

    public String className() {
        return "HUYA.MGGUGetPresenterExtReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGetPresenterExtReq";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only tId is optional on output; lPid below is written unconditionally.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (MGGUGetPresenterExtReq.class != obj.getClass()) {
                return false;
            }
            MGGUGetPresenterExtReq mGGUGetPresenterExtReq = (MGGUGetPresenterExtReq) obj;
            // Both fields must match. The getClass check first rules out other classes, including
            // subclasses.
            return JceUtil.equals(this.tId, mGGUGetPresenterExtReq.tId) && JceUtil.equals(this.lPid, mGGUGetPresenterExtReq.lPid);
        }
        return false;
    }

    public int hashCode() {
        // For two values Arrays.hashCode gives 961 + 31·a + b; with a = 2 and b = 3 that is 1026.
        // Swapping the two fields would change the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid is passed in as the fallback returned when tag 1 is absent. A fresh
        // instance therefore keeps 0 for a missing lPid.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    static {
        CREATOR = new Parcelable.Creator<MGGUGetPresenterExtReq>() {
            public MGGUGetPresenterExtReq createFromParcel(Parcel parcel) {
                // Decodes the byte array from writeToParcel into a new instance through readFrom.
                // This restores both tId and lPid.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                MGGUGetPresenterExtReq mGGUGetPresenterExtReq = new MGGUGetPresenterExtReq();
                mGGUGetPresenterExtReq.readFrom(jceInputStream);
                return mGGUGetPresenterExtReq;
            }

            public MGGUGetPresenterExtReq[] newArray(int size) {
                return new MGGUGetPresenterExtReq[size];
            }
        };
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public MGGUGetPresenterExtReq(UserId userId, long lPid) {
        // tId is stored by reference, not copied.
        this.tId = userId;
        this.lPid = lPid;
    }

    public int describeContents() {
        // Zero, because only a byte array goes into the parcel.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Holds a request made of two nested structs, a UserId at tag 0 and an ACGroupFilter at tag 1, and
 * converts it to and from JCE tagged bytes. Both fields may be null, and writeTo leaves out each
 * null field. readFrom decodes with the help of two static sample objects shared by all instances.
 * The Parcelable members carry the JCE bytes from writeTo and rebuild the object through readFrom,
 * so any change to the tags affects both the network path and the Parcel path.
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

public class ACGetUserCouponReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample UserId created on the first read and shared by all instances; it supplies the struct
     * type decoded at tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * Sample ACGroupFilter used in the same way for tag 1.
     */
    public static ACGroupFilter cache_tFilter;
    @Nullable
    public ACGroupFilter tFilter = null;

    public ACGetUserCouponReq() {
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display((JceStruct) this.tFilter, "tFilter");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass never equals this type.
        if (ACGetUserCouponReq.class != obj.getClass()) {
            return false;
        }
        ACGetUserCouponReq aCGetUserCouponReq = (ACGetUserCouponReq) obj;
        return JceUtil.equals(this.tId, aCGetUserCouponReq.tId) && JceUtil.equals(this.tFilter, aCGetUserCouponReq.tFilter);
    }

    public int hashCode() {
        // Combines the hashes of the same two fields that equals checks.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode((JceStruct) this.tId)), Integer.valueOf(JceUtil.hashCode((JceStruct) this.tFilter))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Created once, then reused by every later read.
        if (cache_tFilter == null) {
            cache_tFilter = new ACGroupFilter();
        }
        this.tFilter = jceInputStream.read(cache_tFilter, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Each field is written only when it is non-null. For example, with tId set and tFilter
        // null, the output holds tag 0 only, and with both null it is empty.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        ACGroupFilter aCGroupFilter = this.tFilter;
        if (aCGroupFilter != null) {
            jceOutputStream.write((JceStruct) aCGroupFilter, 1);
        }
    }

    public ACGetUserCouponReq(UserId userId, ACGroupFilter aCGroupFilter) {
        this.tId = userId;
        this.tFilter = aCGroupFilter;
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            // Returns null rather than throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACGetUserCouponReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserCouponReq";
    }

    /**
     * flags is ignored; the struct is stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetUserCouponReq> CREATOR = new Creator<ACGetUserCouponReq>() {
        public ACGetUserCouponReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            ACGetUserCouponReq aCGetUserCouponReq = new ACGetUserCouponReq();
            // The bytes are wrapped before readFrom decodes them.
            jceInputStream.warp(createByteArray);
            aCGetUserCouponReq.readFrom(jceInputStream);
            return aCGetUserCouponReq;
        }

        public ACGetUserCouponReq[] newArray(int size) {
            return new ACGetUserCouponReq[size];
        }
    };
}

/*
 * Builds a coupon request from a UserId and an ACGroupFilter, encoded at JCE tags 2 and 3 rather
 * than starting at 0. writeTo and readFrom must keep those two tag numbers in step with each other
 * and with whatever decodes the bytes. The Parcelable methods only wrap the JCE bytes. Static
 * prototypes for both struct types are built on the first readFrom and shared by all later reads.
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

public class ACGetPresenterCouponReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public ACGroupFilter tFilter = null;

    public ACGetPresenterCouponReq() {
    }

    public ACGetPresenterCouponReq(UserId tId, ACGroupFilter tFilter) {
        this.tId = tId;
        this.tFilter = tFilter;
    }

    public String className() {
        return "HUYA.ACGetPresenterCouponReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetPresenterCouponReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tFilter, "tFilter");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetPresenterCouponReq.class != obj.getClass()) {
            return false;
        }
        ACGetPresenterCouponReq other = (ACGetPresenterCouponReq) obj;
        // Both fields must match, and the exact-class check above means a subclass never equals
        // this type.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tFilter, other.tFilter);
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Uses two field hashes only: for hashes 5 and 7, Arrays.hashCode gives (31+5)*31+7 =
        // 1123.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tFilter)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Only tags 2 and 3 are read, so nothing at tag 0 or 1 in the stream is assigned to a
        // field here.
        this.tId = jceInputStream.read(cache_tId, 2, false);
        if (cache_tFilter == null) {
            cache_tFilter = new ACGroupFilter();
        }
        this.tFilter = jceInputStream.read(cache_tFilter, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            // The write tags mirror the read tags 2 and 3. Changing one side alone would make a
            // round trip lose the field.
            jceOutputStream.write(userId, 2);
        }
        ACGroupFilter groupFilter = this.tFilter;
        if (groupFilter != null) {
            jceOutputStream.write(groupFilter, 3);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static ACGroupFilter cache_tFilter;
    public static final Parcelable.Creator<ACGetPresenterCouponReq> CREATOR = new Parcelable.Creator<ACGetPresenterCouponReq>() {
        @Override // android.os.Parcelable.Creator
        public ACGetPresenterCouponReq createFromParcel(Parcel parcel) {
            // The bytes must come from this type's writeToParcel, because readFrom expects tag 2
            // to hold a UserId and tag 3 an ACGroupFilter.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetPresenterCouponReq req = new ACGetPresenterCouponReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public ACGetPresenterCouponReq[] newArray(int size) {
            return new ACGetPresenterCouponReq[size];
        }
    };
}

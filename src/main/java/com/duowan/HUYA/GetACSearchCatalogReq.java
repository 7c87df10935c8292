/*
 * Holds a request with one optional UserId at tag 0. It supports JCE encoding and decoding, and
 * its Parcelable form stores the encoded bytes. tId is assigned directly, without a setter, both
 * by the constructor at the end of the class and by readFrom.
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

public class GetACSearchCatalogReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type sample for decoding tag 0. The first readFrom call creates it, and all instances share
     * it.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    /**
     * Leaves tId null, so writeTo produces no fields until a UserId is assigned.
     */
    public GetACSearchCatalogReq() {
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

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written only when tId is set.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACSearchCatalogReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetACSearchCatalogReq) obj).tId);
    }

    @Override
    public int hashCode() {
        // For the single tId hash h, the result is 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public String className() {
        return "HUYA.GetACSearchCatalogReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACSearchCatalogReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetACSearchCatalogReq> CREATOR = new Parcelable.Creator<GetACSearchCatalogReq>() {
        @Override
        public GetACSearchCatalogReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACSearchCatalogReq getACSearchCatalogReq = new GetACSearchCatalogReq();
            getACSearchCatalogReq.readFrom(jceInputStream);
            return getACSearchCatalogReq;
        }

        @Override
        public GetACSearchCatalogReq[] newArray(int size) {
            return new GetACSearchCatalogReq[size];
        }
    };

    /**
     * Stores the given UserId reference without copying it.
     */
    public GetACSearchCatalogReq(UserId userId) {
        this.tId = userId;
    }
}

/*
 * Request struct with an optional UserId at tag 0 and a long at tag 1, encoded with JCE and passed
 * between Android processes as a Parcel byte array. writeTo and readFrom must agree on these tag
 * numbers. writeToParcel and CREATOR reuse that encoding, so a parcelled copy decodes through
 * readFrom. equals and hashCode cover both fields in tag order.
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

public class GetAuditorListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array produced by writeToParcel into a new instance through readFrom.
     */
    public static final Parcelable.Creator<GetAuditorListReq> CREATOR = new Parcelable.Creator<GetAuditorListReq>() {
        @Override // android.os.Parcelable.Creator
        public GetAuditorListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAuditorListReq getAuditorListReq = new GetAuditorListReq();
            getAuditorListReq.readFrom(jceInputStream);
            return getAuditorListReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetAuditorListReq[] newArray(int size) {
            return new GetAuditorListReq[size];
        }
    };
    /**
     * One UserId shared by all instances, created on the first readFrom; it is handed to the
     * stream as the type template for decoding tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * Starts at 0 and, unlike tId, is always written, so a decoded copy carries a value even if
     * none was ever set.
     */
    public long lPresenterUid = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetAuditorListReq() {
    }

    /**
     * Keeps a reference to the given UserId rather than a copy.
     */
    public GetAuditorListReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }

    /**
     * Shallow copy: the clone and the original share one UserId object, while the long is copied
     * by value.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.GetAuditorListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAuditorListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetAuditorListReq.class != obj.getClass()) {
            return false;
        }
        GetAuditorListReq getAuditorListReq = (GetAuditorListReq) obj;
        return JceUtil.equals(this.tId, getAuditorListReq.tId) && JceUtil.equals(this.lPresenterUid, getAuditorListReq.lPresenterUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag makes tag 0 optional, so a missing UserId does not fail the read. The
        // long read passes the field's current value as the fallback used when tag 1 is absent.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is skipped when null, while lPresenterUid is written unconditionally. For example,
        // new GetAuditorListReq(null, 42) encodes only tag 1 with the value 42.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPresenterUid, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes via writeTo and stores the bytes as a single array; flags are ignored, and
        // CREATOR reverses exactly this step.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

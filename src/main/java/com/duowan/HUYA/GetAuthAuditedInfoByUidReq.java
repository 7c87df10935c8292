/*
 * Request struct whose only field is an optional UserId at JCE tag 0, which can be sent between
 * Android processes as a Parcel byte array. writeTo writes the UserId only when it is set, and
 * readFrom decodes it using a lazily created static UserId template. CREATOR and writeToParcel
 * route through the same pair of methods.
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

public class GetAuthAuditedInfoByUidReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the parcelled bytes in a JceInputStream and calling
     * readFrom.
     */
    public static final Parcelable.Creator<GetAuthAuditedInfoByUidReq> CREATOR = new Parcelable.Creator<GetAuthAuditedInfoByUidReq>() {
        @Override // android.os.Parcelable.Creator
        public GetAuthAuditedInfoByUidReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAuthAuditedInfoByUidReq getAuthAuditedInfoByUidReq = new GetAuthAuditedInfoByUidReq();
            getAuthAuditedInfoByUidReq.readFrom(jceInputStream);
            return getAuthAuditedInfoByUidReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetAuthAuditedInfoByUidReq[] newArray(int size) {
            return new GetAuthAuditedInfoByUidReq[size];
        }
    };
    /**
     * Shared template for decoding tag 0, created on the first readFrom and reused by every
     * instance afterward.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetAuthAuditedInfoByUidReq() {
    }

    /**
     * Stores the given UserId by reference, without copying it.
     */
    public GetAuthAuditedInfoByUidReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Shallow copy: both instances point at the same UserId.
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
        return "HUYA.GetAuthAuditedInfoByUidReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAuthAuditedInfoByUidReq";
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
        // Equal only for the exact same class with a matching tId under JceUtil.equals.
        return obj != null && GetAuthAuditedInfoByUidReq.class == obj.getClass() && JceUtil.equals(this.tId, ((GetAuthAuditedInfoByUidReq) obj).tId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional (false), so an empty stream does not fail the read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // With tId null, nothing is written at all; for example, new GetAuthAuditedInfoByUidReq()
        // produces an empty encoding.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes via writeTo and stores the result as one byte array for CREATOR to read back;
        // flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Request struct carrying an optional UserId at tag 0 and three longs at tags 1 to 3, encoded with
 * JCE and passed between Android processes as a Parcel byte array. readFrom and writeTo walk the
 * fields in tag order and must stay in step. The Parcel methods reuse them, so there is a single
 * wire layout. equals, hashCode and display cover all four fields in that same order.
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

public class GetAuditorRoleReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetAuditorRoleReq> CREATOR = new Parcelable.Creator<GetAuditorRoleReq>() {
        // Decodes the parcelled byte array through readFrom into a new instance.
        @Override // android.os.Parcelable.Creator
        public GetAuditorRoleReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAuditorRoleReq getAuditorRoleReq = new GetAuditorRoleReq();
            getAuditorRoleReq.readFrom(jceInputStream);
            return getAuditorRoleReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetAuditorRoleReq[] newArray(int size) {
            return new GetAuditorRoleReq[size];
        }
    };
    /**
     * UserId template shared by all instances and created on the first readFrom, used only to tell
     * the stream how to decode tag 0.
     */
    public static UserId cache_tId;
    /**
     * The three longs start at 0 and are always written, so they are present in every encoding.
     */
    public long lPresenterUid = 0L;
    public long lSubcid = 0L;
    public long lTid = 0L;
    @Nullable
    public UserId tId = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetAuditorRoleReq() {
    }

    /**
     * Arguments follow tag order 0 to 3. lTid is a long at tag 3, separate from the UserId field
     * tId at tag 0.
     */
    public GetAuditorRoleReq(UserId tId, long lPresenterUid, long lSubcid, long lTid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.lSubcid = lSubcid;
        this.lTid = lTid;
    }

    /**
     * Shallow copy: the UserId object is shared between the clone and the original, while the
     * longs are copied by value.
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
        return "HUYA.GetAuditorRoleReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAuditorRoleReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.lSubcid, "lSubcid");
        jceDisplayer.display(this.lTid, "lTid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetAuditorRoleReq.class != obj.getClass()) {
            return false;
        }
        GetAuditorRoleReq getAuditorRoleReq = (GetAuditorRoleReq) obj;
        // Equal only when all four fields match through JceUtil.equals; the class check excludes
        // subclasses.
        return JceUtil.equals(this.tId, getAuditorRoleReq.tId) && JceUtil.equals(this.lPresenterUid, getAuditorRoleReq.lPresenterUid) && JceUtil.equals(this.lSubcid, getAuditorRoleReq.lSubcid) && JceUtil.equals(this.lTid, getAuditorRoleReq.lTid);
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order as equals, keeping equal instances at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lSubcid), JceUtil.hashCode(this.lTid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // All reads pass false, so a missing tag does not fail decoding. Each long read hands in
        // the field's current value as the fallback for an absent tag.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
        this.lSubcid = jceInputStream.read(this.lSubcid, 2, false);
        this.lTid = jceInputStream.read(this.lTid, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only tId can be skipped. For example, new GetAuditorRoleReq(null, 1, 2, 3) encodes tags
        // 1, 2 and 3 with the values 1, 2 and 3.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPresenterUid, 1);
        jceOutputStream.write(this.lSubcid, 2);
        jceOutputStream.write(this.lTid, 3);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array; the flags argument is unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Models a request answering a multi-PK invite: a user id, the inviter's pid, an operation type, a
 * user context and a PK mode type, encoded with JCE tags 0 to 4. writeTo and readFrom must use the
 * same tag for each field, and the parcel path reuses them by carrying the JCE bytes as one byte
 * array. The two nested structs are decoded through static template objects that all instances
 * share, created on first use.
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

public class ResponseMultiPKInviteReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, by wrapping it in a
     * JceInputStream and calling readFrom.
     */
    public static final Parcelable.Creator<ResponseMultiPKInviteReq> CREATOR = new Parcelable.Creator<ResponseMultiPKInviteReq>() {
        @Override // android.os.Parcelable.Creator
        public ResponseMultiPKInviteReq createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(b);
            ResponseMultiPKInviteReq obj = new ResponseMultiPKInviteReq();
            obj.readFrom(jceIs);
            return obj;
        }

        @Override // android.os.Parcelable.Creator
        public ResponseMultiPKInviteReq[] newArray(int size) {
            return new ResponseMultiPKInviteReq[size];
        }
    };
    /**
     * Static templates used only by readFrom, for tags 3 and 0; they stay null until the first
     * read and are then shared by every instance.
     */
    public static MultiPKUserContext cache_tContext;
    public static UserId cache_tId;
    public int iOpType = 0;
    public int iPKModeType = 0;
    public long lInviterPid = 0;
    @Nullable
    public MultiPKUserContext tContext = null;
    @Nullable
    public UserId tId = null;

    public ResponseMultiPKInviteReq() {
    }

    /**
     * Parameters follow tag order 0 to 4, and the nested objects are stored by reference.
     */
    public ResponseMultiPKInviteReq(UserId tId, long lInviterPid, int iOpType, MultiPKUserContext tContext, int iPKModeType) {
        this.tId = tId;
        this.lInviterPid = lInviterPid;
        this.iOpType = iOpType;
        this.tContext = tContext;
        this.iPKModeType = iPKModeType;
    }

    public String className() {
        return "HUYA.ResponseMultiPKInviteReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ResponseMultiPKInviteReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // Null nested structs are skipped, so their tags are missing from the output; for
        // instance, tId and tContext both null leave only tags 1, 2 and 4.
        UserId userId = this.tId;
        if (userId != null) {
            os.write(userId, 0);
        }
        os.write(this.lInviterPid, 1);
        os.write(this.iOpType, 2);
        MultiPKUserContext multiPKUserContext = this.tContext;
        if (multiPKUserContext != null) {
            os.write(multiPKUserContext, 3);
        }
        os.write(this.iPKModeType, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lInviterPid, "lInviterPid");
        _ds.display(this.iOpType, "iOpType");
        _ds.display(this.tContext, "tContext");
        _ds.display(this.iPKModeType, "iPKModeType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Classes must match exactly, so a subclass instance never equals this one.
        if (o == null || ResponseMultiPKInviteReq.class != o.getClass()) {
            return false;
        }
        ResponseMultiPKInviteReq t = (ResponseMultiPKInviteReq) o;
        // All five fields must match, the same set that hashCode uses.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lInviterPid, t.lInviterPid) || !JceUtil.equals(this.iOpType, t.iOpType) || !JceUtil.equals(this.tContext, t.tContext) || !JceUtil.equals(this.iPKModeType, t.iPKModeType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same five fields that equals checks, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lInviterPid), JceUtil.hashCode(this.iOpType), JceUtil.hashCode(this.tContext), JceUtil.hashCode(this.iPKModeType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // The null check means each template is built on the first decode only, then reused.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = is.read(cache_tId, 0, false);
        // Optional reads: an absent tag keeps the fallback passed in, which is the field's current
        // value, 0 on a fresh object.
        this.lInviterPid = is.read(this.lInviterPid, 1, false);
        this.iOpType = is.read(this.iOpType, 2, false);
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = is.read(cache_tContext, 3, false);
        this.iPKModeType = is.read(this.iPKModeType, 4, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds a request made of a user identity and two long values, and converts it to and from the
 * tagged JCE binary format: tag 0 is tId, tag 1 is lUid and tag 2 is lSessionId. readFrom and
 * writeTo must keep those tag numbers in step, because fields are matched by tag. Parceling reuses
 * this path: writeToParcel stores the writeTo bytes as one byte array, and CREATOR decodes them
 * with readFrom into a fresh instance.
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

public class GetMeetingStatByUidReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and then shared by every instance; it serves only as the type
     * template for decoding tag 0.
     */
    public static UserId cache_tId;
    public long lSessionId = 0;
    public long lUid = 0;
    @Nullable
    public UserId tId = null;

    public GetMeetingStatByUidReq() {
    }

    public GetMeetingStatByUidReq(UserId tId, long lUid, long lSessionId) {
        this.tId = tId;
        this.lUid = lUid;
        this.lSessionId = lSessionId;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lSessionId, "lSessionId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because of this exact class check, a subclass instance never compares equal.
        if (obj == null || GetMeetingStatByUidReq.class != obj.getClass()) {
            return false;
        }
        GetMeetingStatByUidReq getMeetingStatByUidReq = (GetMeetingStatByUidReq) obj;
        return JceUtil.equals(this.tId, getMeetingStatByUidReq.tId) && JceUtil.equals(this.lUid, getMeetingStatByUidReq.lUid) && JceUtil.equals(this.lSessionId, getMeetingStatByUidReq.lSessionId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes with base 31, so field hashes 1, 2 and 3 give
        // ((31+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lSessionId)});
    }

    public java.lang.String className() {
        return "HUYA.GetMeetingStatByUidReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.GetMeetingStatByUidReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // All tags are read as optional, so a stream that lacks one of them still decodes.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.lSessionId = jceInputStream.read(this.lSessionId, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is simply omitted, while both longs are always written, even when they are
        // zero.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lSessionId, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only the JCE bytes, so changing a tag or a field type also changes
        // the parcel format.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMeetingStatByUidReq> CREATOR = new Creator<GetMeetingStatByUidReq>() {

        @Override
        public GetMeetingStatByUidReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMeetingStatByUidReq getMeetingStatByUidReq = new GetMeetingStatByUidReq();
            getMeetingStatByUidReq.readFrom(jceInputStream);
            return getMeetingStatByUidReq;
        }

        @Override
        public GetMeetingStatByUidReq[] newArray(int size) {
            return new GetMeetingStatByUidReq[size];
        }
    };
}

/*
 * Carries a request to end a meeting session: a user id, a session id and an end-reason code,
 * stored under JCE tags 0, 1 and 2. writeTo and readFrom define the wire layout, and both must use
 * the same tag numbers. writeToParcel and CREATOR reuse that layout by storing the JCE bytes as a
 * single Parcel byte array, so Android parceling and JCE encoding share one format. equals and
 * hashCode compare the same three fields. display and the two class-name methods serve the JCE
 * framework.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EndMeetingReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    @Nullable
    public String sSessionId = "";

    /**
     * Defaults to 0 and, unlike the two nullable fields, is always written under tag 2, even when
     * it is 0.
     */
    public int iEndReason = 0;

    public EndMeetingReq() {
    }

    public EndMeetingReq(UserId tId, String sSessionId, int iEndReason) {
        this.tId = tId;
        this.sSessionId = sSessionId;
        this.iEndReason = iEndReason;
    }

    public Object clone() {
        Object o = null;
        try {
            // The catch leaves o null, so a failed clone returns null instead of throwing.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "PrivateCall.EndMeetingReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.sSessionId, "sSessionId");
        jd.display(this.iEndReason, "iEndReason");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals an EndMeetingReq.
        if (o == null || EndMeetingReq.class != o.getClass()) {
            return false;
        }
        EndMeetingReq other = (EndMeetingReq) o;
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.sSessionId, other.sSessionId)
                || !JceUtil.equals(this.iEndReason, other.iEndReason)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.sSessionId);
        hashes[2] = JceUtil.hashCode(this.iEndReason);
        // Combines the same three fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(hashes);
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.EndMeetingReq";
    }

    /**
     * Shared by every instance and created on the first readFrom; it is passed to the input stream
     * as the struct type expected under tag 0.
     */
    public static UserId cache_tId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every tag is read as optional, so a stream that lacks one does not throw; for iEndReason
        // the current value is passed in as the fallback.
        this.tId = _is.read(cache_tId, 0, false);
        this.sSessionId = _is.readString(1, false);
        this.iEndReason = _is.read(this.iEndReason, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // Null fields are skipped and leave their tag out of the stream; readFrom still decodes
        // such a stream because it reads every tag as optional.
        if (userId != null) {
            _os.write(userId, 0);
        }
        String sSessionId = this.sSessionId;
        if (sSessionId != null) {
            _os.write(sSessionId, 1);
        }
        _os.write(this.iEndReason, 2);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        // flags are ignored; the whole struct is written as one length-prefixed byte array, which
        // createFromParcel reads back with createByteArray.
        parcel.writeByteArray(bytes);
    }

    public static final Creator<EndMeetingReq> CREATOR = new Creator<EndMeetingReq>() {
        @Override
        public EndMeetingReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // Wraps the parcel bytes in a fresh stream and decodes them into a new default
            // instance, so the parcel must have been written by writeToParcel.
            inputStream.warp(bytes);
            EndMeetingReq endMeetingReq = new EndMeetingReq();
            endMeetingReq.readFrom(inputStream);
            return endMeetingReq;
        }

        @Override
        public EndMeetingReq[] newArray(int size) {
            return new EndMeetingReq[size];
        }
    };
}

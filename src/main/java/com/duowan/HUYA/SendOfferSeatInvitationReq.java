/*
 * Models an invitation request: an optional UserId under tag 0, followed by three numeric fields,
 * lPid, lInvitationUid and iSrcType, under tags 1 to 3, with conversion to and from JCE bytes.
 * writeTo and readFrom visit the tags in the same order. The Parcelable methods reuse them: they
 * pass the writeTo bytes through the parcel as one array and decode that array into a new instance
 * with readFrom. Equality and hashing cover all four fields.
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

public class SendOfferSeatInvitationReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances; it is created on the first readFrom and then reused as the value
     * given to the stream for tag 0 on every later decode.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public long lInvitationUid = 0;
    public int iSrcType = 0;

    public SendOfferSeatInvitationReq() {
    }

    public SendOfferSeatInvitationReq(UserId tId, long lPid, long lInvitationUid, int iSrcType) {
        this.tId = tId;
        this.lPid = lPid;
        this.lInvitationUid = lInvitationUid;
        this.iSrcType = iSrcType;
    }

    public String className() {
        return "HUYA.SendOfferSeatInvitationReq";
    }

    /**
     * Object.clone copies shallowly: the numbers are copied, but the clone and this object share
     * one UserId.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendOfferSeatInvitationReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lInvitationUid, "lInvitationUid");
        jceDisplayer.display(this.iSrcType, "iSrcType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SendOfferSeatInvitationReq.class != obj.getClass()) {
            return false;
        }
        SendOfferSeatInvitationReq sendOfferSeatInvitationReq = (SendOfferSeatInvitationReq) obj;
        if (!JceUtil.equals(this.tId, sendOfferSeatInvitationReq.tId) || !JceUtil.equals(this.lPid, sendOfferSeatInvitationReq.lPid) || !JceUtil.equals(this.lInvitationUid, sendOfferSeatInvitationReq.lInvitationUid) || !JceUtil.equals(this.iSrcType, sendOfferSeatInvitationReq.iSrcType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The field hashes are taken in the same order in which equals compares the fields, so
        // equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lInvitationUid), JceUtil.hashCode(this.iSrcType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each primitive read is given the field's current value, along with its tag and a false
        // flag that marks the tag as optional.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lInvitationUid = jceInputStream.read(this.lInvitationUid, 2, false);
        this.iSrcType = jceInputStream.read(this.iSrcType, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Only tId may be skipped: for new SendOfferSeatInvitationReq(null, 5, 7, 1) the output
        // holds 5, 7 and 1 under tags 1, 2 and 3, and no tag 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lInvitationUid, 2);
        jceOutputStream.write(this.iSrcType, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct is written as one byte array that createFromParcel later
     * unwraps.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendOfferSeatInvitationReq> CREATOR = new Parcelable.Creator<SendOfferSeatInvitationReq>() {
        public SendOfferSeatInvitationReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendOfferSeatInvitationReq sendOfferSeatInvitationReq = new SendOfferSeatInvitationReq();
            sendOfferSeatInvitationReq.readFrom(jceInputStream);
            return sendOfferSeatInvitationReq;
        }

        public SendOfferSeatInvitationReq[] newArray(int size) {
            return new SendOfferSeatInvitationReq[size];
        }
    };
}

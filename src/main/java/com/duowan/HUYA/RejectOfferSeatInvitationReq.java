/*
 * Packs a nested UserId struct, a numeric id, an invitation string and a sender id into the tagged
 * JCE stream under tags 0 to 3, and reads them back from the same tags. The nested struct is
 * decoded through a shared static prototype. Fields that are null are left out of the stream, and
 * the Parcel form wraps the same JCE bytes.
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

public class RejectOfferSeatInvitationReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored, using readFrom.
     */
    public static final Creator<RejectOfferSeatInvitationReq> CREATOR = new Creator<RejectOfferSeatInvitationReq>() {
        public RejectOfferSeatInvitationReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            RejectOfferSeatInvitationReq _RejectOfferSeatInvitationReq = new RejectOfferSeatInvitationReq();
            _RejectOfferSeatInvitationReq.readFrom(_jis);
            return _RejectOfferSeatInvitationReq;
        }

        public RejectOfferSeatInvitationReq[] newArray(int size) {
            return new RejectOfferSeatInvitationReq[size];
        }
    };
    /**
     * Static prototype for decoding tag 0, created on the first readFrom and shared by every
     * instance. The stream uses its type to decode the nested struct.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    @Nullable
    public String sInvitationId = "";
    public long lSenderUid = 0;

    public RejectOfferSeatInvitationReq() {
    }

    public RejectOfferSeatInvitationReq(UserId tId, long lPid, String sInvitationId, long lSenderUid) {
        this.tId = tId;
        this.lPid = lPid;
        this.sInvitationId = sInvitationId;
        this.lSenderUid = lSenderUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RejectOfferSeatInvitationReq.class != o.getClass()) {
            return false;
        }
        RejectOfferSeatInvitationReq t = (RejectOfferSeatInvitationReq) o;
        // The nested UserId is compared through JceUtil.equals, so equality here also depends on
        // how UserId defines equals.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sInvitationId, t.sInvitationId) && JceUtil.equals(this.lSenderUid, t.lSenderUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sInvitationId), JceUtil.hashCode(this.lSenderUid)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.RejectOfferSeatInvitationReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RejectOfferSeatInvitationReq";
    }

    public void readFrom(JceInputStream _is) {
        // The prototype exists only once a readFrom has run; nothing else in this class sets it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast relies on the stream returning an object of the prototype's type, which is a
        // UserId.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.sInvitationId = _is.readString(2, false);
        this.lSenderUid = _is.read(this.lSenderUid, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped. With tId null and sInvitationId set, the output holds only tags
        // 1, 2 and 3.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        if (this.sInvitationId != null) {
            _os.write(this.sInvitationId, 2);
        }
        _os.write(this.lSenderUid, 3);
    }

    /**
     * Prints the four fields in tag order; the nested struct goes to the displayer as one value.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sInvitationId, "sInvitationId");
        _ds.display(this.lSenderUid, "lSenderUid");
    }
}

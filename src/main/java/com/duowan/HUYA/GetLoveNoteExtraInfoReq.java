/*
 * Request message carrying a UserId and two long values, encoded in the JCE tagged binary format
 * and also passed between Android components as a Parcelable. writeTo and readFrom map tId, lUid
 * and lMsgId to tags 0, 1 and 2. writeToParcel and CREATOR wrap those same two methods, so the
 * Parcel holds only the JCE byte array. equals, hashCode and display all cover the same three
 * fields.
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

public class GetLoveNoteExtraInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a request from a Parcel by reading back the single byte array that writeToParcel
     * stored and decoding it with readFrom, so the two sides must stay paired.
     */
    public static final Parcelable.Creator<GetLoveNoteExtraInfoReq> CREATOR = new Parcelable.Creator<GetLoveNoteExtraInfoReq>() {
        @Override
        public GetLoveNoteExtraInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetLoveNoteExtraInfoReq getLoveNoteExtraInfoReq = new GetLoveNoteExtraInfoReq();
            getLoveNoteExtraInfoReq.readFrom(jceInputStream);
            return getLoveNoteExtraInfoReq;
        }

        @Override
        public GetLoveNoteExtraInfoReq[] newArray(int size) {
            return new GetLoveNoteExtraInfoReq[size];
        }
    };
    /**
     * Shared by all instances and created lazily on the first readFrom; it is handed to the stream
     * as the sample of the struct type to decode for tag 0.
     */
    public static UserId cache_tId;
    public long lMsgId;
    public long lUid;
    /**
     * Left null unless set; a null tId is skipped by writeTo, so tag 0 is then absent from the
     * encoded bytes.
     */
    @Nullable
    public UserId tId = null;

    public GetLoveNoteExtraInfoReq() {
        this.lUid = 0L;
        this.lMsgId = 0L;
    }

    /**
     * Arguments are stored as given, including a null tId.
     */
    public GetLoveNoteExtraInfoReq(UserId tId, long lUid, long lMsgId) {
        this.lUid = 0L;
        this.lMsgId = 0L;
        this.tId = tId;
        this.lUid = lUid;
        this.lMsgId = lMsgId;
    }

    public String className() {
        return "HUYA.GetLoveNoteExtraInfoReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lMsgId, "lMsgId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal.
        if (obj != null && GetLoveNoteExtraInfoReq.class == obj.getClass()) {
            GetLoveNoteExtraInfoReq getLoveNoteExtraInfoReq = (GetLoveNoteExtraInfoReq) obj;
            return JceUtil.equals(this.tId, getLoveNoteExtraInfoReq.tId) && JceUtil.equals(this.lUid, getLoveNoteExtraInfoReq.lUid) && JceUtil.equals(this.lMsgId, getLoveNoteExtraInfoReq.lMsgId);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLoveNoteExtraInfoReq";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as 31*(31*(31+h0)+h1)+h2, over the same
        // fields equals checks, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lMsgId)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag numbers here must match those in writeTo and on the peer; for each long the current
        // field value is passed as the value to keep if its tag is missing.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.lMsgId = jceInputStream.read(this.lMsgId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Both longs are always written, even when zero; for example, with tId null, lUid 5 and
        // lMsgId 7 the output holds tags 1 and 2 only.
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lMsgId, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream is used on each call, so the Parcel gets exactly one byte array holding
        // this object's encoded fields; flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

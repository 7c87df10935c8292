/*
 * Pairs a nullable UserId under JCE tag 0 with an int under tag 1, and carries both across Android
 * Parcels by embedding the JCE bytes. Decoding uses a static UserId template, cache_tUserId,
 * shared by all instances. CREATOR decodes into a default instance through readFrom.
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

public class ScoreExchangeNoticeReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId;
    public int iGameId;

    /**
     * Starts with no user and iGameId 0, so writing this instance emits only tag 1.
     */
    public ScoreExchangeNoticeReq() {
        this.tUserId = null;
        this.iGameId = 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null instead of throwing when cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact class match can be equal.
        if (obj == null || ScoreExchangeNoticeReq.class != obj.getClass()) {
            return false;
        }
        ScoreExchangeNoticeReq scoreExchangeNoticeReq = (ScoreExchangeNoticeReq) obj;
        // JceUtil.equals compares the UserId fields, and the ints are compared by value.
        return JceUtil.equals(this.tUserId, scoreExchangeNoticeReq.tUserId) && JceUtil.equals(this.iGameId, scoreExchangeNoticeReq.iGameId);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ScoreExchangeNoticeReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields equals uses, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iGameId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The shared template is made lazily on the first decode by any instance. It is passed to
        // read rather than stored, and the result is assigned straight to tUserId without a
        // setter.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // The current iGameId is the fallback if tag 1 is absent, so a fresh instance keeps 0.
        this.iGameId = jceInputStream.read(this.iGameId, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null user is omitted while iGameId is always written; for example, a default instance
        // encodes only tag 1 with value 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iGameId, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The arguments replace the defaults as given; a null userId stays null and is skipped by
     * writeTo.
     */
    public ScoreExchangeNoticeReq(UserId userId, int iGameId) {
        this.tUserId = null;
        this.iGameId = 0;
        this.tUserId = userId;
        this.iGameId = iGameId;
    }

    public String className() {
        // Short name without the com.duowan. prefix used by fullClassName.
        return "HUYA.ScoreExchangeNoticeReq";
    }

    public static final Parcelable.Creator<ScoreExchangeNoticeReq> CREATOR = new Parcelable.Creator<ScoreExchangeNoticeReq>() {

        @Override // android.os.Parcelable.Creator
        public ScoreExchangeNoticeReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ScoreExchangeNoticeReq scoreExchangeNoticeReq = new ScoreExchangeNoticeReq();
            scoreExchangeNoticeReq.readFrom(jceInputStream);
            return scoreExchangeNoticeReq;
        }

        @Override // android.os.Parcelable.Creator
        public ScoreExchangeNoticeReq[] newArray(int size) {
            return new ScoreExchangeNoticeReq[size];
        }
    };
    public static UserId cache_tUserId;
}

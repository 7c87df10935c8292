/*
 * Request message with a UserId and two long values, lVId and lMomId, encoded as JCE tags 0, 1 and
 * 2 and passed between Android components as a Parcelable. It has the same field and tag layout as
 * GetLuckyDrawDetailReq but is a distinct class. writeToParcel runs writeTo into one byte array
 * and CREATOR decodes it again with readFrom. equals, hashCode and display cover the same three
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

public class GetLuckyDrawInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel by decoding the single stored byte array with readFrom.
     */
    public static final Parcelable.Creator<GetLuckyDrawInfoReq> CREATOR = new Parcelable.Creator<GetLuckyDrawInfoReq>() {
        @Override
        public GetLuckyDrawInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetLuckyDrawInfoReq getLuckyDrawInfoReq = new GetLuckyDrawInfoReq();
            getLuckyDrawInfoReq.readFrom(jceInputStream);
            return getLuckyDrawInfoReq;
        }

        @Override
        public GetLuckyDrawInfoReq[] newArray(int size) {
            return new GetLuckyDrawInfoReq[size];
        }
    };
    /**
     * Created lazily on first readFrom and shared across instances; it serves as the sample struct
     * type for tag 0.
     */
    public static UserId cache_tId;
    public long lMomId;
    public long lVId;
    /**
     * A null tId is omitted by writeTo, so tag 0 is then absent.
     */
    @Nullable
    public UserId tId = null;

    public GetLuckyDrawInfoReq() {
        this.lVId = 0L;
        this.lMomId = 0L;
    }

    /**
     * Arguments are stored as given, a null tId included.
     */
    public GetLuckyDrawInfoReq(UserId tId, long lVId, long lMomId) {
        this.lVId = 0L;
        this.lMomId = 0L;
        this.tId = tId;
        this.lVId = lVId;
        this.lMomId = lMomId;
    }

    public String className() {
        return "HUYA.GetLuckyDrawInfoReq";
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
        jceDisplayer.display(this.lVId, "lVId");
        jceDisplayer.display(this.lMomId, "lMomId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match required, so a GetLuckyDrawDetailReq with identical fields is not
        // equal to this request.
        if (obj != null && GetLuckyDrawInfoReq.class == obj.getClass()) {
            GetLuckyDrawInfoReq getLuckyDrawInfoReq = (GetLuckyDrawInfoReq) obj;
            return JceUtil.equals(this.tId, getLuckyDrawInfoReq.tId) && JceUtil.equals(this.lVId, getLuckyDrawInfoReq.lVId) && JceUtil.equals(this.lMomId, getLuckyDrawInfoReq.lMomId);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLuckyDrawInfoReq";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31*(31*(31+h0)+h1)+h2 over the three field hashes, consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVId), JceUtil.hashCode(this.lMomId)});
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
        // Tag numbers mirror writeTo; each long passes its current value as the one kept when its
        // tag is missing.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lVId = jceInputStream.read(this.lVId, 1, false);
        this.lMomId = jceInputStream.read(this.lMomId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // The longs are always written, so with tId null, lVId 3 and lMomId 9 the output holds
        // tags 1 and 2 only.
        jceOutputStream.write(this.lVId, 1);
        jceOutputStream.write(this.lMomId, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream per call gives the Parcel exactly one byte array; flags are unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Request message with a UserId and two long values, lVId and lMomId, encoded as JCE tags 0, 1 and
 * 2 and carried across Android components as a Parcelable. writeToParcel runs writeTo into a byte
 * array and CREATOR reverses it through readFrom, so the Parcel holds nothing but that array.
 * equals, hashCode and display all use the same three fields.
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

public class GetLuckyDrawDetailReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array written by writeToParcel and decodes it with readFrom into
     * a new request.
     */
    public static final Parcelable.Creator<GetLuckyDrawDetailReq> CREATOR = new Parcelable.Creator<GetLuckyDrawDetailReq>() {
        @Override
        public GetLuckyDrawDetailReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetLuckyDrawDetailReq getLuckyDrawDetailReq = new GetLuckyDrawDetailReq();
            getLuckyDrawDetailReq.readFrom(jceInputStream);
            return getLuckyDrawDetailReq;
        }

        @Override
        public GetLuckyDrawDetailReq[] newArray(int size) {
            return new GetLuckyDrawDetailReq[size];
        }
    };
    /**
     * Shared by all instances, created lazily on first readFrom and passed to the stream as the
     * sample struct type for tag 0.
     */
    public static UserId cache_tId;
    public long lMomId;
    public long lVId;
    /**
     * Starts null; when null, writeTo leaves tag 0 out of the output.
     */
    @Nullable
    public UserId tId = null;

    public GetLuckyDrawDetailReq() {
        this.lVId = 0L;
        this.lMomId = 0L;
    }

    /**
     * Arguments are stored as given, a null tId included.
     */
    public GetLuckyDrawDetailReq(UserId tId, long lVId, long lMomId) {
        this.lVId = 0L;
        this.lMomId = 0L;
        this.tId = tId;
        this.lVId = lVId;
        this.lMomId = lMomId;
    }

    public String className() {
        return "HUYA.GetLuckyDrawDetailReq";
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
        // Exact class match required, so an instance of another class with the same fields, such
        // as GetLuckyDrawInfoReq, never compares equal.
        if (obj != null && GetLuckyDrawDetailReq.class == obj.getClass()) {
            GetLuckyDrawDetailReq getLuckyDrawDetailReq = (GetLuckyDrawDetailReq) obj;
            return JceUtil.equals(this.tId, getLuckyDrawDetailReq.tId) && JceUtil.equals(this.lVId, getLuckyDrawDetailReq.lVId) && JceUtil.equals(this.lMomId, getLuckyDrawDetailReq.lMomId);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLuckyDrawDetailReq";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31*(31*(31+h0)+h1)+h2 over the tId, lVId and lMomId hashes,
        // matching what equals compares.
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
        // Tags must mirror writeTo; for the longs the current value is passed in as the value kept
        // when a tag is absent.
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
        // Both longs are always written, zero included, so only tag 0 can be missing from the
        // output.
        jceOutputStream.write(this.lVId, 1);
        jceOutputStream.write(this.lMomId, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream per call means the Parcel receives exactly one byte array; flags are
        // unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

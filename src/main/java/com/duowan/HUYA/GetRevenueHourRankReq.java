/*
 * Request for an hour ranking, holding a UserId, lPid, a game id and a type, which writeTo and
 * readFrom encode as Jce tags 0 to 3 in the same order. A Parcel carries the request as one byte
 * array produced by writeTo and decoded again through CREATOR and readFrom. The static cache_tId
 * is created on the first read and shared as the template for decoding the UserId.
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

public class GetRevenueHourRankReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Template object handed to the stream when tag 0 is read; it is created lazily and shared by
     * all instances.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public long lPid = 0L;

    public int iGameId = 0;

    public int iType = 0;

    public GetRevenueHourRankReq() {
    }

    public GetRevenueHourRankReq(UserId tId, long lPid, int iGameId, int iType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.iType = iType;
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException, because the exception is
     * swallowed here.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iGameId, "iGameId");
        displayer.display(this.iType, "iType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (GetRevenueHourRankReq.class != o.getClass()) {
            return false;
        }
        GetRevenueHourRankReq other = (GetRevenueHourRankReq) o;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lPid, other.lPid)) && (JceUtil.equals(this.iGameId, other.iGameId)) && (JceUtil.equals(this.iType, other.iType));
    }

    public int hashCode() {
        // Combines the same four fields that equals checks, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[]
                {
                        JceUtil.hashCode(this.tId),
                        JceUtil.hashCode(this.lPid),
                        JceUtil.hashCode(this.iGameId),
                        JceUtil.hashCode(this.iType)}
        );
    }

    public String className() {
        return "HUYA.GetRevenueHourRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRevenueHourRankReq";
    }

    /**
     * Each tag is read as optional. The number fields fall back to their current values, so a
     * missing iGameId on a freshly created request stays 0.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = stream.read(cache_tId, 0, false);

        this.lPid = stream.read(this.lPid, 1, false);

        this.iGameId = stream.read(this.iGameId, 2, false);

        this.iType = stream.read(this.iType, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId is simply not written, so the reader sees tag 0 as absent; the other three
        // fields are always written.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lPid, 1);

        stream.write(this.iGameId, 2);

        stream.write(this.iType, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the Jce encoding as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetRevenueHourRankReq> CREATOR = new Parcelable.Creator<GetRevenueHourRankReq>() {
        // Mirror of writeToParcel: wraps the bytes with warp and decodes them into a new request.
        public GetRevenueHourRankReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetRevenueHourRankReq req = new GetRevenueHourRankReq();
            req.readFrom(stream);
            return req;
        }

        public GetRevenueHourRankReq[] newArray(int size) {
            return new GetRevenueHourRankReq[size];
        }
    };
}

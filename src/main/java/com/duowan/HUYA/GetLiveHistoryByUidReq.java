/*
 * Request that carries a UserId, a presenter uid and a count under JCE tags 0, 1 and 2. writeTo
 * and readFrom share that tag order, and the Parcelable methods reuse the JCE bytes. Changing a
 * tag therefore affects both the network and parcel forms.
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

public class GetLiveHistoryByUidReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<GetLiveHistoryByUidReq> CREATOR = new Parcelable.Creator<GetLiveHistoryByUidReq>() {

        @Override
        public GetLiveHistoryByUidReq[] newArray(final int size) {
            return new GetLiveHistoryByUidReq[size];
        }

        @Override
        public GetLiveHistoryByUidReq createFromParcel(final Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a JCE stream and decoded into a
            // new request.
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            final GetLiveHistoryByUidReq req = new GetLiveHistoryByUidReq();
            req.readFrom(stream);
            return req;
        }

    };
    /**
     * Shared UserId template, created on the first readFrom call and reused afterwards to describe
     * tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId;
    public long lPresenterUid;
    public int iCount;

    /**
     * Sets the same defaults the field types would give: tId null, lPresenterUid 0 and iCount 0.
     */
    public GetLiveHistoryByUidReq() {
        this.tId = null;
        this.lPresenterUid = 0L;
        this.iCount = 0;
    }

    public GetLiveHistoryByUidReq(final UserId tId, final long lPresenterUid, final int iCount) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.iCount = iCount;
    }

    /**
     * Returns null only when super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(final StringBuilder builder, final int level) {
        final JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.iCount, "iCount");
    }

    /**
     * Two requests are equal only when their classes match exactly and tId, lPresenterUid and
     * iCount all match via JceUtil.equals.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetLiveHistoryByUidReq.class != o.getClass()) {
            return false;
        }

        final GetLiveHistoryByUidReq req = (GetLiveHistoryByUidReq) o;
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.lPresenterUid, req.lPresenterUid)) && (JceUtil.equals(this.iCount, req.iCount));
    }

    public String className() {
        return "HUYA.GetLiveHistoryByUidReq";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iCount)});
    }

    public void readFrom(final JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each tag is optional here. For the two numbers, the current values act as defaults when
        // a tag is missing.
        this.tId = stream.read(cache_tId, 0, false);
        this.lPresenterUid = stream.read(this.lPresenterUid, 1, false);
        this.iCount = stream.read(this.iCount, 2, false);
    }

    /**
     * Only tId may be skipped, when it is null; lPresenterUid and iCount are written even when 0.
     */
    public void writeTo(final JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lPresenterUid, 1);
        stream.write(this.iCount, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveHistoryByUidReq";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

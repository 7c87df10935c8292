/*
 * Carries the two request fields, a UserId and a long lPid, and converts them to and from the JCE
 * tagged binary form: writeTo emits tId at tag 0 and lPid at tag 1, and readFrom reads the same
 * tags back. Android parceling reuses that encoding. writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR rebuilds an instance by decoding them, so both paths depend on writeTo
 * and readFrom staying in step.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 开播宝箱获取互动信息
 */
public class GetLiveBoxInteractionInfoReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<GetLiveBoxInteractionInfoReq> CREATOR = new Parcelable.Creator<GetLiveBoxInteractionInfoReq>() {

        @Override
        public GetLiveBoxInteractionInfoReq[] newArray(final int size) {
            return new GetLiveBoxInteractionInfoReq[size];
        }

        @Override
        public GetLiveBoxInteractionInfoReq createFromParcel(final Parcel parcel) {
            // Rebuilds an instance from a parcel written by writeToParcel. The byte array read
            // here is the one written there, and a fresh object is filled through readFrom.
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            final GetLiveBoxInteractionInfoReq req = new GetLiveBoxInteractionInfoReq();
            req.readFrom(stream);
            return req;
        }

    };
    /**
     * Template UserId shared by every instance. readFrom creates it once on first use and passes
     * it to the decoder to describe the struct at tag 0.
     */
    public static UserId cache_tId;
    public long lPid = 0L;
    public UserId tId = null;

    /**
     * The setter calls only reassign the field initializers, so a new request starts with tId null
     * and lPid 0.
     */
    public GetLiveBoxInteractionInfoReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetLiveBoxInteractionInfoReq(final UserId tId, final long lPid) {
        setTId(tId);
        setLPid(lPid);
    }

    /**
     * Returns null only when super.clone throws CloneNotSupportedException; otherwise the copy
     * comes from the superclass.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(final StringBuilder builder, final int level) {
        final JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLiveBoxInteractionInfoReq.class != o.getClass()) {
            return false;
        }
        final GetLiveBoxInteractionInfoReq req = (GetLiveBoxInteractionInfoReq) o;
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lPid, req.lPid);
    }

    public String className() {
        return "HUYA.GetLiveBoxInteractionInfoReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(final JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag marks tag 0 optional. Tags here must match those in writeTo, or the two
        // sides decode the wrong fields.
        setTId(stream.read(cache_tId, 0, false));
        // The current lPid, which is 0 on a fresh object, is passed as the default for tag 1.
        setLPid(stream.read(this.lPid, 1, false));
    }

    public void setLPid(final long lPid) {
        this.lPid = lPid;
    }

    public void setTId(final UserId tId) {
        this.tId = tId;
    }

    public void writeTo(final JceOutputStream stream) {
        // A null tId is left out of the stream entirely, while lPid is always written, even when
        // it is 0.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveBoxInteractionInfoReq";
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

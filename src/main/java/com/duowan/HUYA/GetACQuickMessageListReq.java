/*
 * Request holding a UserId at JCE tag 0 and a long uid at tag 1. Every field write in the
 * constructors and in readFrom goes through the setters. writeToParcel and CREATOR turn the JCE
 * bytes into a Parcel byte array and back, so Parcel transport and network encoding share readFrom
 * and writeTo.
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
 * AC快捷消息列表REQ CALL
 */
public class GetACQuickMessageListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACQuickMessageListReq> CREATOR =
            new Parcelable.Creator<GetACQuickMessageListReq>() {
                @Override
                public GetACQuickMessageListReq[] newArray(int size) {
                    return new GetACQuickMessageListReq[size];
                }

                @Override
                public GetACQuickMessageListReq createFromParcel(Parcel parcel) {
                    // Expects exactly the byte array produced by writeToParcel and decodes it with
                    // the same readFrom used for network data.
                    byte[] bs = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bs);
                    GetACQuickMessageListReq req = new GetACQuickMessageListReq();
                    req.readFrom(stream);
                    return req;
                }
            };

    /**
     * Template UserId shared by every instance; it is created on the first decode and passed to
     * the reader to tell it what type to build for tag 0.
     */
    public static UserId cache_tId;

    public UserId tId = null;
    public long lUid = 0L;


    public GetACQuickMessageListReq() {
        setTId(null);
        // Passes the field's own initial value back in, so a new request starts with tId null and
        // lUid 0.
        setLUid(lUid);
    }

    public GetACQuickMessageListReq(UserId tId, long lUid) {
        setTId(tId);
        setLUid(lUid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(stream.read(cache_tId, 0, false));
        // The current lUid is handed in as the value to keep if tag 1 is missing from the stream.
        setLUid(stream.read(lUid, 1, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.GetACQuickMessageListReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(tId, "tId");
        displayer.display(lUid, "lUid");
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // Shallow copy: the clone refers to the same UserId object as this request.
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null != obj && (GetACQuickMessageListReq.class == obj.getClass())) {
            GetACQuickMessageListReq req = (GetACQuickMessageListReq) obj;
            return (JceUtil.equals(tId, req.tId) && JceUtil.equals(lUid, req
                    .lUid));

        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; with hashes a and b the result is 961 + 31a + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lUid)});
    }

    public long getLUid() {
        return lUid;
    }

    public UserId getTId() {
        return tId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACQuickMessageListReq";
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // tId is skipped when null, but lUid is a primitive and is always written, so tag 1
        // appears in every encoded request.
        if (null != tId) {
            stream.write(tId, 0);
        }
        stream.write(lUid, 1);
    }
}

/*
 * Wraps a single UserId under JCE tag 0 as a request object. writeTo encodes it, readFrom decodes
 * it, and the Parcelable methods pass it through an Android Parcel as one byte array of that
 * encoding. Decoding relies on the static cache_tId, a UserId shared by all objects of this class
 * and created on first use, which tells the stream what struct type tag 0 holds.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetTimeSignReq extends JceStruct
        implements Cloneable, Parcelable {
    public UserId tId = null;

    /**
     * Yields null if the superclass refuses to clone.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
    }

    /**
     * Equality and hashCode both depend only on tId, compared through JceUtil.
     */
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
            return result;
        }
        if (other == null) {
            result = false;
            return result;
        }
        if (GetTimeSignReq.class != other.getClass()) {
            result = false;
            return result;
        }
        GetTimeSignReq req = (GetTimeSignReq) other;
        if (!JceUtil.equals(this.tId, req.tId)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream in) {
        // The template is created lazily and kept in a static field, so later decodes reuse the
        // same instance as the type hint.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(in.read(cache_tId, 0, false));
    }

    public void writeTo(JceOutputStream out) {
        // A null tId writes nothing, producing an empty payload that readFrom accepts because tag
        // 0 is read as optional.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetTimeSignReq() {
        setTId(this.tId);
    }

    public GetTimeSignReq(UserId tId) {
        setTId(tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYAWEB.GetTimeSignReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetTimeSignReq";
    }

    public static UserId cache_tId;
    public static final Parcelable.Creator<GetTimeSignReq> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Parcelable.Creator<GetTimeSignReq> {
        /**
         * Reverses writeToParcel: it pulls the byte array, wraps it in a fresh stream and fills a
         * default instance from it.
         */
        public GetTimeSignReq createFromParcel(Parcel source) {
            GetTimeSignReq req = new GetTimeSignReq();
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            req.readFrom(in);
            return req;
        }

        public GetTimeSignReq[] newArray(int size) {
            return new GetTimeSignReq[size];
        }
    }
}

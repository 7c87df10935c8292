/*
 * Describes a request with a UserId at JCE tag 0 and an integer iFromType at tag 1, serialized by
 * writeTo and restored by readFrom. The Parcelable side wraps that same JCE encoding in a single
 * byte array, and ParcelCreator rebuilds an object by decoding it. Decoding tag 0 depends on
 * cache_tId, a static UserId template shared by every instance and created lazily on the first
 * readFrom.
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

public class GetUserRechargeStatusReq extends JceStruct
        implements Cloneable, Parcelable {
    public UserId tId = null;
    public int iFromType = 0;

    /**
     * Hands back null instead of an exception when cloning is not supported.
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
        displayer.display(this.iFromType, "iFromType");
    }

    /**
     * tId is compared first, then iFromType; the first difference returns false.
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
        if (GetUserRechargeStatusReq.class != other.getClass()) {
            result = false;
            return result;
        }
        GetUserRechargeStatusReq req = (GetUserRechargeStatusReq) other;
        if (!JceUtil.equals(this.tId, req.tId)) {
            result = false;
        } else if (!JceUtil.equals(this.iFromType, req.iFromType)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Combines the JceUtil hashes of tId and iFromType, the same fields that equals checks, so
     * equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFromType)});
    }

    public void readFrom(JceInputStream in) {
        // A lazy, class-wide template: the first decode creates it and every later decode reuses
        // it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(in.read(cache_tId, 0, false));
        // The current iFromType is passed as the fallback for a missing tag 1.
        setIFromType(in.read(this.iFromType, 1, false));
    }

    public void writeTo(JceOutputStream out) {
        // A null tId is skipped; iFromType is written unconditionally, including when it is 0.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.iFromType, 1);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetUserRechargeStatusReq() {
        setTId(this.tId);
        setIFromType(this.iFromType);
    }

    /**
     * Sets both fields through their setters; a null tId is accepted and later left out by
     * writeTo.
     */
    public GetUserRechargeStatusReq(UserId tId, int iFromType) {
        setTId(tId);
        setIFromType(iFromType);
    }

    public UserId getTId() {
        return this.tId;
    }

    public int getIFromType() {
        return this.iFromType;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public String className() {
        return "HUYAWEB.GetUserRechargeStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetUserRechargeStatusReq";
    }

    public static UserId cache_tId;
    public static final Parcelable.Creator<GetUserRechargeStatusReq> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Parcelable.Creator<GetUserRechargeStatusReq> {
        /**
         * The byte array must come from writeToParcel, since it is decoded with this class's own
         * tag layout.
         */
        public GetUserRechargeStatusReq createFromParcel(Parcel source) {
            GetUserRechargeStatusReq req = new GetUserRechargeStatusReq();
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            req.readFrom(in);
            return req;
        }

        public GetUserRechargeStatusReq[] newArray(int size) {
            return new GetUserRechargeStatusReq[size];
        }
    }
}

/*
 * Request struct holding an optional user identity and an int id, encoded with JCE tag 0 for tId
 * and tag 1 for iMId. The constructors and readFrom assign the fields directly. writeTo supplies
 * the bytes that writeToParcel stores, and ParcelCreator decodes those bytes back through readFrom
 * into a new instance. cache_tId is the shared decode template for tag 0, built on first use.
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

public class GetMatchInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 0. It is made lazily in readFrom and shared by all instances.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetMatchInfoReq> CREATOR = new ParcelCreator();
    public int iMId = 0;
    /**
     * writeTo omits tag 0 whenever this field is null.
     */
    @Nullable
    public UserId tId = null;

    public GetMatchInfoReq() {
    }

    public GetMatchInfoReq(UserId userId, int iMId) {
        this.tId = userId;
        this.iMId = iMId;
    }

    /**
     * Shallow copy: the clone shares the same UserId object as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetMatchInfoReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iMId, "iMId");
    }

    /**
     * Only an object of exactly this class can be equal. It compares tId and iMId, the same fields
     * hashCode combines.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMatchInfoReq.class != obj.getClass()) {
            return false;
        }
        GetMatchInfoReq getMatchInfoReq = (GetMatchInfoReq) obj;
        return JceUtil.equals(this.tId, getMatchInfoReq.tId) && JceUtil.equals(this.iMId, getMatchInfoReq.iMId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMatchInfoReq";
    }

    /**
     * Combines the per-field hashes in the same order that equals checks them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iMId)});
    }

    /**
     * The tags must match writeTo. Neither tag is required; iMId passes its current value as the
     * fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iMId = jceInputStream.read(this.iMId, 1, false);
    }

    /**
     * tId is written only when it is non-null, while iMId is always written. For example, tId null
     * and iMId 7 encodes just tag 1 holding 7.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iMId, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static class ParcelCreator implements Creator<GetMatchInfoReq> {
        ParcelCreator() {
        }

        /**
         * The byte array is decoded into a new default instance. If tag 1 is absent, iMId keeps
         * its default 0, because readFrom passes the current value as the fallback.
         */
        public GetMatchInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMatchInfoReq getMatchInfoReq = new GetMatchInfoReq();
            getMatchInfoReq.readFrom(jceInputStream);
            return getMatchInfoReq;
        }

        public GetMatchInfoReq[] newArray(int size) {
            return new GetMatchInfoReq[size];
        }
    }
}

/*
 * Holds a request for a user profile looked up by a long id, together with the caller's UserId,
 * and converts it to and from the JCE tagged binary format. tId uses tag 0 and lYYId uses tag 1;
 * tId is left out of the output when null, while lYYId is always written. The Parcelable methods
 * reuse this encoding as one byte array, and equals, hashCode and display cover the same two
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

public class GetUserProfileByYYReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by all instances, created on the first readFrom and passed to the
     * stream to decode tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public long lYYId = 0;

    public GetUserProfileByYYReq() {
    }

    public GetUserProfileByYYReq(UserId tId, long lYYId) {
        this.tId = tId;
        this.lYYId = lYYId;
    }

    /**
     * Delegates to the superclass copy and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.GetUserProfileByYYReq";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.tId, "tId");
        _ds.display(this.lYYId, "lYYId");
    }

    /**
     * Equality requires exactly this class and then compares tId and lYYId through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetUserProfileByYYReq.class != o.getClass()) {
            return false;
        } else {
            GetUserProfileByYYReq t = (GetUserProfileByYYReq) o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lYYId, t.lYYId);
        }
    }

    public int hashCode() {
        // With field hashes h0 and h1 the result is 31*(31+h0)+h1; for example h0=0 and h1=7 gives
        // 31*31+7 = 968.
        int[] _h = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lYYId)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // The current lYYId is passed in as the fallback for an absent optional tag 1, so a fresh
        // instance keeps 0.
        this.lYYId = stream.read(this.lYYId, 1, false);
    }

    /**
     * tId is written only when non-null, but lYYId is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lYYId, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as a single array; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserProfileByYYReq";
    }

    public static final Parcelable.Creator<GetUserProfileByYYReq> CREATOR = new Parcelable.Creator<GetUserProfileByYYReq>() {
        // Reads the byte array back and decodes it into a new instance with readFrom, relying on
        // the same tag layout as writeTo.
        public GetUserProfileByYYReq createFromParcel(Parcel source) {
            byte[] recvBytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(recvBytes);
            GetUserProfileByYYReq item = new GetUserProfileByYYReq();
            item.readFrom(in);
            return item;
        }

        public GetUserProfileByYYReq[] newArray(int size) {
            return new GetUserProfileByYYReq[size];
        }
    };
}

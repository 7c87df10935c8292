/*
 * Carries a request made of a nested user id and two long values, bound to tags 0 to 2.
 * writeToParcel and CREATOR pass the writeTo bytes through a parcel as one array and decode them
 * with readFrom. The tag numbers in those two methods are the only layout that has to be kept in
 * step.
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

public class BadgeNameReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<BadgeNameReq> CREATOR = new Parcelable.Creator<BadgeNameReq>() {
        @Override
        public BadgeNameReq[] newArray(int size) {
            return new BadgeNameReq[size];
        }

        // Expects the single byte array written by writeToParcel to be next in the parcel, and
        // decodes it through readFrom.
        @Override
        public BadgeNameReq createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            byte[] bytes = parcel.createByteArray();
            stream.warp(bytes);
            BadgeNameReq req = new BadgeNameReq();
            req.readFrom(stream);
            return req;
        }
    };
    /**
     * Shared template for tag 0, created lazily by readFrom and reused by every instance
     * afterward.
     */
    public static UserId cache_tUserId;

    @Nullable
    public UserId tUserId = null;

    public long lPid = 0L;

    public long lToUid = 0L;

    public BadgeNameReq() {
    }

    public BadgeNameReq(UserId tUserId, long lPid, long lToUid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.lToUid = lToUid;
    }

    public String className() {
        return "HUYA.BadgeNameReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeNameReq";
    }

    /**
     * Serializes through writeTo into one byte array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lToUid, "lToUid");
    }

    /**
     * Requires an exact class match, then compares tUserId, lPid and lToUid through
     * JceUtil.equals; hashCode combines the same three fields, so equal objects hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (BadgeNameReq.class != o.getClass()) {
            return false;
        }
        BadgeNameReq other = (BadgeNameReq) o;
        if (!JceUtil.equals(this.tUserId, other.tUserId)) {
            return false;
        }
        if (!JceUtil.equals(this.lPid, other.lPid)) {
            return false;
        }
        if (!JceUtil.equals(this.lToUid, other.lToUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.hashCode(this.tUserId),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.lToUid)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Reads tag 0 first through the template built just above, then the two longs at tags 1 and 2.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = stream.read(cache_tUserId, 0, false);
        this.lPid = stream.read(this.lPid, 1, false);
        this.lToUid = stream.read(this.lToUid, 2, false);
    }

    /**
     * A null tUserId leaves tag 0 out entirely, while both longs are always written, zero
     * included.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }
        stream.write(this.lPid, 1);
        stream.write(this.lToUid, 2);
    }
}

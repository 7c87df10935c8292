/*
 * Request pairing a user id struct (tag 0) with a long user id (tag 1). Both constructors and
 * readFrom route every assignment through the setters. Encoding skips a null tId and always writes
 * lUid. Decoding uses one shared UserId template and treats both tags as optional. Parcels carry
 * the JCE-encoded bytes, and CREATOR rebuilds an instance by decoding them with readFrom.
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

public class GetUserContentBubbleReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    public UserId tId = null;
    public long lUid = 0L;

    /**
     * Passes null and the field's own initial 0 through the setters, which leaves the same values
     * the field initializers already set.
     */
    public GetUserContentBubbleReq() {
        this.setTId((UserId)null);
        this.setLUid(this.lUid);
    }

    public String className() {
        return "HUYA.GetUserContentBubbleReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserContentBubbleReq";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUserContentBubbleReq> CREATOR = new Creator<GetUserContentBubbleReq>() {
        public GetUserContentBubbleReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserContentBubbleReq req = new GetUserContentBubbleReq();
            req.readFrom(stream);
            return req;
        }

        public GetUserContentBubbleReq[] newArray(int size) {
            return new GetUserContentBubbleReq[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Returns null instead of throwing if the superclass clone is refused.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // The current lUid is passed as the fallback kept when tag 1 is missing; it is 0 on an
        // instance fresh from CREATOR.
        this.setTId(stream.read(cache_tId, 0, false));
        this.setLUid(stream.read(this.lUid, 1, false));
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId produces no tag 0 in the output.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lUid, 1);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (GetUserContentBubbleReq.class != other.getClass()) {
            return false;
        } else {
            GetUserContentBubbleReq req = (GetUserContentBubbleReq)other;
            // True only when both fields match; the lUid comparison result is returned directly
            // once tId is equal.
            return !JceUtil.equals(this.tId, req.tId) ? false : JceUtil.equals(this.lUid, req.lUid);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    public GetUserContentBubbleReq(UserId id, long uid) {
        this.setTId(id);
        this.setLUid(uid);
    }

    /**
     * Plain accessors with no checks. setTId accepts null, which writeTo then omits.
     */
    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }
}

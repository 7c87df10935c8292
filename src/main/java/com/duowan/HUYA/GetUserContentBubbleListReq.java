/*
 * Request carrying a user id struct and a long id, encoded as JCE tags 0 and 1. Both the wire form
 * and the parcel form depend on readFrom and writeTo using the same tag numbers and types.
 * writeToParcel stores the bytes produced by writeTo as one byte array. CREATOR wraps that array
 * in a stream and builds a new instance from it through readFrom.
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

public class GetUserContentBubbleListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template shared by every instance and created on the first decode; it tells the stream which
     * struct type to build for tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public GetUserContentBubbleListReq() {
    }

    public String className() {
        return "HUYA.GetUserContentBubbleListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserContentBubbleListReq";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUserContentBubbleListReq> CREATOR = new Creator<GetUserContentBubbleListReq>() {
        public GetUserContentBubbleListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserContentBubbleListReq req = new GetUserContentBubbleListReq();
            req.readFrom(stream);
            return req;
        }

        public GetUserContentBubbleListReq[] newArray(int size) {
            return new GetUserContentBubbleListReq[size];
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

        // Both tags are optional reads. The current lPid is passed as the fallback kept when tag 1
        // is absent, so an instance fresh from CREATOR ends up with 0.
        this.tId = stream.read(cache_tId, 0, false);
        this.lPid = stream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId is left out of the output entirely, while lPid is always written.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lPid, 1);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (GetUserContentBubbleListReq.class != other.getClass()) {
            return false;
        } else {
            GetUserContentBubbleListReq req = (GetUserContentBubbleListReq) other;
            // Equal only when both fields match under JceUtil.equals. hashCode below combines the
            // same two fields, so equal requests hash alike.
            return !JceUtil.equals(this.tId, req.tId) ? false : (!JceUtil.equals(this.lPid, req.lPid) ? false : true);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public GetUserContentBubbleListReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }
}

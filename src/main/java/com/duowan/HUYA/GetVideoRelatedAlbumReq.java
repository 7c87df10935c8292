/*
 * Holds a request made of a user identifier and a video id, and converts it to and from the JCE
 * tagged binary form. The Parcel form reuses those same bytes to cross process boundaries. writeTo
 * and readFrom must agree on the tags: 0 for tId and 1 for lVid. Both writeToParcel and the
 * CREATOR go through them, so changing a tag changes the wire form and the Parcel form together.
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

public class GetVideoRelatedAlbumReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily on the first readFrom. It is passed to the
     * stream as the template that tells it which struct type to decode for tag 0.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetVideoRelatedAlbumReq> CREATOR = new Parcelable.Creator<GetVideoRelatedAlbumReq>() {
        @Override
        public GetVideoRelatedAlbumReq createFromParcel(Parcel parcel) {
            // createByteArray must mirror the writeByteArray call in writeToParcel. The bytes are
            // then decoded by readFrom into a freshly built instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVideoRelatedAlbumReq getVideoRelatedAlbumReq = new GetVideoRelatedAlbumReq();
            getVideoRelatedAlbumReq.readFrom(jceInputStream);
            return getVideoRelatedAlbumReq;
        }

        @Override
        public GetVideoRelatedAlbumReq[] newArray(int size) {
            return new GetVideoRelatedAlbumReq[size];
        }
    };

    @Nullable
    public UserId tId = null;
    public long lVid = 0;

    public GetVideoRelatedAlbumReq() {
    }

    @Override
    public Object clone() {
        try {
            return (GetVideoRelatedAlbumReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lVid, "lVid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to this one.
        if (obj == null || GetVideoRelatedAlbumReq.class != obj.getClass()) {
            return false;
        }
        GetVideoRelatedAlbumReq getVideoRelatedAlbumReq = (GetVideoRelatedAlbumReq) obj;
        return JceUtil.equals(this.tId, getVideoRelatedAlbumReq.tId) && JceUtil.equals(this.lVid, getVideoRelatedAlbumReq.lVid);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in tId, lVid order, covering the same fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current field value is passed as the fallback for a missing tag 1. On an instance
        // built by the no-argument constructor that value is 0.
        this.lVid = jceInputStream.read(this.lVid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out, so the output then carries only tag 1. For example, lVid 42 with
        // no tId encodes a record holding just tag 1 = 42.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lVid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given UserId reference directly. Null is accepted and makes writeTo skip tag 0.
     */
    public GetVideoRelatedAlbumReq(UserId tId, long lVid) {
        this.tId = tId;
        this.lVid = lVid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetVideoRelatedAlbumReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoRelatedAlbumReq";
    }
}

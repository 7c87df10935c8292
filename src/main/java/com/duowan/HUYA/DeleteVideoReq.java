/*
 * holds a request made of a user struct (tId) and a long video id, and turns it to and from JCE
 * bytes under tags 0 and 1. writeToParcel wraps writeTo's output in a Parcel and CREATOR decodes
 * it back through readFrom into a new instance, so both directions follow one tag layout. readFrom
 * uses a static UserId, created on the first decode and shared across instances, as the type
 * sample for tag 0.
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

public class DeleteVideoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * decodes the stored byte array through readFrom into an instance made by the no-argument
     * constructor, so lVideoId starts at 0 before reading
     */
    public static final Creator<DeleteVideoReq> CREATOR = new Creator<DeleteVideoReq>() {
        @Override
        public DeleteVideoReq[] newArray(int size) {
            return new DeleteVideoReq[size];
        }

        @Override
        public DeleteVideoReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeleteVideoReq deleteVideoReq = new DeleteVideoReq();
            deleteVideoReq.readFrom(jceInputStream);
            return deleteVideoReq;
        }
    };
    /**
     * type sample for readFrom only, lazily created and shared by every instance
     */
    public static UserId cache_tId;
    public long lVideoId = 0;
    @Nullable
    public UserId tId = null;

    public String fullClassName() {
        return "com.duowan.HUYA.DeleteVideoReq";
    }

    public String className() {
        return "HUYA.DeleteVideoReq";
    }

    public DeleteVideoReq() {
    }

    /**
     * arguments map to tag 0 (user) and tag 1 (video id)
     */
    public DeleteVideoReq(UserId userId, long videoId) {
        this.tId = userId;
        this.lVideoId = videoId;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // a null tId leaves tag 0 out of the stream, while lVideoId is always written, even when 0
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lVideoId, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lVideoId, "lVideoId");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || DeleteVideoReq.class != obj.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        DeleteVideoReq deleteVideoReq = (DeleteVideoReq) obj;
        if (JceUtil.equals(this.tId, deleteVideoReq.tId) && JceUtil.equals(this.lVideoId, deleteVideoReq.lVideoId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // the same fold as Arrays.hashCode over two values; hashes 2 and 5 give (2 + 31) * 31 + 5
        // = 1028
        return ((JceUtil.hashCode(this.tId) + 31) * 31) + JceUtil.hashCode(this.lVideoId);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // the cached UserId only tells the stream which struct to build for tag 0; the decoded
        // result, not the cache, goes into tId
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // the current lVideoId is the value the stream falls back on when tag 1 is absent
        this.lVideoId = jceInputStream.read(this.lVideoId, 1, false);
    }
}

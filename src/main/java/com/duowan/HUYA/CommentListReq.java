/*
 * Carries the parameters of a comment list request and encodes them as tagged JCE fields 0–4,
 * reusing the same bytes for Android Parcel transfer. writeTo and readFrom must keep their tag
 * numbers in step. readFrom decodes tag 0 through a static UserId template shared by every
 * instance. Primitive fields missing from incoming data keep their current values, so on a fresh
 * instance lLastComId stays -1 unless the sender includes tag 3.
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

public class CommentListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template that readFrom creates on first use and passes to the stream so that tag 0 decodes
     * as a UserId.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lParentId = 0;
    public long lMomId = 0;
    /**
     * Defaults to -1 rather than 0. readFrom keeps this value when tag 3 is absent.
     */
    public long lLastComId = -1;
    public int iIsGetHotComment = 0;

    public CommentListReq() {
    }

    public CommentListReq(UserId tId, long lParentId, long lMomId, long lLastComId, int iIsGetHotComment) {
        this.tId = tId;
        this.lParentId = lParentId;
        this.lMomId = lMomId;
        this.lLastComId = lLastComId;
        this.iIsGetHotComment = iIsGetHotComment;
    }

    public String className() {
        return "HUYA.CommentListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommentListReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lParentId, "lParentId");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.lLastComId, "lLastComId");
        _ds.display(this.iIsGetHotComment, "iIsGetHotComment");
    }

    /**
     * Accepts only the exact class, then compares the five fields through JceUtil; hashCode
     * combines the same five, so the two agree.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (CommentListReq.class != o.getClass()) {
            return false;
        }
        CommentListReq t = (CommentListReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lParentId, t.lParentId) || !JceUtil.equals(this.lMomId, t.lMomId) || !JceUtil.equals(this.lLastComId, t.lLastComId) || !JceUtil.equals(this.iIsGetHotComment, t.iIsGetHotComment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lParentId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.lLastComId), JceUtil.hashCode(this.iIsGetHotComment)});
    }

    /**
     * Shallow copy, so the clone and the original share the same tId object.
     */
    public Object clone() {
        Object copy = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return copy;
        }
    }

    /**
     * tId is skipped when null, so tag 0 may be missing from the output; the four primitives at
     * tags 1–4 are always written.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lParentId, 1);
        _os.write(this.lMomId, 2);
        _os.write(this.lLastComId, 3);
        _os.write(this.iIsGetHotComment, 4);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lParentId = _is.read(this.lParentId, 1, false);
        this.lMomId = _is.read(this.lMomId, 2, false);
        this.lLastComId = _is.read(this.lLastComId, 3, false);
        this.iIsGetHotComment = _is.read(this.iIsGetHotComment, 4, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo bytes as a single array; CREATOR reads that array back and decodes it
     * with readFrom.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<CommentListReq> CREATOR = new Parcelable.Creator<CommentListReq>() {
        public CommentListReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            CommentListReq info = new CommentListReq();
            info.readFrom(input);
            return info;
        }

        public CommentListReq[] newArray(int size) {
            return new CommentListReq[size];
        }
    };
}

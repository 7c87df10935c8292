/*
 * Carries a returned list of comments, lLastComId, and a second comment list at tag 2, encoded as
 * JCE tags 0–2 and reused as Parcel bytes. Both lists hold CommentInfo, so each entry is decoded
 * as a full CommentInfo, including its nested replies. readFrom builds one static template list
 * per list tag on first use, and those templates are shared by every instance. writeTo omits a
 * null list, and readFrom must then cope with that tag being absent.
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

import java.util.ArrayList;
import java.util.Arrays;

public class CommentListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Separate templates for tags 0 and 2, each holding one empty CommentInfo as its element
     * sample.
     */
    public static ArrayList<CommentInfo> cache_vComment;
    public static ArrayList<CommentInfo> cache_vHotComment;
    @Nullable
    public ArrayList<CommentInfo> vComment = null;
    /**
     * Starts at -1. writeTo always writes it, and readFrom keeps the current value when tag 1 is
     * missing.
     */
    public long lLastComId = -1;
    @Nullable
    public ArrayList<CommentInfo> vHotComment = null;

    public CommentListRsp() {
    }

    public CommentListRsp(ArrayList<CommentInfo> vComment, long lLastComId, ArrayList<CommentInfo> vHotComment) {
        this.vComment = vComment;
        this.lLastComId = lLastComId;
        this.vHotComment = vHotComment;
    }

    public String className() {
        return "HUYA.CommentListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommentListRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vComment, "vComment");
        _ds.display(this.lLastComId, "lLastComId");
        _ds.display(this.vHotComment, "vHotComment");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (CommentListRsp.class != o.getClass()) {
            return false;
        }
        CommentListRsp t = (CommentListRsp) o;
        // Compares both lists element by element through JceUtil, together with lLastComId; an
        // exact class match is required first.
        if (!JceUtil.equals(this.vComment, t.vComment) || !JceUtil.equals(this.lLastComId, t.lLastComId) || !JceUtil.equals(this.vHotComment, t.vHotComment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vComment), JceUtil.hashCode(this.lLastComId), JceUtil.hashCode(this.vHotComment)});
    }

    /**
     * Shallow copy: both lists and their CommentInfo entries stay shared with the original.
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
     * A null vComment or vHotComment leaves tag 0 or tag 2 out of the output, while tag 1 is
     * always present.
     */
    public void writeTo(JceOutputStream _os) {
        ArrayList<CommentInfo> comments = this.vComment;
        if (comments != null) {
            _os.write(comments, 0);
        }
        _os.write(this.lLastComId, 1);
        ArrayList<CommentInfo> hotComments = this.vHotComment;
        if (hotComments != null) {
            _os.write(hotComments, 2);
        }
    }

    /**
     * The templates must exist before the stream reads tags 0 and 2, so each one is created just
     * ahead of its read.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vComment == null) {
            cache_vComment = new ArrayList<>();
            cache_vComment.add(new CommentInfo());
        }
        this.vComment = (ArrayList) _is.read(cache_vComment, 0, false);
        this.lLastComId = _is.read(this.lLastComId, 1, false);
        if (cache_vHotComment == null) {
            cache_vHotComment = new ArrayList<>();
            cache_vHotComment.add(new CommentInfo());
        }
        this.vHotComment = (ArrayList) _is.read(cache_vHotComment, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so the Parcel carries the same tagged bytes as the wire form;
     * flags is ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<CommentListRsp> CREATOR = new Parcelable.Creator<CommentListRsp>() {
        public CommentListRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            CommentListRsp info = new CommentListRsp();
            info.readFrom(input);
            return info;
        }

        public CommentListRsp[] newArray(int size) {
            return new CommentListRsp[size];
        }
    };
}

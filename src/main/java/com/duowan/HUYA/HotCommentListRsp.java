/*
 * Carries a list of CommentInfo under tag 0 and lSeed under tag 1, encoded with JCE and sent
 * through Android Parcels as the writeTo bytes inside one byte array. CREATOR decodes that array
 * with readFrom, so both paths share one wire format.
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

public class HotCommentListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel wrote; readFrom alone fills vComment and lSeed.
     */
    public static final Creator<HotCommentListRsp> CREATOR = new Creator<HotCommentListRsp>() {
        @Override
        public HotCommentListRsp createFromParcel(Parcel parcel) {
            final HotCommentListRsp item = new HotCommentListRsp();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public HotCommentListRsp[] newArray(int size) {
            return new HotCommentListRsp[size];
        }
    };
    /**
     * Static template list shared by all instances; its single CommentInfo element tells the
     * stream which element type to decode for tag 0.
     */
    public static ArrayList<CommentInfo> cache_vComment = null;
    public long lSeed = 0;
    @Nullable
    public ArrayList<CommentInfo> vComment = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        // Returns null only if super.clone() throws, because the exception is swallowed.
        HotCommentListRsp weakRef = null;
        try {
            weakRef = (HotCommentListRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return weakRef;
    }

    public HotCommentListRsp() {
    }

    /**
     * Stores the list by reference, so later changes to the caller's list are seen by this object.
     */
    public HotCommentListRsp(ArrayList<CommentInfo> vComment, long lSeed) {
        this.vComment = vComment;
        this.lSeed = lSeed;
    }

    public String className() {
        return "HUYA.HotCommentListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HotCommentListRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vComment, "vComment");
        jceDisplayer.display(this.lSeed, "lSeed");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass is never equal.
        if (HotCommentListRsp.class != obj.getClass()) {
            return false;
        }
        final HotCommentListRsp jceStruct = (HotCommentListRsp) obj;
        return JceUtil.equals(this.vComment, jceStruct.vComment) && JceUtil.equals(this.lSeed, jceStruct.lSeed);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vComment), JceUtil.hashCode(this.lSeed)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built once, with exactly one CommentInfo, so that the element type is
        // known on every later read.
        if (cache_vComment == null) {
            cache_vComment = new ArrayList<>();
            cache_vComment.add(new CommentInfo());
        }
        // The cast restores the ArrayList type of the field. The read is not required, so a
        // missing tag 0 does not raise an error.
        this.vComment = (ArrayList) jceInputStream.read(cache_vComment, 0, false);
        this.lSeed = jceInputStream.read(this.lSeed, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is not written at all, while an empty non-null list is still passed to the
        // stream under tag 0.
        if (this.vComment != null) {
            jceOutputStream.write(this.vComment, 0);
        }
        // lSeed is always written, even when 0, after the optional list.
        jceOutputStream.write(this.lSeed, 1);
    }
}

/*
 * Bundles a UserId structure, lMomId and lSeed under JCE tags 0, 1 and 2, and moves them between
 * Android components by storing the writeTo bytes in a Parcel and decoding them with readFrom. The
 * tag numbers in writeTo and readFrom must match for the round trip to work.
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

public class HotCommentListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unwraps the byte array from writeToParcel and decodes it with readFrom into a fresh
     * instance.
     */
    public static final Creator<HotCommentListReq> CREATOR = new Creator<HotCommentListReq>() {
        @Override
        public HotCommentListReq createFromParcel(Parcel parcel) {
            final HotCommentListReq item = new HotCommentListReq();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public HotCommentListReq[] newArray(int size) {
            return new HotCommentListReq[size];
        }
    };
    /**
     * Static UserId template, created on the first readFrom and shared by all instances, that
     * tells the stream the type to decode for tag 0.
     */
    public static UserId cache_tId = null;
    public long lMomId = 0;
    public long lSeed = 0;
    @Nullable
    public UserId tId = null;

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
        HotCommentListReq weakRef = null;
        try {
            weakRef = (HotCommentListReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return weakRef;
    }

    public HotCommentListReq() {
    }

    /**
     * The parameters map in order to tags 0, 1 and 2, and tId is kept by reference.
     */
    public HotCommentListReq(UserId tId, long lMomId, long lSeed) {
        this.tId = tId;
        this.lMomId = lMomId;
        this.lSeed = lSeed;
    }

    public String className() {
        return "HUYA.HotCommentListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HotCommentListReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lMomId, "lMomId");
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
        if (HotCommentListReq.class != obj.getClass()) {
            return false;
        }
        final HotCommentListReq jceStruct = (HotCommentListReq) obj;
        return JceUtil.equals(this.tId, jceStruct.tId) && JceUtil.equals(this.lMomId, jceStruct.lMomId) && JceUtil.equals(this.lSeed, jceStruct.lSeed);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal instances always hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.lSeed)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // These reads are not required, so a tag absent from the stream leaves the fallback value
        // instead of raising an error.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lMomId = jceInputStream.read(this.lMomId, 1, false);
        this.lSeed = jceInputStream.read(this.lSeed, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out entirely, while lMomId and lSeed are always written, even when 0.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lMomId, 1);
        jceOutputStream.write(this.lSeed, 2);
    }
}

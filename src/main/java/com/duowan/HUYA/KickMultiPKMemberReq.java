/*
 * Packs a UserId, a long pid and a MultiPKUserContext into a JCE struct under tags 0, 1 and 2, and
 * moves it through an Android Parcel as encoded bytes. readFrom and writeTo must keep those tag
 * numbers in step, or decoded fields land in the wrong place. The two static cache fields are type
 * templates shared by all instances and created lazily on the first decode.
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

public class KickMultiPKMemberReq extends JceStruct implements Cloneable ,Parcelable{

    /**
     * Shared template for decoding tag 0; it is built on the first readFrom and reused afterwards.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * A primitive field, so writeTo always emits it at tag 1, even when it is 0.
     */
    public long lKickeePid = 0L;
    public static MultiPKUserContext cache_tContext;
    @Nullable
    public MultiPKUserContext tContext = null;

    public KickMultiPKMemberReq() {
    }

    public KickMultiPKMemberReq(UserId tId, long lKickeePid, MultiPKUserContext tContext) {
        this.tId = tId;
        this.lKickeePid = lKickeePid;
        this.tContext = tContext;
    }

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass clone; a CloneNotSupportedException yields null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Never
            return null;
        }
    }

    public String className() {
        return "HUYA.KickMultiPKMemberReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lKickeePid, "lKickeePid");
        jd.display(this.tContext, "tContext");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison: subclasses and null are never equal to this type.
        if (null == o || KickMultiPKMemberReq.class != o.getClass()) {
            return false;
        }
        KickMultiPKMemberReq t = (KickMultiPKMemberReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lKickeePid, t.lKickeePid)) && (JceUtil.equals(this.tContext, t.tContext));
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping hashCode consistent with it.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lKickeePid),
            JceUtil.hashCode(this.tContext),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Optional tag 0; the cached UserId only tells the stream which struct type to decode.
        this.tId = _is.read(cache_tId, 0, false);

        // The current lKickeePid is the fallback, so a stream lacking tag 1 leaves 0 on a fresh
        // instance.
        this.lKickeePid = _is.read(this.lKickeePid, 1, false);

        if (null == cache_tContext) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = _is.read(cache_tContext, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // For example, with tId null and tContext set, the stream carries tags 1 and 2; lKickeePid
        // is written either way.
        if (null != this.tId) {
            _os.write(this.tId, 0);

        }
        _os.write(this.lKickeePid, 1);

        if (null != this.tContext) {
            _os.write(this.tContext, 2);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The JCE encoding goes into the parcel as one byte array, matched by createByteArray in
        // CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<KickMultiPKMemberReq> CREATOR = new Creator<KickMultiPKMemberReq>() {
        @Override
        public KickMultiPKMemberReq createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parcel bytes so readFrom can decode them into a new instance.
            jceInputStream.warp(arr);
            KickMultiPKMemberReq struct = new KickMultiPKMemberReq();
            struct.readFrom(jceInputStream);
            return struct;
        }

        @Override
        public KickMultiPKMemberReq[] newArray(int size) {
            return new KickMultiPKMemberReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.KickMultiPKMemberReq";
    }
}

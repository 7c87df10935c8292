/*
 * A request for content attached to a moment, carrying the caller's UserId, the moment id, an
 * optional video id and two int switches. The fields are encoded as JCE tags 0 to 4. The nested
 * UserId is written only when present and is read back through a shared static template. The
 * Parcelable path reuses the same encoding, so readFrom, writeTo, display, equals and hashCode
 * must all agree on the five fields.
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

/**
 * 获取动态上相关内容请求
 */
public class MomentContentReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template that tells the stream to decode tag 0 as a UserId; it is created on the first
     * readFrom and shared across instances.
     */
    public static UserId cache_tId;

    public MomentContentReq() {
    }

    /**
     * tId is stored by reference, so later changes to that UserId show through this request.
     */
    public MomentContentReq(UserId tId, long lMomId, long lVideoId, int iFreeFlag, int iCdnDispatch) {
        this.tId = tId;
        this.lMomId = lMomId;
        this.lVideoId = lVideoId;
        this.iFreeFlag = iFreeFlag;
        this.iCdnDispatch = iCdnDispatch;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Nullable
    public UserId tId = null;

    public long lMomId = 0L;  /* 动态id */

    public long lVideoId = 0L;  /* (可选)视频id */

    public int iFreeFlag = 0;  /* 免流标识 */

    public int iCdnDispatch = 0;  /* cdn调度开关 */

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lMomId, "lMomId");
        _os.display(this.lVideoId, "lVideoId");
        _os.display(this.iFreeFlag, "iFreeFlag");
        _os.display(this.iCdnDispatch, "iCdnDispatch");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MomentContentReq.class != o.getClass()) {
            return false;
        }
        MomentContentReq t = (MomentContentReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lMomId, t.lMomId))
                && (JceUtil.equals(this.lVideoId, t.lVideoId))
                && (JceUtil.equals(this.iFreeFlag, t.iFreeFlag))
                && (JceUtil.equals(this.iCdnDispatch, t.iCdnDispatch));
    }

    @Override
    public int hashCode() {
        int[] array = new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lMomId),
                JceUtil.hashCode(this.lVideoId),
                JceUtil.hashCode(this.iFreeFlag),
                JceUtil.hashCode(this.iCdnDispatch),
        };

        return Arrays.hashCode(array);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created once and reused for every later decode.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // Tags 1 to 4 fall back to the current field values when absent, so decoding into a reused
        // object keeps its old values for any missing tag.
        this.lMomId = _is.read(this.lMomId, 1, false);

        this.lVideoId = _is.read(this.lVideoId, 2, false);

        this.iFreeFlag = _is.read(this.iFreeFlag, 3, false);

        this.iCdnDispatch = _is.read(this.iCdnDispatch, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves out tag 0 entirely rather than writing an empty UserId.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Ids and switches are written even when 0, so a reader always sees tags 1 to 4 from this
        // writer.
        _os.write(this.lMomId, 1);
        _os.write(this.lVideoId, 2);
        _os.write(this.iFreeFlag, 3);
        _os.write(this.iCdnDispatch, 4);
    }

    public String className() {
        return "HUYA.MomentContentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentContentReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Stores the JCE bytes as one Parcel byte array, which CREATOR below reads back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MomentContentReq> CREATOR = new Creator<MomentContentReq>() {
        @Override
        public MomentContentReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            // Starting from a fresh default instance means any tag missing from the bytes leaves
            // that field at its declared default, for example lVideoId stays 0L.
            MomentContentReq o = new MomentContentReq();
            o.readFrom(inputStream);
            return o;
        }

        @Override
        public MomentContentReq[] newArray(int size) {
            return new MomentContentReq[size];
        }
    };

}

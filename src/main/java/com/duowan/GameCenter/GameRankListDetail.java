/*
 * Pairs a GameDetail with a GameRankListLiveDetail and encodes both as nested JCE structs under
 * tags 0 and 1. readFrom hands the reader two static sample objects, built once and shared by all
 * instances, to mark which struct type each tag holds. writeTo skips either part when it is null,
 * and the Parcelable methods carry the encoded bytes through a Parcel.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameRankListDetail extends JceStruct implements Cloneable, Parcelable {

    public GameDetail detail = null;

    public GameRankListLiveDetail livedetail = null;

    /**
     * Shared type sample for decoding tag 0, created lazily in readFrom and reused by every
     * instance.
     */
    public static GameDetail cache_detail;

    public static GameRankListLiveDetail cache_livedetail;

    public GameRankListDetail() {
    }

    public GameRankListDetail(
            GameDetail detail,
            GameRankListLiveDetail livedetail) {
        this.detail = detail;
        this.livedetail = livedetail;
    }

    /**
     * Shallow copy: the clone refers to the same detail and livedetail objects, so a change to a
     * nested field through one is seen through the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.detail, "detail");
        displayer.display(this.livedetail, "livedetail");
    }

    @Override
    public boolean equals(Object aThat) {
        if ( this == aThat ) return true;
        if ( aThat == null ) return false;
        if ( GameRankListDetail.class != aThat.getClass() ) return false;

        GameRankListDetail o = (GameRankListDetail)aThat;
        return (
                JceUtil.equals(this.detail, o.detail) &&
                        JceUtil.equals(this.livedetail, o.livedetail)
        );
    }

    @Override
    public int hashCode() {
        // One slot per field, combined in the same order that equals checks them.
        int[] res = new int[2];
        res[0] = JceUtil.hashCode(this.detail);
        res[1] = JceUtil.hashCode(this.livedetail);
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream js) {
        // Checked on every call but built only once; the sample only tells the reader which type
        // to decode, and the value read is what gets assigned to detail.
        if (null == cache_detail) {
            cache_detail = new GameDetail();
        }
        this.detail = js.read(cache_detail, 0, false);
        if (null == cache_livedetail) {
            cache_livedetail = new GameRankListLiveDetail();
        }
        this.livedetail = js.read(cache_livedetail, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null part is omitted, so a record with only livedetail set writes tag 1 alone.
        if (null != this.detail) {
            jos.write(this.detail, 0);
        }

        if (null != this.livedetail) {
            jos.write(this.livedetail, 1);
        }
    }

    public String className() {
        return "GameCenter.GameRankListDetail";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameRankListDetail";
    }

    public static final Creator<GameRankListDetail> CREATOR = new Creator<GameRankListDetail>() {
        @Override
        public GameRankListDetail createFromParcel(Parcel source) {
            byte[] in = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(in);

            GameRankListDetail refCls_ = new GameRankListDetail();
            refCls_.readFrom(jis);
            return refCls_;
        }

        @Override
        public GameRankListDetail[] newArray(int size) {
            return new GameRankListDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct, nested parts included, is written as one JCE byte array that
        // createFromParcel decodes.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}

/*
 * Holds one row of a presenter share ranking: a user's id, nickname, rank, counts of fans
 * attracted, videos shared and live streams shared, avatar, and the presenter's id. writeTo and
 * readFrom carry these eight fields over the JCE tag stream with tags 0 to 7. writeToParcel and
 * CREATOR reuse that same byte encoding to pass the row through an Android Parcel. equals,
 * hashCode and display walk the same eight fields in tag order, so a new field must be added to
 * each of them and to both stream methods.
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
 * 数据项
 */
public class PresenterShareRankItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an item from a Parcel by taking the byte array that writeToParcel stored and
     * decoding it with readFrom into a fresh default instance, so the two sides must stay paired.
     */
    public static final Parcelable.Creator<PresenterShareRankItem> CREATOR = new Parcelable.Creator<PresenterShareRankItem>() {
        public PresenterShareRankItem createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PresenterShareRankItem jceStruct = new PresenterShareRankItem();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PresenterShareRankItem[] newArray(int size) {
            return new PresenterShareRankItem[size];
        }
    };
    //用户唯一标识
    public long lUid = 0L;
    //昵称
    @Nullable
    public String sNick = "";
    //排名
    public int iRank = 0;
    //吸引粉丝
    public int iAttractFansCount = 0;
    //分享视频数
    public int iShareVideoCount = 0;
    //用户头像
    @Nullable
    public String sAvatarUrl = "";
    //主播的uid
    public long lPresenterUid = 0L;
    //分享的直播数
    public long iShareLiveCount = 0L;

    public PresenterShareRankItem() {
    }

    /**
     * Shallow copy through Object.clone: the two String fields are shared with the original, which
     * is harmless because Java strings are immutable.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.iAttractFansCount, "iAttractFansCount");
        _ds.display(this.iShareVideoCount, "iShareVideoCount");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.iShareLiveCount, "iShareLiveCount");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && PresenterShareRankItem.class == _o.getClass()) {
            PresenterShareRankItem _t = (PresenterShareRankItem) _o;
            // Compares all eight fields through JceUtil.equals, and only against an object of
            // exactly this class, so an instance of a subclass never counts as equal.
            return JceUtil.equals(this.lUid, _t.lUid) && JceUtil.equals(this.sNick, _t.sNick) && JceUtil.equals(this.iRank, _t.iRank) && JceUtil.equals(this.iAttractFansCount, _t.iAttractFansCount) && JceUtil.equals(this.iShareVideoCount, _t.iShareVideoCount) && JceUtil.equals(this.sAvatarUrl, _t.sAvatarUrl) && JceUtil.equals(this.lPresenterUid, _t.lPresenterUid) && JceUtil.equals(this.iShareLiveCount, _t.iShareLiveCount);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines the per-field hashes in the same field order that equals uses, so two equal
        // items give the same hash code.
        int[] _h = {JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.iAttractFansCount), JceUtil.hashCode(this.iShareVideoCount), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iShareLiveCount)};
        return Arrays.hashCode(_h);
    }

    /**
     * Each tag number here must match the one used in writeTo; every field is read as optional,
     * and the numeric fields pass their current value in as the default.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.iRank = _is.read(this.iRank, 2, false);
        this.iAttractFansCount = _is.read(this.iAttractFansCount, 3, false);
        this.iShareVideoCount = _is.read(this.iShareVideoCount, 4, false);
        this.sAvatarUrl = _is.readString(5, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 6, false);
        this.iShareLiveCount = _is.read(this.iShareLiveCount, 7, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null nickname is left out of the stream rather than written, so a reader finds tag 1
        // absent; the avatar below is handled the same way at tag 5.
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }

        _os.write(this.iRank, 2);
        _os.write(this.iAttractFansCount, 3);
        _os.write(this.iShareVideoCount, 4);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 5);
        }

        _os.write(this.lPresenterUid, 6);
        _os.write(this.iShareLiveCount, 7);
    }

    /**
     * Serialises through writeTo first, then stores the resulting bytes as a single array, which
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Assigns the arguments as given; null strings are accepted here and are later skipped by
     * writeTo.
     */
    public PresenterShareRankItem(long lUid, String sNick, int iRank, int iAttractFansCount, int iShareVideoCount, String sAvatarUrl, long lPresenterUid, long iShareLiveCount) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.iRank = iRank;
        this.iAttractFansCount = iAttractFansCount;
        this.iShareVideoCount = iShareVideoCount;
        this.sAvatarUrl = sAvatarUrl;
        this.lPresenterUid = lPresenterUid;
        this.iShareLiveCount = iShareLiveCount;
    }

    public String className() {
        return "HUYA.PresenterShareRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterShareRankItem";
    }
}

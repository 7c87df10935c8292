/*
 * Carries one public-screen tip about a user's score change on an hourly rank: nickname, score
 * gained, an on-rank flag, rank, rank size and pid. writeTo and readFrom map these fields to JCE
 * tags 0 to 5 in the same order. Android parceling reuses both methods by carrying the encoded
 * struct as a single byte array. A field that is added or renumbered must change writeTo,
 * readFrom, equals, hashCode and display together.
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
 * 推公屏提示
 *
 */
public class YanZhiHourRankPubScreenTipsEffect extends JceStruct implements Cloneable, Parcelable {
    public YanZhiHourRankPubScreenTipsEffect() {
    }

    /**
     * Assigns all six fields exactly as passed; a null sNick is accepted and is later left out of
     * the encoded output by writeTo.
     */
    public YanZhiHourRankPubScreenTipsEffect(String sNick, long lScoreChange, int iIsInTopRank, int iRank, int iRankSize, long lPid) {
        this.sNick = sNick;
        this.lScoreChange = lScoreChange;
        this.iIsInTopRank = iIsInTopRank;
        this.iRank = iRank;
        this.iRankSize = iRankSize;
        this.lPid = lPid;
    }

    /**
     * 用户
     */
    @Nullable
    public String sNick = "";

    /**
     * 增加的分数
     */
    public long lScoreChange = 0L;

    /**
     * 是否在排行榜上
     */
    public int iIsInTopRank = 0;

    /**
     * 排名名次
     */
    public int iRank = 0;

    /**
     * Encoded under tag 4 between iRank and lPid, with 0 as its default like the other numeric
     * fields.
     */
    public int iRankSize = 0;

    /**
     * 用户pid
     */
    public long lPid = 0L;

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException the exception is
     * swallowed and null is returned, so callers should check the result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sNick, "sNick");
        _ds.display(lScoreChange, "lScoreChange");
        _ds.display(iIsInTopRank, "iIsInTopRank");
        _ds.display(iRank, "iRank");
        _ds.display(iRankSize, "iRankSize");
        _ds.display(lPid, "lPid");
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals an instance
     * of this class, and then compares all six fields through JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o == null) {
            return false;
        } else {
            Class otherClass = _o.getClass();
            Class ownClass = YanZhiHourRankPubScreenTipsEffect.class;
            if(otherClass != ownClass) {
                return false;
            } else {
                YanZhiHourRankPubScreenTipsEffect other = (YanZhiHourRankPubScreenTipsEffect)_o;
                return JceUtil.equals(sNick, other.sNick) && JceUtil.equals(lScoreChange, other.lScoreChange) && JceUtil.equals(iIsInTopRank, other.iIsInTopRank) && JceUtil.equals(iRank, other.iRank) && JceUtil.equals(iRankSize, other.iRankSize) && JceUtil.equals(lPid, other.lPid);
            }
        }
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode in the same field order as equals, so
     * equal objects hash equally; for two hashes a and b, Arrays.hashCode gives 31*(31*1+a)+b.
     */
    public int hashCode() {
        int[] _result = new int[6];
        _result[0] = JceUtil.hashCode(sNick);
        _result[1] = JceUtil.hashCode(lScoreChange);
        _result[2] = JceUtil.hashCode(iIsInTopRank);
        _result[3] = JceUtil.hashCode(iRank);
        _result[4] = JceUtil.hashCode(iRankSize);
        _result[5] = JceUtil.hashCode(lPid);
        return Arrays.hashCode(_result);
    }

    /**
     * Every tag is read as optional; each numeric read receives the field's current value to fall
     * back on, while the string read is given no such fallback.
     */
    public void readFrom(JceInputStream _is) {
        sNick = _is.readString(0, false);
        lScoreChange = _is.read(lScoreChange, 1, false);
        iIsInTopRank = _is.read(iIsInTopRank, 2, false);
        iRank = _is.read(iRank, 3, false);
        iRankSize = _is.read(iRankSize, 4, false);
        lPid = _is.read(lPid, 5, false);
    }

    /**
     * Numeric fields are always written, but sNick is written only when non-null, so a null
     * nickname produces no tag 0 at all.
     */
    public void writeTo(JceOutputStream _os) {
        String value = sNick;
        if(value != null) {
            _os.write(sNick, 0);
        }

        _os.write(lScoreChange, 1);
        _os.write(iIsInTopRank, 2);
        _os.write(iRank, 3);
        _os.write(iRankSize, 4);
        _os.write(lPid, 5);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole JCE encoding as one length-prefixed byte array; flags are ignored, and
     * CREATOR must read back exactly one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        parcel.writeByteArray(_bytes);
    }

    public String className() {
        return "HUYA.YanZhiHourRankPubScreenTipsEffect";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YanZhiHourRankPubScreenTipsEffect";
    }

    /**
     * Rebuilds an instance by taking the byte array written by writeToParcel, wrapping it in a
     * JceInputStream and decoding it with readFrom into a freshly defaulted object.
     */
    public static final Creator<YanZhiHourRankPubScreenTipsEffect> CREATOR = new Creator<YanZhiHourRankPubScreenTipsEffect>() {
        @Override
        public YanZhiHourRankPubScreenTipsEffect createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            YanZhiHourRankPubScreenTipsEffect result = new YanZhiHourRankPubScreenTipsEffect();
            result.readFrom(_is);
            return result;
        }

        @Override
        public YanZhiHourRankPubScreenTipsEffect[] newArray(int size) {
            return new YanZhiHourRankPubScreenTipsEffect[size];
        }
    };
}

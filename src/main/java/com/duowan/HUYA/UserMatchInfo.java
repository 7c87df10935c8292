/*
 * Holds a user's match figures (total score, total level, rank, next-level score and a maximum
 * medal count) and encodes them as JCE tags 0 through 4. Every field is a primitive, so writeTo
 * always writes all five, and readFrom reads each one back through its setter with the current
 * value as the fallback. The constructors also assign through the setters, and the Parcelable
 * methods carry the same JCE bytes as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户比赛信息
 */
public class UserMatchInfo extends JceStruct implements Cloneable, Parcelable {

    public long lTotalScore = 0L;

    public int iTotalLevel = 0;

    public long lRank = 0L;

    public long lNextLevelScore = 0L;

    public int iMaxMedalCount = 0;

    /**
     * Routes each default through its setter; every field already holds zero, so the result equals
     * the field initialisers.
     */
    public UserMatchInfo() {
        setLTotalScore(0L);
        setITotalLevel(this.iTotalLevel);
        setLRank(this.lRank);
        setLNextLevelScore(this.lNextLevelScore);
        setIMaxMedalCount(this.iMaxMedalCount);
    }

    /**
     * Argument order matches tag order; for example (1200L, 5, 3L, 1500L, 2) stores lTotalScore
     * 1200 at tag 0 and iMaxMedalCount 2 at tag 4.
     */
    public UserMatchInfo(long lTotalScore, int iTotalLevel, long lRank, long lNextLevelScore, int iMaxMedalCount) {
        setLTotalScore(lTotalScore);
        setITotalLevel(iTotalLevel);
        setLRank(lRank);
        setLNextLevelScore(lNextLevelScore);
        setIMaxMedalCount(iMaxMedalCount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Decodes into an object built by the default constructor, so any tag missing from the bytes
     * keeps that constructor's zero value.
     */
    public static final Creator<UserMatchInfo> CREATOR = new Creator<UserMatchInfo>() {
        @Override
        public UserMatchInfo createFromParcel(Parcel source) {
            UserMatchInfo s = new UserMatchInfo();
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            s.readFrom(jis);
            return s;
        }

        @Override
        public UserMatchInfo[] newArray(int size) {
            return new UserMatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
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

    public String className() {
        return "HUYA.UserMatchInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserMatchInfo";
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTotalScore, "lTotalScore");
        _ds.display(this.iTotalLevel, "iTotalLevel");
        _ds.display(this.lRank, "lRank");
        _ds.display(this.lNextLevelScore, "lNextLevelScore");
        _ds.display(this.iMaxMedalCount, "iMaxMedalCount");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserMatchInfo.class != o.getClass()) return false;
        UserMatchInfo other = (UserMatchInfo) o;
        // Compares all five fields, so two results that differ only in rank are unequal.
        return JceUtil.equals(this.lTotalScore, other.lTotalScore)
                && JceUtil.equals(this.iTotalLevel, other.iTotalLevel)
                && JceUtil.equals(this.lRank, other.lRank)
                && JceUtil.equals(this.lNextLevelScore, other.lNextLevelScore)
                && JceUtil.equals(this.iMaxMedalCount, other.iMaxMedalCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in tag order, so equal objects always
        // get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lTotalScore),
                JceUtil.hashCode(this.iTotalLevel),
                JceUtil.hashCode(this.lRank),
                JceUtil.hashCode(this.lNextLevelScore),
                JceUtil.hashCode(this.iMaxMedalCount)});
    }


    public int getIMaxMedalCount() {
        return iMaxMedalCount;
    }

    public int getITotalLevel() {
        return iTotalLevel;
    }

    public long getLNextLevelScore() {
        return lNextLevelScore;
    }

    public long getLRank() {
        return lRank;
    }

    public long getLTotalScore() {
        return lTotalScore;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the default along with the false flag,
        // then stores the result through the setter; the tags must stay 0 to 4, in step with
        // writeTo.
        setLTotalScore(_is.read(this.lTotalScore, 0, false));
        setITotalLevel(_is.read(this.iTotalLevel, 1, false));
        setLRank(_is.read(this.lRank, 2, false));
        setLNextLevelScore(_is.read(this.lNextLevelScore, 3, false));
        setIMaxMedalCount(_is.read(this.iMaxMedalCount, 4, false));
    }

    /**
     * The setters are plain assignments with no range checks, so negative values are stored and
     * encoded as given.
     */
    public void setIMaxMedalCount(int iMaxMedalCount) {
        this.iMaxMedalCount = iMaxMedalCount;
    }

    public void setITotalLevel(int iTotalLevel) {
        this.iTotalLevel = iTotalLevel;
    }

    public void setLNextLevelScore(long lNextLevelScore) {
        this.lNextLevelScore = lNextLevelScore;
    }

    public void setLRank(long lRank) {
        this.lRank = lRank;
    }

    public void setLTotalScore(long lTotalScore) {
        this.lTotalScore = lTotalScore;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // No null checks are needed because every field is primitive, so all five tags are always
        // present in the output, zeros included.
        _os.write(this.lTotalScore, 0);
        _os.write(this.iTotalLevel, 1);
        _os.write(this.lRank, 2);
        _os.write(this.lNextLevelScore, 3);
        _os.write(this.iMaxMedalCount, 4);
    }
}

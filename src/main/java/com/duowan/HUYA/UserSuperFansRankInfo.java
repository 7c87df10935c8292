/*
 * Holds one user's super-fan ranking entry, nine fields tagged 0 to 8 in declaration order, and
 * converts it to and from the JCE tagged binary form for the network and for Android Parcels.
 * readFrom and writeTo must keep the same tag for each field, and display, equals and hashCode
 * visit the fields in that same order. sAvatarUrl, the only reference field, is the only one left
 * out of the encoding when null. writeToParcel and CREATOR carry the encoded bytes as one byte
 * array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserSuperFansRankInfo extends JceStruct
        implements Cloneable, Parcelable {

    //用户粉丝标志
    public int iSFFlag = 0;
    //分数
    public long lScore = 0x0;
    //榜单排名
    public int iRank = 0;
    //距上1名分数差
    public int iPrevRankingScore = 0;
    //粉丝失效时间戳
    public long lSuperFansExpireTime = 0x0;
    //超级粉丝当前徽章等级
    public int iBadgeLevel = 0;
    //自定义徽章标志
    public int iCustomBadgeFlag = 0;
    //头像url
    @Nullable
    public String sAvatarUrl = "";
    //超级粉丝类别
    public int iSFVariety = 0;

    public UserSuperFansRankInfo() {

    }

    /**
     * Returns whatever super.clone() produces, or null when it throws CloneNotSupportedException.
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

    /**
     * Parameters follow tag order: the first is tag 0 (iSFFlag) and the ninth is tag 8
     * (iSFVariety).
     */
    public UserSuperFansRankInfo(int iSFFlag, long lScore, int iRank, int iPrevRankingScore, long lSuperFansExpireTime, int iBadgeLevel, int iCustomBadgeFlag, String sAvatarUrl, int iSFVariety) {
        this.iSFFlag = iSFFlag;
        this.lScore = lScore;
        this.iRank = iRank;
        this.iPrevRankingScore = iPrevRankingScore;
        this.lSuperFansExpireTime = lSuperFansExpireTime;
        this.iBadgeLevel = iBadgeLevel;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.sAvatarUrl = sAvatarUrl;
        this.iSFVariety = iSFVariety;
    }

    public String className() {
        return "HUYA.UserSuperFansRankInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserSuperFansRankInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field under its name into _os through a JceDisplayer at the given indent
        // level.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(iSFFlag, "iSFFlag");
        _ds.display(lScore, "lScore");
        _ds.display(iRank, "iRank");
        _ds.display(iPrevRankingScore, "iPrevRankingScore");
        _ds.display(lSuperFansExpireTime, "lSuperFansExpireTime");
        _ds.display(iBadgeLevel, "iBadgeLevel");
        _ds.display(iCustomBadgeFlag, "iCustomBadgeFlag");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iSFVariety, "iSFVariety");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class.
        if (null == o || UserSuperFansRankInfo.class != o.getClass()) {
            return false;
        }

        UserSuperFansRankInfo t = (UserSuperFansRankInfo) o;
        // Two entries are equal only when all nine fields match, the same set that hashCode uses.
        return (
                JceUtil.equals(iSFFlag, t.iSFFlag)
                        && JceUtil.equals(lScore, t.lScore)
                        && JceUtil.equals(iRank, t.iRank)
                        && JceUtil.equals(iPrevRankingScore, t.iPrevRankingScore)
                        && JceUtil.equals(lSuperFansExpireTime, t.lSuperFansExpireTime)
                        && JceUtil.equals(iBadgeLevel, t.iBadgeLevel)
                        && JceUtil.equals(iCustomBadgeFlag, t.iCustomBadgeFlag)
                        && JceUtil.equals(sAvatarUrl, t.sAvatarUrl)
                        && JceUtil.equals(iSFVariety, t.iSFVariety)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each of the nine hashes, does result = 31 * result
        // + h in int arithmetic that may wrap, so the order of the fields changes the result.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iSFFlag)
                , JceUtil.hashCode(lScore)
                , JceUtil.hashCode(iRank)
                , JceUtil.hashCode(iPrevRankingScore)
                , JceUtil.hashCode(lSuperFansExpireTime)
                , JceUtil.hashCode(iBadgeLevel)
                , JceUtil.hashCode(iCustomBadgeFlag)
                , JceUtil.hashCode(sAvatarUrl)
                , JceUtil.hashCode(iSFVariety)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 8 in ascending order, passing each primitive its current value. If a tag
        // is changed here without the same change in writeTo, data ends up in the wrong fields.
        this.iSFFlag = _is.read(iSFFlag, 0, false);
        this.lScore = _is.read(lScore, 1, false);
        this.iRank = _is.read(iRank, 2, false);
        this.iPrevRankingScore = _is.read(iPrevRankingScore, 3, false);
        this.lSuperFansExpireTime = _is.read(lSuperFansExpireTime, 4, false);
        this.iBadgeLevel = _is.read(iBadgeLevel, 5, false);
        this.iCustomBadgeFlag = _is.read(iCustomBadgeFlag, 6, false);
        this.sAvatarUrl = _is.readString(7, false);
        this.iSFVariety = _is.read(iSFVariety, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iSFFlag, 0);
        _os.write(lScore, 1);
        _os.write(iRank, 2);
        _os.write(iPrevRankingScore, 3);
        _os.write(lSuperFansExpireTime, 4);
        _os.write(iBadgeLevel, 5);
        _os.write(iCustomBadgeFlag, 6);
        // sAvatarUrl is skipped when null, so tag 7 can be absent from the encoding while tags 0
        // to 6 and 8 are always present.
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 7);
        }
        _os.write(iSFVariety, 8);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel content holds no file descriptors, which fits because only a byte
        // array is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<UserSuperFansRankInfo> CREATOR = new Parcelable.Creator<UserSuperFansRankInfo>() {
        @Override
        public UserSuperFansRankInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            // Decodes into a new default-constructed instance, whose current field values readFrom
            // passes along with each primitive tag.
            UserSuperFansRankInfo jceOut = new UserSuperFansRankInfo();
            jceOut.readFrom(jis);
            return jceOut;
        }

        @Override
        public UserSuperFansRankInfo[] newArray(int size) {
            return new UserSuperFansRankInfo[size];
        }
    };
}

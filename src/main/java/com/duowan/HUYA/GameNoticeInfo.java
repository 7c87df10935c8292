/*
 * Carries one match-start notice: game id and state, the starter's uid and counts, name, start
 * time, description, a list of team entries and betting settings. readFrom and writeTo map the
 * fields to tags 0 to 13 in declaration order. The Parcelable methods reuse that JCE encoding as
 * one byte array, so a parcel round trip is also a JCE round trip. When a list is decoded, a
 * static one-element list serves as the element template; it is built lazily on the first read and
 * shared by all instances.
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

/**
 * 赛事开赛提醒信息
 */
public class GameNoticeInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static, so every instance and every thread share it; readFrom builds it lazily with one
     * blank GameUnitInfoV1, whose type tells the stream what to build when decoding tag 6.
     */
    public static ArrayList<GameUnitInfoV1> cache_vGameUnitInfo;

    // 开赛的gid
    public int iGameId = 0;
    // 比赛状态
    public int iGameStats = 0;
    // 发起者uid
    public long lGameStarterUid = 0;
    // 比赛名字
    @Nullable
    public String sGameName = "";
    // 开赛时间
    public long lGameStarttime = 0;
    // 比赛描述
    @Nullable
    public String sGameDescription = "";
    // 参赛队伍信息
    @Nullable
    public ArrayList<GameUnitInfoV1> vGameUnitInfo = null;
    // 发起者的比赛总数
    public int iStarterTotalGames = 0;
    // 发起者未结束的比赛数
    public int iStarterUncloseGames = 0;
    // 发起者的信用值
    public int iStarterCreditValue = 0;
    // 兑换的注码值
    public int iExchangeCredit = 0;
    // 竞猜类型
    public int iBetType = 0;
    // 竞猜的截止时间
    public int lGameBetOffTime = 0;
    // 竞猜公布结果的时间
    public int iGameBetOffRetTime = 0;

    public GameNoticeInfo() {
        super();
    }

    /**
     * Assigns every field as given, with no copy and no null check, so the caller's list reference
     * is kept; null strings or a null list are kept and later skipped by writeTo.
     */
    public GameNoticeInfo(int iGameId, int iGameStats, long lGameStarterUid, String sGameName,
                          long lGameStarttime, String sGameDescription, ArrayList<GameUnitInfoV1> vGameUnitInfo,
                          int iStarterTotalGames, int iStarterUncloseGames, int iStarterCreditValue,
                          int iExchangeCredit, int iBetType, int lGameBetOffTime, int iGameBetOffRetTime) {
        super();
        this.iGameId = iGameId;
        this.iGameStats = iGameStats;
        this.lGameStarterUid = lGameStarterUid;
        this.sGameName = sGameName;
        this.lGameStarttime = lGameStarttime;
        this.sGameDescription = sGameDescription;
        this.vGameUnitInfo = vGameUnitInfo;
        this.iStarterTotalGames = iStarterTotalGames;
        this.iStarterUncloseGames = iStarterUncloseGames;
        this.iStarterCreditValue = iStarterCreditValue;
        this.iExchangeCredit = iExchangeCredit;
        this.iBetType = iBetType;
        this.lGameBetOffTime = lGameBetOffTime;
        this.iGameBetOffRetTime = iGameBetOffRetTime;
    }

    /**
     * Any CloneNotSupportedException is swallowed, leaving null as the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GameNoticeInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameNoticeInfo";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.iGameId, "iGameId");
        displayer.display(this.iGameStats, "iGameStats");
        displayer.display(this.lGameStarterUid, "lGameStarterUid");
        displayer.display(this.sGameName, "sGameName");
        displayer.display(this.lGameStarttime, "lGameStarttime");
        displayer.display(this.sGameDescription, "sGameDescription");
        displayer.display(this.vGameUnitInfo, "vGameUnitInfo");
        displayer.display(this.iStarterTotalGames, "iStarterTotalGames");
        displayer.display(this.iStarterUncloseGames, "iStarterUncloseGames");
        displayer.display(this.iStarterCreditValue, "iStarterCreditValue");
        displayer.display(this.iExchangeCredit, "iExchangeCredit");
        displayer.display(this.iBetType, "iBetType");
        displayer.display(this.lGameBetOffTime, "lGameBetOffTime");
        displayer.display(this.iGameBetOffRetTime, "iGameBetOffRetTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal, even when its
        // fields match.
        if (null == o || GameNoticeInfo.class != o.getClass()) {
            return false;
        }
        GameNoticeInfo other = (GameNoticeInfo) o;
        // Compares all fourteen fields through JceUtil.equals, including the team list, so two
        // notices match only if every field matches; this must stay in step with hashCode.
        return JceUtil.equals(this.iGameId, other.iGameId)
                && JceUtil.equals(this.iGameStats, other.iGameStats)
                && JceUtil.equals(this.lGameStarterUid, other.lGameStarterUid)
                && JceUtil.equals(this.sGameName, other.sGameName)
                && JceUtil.equals(this.lGameStarttime, other.lGameStarttime)
                && JceUtil.equals(this.sGameDescription, other.sGameDescription)
                && JceUtil.equals(this.vGameUnitInfo, other.vGameUnitInfo)
                && JceUtil.equals(this.iStarterTotalGames, other.iStarterTotalGames)
                && JceUtil.equals(this.iStarterUncloseGames, other.iStarterUncloseGames)
                && JceUtil.equals(this.iStarterCreditValue, other.iStarterCreditValue)
                && JceUtil.equals(this.iExchangeCredit, other.iExchangeCredit)
                && JceUtil.equals(this.iBetType, other.iBetType)
                && JceUtil.equals(this.lGameBetOffTime, other.lGameBetOffTime)
                && JceUtil.equals(this.iGameBetOffRetTime, other.iGameBetOffRetTime);
    }

    public int hashCode() {
        // Folds the same fourteen fields in the same order as equals, each step being
        // result*31+hash; with only two fields the result would be (31 + h1) * 31 + h2, and int
        // overflow simply wraps.
        int result = 1;

        result = result * 31 + JceUtil.hashCode(this.iGameId);
        result = result * 31 + JceUtil.hashCode(this.iGameStats);
        result = result * 31 + JceUtil.hashCode(this.lGameStarterUid);
        result = result * 31 + JceUtil.hashCode(this.sGameName);
        result = result * 31 + JceUtil.hashCode(this.lGameStarttime);
        result = result * 31 + JceUtil.hashCode(this.sGameDescription);
        result = result * 31 + JceUtil.hashCode(this.vGameUnitInfo);
        result = result * 31 + JceUtil.hashCode(this.iStarterTotalGames);
        result = result * 31 + JceUtil.hashCode(this.iStarterUncloseGames);
        result = result * 31 + JceUtil.hashCode(this.iStarterCreditValue);
        result = result * 31 + JceUtil.hashCode(this.iExchangeCredit);
        result = result * 31 + JceUtil.hashCode(this.iBetType);
        result = result * 31 + JceUtil.hashCode(this.lGameBetOffTime);
        result = result * 31 + JceUtil.hashCode(this.iGameBetOffRetTime);

        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iGameId = jceInputStream.read(this.iGameId, 0, false);
        this.iGameStats = jceInputStream.read(this.iGameStats, 1, false);
        this.lGameStarterUid = jceInputStream.read(this.lGameStarterUid, 2, false);
        // Strings are read by tag alone, unlike the numeric fields, which hand in their current
        // value with required set to false.
        this.sGameName = jceInputStream.readString(3, false);
        this.lGameStarttime = jceInputStream.read(this.lGameStarttime, 4, false);
        this.sGameDescription = jceInputStream.readString(5, false);
        // Any instance's first read creates the template list; every later read reuses it.
        if (cache_vGameUnitInfo == null) {
            cache_vGameUnitInfo = new ArrayList<>();
            GameUnitInfoV1 tmp = new GameUnitInfoV1();
            cache_vGameUnitInfo.add(tmp);
        }
        // Tag 6 decodes the team list using the template's element type.
        this.vGameUnitInfo = jceInputStream.read(cache_vGameUnitInfo, 6, false);
        this.iStarterTotalGames = jceInputStream.read(this.iStarterTotalGames, 7, false);
        this.iStarterUncloseGames = jceInputStream.read(this.iStarterUncloseGames, 8, false);
        this.iStarterCreditValue = jceInputStream.read(this.iStarterCreditValue, 9, false);
        this.iExchangeCredit = jceInputStream.read(this.iExchangeCredit, 10, false);
        this.iBetType = jceInputStream.read(this.iBetType, 11, false);
        // Tags 12 and 13 are the last; a new field needs a new tag added here and in writeTo
        // alike.
        this.lGameBetOffTime = jceInputStream.read(this.lGameBetOffTime, 12, false);
        this.iGameBetOffRetTime = jceInputStream.read(this.iGameBetOffRetTime, 13, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGameId, 0);
        jceOutputStream.write(this.iGameStats, 1);
        jceOutputStream.write(this.lGameStarterUid, 2);
        // Null strings and a null list are left out of the output entirely, so their tags are
        // absent on read rather than encoded as empty.
        if (null != this.sGameName) {
            jceOutputStream.write(this.sGameName, 3);
        }
        jceOutputStream.write(this.lGameStarttime, 4);
        if (null != this.sGameDescription) {
            jceOutputStream.write(this.sGameDescription, 5);
        }
        if (null != this.vGameUnitInfo) {
            jceOutputStream.write(this.vGameUnitInfo, 6);
        }
        // Numeric fields are always written, even when they are zero.
        jceOutputStream.write(this.iStarterTotalGames, 7);
        jceOutputStream.write(this.iStarterUncloseGames, 8);
        jceOutputStream.write(this.iStarterCreditValue, 9);
        jceOutputStream.write(this.iExchangeCredit, 10);
        jceOutputStream.write(this.iBetType, 11);
        jceOutputStream.write(this.lGameBetOffTime, 12);
        jceOutputStream.write(this.iGameBetOffRetTime, 13);
    }

    /**
     * newArray only allocates an array of the requested size, with every slot null.
     */
    public static final Creator<GameNoticeInfo> CREATOR = new Creator<GameNoticeInfo>() {

        @Override
        public GameNoticeInfo[] newArray(int size) {
            return new GameNoticeInfo[size];
        }

        @Override
        public GameNoticeInfo createFromParcel(Parcel in) {
            // Decodes the single JCE byte array stored by writeToParcel into a new instance.
            byte bytes[] = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            GameNoticeInfo notice = new GameNoticeInfo();
            notice.readFrom(input);
            return notice;
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes to JCE first and stores the bytes as one array, so the parcel content is exactly
        // the tagged JCE form.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

}

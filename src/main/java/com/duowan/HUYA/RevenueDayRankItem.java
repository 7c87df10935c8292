/*
 * Holds one entry of a day ranking, made up of two longs, three ints and three strings, and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom share tags 0 to 7,
 * and display, equals and hashCode walk the same eight fields in that order. For parceling, the
 * writeTo output is wrapped in one byte array, which CREATOR decodes back through readFrom.
 * RevenueDayRankNotice carries lists of these entries and encodes each one as a nested structure.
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
 * Has the same fields and tag layout as RevenueHourRankItem, but the two types are distinct, so
 * equals never treats one as equal to the other.
 */
public class RevenueDayRankItem extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0L;

    public long lScore = 0L;

    public int iRanking = 0;

    @Nullable
    public String sNick = "";

    @Nullable
    public String sAvatarUrl = "";

    public int iIsLive = 0;

    /**
     * 行为
     */
    @Nullable
    public String sAction = "";

    /**
     * 分数变化量
     */
    public int iScoreChange = 0;

    public RevenueDayRankItem() {
    }

    public RevenueDayRankItem(long lPid, long lScore, int iRanking, String sNick, String sAvatarUrl, int iIsLive, String sAction, int iScoreChange) {
        this.lPid = lPid;
        this.lScore = lScore;
        this.iRanking = iRanking;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iIsLive = iIsLive;
        this.sAction = sAction;
        this.iScoreChange = iScoreChange;
    }

    /**
     * The numeric fields, tags 0, 1, 2, 5 and 7, are always emitted, and the strings at tags 3, 4
     * and 6 only when they are non-null. Changing a tag number breaks decoding by any peer that
     * uses the same layout.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lScore, 1);
        _os.write(this.iRanking, 2);
        String nick = this.sNick;
        if (nick != null) {
            _os.write(nick, 3);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            _os.write(avatarUrl, 4);
        }
        _os.write(this.iIsLive, 5);
        String action = this.sAction;
        if (action != null) {
            _os.write(action, 6);
        }
        _os.write(this.iScoreChange, 7);
    }

    public void readFrom(JceInputStream _is) {
        // All reads are optional. Each numeric read passes the current field value in and keeps it
        // when its tag is missing, so decoding into a new object leaves absent numbers at 0.
        this.lPid = _is.read(this.lPid, 0, false);
        this.lScore = _is.read(this.lScore, 1, false);
        this.iRanking = _is.read(this.iRanking, 2, false);
        this.sNick = _is.readString(3, false);
        this.sAvatarUrl = _is.readString(4, false);
        this.iIsLive = _is.read(this.iIsLive, 5, false);
        this.sAction = _is.readString(6, false);
        this.iScoreChange = _is.read(this.iScoreChange, 7, false);
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lScore, "lScore");
        displayer.display(this.iRanking, "iRanking");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.iIsLive, "iIsLive");
        displayer.display(this.sAction, "sAction");
        displayer.display(this.iScoreChange, "iScoreChange");
    }

    /**
     * Only an object of exactly this class can be equal. It then needs all eight fields to match
     * under JceUtil.equals, and the comparison stops at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (RevenueDayRankItem.class != other.getClass()) {
            return false;
        } else {
            RevenueDayRankItem item = (RevenueDayRankItem)other;
            return JceUtil.equals(this.lPid, item.lPid) && JceUtil.equals(this.lScore, item.lScore) && JceUtil.equals(this.iRanking, item.iRanking) && JceUtil.equals(this.sNick, item.sNick) && JceUtil.equals(this.sAvatarUrl, item.sAvatarUrl) && JceUtil.equals(this.iIsLive, item.iIsLive) && JceUtil.equals(this.sAction, item.sAction) && JceUtil.equals(this.iScoreChange, item.iScoreChange);
        }
    }

    public int hashCode() {
        // The eight per-field hashes are gathered in the same order as equals and combined by
        // Arrays.hashCode, so any two equal entries give the same result.
        int[] hashes = new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.iRanking), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iIsLive), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iScoreChange)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parceling reuses the JCE encoding, so the parcel holds one byte array and nothing else. The
     * flags argument has no effect.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    public static final Creator<RevenueDayRankItem> CREATOR = new Creator<RevenueDayRankItem>() {
        // The matching read of the array written by writeToParcel, decoded into a fresh instance
        // whose defaults cover any tags that are absent.
        public RevenueDayRankItem createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            RevenueDayRankItem item = new RevenueDayRankItem();
            item.readFrom(stream);
            return item;
        }

        // Required by Parcelable.Creator so that typed arrays can be allocated when arrays of
        // entries are unparceled.
        public RevenueDayRankItem[] newArray(int size) {
            return new RevenueDayRankItem[size];
        }
    };

    /**
     * The name used on the JCE side has no Java package prefix, while fullClassName gives the Java
     * one.
     */
    public String className() {
        return "HUYA.RevenueDayRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RevenueDayRankItem";
    }
}

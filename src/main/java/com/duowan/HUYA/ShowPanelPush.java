/*
 * Carries a pushed show panel update: stage, seconds left, two ShowPanelItem entries, hot and win
 * ids, a pid, vote and show durations and a hot score. It matches ShowPanel minus the draw status,
 * award status and award count, so its tags run 0 to 9. Every field from lPid on sits three tags
 * lower than in ShowPanel; for example iHotScore is tag 9 here and 12 there. writeTo and readFrom
 * walk those tags in ascending order, and the Parcelable members wrap the same two calls around
 * one byte array. Its own two static caches, separate from ShowPanel's, are passed to readFrom as
 * templates for the nested items.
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

public class ShowPanelPush extends JceStruct implements Cloneable, Parcelable {

    public int iStage = 0;
    public int lSecondsLeft = 0;
    /**
     * May be null; writeTo then leaves tag 2 out.
     */
    @Nullable
    public ShowPanelItem tFirstItem = null;
    @Nullable
    public ShowPanelItem tSecondItem = null;
    public int iHotId = 0;
    public int iWinid = 0;
    /**
     * Tag 6 here but tag 9 in ShowPanel; decoding one type's bytes as the other would misplace
     * this field and every later one.
     */
    public long lPid = 0;
    public int iVoteDuration = 0;
    public int iShowDuration = 0;
    /**
     * 热度
     */
    public int iHotScore = 0;

    public ShowPanelPush() {
    }

    /**
     * Returns null rather than throwing when super.clone() raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iStage, "iStage");
        jd.display(this.lSecondsLeft, "lSecondsLeft");
        jd.display(this.tFirstItem, "tFirstItem");
        jd.display(this.tSecondItem, "tSecondItem");
        jd.display(this.iHotId, "iHotId");
        jd.display(this.iWinid, "iWinid");
        jd.display(this.lPid, "lPid");
        jd.display(this.iVoteDuration, "iVoteDuration");
        jd.display(this.iShowDuration, "iShowDuration");
        jd.display(this.iHotScore, "iHotScore");
    }

    /**
     * Exact-class match, then all ten fields including both nested items; hashCode folds the same
     * ten fields, so the two stay consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ShowPanelPush.class != o.getClass()) {
            return false;
        } else {
            ShowPanelPush t = (ShowPanelPush) o;
            return JceUtil.equals(this.iStage, t.iStage) && JceUtil.equals(this.lSecondsLeft, t.lSecondsLeft)
                    && JceUtil.equals(this.tFirstItem, t.tFirstItem) && JceUtil.equals(this.tSecondItem, t.tSecondItem)
                    && JceUtil.equals(this.iHotId, t.iHotId) && JceUtil.equals(this.iWinid, t.iWinid)
                    && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iVoteDuration, t.iVoteDuration)
                    && JceUtil.equals(this.iShowDuration, t.iShowDuration)
                    && JceUtil.equals(this.iHotScore, t.iHotScore);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStage), JceUtil.hashCode(this.lSecondsLeft),
                JceUtil.hashCode(this.tFirstItem), JceUtil.hashCode(this.tSecondItem), JceUtil.hashCode(this.iHotId),
                JceUtil.hashCode(this.iWinid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iVoteDuration),
                JceUtil.hashCode(this.iShowDuration), JceUtil.hashCode(this.iHotScore)});
    }

    /**
     * Numeric fields pass their current value as the default, and tags are read in the order
     * writeTo emits them.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iStage = jceInputStream.read(this.iStage, 0, false);
        this.lSecondsLeft = jceInputStream.read(this.lSecondsLeft, 1, false);
        // Created on first use and shared by every ShowPanelPush, as the struct template passed to
        // read for tag 2.
        if (cache_tFirstItem == null) {
            cache_tFirstItem = new ShowPanelItem();
        }
        this.tFirstItem = jceInputStream.read(cache_tFirstItem, 2, false);
        // Separate template for tag 3, made the same way.
        if (cache_tSecondItem == null) {
            cache_tSecondItem = new ShowPanelItem();
        }
        this.tSecondItem = jceInputStream.read(cache_tSecondItem, 3, false);
        this.iHotId = jceInputStream.read(this.iHotId, 4, false);
        this.iWinid = jceInputStream.read(this.iWinid, 5, false);
        this.lPid = jceInputStream.read(this.lPid, 6, false);
        this.iVoteDuration = jceInputStream.read(this.iVoteDuration, 7, false);
        this.iShowDuration = jceInputStream.read(this.iShowDuration, 8, false);
        this.iHotScore = jceInputStream.read(this.iHotScore, 9, false);
    }

    /**
     * With both items null the output holds eight tags: 0, 1 and 4 to 9.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iStage, 0);
        jceOutputStream.write(this.lSecondsLeft, 1);
        if (this.tFirstItem != null) {
            jceOutputStream.write(this.tFirstItem, 2);
        }
        if (this.tSecondItem != null) {
            jceOutputStream.write(this.tSecondItem, 3);
        }
        jceOutputStream.write(this.iHotId, 4);
        jceOutputStream.write(this.iWinid, 5);
        jceOutputStream.write(this.lPid, 6);
        jceOutputStream.write(this.iVoteDuration, 7);
        jceOutputStream.write(this.iShowDuration, 8);
        jceOutputStream.write(this.iHotScore, 9);
    }

    /**
     * Distinct from ShowPanel's fields of the same names; each class keeps its own pair.
     */
    public static ShowPanelItem cache_tFirstItem;
    public static ShowPanelItem cache_tSecondItem;

    /**
     * Rebuilds an instance from the byte array stored by writeToParcel, via warp and readFrom.
     */
    public static final Creator<ShowPanelPush> CREATOR = new Creator<ShowPanelPush>() {
        @Override
        public ShowPanelPush createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ShowPanelPush push = new ShowPanelPush();
            push.readFrom(stream);
            return push;
        }

        @Override
        public ShowPanelPush[] newArray(int size) {
            return new ShowPanelPush[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel carries only the JCE bytes, so both sides must agree on this struct's tag layout;
     * flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    /**
     * Items are stored by reference and may be null; all other values are assigned as given.
     */
    public ShowPanelPush(int iStage, int lSecondsLeft, ShowPanelItem tFirstItem, ShowPanelItem tSecondItem, int iHotId,
                         int iWinid, long lPid, int iVoteDuration, int iShowDuration, int iHotScore) {
        this.iStage = iStage;
        this.lSecondsLeft = lSecondsLeft;
        this.tFirstItem = tFirstItem;
        this.tSecondItem = tSecondItem;
        this.iHotId = iHotId;
        this.iWinid = iWinid;
        this.lPid = lPid;
        this.iVoteDuration = iVoteDuration;
        this.iShowDuration = iShowDuration;
        this.iHotScore = iHotScore;
    }

    /**
     * The JCE struct name, without the Java package.
     */
    public String className() {
        return "HUYA.ShowPanelPush";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShowPanelPush";
    }
}

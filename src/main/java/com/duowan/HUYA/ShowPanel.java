/*
 * Holds a show panel's state and moves it between a JCE tagged stream and an Android Parcel. The
 * state covers a stage, seconds left, two ShowPanelItem entries, hot, win, draw and award values,
 * a pid, durations and a hot score. writeTo emits each field under a fixed tag, 0 through 12 in
 * declaration order, and readFrom reads the same tags back in that order. The Parcel path wraps
 * exactly these two calls around a single byte array. The two static cache fields are shared by
 * every instance and are passed to readFrom as templates for the nested items, while equals,
 * hashCode and display each walk all thirteen fields.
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

public class ShowPanel extends JceStruct implements Cloneable, Parcelable {

    public int iStage = 0;
    public int lSecondsLeft = 0;
    /**
     * May stay null; writeTo then leaves tag 2 out of the stream entirely instead of writing an
     * empty item.
     */
    @Nullable
    public ShowPanelItem tFirstItem = null;
    /**
     * May stay null; writeTo then leaves tag 3 out of the stream.
     */
    @Nullable
    public ShowPanelItem tSecondItem = null;
    public int iHotId = 0;
    public int iWinid = 0;
    public int iDrawStatus = 0;
    public int iAwardStauts = 0;
    /**
     * 中奖数
     */
    public int iAwardNum = 0;
    /**
     * The only 64-bit field, written under tag 9 here, whereas ShowPanelPush carries it under tag
     * 6 and ShowPanelChest under tag 3, so tag numbers are not interchangeable across these types.
     */
    public long lPid = 0;
    public int iVoteDuration = 0;
    public int iShowDuration = 0;
    /**
     * 热度
     */
    public int iHotScore = 0;

    public ShowPanel() {
    }

    /**
     * Returns whatever super.clone() gives as a plain Object; a CloneNotSupportedException is
     * swallowed and yields null, so callers must cast and may need a null check.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field, labelled with its name, to sb through JceDisplayer at the given level,
     * in the same order as the wire tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iStage, "iStage");
        jd.display(this.lSecondsLeft, "lSecondsLeft");
        jd.display(this.tFirstItem, "tFirstItem");
        jd.display(this.tSecondItem, "tSecondItem");
        jd.display(this.iHotId, "iHotId");
        jd.display(this.iWinid, "iWinid");
        jd.display(this.iDrawStatus, "iDrawStatus");
        jd.display(this.iAwardStauts, "iAwardStauts");
        jd.display(this.iAwardNum, "iAwardNum");
        jd.display(this.lPid, "lPid");
        jd.display(this.iVoteDuration, "iVoteDuration");
        jd.display(this.iShowDuration, "iShowDuration");
        jd.display(this.iHotScore, "iHotScore");
    }

    /**
     * Requires the exact class ShowPanel, so a subclass instance never compares equal; then
     * compares all thirteen fields with JceUtil.equals, the two nested items included.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ShowPanel.class != o.getClass()) {
            return false;
        } else {
            ShowPanel t = (ShowPanel) o;
            return JceUtil.equals(this.iStage, t.iStage) && JceUtil.equals(this.lSecondsLeft, t.lSecondsLeft)
                    && JceUtil.equals(this.tFirstItem, t.tFirstItem) && JceUtil.equals(this.tSecondItem, t.tSecondItem)
                    && JceUtil.equals(this.iHotId, t.iHotId) && JceUtil.equals(this.iWinid, t.iWinid)
                    && JceUtil.equals(this.iDrawStatus, t.iDrawStatus)
                    && JceUtil.equals(this.iAwardStauts, t.iAwardStauts)
                    && JceUtil.equals(this.iAwardNum, t.iAwardNum) && JceUtil.equals(this.lPid, t.lPid)
                    && JceUtil.equals(this.iVoteDuration, t.iVoteDuration)
                    && JceUtil.equals(this.iShowDuration, t.iShowDuration)
                    && JceUtil.equals(this.iHotScore, t.iHotScore);
        }
    }

    /**
     * Folds the JceUtil hash of every field that equals compares through Arrays.hashCode, so
     * panels that are equal also hash alike; the long pid and the nested items are each reduced to
     * one int first.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStage), JceUtil.hashCode(this.lSecondsLeft),
                JceUtil.hashCode(this.tFirstItem), JceUtil.hashCode(this.tSecondItem), JceUtil.hashCode(this.iHotId),
                JceUtil.hashCode(this.iWinid), JceUtil.hashCode(this.iDrawStatus), JceUtil.hashCode(this.iAwardStauts),
                JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iVoteDuration),
                JceUtil.hashCode(this.iShowDuration), JceUtil.hashCode(this.iHotScore)});
    }

    /**
     * Reads tags in the same ascending order writeTo emits them; each numeric call passes the
     * field's current value, so a fresh instance starts from the declared zero defaults.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iStage = jceInputStream.read(this.iStage, 0, false);
        this.lSecondsLeft = jceInputStream.read(this.lSecondsLeft, 1, false);
        // Created on the first read and then reused by every later readFrom on any ShowPanel, as
        // the template passed to read for the struct under tag 2.
        if (cache_tFirstItem == null) {
            cache_tFirstItem = new ShowPanelItem();
        }
        this.tFirstItem = jceInputStream.read(cache_tFirstItem, 2, false);
        // A separate template for tag 3, created the same way.
        if (cache_tSecondItem == null) {
            cache_tSecondItem = new ShowPanelItem();
        }
        this.tSecondItem = jceInputStream.read(cache_tSecondItem, 3, false);
        this.iHotId = jceInputStream.read(this.iHotId, 4, false);
        this.iWinid = jceInputStream.read(this.iWinid, 5, false);
        this.iDrawStatus = jceInputStream.read(this.iDrawStatus, 6, false);
        this.iAwardStauts = jceInputStream.read(this.iAwardStauts, 7, false);
        this.iAwardNum = jceInputStream.read(this.iAwardNum, 8, false);
        this.lPid = jceInputStream.read(this.lPid, 9, false);
        this.iVoteDuration = jceInputStream.read(this.iVoteDuration, 10, false);
        this.iShowDuration = jceInputStream.read(this.iShowDuration, 11, false);
        this.iHotScore = jceInputStream.read(this.iHotScore, 12, false);
    }

    /**
     * Primitive fields are written unconditionally, so tags 0, 1 and 4 to 12 always appear; with
     * both items null the output carries eleven tags.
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
        jceOutputStream.write(this.iDrawStatus, 6);
        jceOutputStream.write(this.iAwardStauts, 7);
        jceOutputStream.write(this.iAwardNum, 8);
        jceOutputStream.write(this.lPid, 9);
        jceOutputStream.write(this.iVoteDuration, 10);
        jceOutputStream.write(this.iShowDuration, 11);
        jceOutputStream.write(this.iHotScore, 12);
    }

    /**
     * Static, so one pair is shared by all ShowPanel instances; only readFrom assigns them.
     */
    public static ShowPanelItem cache_tFirstItem;
    public static ShowPanelItem cache_tSecondItem;

    /**
     * Rebuilds a ShowPanel from the single byte array writeToParcel stores: wraps it in a
     * JceInputStream via warp and runs readFrom on a new instance.
     */
    public static final Creator<ShowPanel> CREATOR = new Creator<ShowPanel>() {
        @Override
        public ShowPanel createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ShowPanel panel = new ShowPanel();
            panel.readFrom(stream);
            return panel;
        }

        @Override
        public ShowPanel[] newArray(int size) {
            return new ShowPanel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises the whole struct with writeTo and stores the bytes as one array, ignoring flags;
     * any field added to writeTo and readFrom travels through the Parcel with no change here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    /**
     * Assigns every field as given, with no checks; the item arguments may be null, which writeTo
     * then omits.
     */
    public ShowPanel(int iStage, int lSecondsLeft, ShowPanelItem tFirstItem, ShowPanelItem tSecondItem, int iHotId,
                     int iWinid, int iDrawStatus, int iAwardStauts, int iAwardNum, long lPid, int iVoteDuration,
                     int iShowDuration, int iHotScore) {
        this.iStage = iStage;
        this.lSecondsLeft = lSecondsLeft;
        this.tFirstItem = tFirstItem;
        this.tSecondItem = tSecondItem;
        this.iHotId = iHotId;
        this.iWinid = iWinid;
        this.iDrawStatus = iDrawStatus;
        this.iAwardStauts = iAwardStauts;
        this.iAwardNum = iAwardNum;
        this.lPid = lPid;
        this.iVoteDuration = iVoteDuration;
        this.iShowDuration = iShowDuration;
        this.iHotScore = iHotScore;
    }

    /**
     * The JCE struct name without the Java package prefix; fullClassName returns the
     * package-qualified Java name.
     */
    public String className() {
        return "HUYA.ShowPanel";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShowPanel";
    }
}

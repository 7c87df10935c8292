/*
 * Holds five integer settings for a popup queue and converts them to and from the Jce tagged
 * binary format under tags 0 to 4. The tag order is iNeed, iAutoCloseSecond, iShowGapSecond,
 * iAutoCloseType, iDiscardRemainSecond. The channel config nests it as tag 4, and it can also
 * travel on its own through a Parcel, where writeToParcel produces a Jce byte array that CREATOR
 * reads back through readFrom. All fields are primitives, so neither direction has null checks.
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

public class LiveRoomPopupWindowQueueConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * Mirrors writeToParcel by reading the single byte array, wrapping it for the Jce reader and
     * filling a fresh default instance.
     */
    public static final Creator<LiveRoomPopupWindowQueueConfig> CREATOR = new Creator<LiveRoomPopupWindowQueueConfig>() {

        @Override // android.os.Parcelable.Creator
        public LiveRoomPopupWindowQueueConfig createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            LiveRoomPopupWindowQueueConfig config = new LiveRoomPopupWindowQueueConfig();
            config.readFrom(jceInputStream);
            return config;
        }

        @Override // android.os.Parcelable.Creator
        public LiveRoomPopupWindowQueueConfig[] newArray(int size) {
            return new LiveRoomPopupWindowQueueConfig[size];
        }
    };
    public int iAutoCloseSecond;
    public int iAutoCloseType;
    public int iDiscardRemainSecond;
    public int iNeed;
    public int iShowGapSecond;

    public LiveRoomPopupWindowQueueConfig() {
        this.iNeed = 0;
        this.iAutoCloseSecond = 0;
        this.iShowGapSecond = 0;
        this.iAutoCloseType = 0;
        this.iDiscardRemainSecond = 0;
    }

    /**
     * Parameter order follows the tag order, not the field declaration order; the zero assignments
     * are overwritten right after.
     */
    public LiveRoomPopupWindowQueueConfig(int iNeed, int iAutoCloseSecond, int iShowGapSecond, int iAutoCloseType, int iDiscardRemainSecond) {
        this.iNeed = 0;
        this.iAutoCloseSecond = 0;
        this.iShowGapSecond = 0;
        this.iAutoCloseType = 0;
        this.iDiscardRemainSecond = 0;
        this.iNeed = iNeed;
        this.iAutoCloseSecond = iAutoCloseSecond;
        this.iShowGapSecond = iShowGapSecond;
        this.iAutoCloseType = iAutoCloseType;
        this.iDiscardRemainSecond = iDiscardRemainSecond;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // A failed clone yields null instead of an exception, so callers must check for it.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iNeed, "iNeed");
        jceDisplayer.display(this.iAutoCloseSecond, "iAutoCloseSecond");
        jceDisplayer.display(this.iShowGapSecond, "iShowGapSecond");
        jceDisplayer.display(this.iAutoCloseType, "iAutoCloseType");
        jceDisplayer.display(this.iDiscardRemainSecond, "iDiscardRemainSecond");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclass instances never compare equal.
        if (obj == null || LiveRoomPopupWindowQueueConfig.class != obj.getClass()) {
            return false;
        }
        LiveRoomPopupWindowQueueConfig liveRoomPopupWindowQueueConfig = (LiveRoomPopupWindowQueueConfig) obj;
        // All five fields must match; hashCode below folds the same five, so equal objects hash
        // alike.
        if (!JceUtil.equals(this.iNeed, liveRoomPopupWindowQueueConfig.iNeed) || !JceUtil.equals(this.iAutoCloseSecond, liveRoomPopupWindowQueueConfig.iAutoCloseSecond) || !JceUtil.equals(this.iShowGapSecond, liveRoomPopupWindowQueueConfig.iShowGapSecond) || !JceUtil.equals(this.iAutoCloseType, liveRoomPopupWindowQueueConfig.iAutoCloseType) || !JceUtil.equals(this.iDiscardRemainSecond, liveRoomPopupWindowQueueConfig.iDiscardRemainSecond)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNeed), JceUtil.hashCode(this.iAutoCloseSecond), JceUtil.hashCode(this.iShowGapSecond), JceUtil.hashCode(this.iAutoCloseType), JceUtil.hashCode(this.iDiscardRemainSecond)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback for an absent optional tag: a
        // fresh instance gets 0, and a reused one whose iShowGapSecond is 30 keeps 30 if tag 2 is
        // missing.
        this.iNeed = jceInputStream.read(this.iNeed, 0, false);
        this.iAutoCloseSecond = jceInputStream.read(this.iAutoCloseSecond, 1, false);
        this.iShowGapSecond = jceInputStream.read(this.iShowGapSecond, 2, false);
        this.iAutoCloseType = jceInputStream.read(this.iAutoCloseType, 3, false);
        this.iDiscardRemainSecond = jceInputStream.read(this.iDiscardRemainSecond, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Every field is written unconditionally, zeros included, with the tags readFrom expects;
        // renumbering either side breaks compatibility with stored or sent bytes.
        jceOutputStream.write(this.iNeed, 0);
        jceOutputStream.write(this.iAutoCloseSecond, 1);
        jceOutputStream.write(this.iShowGapSecond, 2);
        jceOutputStream.write(this.iAutoCloseType, 3);
        jceOutputStream.write(this.iDiscardRemainSecond, 4);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.LiveRoomPopupWindowQueueConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomPopupWindowQueueConfig";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the Jce encoding in one parcel byte array, which createFromParcel must read back
        // whole; flags are unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

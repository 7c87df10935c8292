/*
 * Holds a badge score change notice as a JCE struct of ten tagged fields, with tags 0 to 9 in
 * declaration order. readFrom and writeTo carry these fields over the JCE wire format.
 * writeToParcel and CREATOR wrap that same byte form so the object can pass through an Android
 * Parcel. equals, hashCode and display visit the same ten fields in tag order, so a new field must
 * go into all of them, under a new tag, to keep them in step.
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
 * 徽章分数变化
 */
public class BadgeScoreChanged extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. Like the other int fields here it starts at 0, and readFrom keeps that value when the
     * tag is absent from the stream.
     */
    public int iScoreChanged = 0;

    public int iBadgeLevelChanged = 0;

    public int iOverBadgeCountLimit = 0;

    @Nullable
    public BadgeInfo tBadgeInfo = null;

    public int iNewBadge = 0;

    public int iBadgeOldLevel = 0;

    /**
     * 超粉信息发生变化
     */
    public int iSuperFansInfoChanged = 0;

    /**
     * Tag 7 is the only int field that starts at 1, so a freshly built object read from a stream
     * without tag 7 ends with 1, not 0.
     */
    public int iPopWindow = 1;

    @Nullable
    public String sPopWindowRsourUrl = "";

    public int iPopTime = 0;

    public BadgeScoreChanged() {
    }

    /**
     * Stores every argument as given, with no null checks and no copies of the nested struct or
     * the string.
     */
    public BadgeScoreChanged(int iScoreChanged, int iBadgeLevelChanged, int iOverBadgeCountLimit, BadgeInfo tBadgeInfo, int iNewBadge, int iBadgeOldLevel, int iSuperFansInfoChanged, int iPopWindow, String sPopWindowRsourUrl, int iPopTime) {
        this.iScoreChanged = iScoreChanged;
        this.iBadgeLevelChanged = iBadgeLevelChanged;
        this.iOverBadgeCountLimit = iOverBadgeCountLimit;
        this.tBadgeInfo = tBadgeInfo;
        this.iNewBadge = iNewBadge;
        this.iBadgeOldLevel = iBadgeOldLevel;
        this.iSuperFansInfoChanged = iSuperFansInfoChanged;
        this.iPopWindow = iPopWindow;
        this.sPopWindowRsourUrl = sPopWindowRsourUrl;
        this.iPopTime = iPopTime;
    }

    public String className() {
        return "HUYA.BadgeScoreChanged";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeScoreChanged";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iScoreChanged, "iScoreChanged");
        _ds.display(this.iBadgeLevelChanged, "iBadgeLevelChanged");
        _ds.display(this.iOverBadgeCountLimit, "iOverBadgeCountLimit");
        _ds.display(this.tBadgeInfo, "tBadgeInfo");
        _ds.display(this.iNewBadge, "iNewBadge");
        _ds.display(this.iBadgeOldLevel, "iBadgeOldLevel");
        _ds.display(this.iSuperFansInfoChanged, "iSuperFansInfoChanged");
        _ds.display(this.iPopWindow, "iPopWindow");
        _ds.display(this.sPopWindowRsourUrl, "sPopWindowRsourUrl");
        _ds.display(this.iPopTime, "iPopTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this class, so an instance of a subclass never compares equal; after
        // that check all ten fields are compared and the first mismatch ends the check.
        if (o == null || BadgeScoreChanged.class != o.getClass()) return false;

        BadgeScoreChanged other = (BadgeScoreChanged) o;
        return JceUtil.equals(this.iScoreChanged, other.iScoreChanged) &&
            JceUtil.equals(this.iBadgeLevelChanged, other.iBadgeLevelChanged) &&
            JceUtil.equals(this.iOverBadgeCountLimit, other.iOverBadgeCountLimit) &&
            JceUtil.equals(this.tBadgeInfo, other.tBadgeInfo) &&
            JceUtil.equals(this.iNewBadge, other.iNewBadge) &&
            JceUtil.equals(this.iBadgeOldLevel, other.iBadgeOldLevel) &&
            JceUtil.equals(this.iSuperFansInfoChanged, other.iSuperFansInfoChanged) &&
            JceUtil.equals(this.iPopWindow, other.iPopWindow) &&
            JceUtil.equals(this.sPopWindowRsourUrl, other.sPopWindowRsourUrl) &&
            JceUtil.equals(this.iPopTime, other.iPopTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // One slot per field, in the same order and over the same fields as equals, so equal
        // objects hash alike; Arrays.hashCode folds the slots as 31 * result + slot, starting from
        // 1.
        int[] intArr = new int[10];
        intArr[0] = JceUtil.hashCode(this.iScoreChanged);
        intArr[1] = JceUtil.hashCode(this.iBadgeLevelChanged);
        intArr[2] = JceUtil.hashCode(this.iOverBadgeCountLimit);
        intArr[3] = JceUtil.hashCode(this.tBadgeInfo);
        intArr[4] = JceUtil.hashCode(this.iNewBadge);
        intArr[5] = JceUtil.hashCode(this.iBadgeOldLevel);
        intArr[6] = JceUtil.hashCode(this.iSuperFansInfoChanged);
        intArr[7] = JceUtil.hashCode(this.iPopWindow);
        intArr[8] = JceUtil.hashCode(this.sPopWindowRsourUrl);
        intArr[9] = JceUtil.hashCode(this.iPopTime);
        return Arrays.hashCode(intArr);

    }

    /**
     * Static, so every instance shares it; it is created on the first readFrom call and only
     * serves as the struct template handed to the stream for tag 3.
     */
    public static BadgeInfo cache_tBadgeInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as the fallback, so a missing optional
        // tag leaves that field unchanged.
        this.iScoreChanged = _is.read(this.iScoreChanged, 0, false);
        this.iBadgeLevelChanged = _is.read(this.iBadgeLevelChanged, 1, false);
        this.iOverBadgeCountLimit = _is.read(this.iOverBadgeCountLimit, 2, false);
        if (null == BadgeScoreChanged.cache_tBadgeInfo) {
            BadgeScoreChanged.cache_tBadgeInfo = new BadgeInfo();
        }
        this.tBadgeInfo = _is.read(BadgeScoreChanged.cache_tBadgeInfo, 3, false);
        this.iNewBadge = _is.read(this.iNewBadge, 4, false);
        this.iBadgeOldLevel = _is.read(this.iBadgeOldLevel, 5, false);
        this.iSuperFansInfoChanged = _is.read(this.iSuperFansInfoChanged, 6, false);
        this.iPopWindow = _is.read(this.iPopWindow, 7, false);
        // Unlike the int reads, this read passes no current value, so what a missing tag 8 yields
        // depends only on the stream.
        this.sPopWindowRsourUrl = _is.readString(8, false);
        this.iPopTime = _is.read(this.iPopTime, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iScoreChanged, 0);
        _os.write(this.iBadgeLevelChanged, 1);
        _os.write(this.iOverBadgeCountLimit, 2);
        // Null struct and string fields are skipped, so only their present tags are written, while
        // every int tag is written each time.
        if (null != this.tBadgeInfo) {
            _os.write(this.tBadgeInfo, 3);
        }
        _os.write(this.iNewBadge, 4);
        _os.write(this.iBadgeOldLevel, 5);
        _os.write(this.iSuperFansInfoChanged, 6);
        _os.write(this.iPopWindow, 7);
        if (null != this.sPopWindowRsourUrl) {
            _os.write(this.sPopWindowRsourUrl, 8);
        }
        _os.write(this.iPopTime, 9);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes through writeTo and stores the result as one byte array; the flags argument is
        // not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns whatever super.clone gives; the catch turns a refused clone into null, so
            // callers may see null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a
     * default-built object through readFrom, so int tags missing from the bytes keep defaults such
     * as iPopWindow = 1.
     */
    public static final Parcelable.Creator<BadgeScoreChanged> CREATOR = new Creator<BadgeScoreChanged>() {
        @Override
        public BadgeScoreChanged createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            BadgeScoreChanged value = new BadgeScoreChanged();
            value.readFrom(_is);
            return value;
        }

        @Override
        public BadgeScoreChanged[] newArray(int size) {
            return new BadgeScoreChanged[size];
        }
    };

}

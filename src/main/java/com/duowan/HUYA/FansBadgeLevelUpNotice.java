/*
 * Carries a notice that a user's badge level changed, as a JCE struct holding a user id, a
 * nickname, a second id and an old and a new level. writeTo and readFrom map each field to a fixed
 * numeric tag from 0 to 4, and the Parcelable path reuses them. writeToParcel stores the JCE bytes
 * as one byte array, and CREATOR fills an empty instance from those bytes through readFrom.
 * equals, hashCode and display all cover the same five fields, so two notices that compare equal
 * also hash alike.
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
 * 徽章升级通知
 */
public class FansBadgeLevelUpNotice extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;               // 用户Uid

    /**
     * Nullable because readFrom sets it through readString, which is given no default, and writeTo
     * omits tag 1 when it is null.
     */
    @Nullable
    public String sNick = "";           // 用户昵称

    public long lPid = 0;               // 主播Uid

    public int iBadgeOldLevel = 0;      // 旧的等级

    public int iBadgeNewLevel = 0;      // 新的等级


    public FansBadgeLevelUpNotice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FansBadgeLevelUpNotice(long lUid, String sNick, long lPid, int iBadgeOldLevel, int iBadgeNewLevel) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.lPid = lPid;
        this.iBadgeOldLevel = iBadgeOldLevel;
        this.iBadgeNewLevel = iBadgeNewLevel;
    }

    @Override
    public Object clone() {
        // o stays null if super.clone throws, so callers get null rather than an exception;
        // otherwise the copy is shallow and shares the same String.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iBadgeOldLevel, "iBadgeOldLevel");
        _ds.display(this.iBadgeNewLevel, "iBadgeNewLevel");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals this one, even when
        // every field matches.
        if (null == o || o.getClass() != FansBadgeLevelUpNotice.class) {
            return false;
        }

        FansBadgeLevelUpNotice that = (FansBadgeLevelUpNotice) o;

        return JceUtil.equals(lUid, that.lUid)
                && JceUtil.equals(sNick, that.sNick)
                && JceUtil.equals(lPid, that.lPid)
                && JceUtil.equals(iBadgeOldLevel, that.iBadgeOldLevel)
                && JceUtil.equals(iBadgeNewLevel, that.iBadgeNewLevel);
    }

    @Override
    public int hashCode() {
        // Hashes each field with JceUtil and combines the five ints with Arrays.hashCode, covering
        // exactly the fields that equals compares.
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(lUid),
                        JceUtil.hashCode(sNick),
                        JceUtil.hashCode(lPid),
                        JceUtil.hashCode(iBadgeOldLevel),
                        JceUtil.hashCode(iBadgeNewLevel)
                });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value with required set to false, so an absent tag
        // leaves that value in place; these tags must match those in writeTo.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.iBadgeOldLevel = _is.read(this.iBadgeOldLevel, 3, false);
        this.iBadgeNewLevel = _is.read(this.iBadgeNewLevel, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null nickname is skipped, so tag 1 is absent from the output rather than written as an
        // empty string.
        if (null != this.sNick) {
            _os.write(this.sNick, 1);
        }
        _os.write(this.lPid, 2);
        _os.write(this.iBadgeOldLevel, 3);
        _os.write(this.iBadgeNewLevel, 4);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds a single byte array of the JCE encoding, which createFromParcel must
        // read back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<FansBadgeLevelUpNotice> CREATOR = new Creator<FansBadgeLevelUpNotice>() {
        @Override
        public FansBadgeLevelUpNotice createFromParcel(Parcel parcel) {
            FansBadgeLevelUpNotice _s = new FansBadgeLevelUpNotice();
            // These are the bytes from writeToParcel; readFrom then fills the fresh instance tag
            // by tag.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            _s.readFrom(is);
            return _s;
        }

        @Override
        public FansBadgeLevelUpNotice[] newArray(int size) {
            return new FansBadgeLevelUpNotice[size];
        }
    };

    /**
     * Returns the JCE struct name, which differs from the Java name returned by fullClassName.
     */
    public String className() {
        return "HUYA.FansBadgeLevelUpNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansBadgeLevelUpNotice";
    }
}

/*
 * Holds one notice record of nineteen tagged fields and moves it between three forms: JCE binary
 * through writeTo and readFrom, an Android Parcel that carries those same JCE bytes, and a
 * readable text dump through display. The field tags 0 to 18 are the wire contract, so readFrom
 * and writeTo must agree on every tag. equals, hashCode and display walk the fields in that same
 * tag order. Nested structs are decoded through static template instances that readFrom creates
 * lazily and that every instance then shares.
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

public class OnTVBarrageNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates handed to the stream when decoding the nested structs at tags 1, 13 and 16.
     * All instances share them, and each stays null until the first readFrom needs it.
     */
    public static OnTVBarrage cache_tBarrage;
    public static CustomBadgeDynamicExternal cache_tCustomBadgeEx;
    public static NobleLevelInfo cache_tNobleLv;
    /**
     * Primitive fields start at zero and writeTo always writes them, so an unset field goes on the
     * wire as an explicit zero.
     */
    public int iAwardMode = 0;
    public int iBadgeLevel = 0;
    public int iBadgeType = 0;
    public int iCustomBadgeFlag = 0;
    public int iExtinguished = 0;
    public int iNobleLevel = 0;
    public int iSFFlag = 0;
    public int iSFVariety = 0;
    public long lBadgeId = 0;
    /**
     * When a nullable struct or string field is null, writeTo leaves its tag out entirely, and
     * readFrom reads every such tag as optional.
     */
    @Nullable
    public OnTVBarrage tBarrage = null;
    @Nullable
    public CustomBadgeDynamicExternal tCustomBadgeEx = null;
    public int lNobleValidDate = 0;
    public long lPid = 0;
    public long lUid = 0;
    @Nullable
    public NobleLevelInfo tNobleLv = null;
    /**
     * The strings start as "" rather than null, so a fresh instance writes tags 2, 5, 10 and 12 as
     * empty strings unless they are set to null.
     */
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sBadgeName = "";
    @Nullable
    public String sDiyIcon = "";
    @Nullable
    public String sNickName = "";

    /**
     * Leaves every field at its declared default. CREATOR uses this constructor before readFrom
     * fills the instance.
     */
    public OnTVBarrageNotice() {
    }

    /**
     * Parameters follow tag order, not field declaration order. Null strings or structs are stored
     * as given, which later makes writeTo skip their tags.
     */
    public OnTVBarrageNotice(long lUid, OnTVBarrage tBarrage, String sNickName, int iNobleLevel, long lBadgeId, String sBadgeName, int iBadgeLevel, int lNobleValidDate, int iAwardMode, long lPid, String sDiyIcon, int iBadgeType, String sAvatarUrl, NobleLevelInfo tNobleLv, int iSFFlag, int iCustomBadgeFlag, CustomBadgeDynamicExternal tCustomBadgeEx, int iExtinguished, int iSFVariety) {
        this.lUid = lUid;
        this.tBarrage = tBarrage;
        this.sNickName = sNickName;
        this.iNobleLevel = iNobleLevel;
        this.lBadgeId = lBadgeId;
        this.sBadgeName = sBadgeName;
        this.iBadgeLevel = iBadgeLevel;
        this.lNobleValidDate = lNobleValidDate;
        this.iAwardMode = iAwardMode;
        this.lPid = lPid;
        this.sDiyIcon = sDiyIcon;
        this.iBadgeType = iBadgeType;
        this.sAvatarUrl = sAvatarUrl;
        this.tNobleLv = tNobleLv;
        this.iSFFlag = iSFFlag;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.tCustomBadgeEx = tCustomBadgeEx;
        this.iExtinguished = iExtinguished;
        this.iSFVariety = iSFVariety;
    }

    /**
     * Returns the name without the com.duowan prefix; fullClassName below returns it with the
     * prefix.
     */
    public String className() {
        return "HUYA.OnTVBarrageNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVBarrageNotice";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.tBarrage, "tBarrage");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
        jceDisplayer.display(this.sBadgeName, "sBadgeName");
        jceDisplayer.display(this.iBadgeLevel, "iBadgeLevel");
        jceDisplayer.display(this.lNobleValidDate, "lNobleValidDate");
        jceDisplayer.display(this.iAwardMode, "iAwardMode");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sDiyIcon, "sDiyIcon");
        jceDisplayer.display(this.iBadgeType, "iBadgeType");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.tNobleLv, "tNobleLv");
        jceDisplayer.display(this.iSFFlag, "iSFFlag");
        jceDisplayer.display(this.iCustomBadgeFlag, "iCustomBadgeFlag");
        jceDisplayer.display(this.tCustomBadgeEx, "tCustomBadgeEx");
        jceDisplayer.display(this.iExtinguished, "iExtinguished");
        jceDisplayer.display(this.iSFVariety, "iSFVariety");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OnTVBarrageNotice.class != obj.getClass()) {
            return false;
        }
        OnTVBarrageNotice onTVBarrageNotice = (OnTVBarrageNotice) obj;
        return JceUtil.equals(this.lUid, onTVBarrageNotice.lUid) && JceUtil.equals(this.tBarrage, onTVBarrageNotice.tBarrage) && JceUtil.equals(this.sNickName, onTVBarrageNotice.sNickName) && JceUtil.equals(this.iNobleLevel, onTVBarrageNotice.iNobleLevel) && JceUtil.equals(this.lBadgeId, onTVBarrageNotice.lBadgeId) && JceUtil.equals(this.sBadgeName, onTVBarrageNotice.sBadgeName) && JceUtil.equals(this.iBadgeLevel, onTVBarrageNotice.iBadgeLevel) && JceUtil.equals(this.lNobleValidDate, onTVBarrageNotice.lNobleValidDate) && JceUtil.equals(this.iAwardMode, onTVBarrageNotice.iAwardMode) && JceUtil.equals(this.lPid, onTVBarrageNotice.lPid) && JceUtil.equals(this.sDiyIcon, onTVBarrageNotice.sDiyIcon) && JceUtil.equals(this.iBadgeType, onTVBarrageNotice.iBadgeType) && JceUtil.equals(this.sAvatarUrl, onTVBarrageNotice.sAvatarUrl) && JceUtil.equals(this.tNobleLv, onTVBarrageNotice.tNobleLv) && JceUtil.equals(this.iSFFlag, onTVBarrageNotice.iSFFlag) && JceUtil.equals(this.iCustomBadgeFlag, onTVBarrageNotice.iCustomBadgeFlag) && JceUtil.equals(this.tCustomBadgeEx, onTVBarrageNotice.tCustomBadgeEx) && JceUtil.equals(this.iExtinguished, onTVBarrageNotice.iExtinguished) && JceUtil.equals(this.iSFVariety, onTVBarrageNotice.iSFVariety);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tBarrage), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.lNobleValidDate), JceUtil.hashCode(this.iAwardMode), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sDiyIcon), JceUtil.hashCode(this.iBadgeType), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.tNobleLv), JceUtil.hashCode(this.iSFFlag), JceUtil.hashCode(this.iCustomBadgeFlag), JceUtil.hashCode(this.tCustomBadgeEx), JceUtil.hashCode(this.iExtinguished), JceUtil.hashCode(this.iSFVariety)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        // read takes an existing instance of the nested type as its template. The template is
        // therefore created once, here, and reused on every later decode.
        if (cache_tBarrage == null) {
            cache_tBarrage = new OnTVBarrage();
        }
        this.tBarrage = jceInputStream.read(cache_tBarrage, 1, false);
        this.sNickName = jceInputStream.readString(2, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 3, false);
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 4, false);
        this.sBadgeName = jceInputStream.readString(5, false);
        this.iBadgeLevel = jceInputStream.read(this.iBadgeLevel, 6, false);
        this.lNobleValidDate = jceInputStream.read(this.lNobleValidDate, 7, false);
        this.iAwardMode = jceInputStream.read(this.iAwardMode, 8, false);
        this.lPid = jceInputStream.read(this.lPid, 9, false);
        this.sDiyIcon = jceInputStream.readString(10, false);
        this.iBadgeType = jceInputStream.read(this.iBadgeType, 11, false);
        this.sAvatarUrl = jceInputStream.readString(12, false);
        if (cache_tNobleLv == null) {
            cache_tNobleLv = new NobleLevelInfo();
        }
        this.tNobleLv = jceInputStream.read(cache_tNobleLv, 13, false);
        this.iSFFlag = jceInputStream.read(this.iSFFlag, 14, false);
        this.iCustomBadgeFlag = jceInputStream.read(this.iCustomBadgeFlag, 15, false);
        if (cache_tCustomBadgeEx == null) {
            cache_tCustomBadgeEx = new CustomBadgeDynamicExternal();
        }
        this.tCustomBadgeEx = jceInputStream.read(cache_tCustomBadgeEx, 16, false);
        this.iExtinguished = jceInputStream.read(this.iExtinguished, 17, false);
        this.iSFVariety = jceInputStream.read(this.iSFVariety, 18, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        // The field is copied to a local first, so the value that passed the null check is the
        // same value that gets written.
        OnTVBarrage onTVBarrage = this.tBarrage;
        if (onTVBarrage != null) {
            jceOutputStream.write(onTVBarrage, 1);
        }
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 2);
        }
        jceOutputStream.write(this.iNobleLevel, 3);
        jceOutputStream.write(this.lBadgeId, 4);
        String badgeName = this.sBadgeName;
        if (badgeName != null) {
            jceOutputStream.write(badgeName, 5);
        }
        jceOutputStream.write(this.iBadgeLevel, 6);
        jceOutputStream.write(this.lNobleValidDate, 7);
        jceOutputStream.write(this.iAwardMode, 8);
        jceOutputStream.write(this.lPid, 9);
        String diyIcon = this.sDiyIcon;
        if (diyIcon != null) {
            jceOutputStream.write(diyIcon, 10);
        }
        jceOutputStream.write(this.iBadgeType, 11);
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 12);
        }
        NobleLevelInfo nobleLevelInfo = this.tNobleLv;
        if (nobleLevelInfo != null) {
            jceOutputStream.write(nobleLevelInfo, 13);
        }
        jceOutputStream.write(this.iSFFlag, 14);
        jceOutputStream.write(this.iCustomBadgeFlag, 15);
        CustomBadgeDynamicExternal customBadgeDynamicExternal = this.tCustomBadgeEx;
        if (customBadgeDynamicExternal != null) {
            jceOutputStream.write(customBadgeDynamicExternal, 16);
        }
        jceOutputStream.write(this.iExtinguished, 17);
        jceOutputStream.write(this.iSFVariety, 18);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds a notice by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default-constructed instance. The parcel form therefore carries only what
     * writeTo wrote.
     */
    public static final Parcelable.Creator<OnTVBarrageNotice> CREATOR = new Parcelable.Creator<OnTVBarrageNotice>() {
        @Override
        public OnTVBarrageNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OnTVBarrageNotice onTVBarrageNotice = new OnTVBarrageNotice();
            onTVBarrageNotice.readFrom(jceInputStream);
            return onTVBarrageNotice;
        }

        @Override
        public OnTVBarrageNotice[] newArray(int size) {
            return new OnTVBarrageNotice[size];
        }
    };
}

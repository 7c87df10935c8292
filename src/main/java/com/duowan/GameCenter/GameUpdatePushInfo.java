/*
 * Carries one game-update notice as a Jce struct: game id and icon, download URL, new and old
 * version data, package size and name, and several numeric ids. writeTo encodes the fields under
 * tags 0 to 13 and readFrom decodes them from the same tags, so those tag numbers are the wire
 * contract that both sides must agree on. For Android, writeToParcel and CREATOR reuse that
 * encoding by passing the Jce bytes through a Parcel as one byte array. equals, hashCode and
 * display each cover all fourteen fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameUpdatePushInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel: the byte array is wrapped in a
     * JceInputStream and decoded by readFrom into a fresh default instance, so any tag missing
     * from the bytes keeps or falls back to that instance's defaults.
     */
    public static final Creator<GameUpdatePushInfo> CREATOR = new Creator<GameUpdatePushInfo>() {
        public GameUpdatePushInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameUpdatePushInfo info = new GameUpdatePushInfo();
            info.readFrom(stream);
            return info;
        }

        public GameUpdatePushInfo[] newArray(int size) {
            return new GameUpdatePushInfo[size];
        }
    };
    public int appId;
    public long baseGameId;
    public int canReceivedCouponCnt;
    @Nullable
    public String downloadUrl;
    @Nullable
    public String gameIcon;
    public int gameId;
    @Nullable
    public String gameName;
    public long gameUid;
    @Nullable
    public String gameUpgradeDetail;
    @Nullable
    public String oldVersionName;
    @Nullable
    public String packageName;
    public long upgradeSize;
    public long versionCode;
    @Nullable
    public String versionName;

    /**
     * Starts every string as empty rather than null, so a default instance written by writeTo
     * emits all 14 tags, 0 through 13. CREATOR also uses this constructor as the blank target that
     * readFrom fills.
     */
    public GameUpdatePushInfo() {
        this.gameId = 0;
        this.gameIcon = "";
        this.downloadUrl = "";
        this.versionCode = 0;
        this.versionName = "";
        this.gameUpgradeDetail = "";
        this.oldVersionName = "";
        this.upgradeSize = 0;
        this.packageName = "";
        this.gameName = "";
        this.canReceivedCouponCnt = 0;
        this.appId = 0;
        this.baseGameId = 0;
        this.gameUid = 0;
    }

    /**
     * The defaults are set first and then replaced by the arguments, so a null string passed here
     * stays null, and writeTo will then leave out that string's tag.
     */
    public GameUpdatePushInfo(int gameId, String gameIcon, String downloadUrl, long versionCode,
                            String versionName, String gameUpgradeDetail, String oldVersionName,
                            long upgradeSize, String packageName, String gameName,
                            int canReceivedCouponCnt, int appId, long baseGameId, long gameUid) {
        this.gameId = 0;
        this.gameIcon = "";
        this.downloadUrl = "";
        this.versionCode = 0;
        this.versionName = "";
        this.gameUpgradeDetail = "";
        this.oldVersionName = "";
        this.upgradeSize = 0;
        this.packageName = "";
        this.gameName = "";
        this.canReceivedCouponCnt = 0;
        this.appId = 0;
        this.baseGameId = 0;
        this.gameUid = 0;
        this.gameId = gameId;
        this.gameIcon = gameIcon;
        this.downloadUrl = downloadUrl;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.gameUpgradeDetail = gameUpgradeDetail;
        this.oldVersionName = oldVersionName;
        this.upgradeSize = upgradeSize;
        this.packageName = packageName;
        this.gameName = gameName;
        this.canReceivedCouponCnt = canReceivedCouponCnt;
        this.appId = appId;
        this.baseGameId = baseGameId;
        this.gameUid = gameUid;
    }

    /**
     * Object.clone makes a shallow field copy, which is a full copy here because every field is a
     * primitive or an immutable String. The catch cannot be reached, since the class implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return (GameUpdatePushInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes the whole struct as one Jce-encoded byte array, which is the form createFromParcel
     * expects to read back. flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream ous = new JceOutputStream();
        writeTo(ous);
        dest.writeByteArray(ous.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "GameCenter.GameUpdatePushInfo";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameUpdatePushInfo";
    }

    /**
     * Tags must match those read in readFrom. A null string is skipped rather than written, so for
     * example a null gameIcon produces a stream that goes straight from tag 0 to tag 2, and the
     * reader then sees tag 1 as absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        if (this.gameIcon != null) {
            _os.write(this.gameIcon, 1);
        }
        if (this.downloadUrl != null) {
            _os.write(this.downloadUrl, 2);
        }
        _os.write(this.versionCode, 3);
        if (this.versionName != null) {
            _os.write(this.versionName, 4);
        }
        if (this.gameUpgradeDetail != null) {
            _os.write(this.gameUpgradeDetail, 5);
        }
        if (this.oldVersionName != null) {
            _os.write(this.oldVersionName, 6);
        }
        _os.write(this.upgradeSize, 7);
        if (this.packageName != null) {
            _os.write(this.packageName, 8);
        }
        if (this.gameName != null) {
            _os.write(this.gameName, 9);
        }
        _os.write(this.canReceivedCouponCnt, 10);
        _os.write(this.appId, 11);
        _os.write(this.baseGameId, 12);
        _os.write(this.gameUid, 13);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.gameIcon, "gameIcon");
        _ds.display(this.downloadUrl, "downloadUrl");
        _ds.display(this.versionCode, "versionCode");
        _ds.display(this.versionName, "versionName");
        _ds.display(this.gameUpgradeDetail, "gameUpgradeDetail");
        _ds.display(this.oldVersionName, "oldVersionName");
        _ds.display(this.upgradeSize, "upgradeSize");
        _ds.display(this.packageName, "packageName");
        _ds.display(this.gameName, "gameName");
        _ds.display(this.canReceivedCouponCnt, "canReceivedCouponCnt");
        _ds.display(this.appId, "appId");
        _ds.display(this.baseGameId, "baseGameId");
        _ds.display(this.gameUid, "gameUid");
    }

    /**
     * The exact-class test means an instance never equals an instance of a subclass. After that,
     * all 14 fields are compared with JceUtil.equals, and the first field that differs returns
     * false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GameUpdatePushInfo.class != o.getClass()) {
            return false;
        }
        GameUpdatePushInfo _o = (GameUpdatePushInfo) o;
        if (!JceUtil.equals(this.gameId, _o.gameId) || !JceUtil.equals(this.gameIcon, _o.gameIcon) || !JceUtil.equals(this.downloadUrl, _o.downloadUrl) || !JceUtil.equals(this.versionCode, _o.versionCode) || !JceUtil.equals(this.versionName, _o.versionName) || !JceUtil.equals(this.gameUpgradeDetail, _o.gameUpgradeDetail) || !JceUtil.equals(this.oldVersionName, _o.oldVersionName) || !JceUtil.equals(this.upgradeSize, _o.upgradeSize) || !JceUtil.equals(this.packageName, _o.packageName) || !JceUtil.equals(this.gameName, _o.gameName) || !JceUtil.equals(this.canReceivedCouponCnt, _o.canReceivedCouponCnt) || !JceUtil.equals(this.appId, _o.appId) || !JceUtil.equals(this.baseGameId, _o.baseGameId) || !JceUtil.equals(this.gameUid, _o.gameUid)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same 14 fields that equals compares, in the same order, and then combines them
     * with Arrays.hashCode, which keeps the hash consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.gameIcon), JceUtil.hashCode(this.downloadUrl), JceUtil.hashCode(this.versionCode), JceUtil.hashCode(this.versionName), JceUtil.hashCode(this.gameUpgradeDetail), JceUtil.hashCode(this.oldVersionName), JceUtil.hashCode(this.upgradeSize), JceUtil.hashCode(this.packageName), JceUtil.hashCode(this.gameName), JceUtil.hashCode(this.canReceivedCouponCnt), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.baseGameId), JceUtil.hashCode(this.gameUid)});
    }

    /**
     * Every tag is read as optional, with the false argument. For numeric fields the current value
     * is passed in as the fallback, so when an instance made by the no-arg constructor meets a
     * missing tag, that field stays 0.
     */
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        this.gameIcon = _is.readString(1, false);
        this.downloadUrl = _is.readString(2, false);
        this.versionCode = _is.read(this.versionCode, 3, false);
        this.versionName = _is.readString(4, false);
        this.gameUpgradeDetail = _is.readString(5, false);
        this.oldVersionName = _is.readString(6, false);
        this.upgradeSize = _is.read(this.upgradeSize, 7, false);
        this.packageName = _is.readString(8, false);
        this.gameName = _is.readString(9, false);
        this.canReceivedCouponCnt = _is.read(this.canReceivedCouponCnt, 10, false);
        this.appId = _is.read(this.appId, 11, false);
        this.baseGameId = _is.read(this.baseGameId, 12, false);
        this.gameUid = _is.read(this.gameUid, 13, false);
    }
}

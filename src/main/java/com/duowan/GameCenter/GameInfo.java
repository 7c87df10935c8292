/*
 * Carries an int id, three strings and an optional string-to-string map, converting them to and
 * from JCE tags 0 to 4, a named debug dump and an Android Parcel. Every field is also reachable
 * through a getter and setter, and both constructors and readFrom route their assignments through
 * those setters. Decoding the map relies on a static template map shared by all instances and
 * created on the first readFrom.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GameInfo extends JceStruct implements Cloneable, Parcelable {
    public int gameId;
    public String gameUrl;
    public String FileMd5;
    public String apkSize;
    public Map<String, String> gameExt;

    /**
     * After the defaults (0, empty strings, "0" for apkSize, no map) each setter is called with
     * the value just stored, so the end state equals the defaults and a default instance omits
     * only tag 4 when written.
     */
    public GameInfo() {
        gameId = 0;
        gameUrl = "";
        FileMd5 = "";
        apkSize = "0";
        gameExt = null;
        setGameId(this.gameId);
        setGameUrl(this.gameUrl);
        setFileMd5(this.FileMd5);
        setApkSize(this.apkSize);
        setGameExt(this.gameExt);
    }

    /**
     * Fields are reset to the defaults and then replaced through the setters with the arguments,
     * nulls included; writeTo skips any string or map left null.
     */
    public GameInfo(int gameId, String gameUrl, String FileMd5, String apkSize, Map<String, String> gameExt) {
        this.gameId = 0;
        this.gameUrl = "";
        this.FileMd5 = "";
        this.apkSize = "0";
        this.gameExt = null;
        setGameId(gameId);
        setGameUrl(gameUrl);
        setFileMd5(FileMd5);
        setApkSize(apkSize);
        setGameExt(gameExt);
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameUrl() {
        return this.gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getFileMd5() {
        return this.FileMd5;
    }

    public void setFileMd5(String FileMd5) {
        this.FileMd5 = FileMd5;
    }

    public String getApkSize() {
        return this.apkSize;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public Map<String, String> getGameExt() {
        return this.gameExt;
    }

    public void setGameExt(Map<String, String> gameExt) {
        this.gameExt = gameExt;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Only gameId is always written; each string and the map appear at their tag only when
        // non-null.
        stream.write(gameId, 0);
        if (gameUrl != null) {
            stream.write(gameUrl, 1);
        }
        if (FileMd5 != null) {
            stream.write(FileMd5, 2);
        }
        if (apkSize != null) {
            stream.write(apkSize, 3);
        }
        if (gameExt != null) {
            stream.write(gameExt, 4);
        }
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(gameId, "gameId");
        displayer.display(gameUrl, "gameUrl");
        displayer.display(FileMd5, "FileMd5");
        displayer.display(apkSize, "apkSize");
        displayer.display(gameExt, "gameExt");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o && GameInfo.class == o.getClass()) {
            GameInfo other = (GameInfo) o;
            return (JceUtil.equals(gameId, other.gameId)) && (JceUtil.equals(gameUrl, other.gameUrl)) && (JceUtil.equals(FileMd5, other.FileMd5)) && (JceUtil.equals(apkSize, other.apkSize)) && (JceUtil.equals(gameExt, other.gameExt));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Five hashes in the order equals compares the fields, combined by Arrays.hashCode.
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(gameId);
        hashes[1] = JceUtil.hashCode(gameUrl);
        hashes[2] = JceUtil.hashCode(FileMd5);
        hashes[3] = JceUtil.hashCode(apkSize);
        hashes[4] = JceUtil.hashCode(gameExt);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads go through the setters; the int read falls back on the current gameId when tag 0
        // is absent.
        setGameId(stream.read(gameId, 0, false));
        setGameUrl(stream.readString(1, false));
        setFileMd5(stream.readString(2, false));
        setApkSize(stream.readString(3, false));
        // The static template is built once, with one String-to-String entry, and passed to
        // stream.read to give the element types for tag 4; being static it is shared by every
        // GameInfo.
        if (cache_gameExt == null) {
            cache_gameExt = new HashMap<String, String>();
            cache_gameExt.put("", "");
        }
        setGameExt((Map<String, String>) stream.read(cache_gameExt, 4, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Same one-byte-array encoding as writeTo, read back by CREATOR.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public static final Parcelable.Creator<GameInfo> CREATOR = new Parcelable.Creator<GameInfo>() {
        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }

        @Override
        public GameInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameInfo info = new GameInfo();
            info.readFrom(stream);
            return info;
        }
    };

    public String className() {
        return "GameCenter.GameInfo";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameInfo";
    }

    /**
     * Decode template for gameExt; null until the first readFrom creates it.
     */
    public static Map<String, String> cache_gameExt;
}

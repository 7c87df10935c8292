/*
 * Describes one news item for a game: ids, display strings, two int status codes, a nested
 * ArdResourceInfo and a long news id, all carried under JCE tags 0 to 9 in declaration order.
 * readFrom and writeTo must keep the same tag for each field, and equals, hashCode and display
 * walk the same ten fields in that order. Parcel support reuses the JCE encoding, so a field added
 * to readFrom and writeTo is carried across a Parcel with no further change. The static
 * cache_adrInfo is built on the first decode and then shared as a decode pattern by every
 * instance.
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

public class GameDailyNews extends JceStruct implements Cloneable, Parcelable {
    public int gameId = 0;
    @Nullable
    public String gameName = "";
    @Nullable
    public String icon = "";
    @Nullable
    public String news = "";
    public int gamePostStatus = 0;
    public int reserveStatus = 0;
    @Nullable
    public String jumpUrl = "";
    @Nullable
    public ArdResourceInfo adrInfo = null;
    public long newsId = 0;
    public int joint = 0;
    // Template that tells JceInputStream which type to decode adrInfo into
    public static ArdResourceInfo cache_adrInfo = null;

    public GameDailyNews() {
    }

    /**
     * Returns null rather than throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.gameName, "gameName");
        jceDisplayer.display(this.icon, "icon");
        jceDisplayer.display(this.news, "news");
        jceDisplayer.display(this.gamePostStatus, "gamePostStatus");
        jceDisplayer.display(this.reserveStatus, "reserveStatus");
        jceDisplayer.display(this.jumpUrl, "jumpUrl");
        jceDisplayer.display(this.adrInfo, "adrInfo");
        jceDisplayer.display(this.newsId, "newsId");
        jceDisplayer.display(this.joint, "joint");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check; an instance of a subclass is never equal to a GameDailyNews.
        if (obj == null || obj.getClass() != GameDailyNews.class) {
            return false;
        }
        GameDailyNews gameDailyNews = (GameDailyNews) obj;
        return JceUtil.equals(this.gameId, gameDailyNews.gameId) && JceUtil.equals(this.gameName, gameDailyNews.gameName) && JceUtil.equals(this.icon, gameDailyNews.icon) && JceUtil.equals(this.news, gameDailyNews.news) && JceUtil.equals(this.gamePostStatus, gameDailyNews.gamePostStatus) && JceUtil.equals(this.reserveStatus, gameDailyNews.reserveStatus) && JceUtil.equals(this.jumpUrl, gameDailyNews.jumpUrl) && JceUtil.equals(this.adrInfo, gameDailyNews.adrInfo) && JceUtil.equals(this.newsId, gameDailyNews.newsId) && JceUtil.equals(this.joint, gameDailyNews.joint);
    }

    public int hashCode() {
        // One slot per field, in the same order as equals; a new field needs both a slot here and
        // a term in equals so equal objects keep equal hashes.
        int[] hashes = new int[10];
        hashes[0] = JceUtil.hashCode(this.gameId);
        hashes[1] = JceUtil.hashCode(this.gameName);
        hashes[2] = JceUtil.hashCode(this.icon);
        hashes[3] = JceUtil.hashCode(this.news);
        hashes[4] = JceUtil.hashCode(this.gamePostStatus);
        hashes[5] = JceUtil.hashCode(this.reserveStatus);
        hashes[6] = JceUtil.hashCode(this.jumpUrl);
        hashes[7] = JceUtil.hashCode(this.adrInfo);
        hashes[8] = JceUtil.hashCode(this.newsId);
        hashes[9] = JceUtil.hashCode(this.joint);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads hand in the current value, which stands when the tag is missing; the
        // string reads at tags 1, 2, 3 and 6 take no such fallback argument.
        this.gameId = jceInputStream.read(this.gameId, 0, false);
        this.gameName = jceInputStream.readString(1, false);
        this.icon = jceInputStream.readString(2, false);
        this.news = jceInputStream.readString(3, false);
        this.gamePostStatus = jceInputStream.read(this.gamePostStatus, 4, false);
        this.reserveStatus = jceInputStream.read(this.reserveStatus, 5, false);
        this.jumpUrl = jceInputStream.readString(6, false);
        // Built once, on the first decode by any instance, and reused afterwards as the type
        // pattern for tag 7.
        if (cache_adrInfo == null) {
            cache_adrInfo = new ArdResourceInfo();
        }
        this.adrInfo = jceInputStream.read(cache_adrInfo, 7, false);
        // newsId is a long, so tag 8 uses the long overload of read; changing the field's type
        // changes how the tag is encoded.
        this.newsId = jceInputStream.read(this.newsId, 8, false);
        this.joint = jceInputStream.read(this.joint, 9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The int and long fields are always written, while the four strings and adrInfo are
        // written only when non-null, so a null field leaves no tag in the output.
        jceOutputStream.write(this.gameId, 0);
        if (this.gameName != null) {
            jceOutputStream.write(this.gameName, 1);
        }
        if (this.icon != null) {
            jceOutputStream.write(this.icon, 2);
        }
        if (this.news != null) {
            jceOutputStream.write(this.news, 3);
        }
        jceOutputStream.write(this.gamePostStatus, 4);
        jceOutputStream.write(this.reserveStatus, 5);
        if (this.jumpUrl != null) {
            jceOutputStream.write(this.jumpUrl, 6);
        }
        if (this.adrInfo != null) {
            jceOutputStream.write(this.adrInfo, 7);
        }
        jceOutputStream.write(this.newsId, 8);
        jceOutputStream.write(this.joint, 9);
    }

    /**
     * Stores each argument as given, nulls included; null strings and a null adrInfo are then
     * skipped by writeTo.
     */
    public GameDailyNews(int gameId, String gameName, String icon, String news, int gamePostStatus, int reserveStatus, String jumpUrl, ArdResourceInfo adrInfo, long newsId, int joint) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.icon = icon;
        this.news = news;
        this.gamePostStatus = gamePostStatus;
        this.reserveStatus = reserveStatus;
        this.jumpUrl = jumpUrl;
        this.adrInfo = adrInfo;
        this.newsId = newsId;
        this.joint = joint;
    }

    public String className() {
        return "GameCenter.GameDailyNews";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the parcel carries one byte array holding this struct's JCE encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GameDailyNews> CREATOR = new Creator<GameDailyNews>() {
        public GameDailyNews createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by decoding the array into a new default instance, so tags
            // that are absent fall back according to readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GameDailyNews gameDailyNews = new GameDailyNews();
            gameDailyNews.readFrom(jceInputStream);
            return gameDailyNews;
        }

        public GameDailyNews[] newArray(int size) {
            return new GameDailyNews[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDailyNews";
    }
}

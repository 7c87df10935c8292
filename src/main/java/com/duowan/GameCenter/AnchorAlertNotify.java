/*
 * Carries one anchor alert notification and converts it to and from JCE tagged binary. It holds
 * ids, game text, timing values, optional nested style and resource structs, a list of string tags
 * and per-platform counters. writeTo and readFrom assign the 25 fields to tags 0 through 24 in
 * declaration order. Primitives are always written, while strings, structs and the list are
 * written only when non-null. readFrom passes the static cache_ fields to the stream as type
 * templates for the nested structs and the list, creating each once on first use and sharing it
 * across all instances. The Parcelable methods store the whole JCE encoding as one Parcel byte
 * array.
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

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorAlertNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates used only by readFrom when decoding the nested structs and the tags list.
     * They are created lazily there, are never touched by writeTo, and are shared by every
     * instance of this class.
     */
    public static AnchorActivityAlertStyle cache_activityStyle;
    public static ArdResourceInfo cache_ardResourceInfo;
    public static GameResourceInfo cache_gameResourceInfo;
    public static AnchorGameAlertStyle cache_gameStyle;
    public static ArrayList<String> cache_tags;
    /**
     * Numeric fields default to 0 and are encoded unconditionally, so a value of 0 still occupies
     * its tag.
     */
    public long alertId = 0;
    @Nullable
    public String anchorName = "";
    public int gameId = 0;
    @Nullable
    public String gameName = "";
    @Nullable
    public String gameIcon = "";
    @Nullable
    public String gameBrief = "";
    public int gamePostStatus = 0;
    public int alertTimeS = 0;
    public int maxDelayTimeS = 0;
    /**
     * The nested structs and the tags list start as null and stay out of the encoding until
     * something assigns them.
     */
    @Nullable
    public AnchorGameAlertStyle gameStyle = null;
    @Nullable
    public AnchorActivityAlertStyle activityStyle = null;
    @Nullable
    public ArdResourceInfo ardResourceInfo = null;
    public int alertType = 0;
    @Nullable
    public String detailUrl = "";
    @Nullable
    public String platform = "";
    @Nullable
    public String adrFileMd5 = "";
    public int joint = 0;
    @Nullable
    public GameResourceInfo gameResourceInfo = null;
    @Nullable
    public ArrayList<String> tags = null;
    public int giftCount = 0;
    public int iosGiftCount = 0;
    public int iosSta = 0;
    public long yybGid = 0;
    public int iosIeg = 0;
    @Nullable
    public String alertBizKey = "";

    public AnchorAlertNotify() {
    }

    public String className() {
        return "GameRelease.AnchorAlertNotify";
    }

    /**
     * Hands back whatever super.clone() returns, or null if it throws CloneNotSupportedException.
     * This method does not itself clone the nested style structs, the resource structs or the tags
     * list.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Prints all 25 fields by name into sb at the given indent level, in tag order. The nested
     * structs and tags are passed to the displayer even when they are null.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.alertId, "alertId");
        jceDisplayer.display(this.anchorName, "anchorName");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.gameName, "gameName");
        jceDisplayer.display(this.gameIcon, "gameIcon");
        jceDisplayer.display(this.gameBrief, "gameBrief");
        jceDisplayer.display(this.gamePostStatus, "gamePostStatus");
        jceDisplayer.display(this.alertTimeS, "alertTimeS");
        jceDisplayer.display(this.maxDelayTimeS, "maxDelayTimeS");
        jceDisplayer.display(this.gameStyle, "gameStyle");
        jceDisplayer.display(this.activityStyle, "activityStyle");
        jceDisplayer.display(this.ardResourceInfo, "ardResourceInfo");
        jceDisplayer.display(this.alertType, "alertType");
        jceDisplayer.display(this.detailUrl, "detailUrl");
        jceDisplayer.display(this.platform, "platform");
        jceDisplayer.display(this.adrFileMd5, "adrFileMd5");
        jceDisplayer.display(this.joint, "joint");
        jceDisplayer.display(this.gameResourceInfo, "gameResourceInfo");
        jceDisplayer.display(this.tags, "tags");
        jceDisplayer.display(this.giftCount, "giftCount");
        jceDisplayer.display(this.iosGiftCount, "iosGiftCount");
        jceDisplayer.display(this.iosSta, "iosSta");
        jceDisplayer.display(this.yybGid, "yybGid");
        jceDisplayer.display(this.iosIeg, "iosIeg");
        jceDisplayer.display(this.alertBizKey, "alertBizKey");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to an
        // instance of this class.
        if (obj == null || AnchorAlertNotify.class != obj.getClass()) {
            return false;
        }
        AnchorAlertNotify anchorAlertNotify = (AnchorAlertNotify) obj;
        // Compares all 25 fields in tag order and returns false at the first mismatch. Any field
        // added later must be added here, in hashCode and in display to keep the three consistent.
        if (!JceUtil.equals(this.alertId, anchorAlertNotify.alertId) || !JceUtil.equals(this.anchorName, anchorAlertNotify.anchorName) || !JceUtil.equals(this.gameId, anchorAlertNotify.gameId) || !JceUtil.equals(this.gameName, anchorAlertNotify.gameName) || !JceUtil.equals(this.gameIcon, anchorAlertNotify.gameIcon) || !JceUtil.equals(this.gameBrief, anchorAlertNotify.gameBrief) || !JceUtil.equals(this.gamePostStatus, anchorAlertNotify.gamePostStatus) || !JceUtil.equals(this.alertTimeS, anchorAlertNotify.alertTimeS) || !JceUtil.equals(this.maxDelayTimeS, anchorAlertNotify.maxDelayTimeS) || !JceUtil.equals(this.gameStyle, anchorAlertNotify.gameStyle) || !JceUtil.equals(this.activityStyle, anchorAlertNotify.activityStyle) || !JceUtil.equals(this.ardResourceInfo, anchorAlertNotify.ardResourceInfo) || !JceUtil.equals(this.alertType, anchorAlertNotify.alertType) || !JceUtil.equals(this.detailUrl, anchorAlertNotify.detailUrl) || !JceUtil.equals(this.platform, anchorAlertNotify.platform) || !JceUtil.equals(this.adrFileMd5, anchorAlertNotify.adrFileMd5) || !JceUtil.equals(this.joint, anchorAlertNotify.joint) || !JceUtil.equals(this.gameResourceInfo, anchorAlertNotify.gameResourceInfo) || !JceUtil.equals(this.tags, anchorAlertNotify.tags) || !JceUtil.equals(this.giftCount, anchorAlertNotify.giftCount) || !JceUtil.equals(this.iosGiftCount, anchorAlertNotify.iosGiftCount) || !JceUtil.equals(this.iosSta, anchorAlertNotify.iosSta) || !JceUtil.equals(this.yybGid, anchorAlertNotify.yybGid) || !JceUtil.equals(this.iosIeg, anchorAlertNotify.iosIeg) || !JceUtil.equals(this.alertBizKey, anchorAlertNotify.alertBizKey)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.AnchorAlertNotify";
    }

    public int hashCode() {
        // Hashes the same 25 fields that equals compares, in the same order, by packing the
        // per-field hashes into one int array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.alertId), JceUtil.hashCode(this.anchorName), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.gameName), JceUtil.hashCode(this.gameIcon), JceUtil.hashCode(this.gameBrief), JceUtil.hashCode(this.gamePostStatus), JceUtil.hashCode(this.alertTimeS), JceUtil.hashCode(this.maxDelayTimeS), JceUtil.hashCode(this.gameStyle), JceUtil.hashCode(this.activityStyle), JceUtil.hashCode(this.ardResourceInfo), JceUtil.hashCode(this.alertType), JceUtil.hashCode(this.detailUrl), JceUtil.hashCode(this.platform), JceUtil.hashCode(this.adrFileMd5), JceUtil.hashCode(this.joint), JceUtil.hashCode(this.gameResourceInfo), JceUtil.hashCode(this.tags), JceUtil.hashCode(this.giftCount), JceUtil.hashCode(this.iosGiftCount), JceUtil.hashCode(this.iosSta), JceUtil.hashCode(this.yybGid), JceUtil.hashCode(this.iosIeg), JceUtil.hashCode(this.alertBizKey)});
    }

    /**
     * Tag numbers must match writeTo one for one. Each field is read with the required flag set to
     * false. For primitives, the current field value is passed in so the stream knows the expected
     * type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.alertId = jceInputStream.read(this.alertId, 0, false);
        this.anchorName = jceInputStream.readString(1, false);
        this.gameId = jceInputStream.read(this.gameId, 2, false);
        this.gameName = jceInputStream.readString(3, false);
        this.gameIcon = jceInputStream.readString(4, false);
        this.gameBrief = jceInputStream.readString(5, false);
        this.gamePostStatus = jceInputStream.read(this.gamePostStatus, 6, false);
        this.alertTimeS = jceInputStream.read(this.alertTimeS, 7, false);
        this.maxDelayTimeS = jceInputStream.read(this.maxDelayTimeS, 8, false);
        // Each template is built on the first decode only; every later readFrom on any instance
        // reuses the same static object.
        if (cache_gameStyle == null) {
            cache_gameStyle = new AnchorGameAlertStyle();
        }
        this.gameStyle = jceInputStream.read(cache_gameStyle, 9, false);
        if (cache_activityStyle == null) {
            cache_activityStyle = new AnchorActivityAlertStyle();
        }
        this.activityStyle = jceInputStream.read(cache_activityStyle, 10, false);
        if (cache_ardResourceInfo == null) {
            cache_ardResourceInfo = new ArdResourceInfo();
        }
        this.ardResourceInfo = jceInputStream.read(cache_ardResourceInfo, 11, false);
        this.alertType = jceInputStream.read(this.alertType, 12, false);
        this.detailUrl = jceInputStream.readString(13, false);
        this.platform = jceInputStream.readString(14, false);
        this.adrFileMd5 = jceInputStream.readString(15, false);
        this.joint = jceInputStream.read(this.joint, 16, false);
        if (cache_gameResourceInfo == null) {
            cache_gameResourceInfo = new GameResourceInfo();
        }
        this.gameResourceInfo = jceInputStream.read(cache_gameResourceInfo, 17, false);
        // The list template holds a single empty string, so the stream has an element to take the
        // item type from.
        if (cache_tags == null) {
            cache_tags = new ArrayList<>();
            cache_tags.add("");
        }
        // The cast is unchecked. The element type comes only from the one-string template above.
        this.tags = (ArrayList) jceInputStream.read(cache_tags, 18, false);
        this.giftCount = jceInputStream.read(this.giftCount, 19, false);
        this.iosGiftCount = jceInputStream.read(this.iosGiftCount, 20, false);
        this.iosSta = jceInputStream.read(this.iosSta, 21, false);
        this.yybGid = jceInputStream.read(this.yybGid, 22, false);
        this.iosIeg = jceInputStream.read(this.iosIeg, 23, false);
        this.alertBizKey = jceInputStream.readString(24, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitives such as alertId are written without a guard, while each reference field is
        // checked for null. For example, an instance with gameStyle and tags both null emits tags
        // 0 to 8, 10 to 17 and 19 to 24.
        jceOutputStream.write(this.alertId, 0);
        String anchorName = this.anchorName;
        if (anchorName != null) {
            jceOutputStream.write(anchorName, 1);
        }
        jceOutputStream.write(this.gameId, 2);
        String gameName = this.gameName;
        if (gameName != null) {
            jceOutputStream.write(gameName, 3);
        }
        String gameIcon = this.gameIcon;
        if (gameIcon != null) {
            jceOutputStream.write(gameIcon, 4);
        }
        String gameBrief = this.gameBrief;
        if (gameBrief != null) {
            jceOutputStream.write(gameBrief, 5);
        }
        jceOutputStream.write(this.gamePostStatus, 6);
        jceOutputStream.write(this.alertTimeS, 7);
        jceOutputStream.write(this.maxDelayTimeS, 8);
        // The nested structs go under tags 9, 10, 11 and 17, each only when it is set. The tags
        // list goes under tag 18 the same way.
        AnchorGameAlertStyle anchorGameAlertStyle = this.gameStyle;
        if (anchorGameAlertStyle != null) {
            jceOutputStream.write(anchorGameAlertStyle, 9);
        }
        AnchorActivityAlertStyle anchorActivityAlertStyle = this.activityStyle;
        if (anchorActivityAlertStyle != null) {
            jceOutputStream.write(anchorActivityAlertStyle, 10);
        }
        ArdResourceInfo ardResourceInfo = this.ardResourceInfo;
        if (ardResourceInfo != null) {
            jceOutputStream.write(ardResourceInfo, 11);
        }
        jceOutputStream.write(this.alertType, 12);
        String detailUrl = this.detailUrl;
        if (detailUrl != null) {
            jceOutputStream.write(detailUrl, 13);
        }
        String platform = this.platform;
        if (platform != null) {
            jceOutputStream.write(platform, 14);
        }
        String adrFileMd5 = this.adrFileMd5;
        if (adrFileMd5 != null) {
            jceOutputStream.write(adrFileMd5, 15);
        }
        jceOutputStream.write(this.joint, 16);
        GameResourceInfo gameResourceInfo = this.gameResourceInfo;
        if (gameResourceInfo != null) {
            jceOutputStream.write(gameResourceInfo, 17);
        }
        ArrayList<String> tags = this.tags;
        if (tags != null) {
            jceOutputStream.write(tags, 18);
        }
        jceOutputStream.write(this.giftCount, 19);
        jceOutputStream.write(this.iosGiftCount, 20);
        jceOutputStream.write(this.iosSta, 21);
        jceOutputStream.write(this.yybGid, 22);
        jceOutputStream.write(this.iosIeg, 23);
        String alertBizKey = this.alertBizKey;
        if (alertBizKey != null) {
            jceOutputStream.write(alertBizKey, 24);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole notification through writeTo and stores it as one byte array. The
        // flags argument is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores every argument as given. The tags list and the nested structs are kept by reference,
     * so later changes to them through the caller's references show up in this instance.
     */
    public AnchorAlertNotify(long alertId, String anchorName, int gameId, String gameName, String gameIcon, String gameBrief, int gamePostStatus, int alertTimeS, int maxDelayTimeS, AnchorGameAlertStyle gameStyle, AnchorActivityAlertStyle activityStyle, ArdResourceInfo ardResourceInfo, int alertType, String detailUrl, String platform, String adrFileMd5, int joint, GameResourceInfo gameResourceInfo, ArrayList<String> tags, int giftCount, int iosGiftCount, int iosSta, long yybGid, int iosIeg, String alertBizKey) {
        this.alertId = alertId;
        this.anchorName = anchorName;
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.gameBrief = gameBrief;
        this.gamePostStatus = gamePostStatus;
        this.alertTimeS = alertTimeS;
        this.maxDelayTimeS = maxDelayTimeS;
        this.gameStyle = gameStyle;
        this.activityStyle = activityStyle;
        this.ardResourceInfo = ardResourceInfo;
        this.alertType = alertType;
        this.detailUrl = detailUrl;
        this.platform = platform;
        this.adrFileMd5 = adrFileMd5;
        this.joint = joint;
        this.gameResourceInfo = gameResourceInfo;
        this.tags = tags;
        this.giftCount = giftCount;
        this.iosGiftCount = iosGiftCount;
        this.iosSta = iosSta;
        this.yybGid = yybGid;
        this.iosIeg = iosIeg;
        this.alertBizKey = alertBizKey;
    }

    public static final Parcelable.Creator<AnchorAlertNotify> CREATOR = new Parcelable.Creator<AnchorAlertNotify>() {

        public AnchorAlertNotify createFromParcel(Parcel parcel) {
            // Reverses writeToParcel. It reads the byte array back, wraps it in a stream and fills
            // a fresh default instance through readFrom, which also sets up the static templates
            // on first use.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AnchorAlertNotify anchorAlertNotify = new AnchorAlertNotify();
            anchorAlertNotify.readFrom(jceInputStream);
            return anchorAlertNotify;
        }

        public AnchorAlertNotify[] newArray(int size) {
            return new AnchorAlertNotify[size];
        }
    };
}

/*
 * Carries summary fields for a reserved game and converts them to and from JCE tags 0 to 17 plus
 * 19; tag 18 is unused. Every write into a field, in both constructors and in readFrom, goes
 * through a setter, so a setter is the single path by which values arrive, including during
 * decoding. writeTo always emits the int and long fields and emits each string only when it is
 * non-null. Parcel support stores the writeTo bytes as one byte array, and CREATOR rebuilds an
 * instance with readFrom.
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

/**
 * 预约游戏的简要信息
 */
public class GameReserveSimpleInfo  extends JceStruct implements Cloneable, Parcelable {
    public int gameId = 0;
    /**
     * Unlike the request type's fields, these carry no nullable marks, but the setters assign
     * without checks, so a null can still be stored and is then left out by writeTo.
     */
    public String gameName = "";
    public String gameIcon = "";
    public int postStatus = 0;
    public int isReserveWifi = 0;
    public int joint = 0;
    public int status = 0;
    public int appId = 0;
    /**
     * baseGameId and adrVersionCode are the only long fields; they are read and written through
     * the long overloads at tags 8 and 14.
     */
    public long baseGameId = 0L;
    public String fromId = "";
    public int area = 0;
    public String adrPackageName = "";
    public String adrDownloadUrl = "";
    public String adrVersion = "";
    public long adrVersionCode = 0L;
    public String gameBrief = "";
    public String dlWndContent = "";
    public String adrFileMd5 = "";
    public String curFromId = "";

    /**
     * Each setter receives the field's own initializer value, so a new instance keeps the
     * defaults: 0 for numbers and empty strings for text. The calls change nothing unless a setter
     * does more than assign.
     */
    public GameReserveSimpleInfo() {
        setGameId(this.gameId);
        setGameName(this.gameName);
        setGameIcon(this.gameIcon);
        setPostStatus(this.postStatus);
        setIsReserveWifi(this.isReserveWifi);
        setJoint(this.joint);
        setStatus(this.status);
        setAppId(this.appId);
        setBaseGameId(this.baseGameId);
        setFromId(this.fromId);
        setArea(this.area);
        setAdrPackageName(this.adrPackageName);
        setAdrDownloadUrl(this.adrDownloadUrl);
        setAdrVersion(this.adrVersion);
        setAdrVersionCode(this.adrVersionCode);
        setGameBrief(this.gameBrief);
        setDlWndContent(this.dlWndContent);
        setAdrFileMd5(this.adrFileMd5);
        setCurFromId(this.curFromId);
    }

    public String className() {
        return "GameCenter.GameReserveSimpleInfo";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameReserveSimpleInfo";
    }

    @Override // java.lang.Object
    public Object clone() {
        // Returns null instead of throwing when the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.gameName, "gameName");
        jceDisplayer.display(this.gameIcon, "gameIcon");
        jceDisplayer.display(this.postStatus, "postStatus");
        jceDisplayer.display(this.isReserveWifi, "isReserveWifi");
        jceDisplayer.display(this.joint, "joint");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.baseGameId, "baseGameId");
        jceDisplayer.display(this.fromId, "fromId");
        jceDisplayer.display(this.area, "area");
        jceDisplayer.display(this.adrPackageName, "adrPackageName");
        jceDisplayer.display(this.adrDownloadUrl, "adrDownloadUrl");
        jceDisplayer.display(this.adrVersion, "adrVersion");
        jceDisplayer.display(this.adrVersionCode, "adrVersionCode");
        jceDisplayer.display(this.gameBrief, "gameBrief");
        jceDisplayer.display(this.dlWndContent, "dlWndContent");
        jceDisplayer.display(this.adrFileMd5, "adrFileMd5");
        jceDisplayer.display(this.curFromId, "curFromId");
    }

    /**
     * Getters and setters are listed alphabetically, not in tag order. Each one only returns or
     * assigns its own field, so all nineteen fields can be reached either directly or through
     * them.
     */
    public String getAdrDownloadUrl() {
        return this.adrDownloadUrl;
    }

    public String getAdrFileMd5() {
        return this.adrFileMd5;
    }

    public String getAdrPackageName() {
        return this.adrPackageName;
    }

    public String getAdrVersion() {
        return this.adrVersion;
    }

    public long getAdrVersionCode() {
        return this.adrVersionCode;
    }

    public int getAppId() {
        return this.appId;
    }

    public int getArea() {
        return this.area;
    }

    public long getBaseGameId() {
        return this.baseGameId;
    }

    public String getCurFromId() {
        return this.curFromId;
    }

    public String getDlWndContent() {
        return this.dlWndContent;
    }

    public String getFromId() {
        return this.fromId;
    }

    public String getGameBrief() {
        return this.gameBrief;
    }

    public String getGameIcon() {
        return this.gameIcon;
    }

    public int getGameId() {
        return this.gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public int getIsReserveWifi() {
        return this.isReserveWifi;
    }

    public int getJoint() {
        return this.joint;
    }

    public int getPostStatus() {
        return this.postStatus;
    }

    public int getStatus() {
        return this.status;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal even with matching
        // fields.
        if (obj == null || GameReserveSimpleInfo.class != obj.getClass()) {
            return false;
        }
        GameReserveSimpleInfo gameReserveSimpleInfo = (GameReserveSimpleInfo) obj;
        return JceUtil.equals(this.gameId, gameReserveSimpleInfo.gameId) && JceUtil.equals(this.gameName, gameReserveSimpleInfo.gameName) && JceUtil.equals(this.gameIcon, gameReserveSimpleInfo.gameIcon) && JceUtil.equals(this.postStatus, gameReserveSimpleInfo.postStatus) && JceUtil.equals(this.isReserveWifi, gameReserveSimpleInfo.isReserveWifi) && JceUtil.equals(this.joint, gameReserveSimpleInfo.joint) && JceUtil.equals(this.status, gameReserveSimpleInfo.status) && JceUtil.equals(this.appId, gameReserveSimpleInfo.appId) && JceUtil.equals(this.baseGameId, gameReserveSimpleInfo.baseGameId) && JceUtil.equals(this.fromId, gameReserveSimpleInfo.fromId) && JceUtil.equals(this.area, gameReserveSimpleInfo.area) && JceUtil.equals(this.adrPackageName, gameReserveSimpleInfo.adrPackageName) && JceUtil.equals(this.adrDownloadUrl, gameReserveSimpleInfo.adrDownloadUrl) && JceUtil.equals(this.adrVersion, gameReserveSimpleInfo.adrVersion) && JceUtil.equals(this.adrVersionCode, gameReserveSimpleInfo.adrVersionCode) && JceUtil.equals(this.gameBrief, gameReserveSimpleInfo.gameBrief) && JceUtil.equals(this.dlWndContent, gameReserveSimpleInfo.dlWndContent) && JceUtil.equals(this.adrFileMd5, gameReserveSimpleInfo.adrFileMd5) && JceUtil.equals(this.curFromId, gameReserveSimpleInfo.curFromId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element as 31 times the running value plus
        // the element, over the same nineteen fields and in the same order as equals. Equal
        // objects therefore hash alike, and reordering the array would change every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.gameName), JceUtil.hashCode(this.gameIcon), JceUtil.hashCode(this.postStatus), JceUtil.hashCode(this.isReserveWifi), JceUtil.hashCode(this.joint), JceUtil.hashCode(this.status), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.baseGameId), JceUtil.hashCode(this.fromId), JceUtil.hashCode(this.area), JceUtil.hashCode(this.adrPackageName), JceUtil.hashCode(this.adrDownloadUrl), JceUtil.hashCode(this.adrVersion), JceUtil.hashCode(this.adrVersionCode), JceUtil.hashCode(this.gameBrief), JceUtil.hashCode(this.dlWndContent), JceUtil.hashCode(this.adrFileMd5), JceUtil.hashCode(this.curFromId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Decodes through the setters in tag order. Numeric reads pass the current value as the
        // fallback for a missing tag, so a stream without tag 0 keeps gameId as it was, which is 0
        // on a fresh instance.
        setGameId(jceInputStream.read(this.gameId, 0, false));
        // String reads take no fallback value and overwrite the field with whatever the stream
        // returns for tag 1.
        setGameName(jceInputStream.readString(1, false));
        setGameIcon(jceInputStream.readString(2, false));
        setPostStatus(jceInputStream.read(this.postStatus, 3, false));
        setIsReserveWifi(jceInputStream.read(this.isReserveWifi, 4, false));
        setJoint(jceInputStream.read(this.joint, 5, false));
        setStatus(jceInputStream.read(this.status, 6, false));
        setAppId(jceInputStream.read(this.appId, 7, false));
        setBaseGameId(jceInputStream.read(this.baseGameId, 8, false));
        setFromId(jceInputStream.readString(9, false));
        setArea(jceInputStream.read(this.area, 10, false));
        setAdrPackageName(jceInputStream.readString(11, false));
        setAdrDownloadUrl(jceInputStream.readString(12, false));
        setAdrVersion(jceInputStream.readString(13, false));
        setAdrVersionCode(jceInputStream.read(this.adrVersionCode, 14, false));
        setGameBrief(jceInputStream.readString(15, false));
        setDlWndContent(jceInputStream.readString(16, false));
        setAdrFileMd5(jceInputStream.readString(17, false));
        // Tag 18 is skipped, so curFromId uses tag 19 here and in writeTo. The two tag lists must
        // stay in step, or data ends up in the wrong field.
        setCurFromId(jceInputStream.readString(19, false));
    }

    /**
     * Setters are the assignment path for both constructors and readFrom, so any change here also
     * affects decoding and construction.
     */
    public void setAdrDownloadUrl(String adrDownloadUrl) {
        this.adrDownloadUrl = adrDownloadUrl;
    }

    public void setAdrFileMd5(String adrFileMd5) {
        this.adrFileMd5 = adrFileMd5;
    }

    public void setAdrPackageName(String adrPackageName) {
        this.adrPackageName = adrPackageName;
    }

    public void setAdrVersion(String adrVersion) {
        this.adrVersion = adrVersion;
    }

    public void setAdrVersionCode(long adrVersionCode) {
        this.adrVersionCode = adrVersionCode;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setBaseGameId(long baseGameId) {
        this.baseGameId = baseGameId;
    }

    public void setCurFromId(String curFromId) {
        this.curFromId = curFromId;
    }

    public void setDlWndContent(String dlWndContent) {
        this.dlWndContent = dlWndContent;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setGameBrief(String gameBrief) {
        this.gameBrief = gameBrief;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIsReserveWifi(int isReserveWifi) {
        this.isReserveWifi = isReserveWifi;
    }

    public void setJoint(int joint) {
        this.joint = joint;
    }

    public void setPostStatus(int postStatus) {
        this.postStatus = postStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Int and long fields are always written, even when they are 0, so a reader finds every
        // numeric tag present.
        jceOutputStream.write(this.gameId, 0);
        // Each string is copied to a local and written only when non-null. For example, a null
        // gameName drops tag 1 from the output entirely, while an empty string is still written.
        String gameName = this.gameName;
        if (gameName != null) {
            jceOutputStream.write(gameName, 1);
        }
        String gameIcon = this.gameIcon;
        if (gameIcon != null) {
            jceOutputStream.write(gameIcon, 2);
        }
        jceOutputStream.write(this.postStatus, 3);
        jceOutputStream.write(this.isReserveWifi, 4);
        jceOutputStream.write(this.joint, 5);
        jceOutputStream.write(this.status, 6);
        jceOutputStream.write(this.appId, 7);
        jceOutputStream.write(this.baseGameId, 8);
        String fromId = this.fromId;
        if (fromId != null) {
            jceOutputStream.write(fromId, 9);
        }
        jceOutputStream.write(this.area, 10);
        String adrPackageName = this.adrPackageName;
        if (adrPackageName != null) {
            jceOutputStream.write(adrPackageName, 11);
        }
        String adrDownloadUrl = this.adrDownloadUrl;
        if (adrDownloadUrl != null) {
            jceOutputStream.write(adrDownloadUrl, 12);
        }
        String adrVersion = this.adrVersion;
        if (adrVersion != null) {
            jceOutputStream.write(adrVersion, 13);
        }
        jceOutputStream.write(this.adrVersionCode, 14);
        String gameBrief = this.gameBrief;
        if (gameBrief != null) {
            jceOutputStream.write(gameBrief, 15);
        }
        String dlWndContent = this.dlWndContent;
        if (dlWndContent != null) {
            jceOutputStream.write(dlWndContent, 16);
        }
        String adrFileMd5 = this.adrFileMd5;
        if (adrFileMd5 != null) {
            jceOutputStream.write(adrFileMd5, 17);
        }
        String curFromId = this.curFromId;
        if (curFromId != null) {
            jceOutputStream.write(curFromId, 19);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo, so the parcel holds the same JCE bytes as the network form; the
        // flags argument is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GameReserveSimpleInfo> CREATOR = new Parcelable.Creator<GameReserveSimpleInfo>() {
        @Override
        public GameReserveSimpleInfo createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel, wraps it in a stream and decodes it
            // into a new instance, whose setters apply every decoded value.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameReserveSimpleInfo gameReserveSimpleInfo = new GameReserveSimpleInfo();
            gameReserveSimpleInfo.readFrom(jceInputStream);
            return gameReserveSimpleInfo;
        }

        @Override
        public GameReserveSimpleInfo[] newArray(int size) {
            return new GameReserveSimpleInfo[size];
        }
    };

    /**
     * Assigns every argument through its setter in the same order as the no-argument constructor.
     * A null is stored as given and later omitted by writeTo.
     */
    public GameReserveSimpleInfo(int gameId, String gameName, String gameIcon, int postStatus, int isReserveWifi, int joint, int status, int appId, long baseGameId, String fromId, int area, String adrPackageName, String adrDownloadUrl, String adrVersion, long adrVersionCode, String gameBrief, String dlWndContent, String adrFileMd5, String curFromId) {
        setGameId(gameId);
        setGameName(gameName);
        setGameIcon(gameIcon);
        setPostStatus(postStatus);
        setIsReserveWifi(isReserveWifi);
        setJoint(joint);
        setStatus(status);
        setAppId(appId);
        setBaseGameId(baseGameId);
        setFromId(fromId);
        setArea(area);
        setAdrPackageName(adrPackageName);
        setAdrDownloadUrl(adrDownloadUrl);
        setAdrVersion(adrVersion);
        setAdrVersionCode(adrVersionCode);
        setGameBrief(gameBrief);
        setDlWndContent(dlWndContent);
        setAdrFileMd5(adrFileMd5);
        setCurFromId(curFromId);
    }
}

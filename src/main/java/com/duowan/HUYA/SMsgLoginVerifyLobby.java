/*
 * Carries the result of a lobby login check: an error code and message, a lobby id, a random seed,
 * start and login times, the player's instance id, a Player and a list of WorldObject entries.
 * readFrom and writeTo map these nine fields to JCE tags 0 through 8 in declaration order.
 * writeToParcel and CREATOR wrap that same encoding in one Parcel byte array. Both constructors
 * and readFrom assign every field through its setter, and equals and hashCode compare all nine
 * fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class SMsgLoginVerifyLobby extends JceStruct implements Cloneable, Parcelable {

    /**
     * 错误码
     */
    public int errCode = 0;

    /**
     * 提示信息
     */
    @Nullable
    public String errMsg = "";

    /**
     * lobby id
     */
    @Nullable
    public String lobbyId = "";

    /**
     * 随机数种子
     */
    public long randSeed = 0;

    /**
     * 开启时间
     */
    public long lobbyStartTime = 0;

    /**
     * 登录时间
     */
    public long loginTime = 0;

    /**
     * 该用户对应的场景对象instId
     */
    public long loginPlayerInstanceId = 0;

    /**
     * 该用户的玩家对象
     */
    @Nullable
    public Player loginPlayer = null;

    /**
     * 该用户在当前可见的场景对象
     */
    @Nullable
    public ArrayList<WorldObject> visibleObjects = null;

    public String className() {
        return "HUYA.SMsgLoginVerifyLobby";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SMsgLoginVerifyLobby";
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException the exception is swallowed and null is returned, so
        // callers must handle a null result.
        Object o = null;
        try {
            o = super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public SMsgLoginVerifyLobby() {
        // The field initializers have already run, so each setter here stores the value the field
        // already holds. A new object starts with errCode 0, empty strings, zero longs, and a null
        // loginPlayer and visibleObjects.
        this.setErrCode(errCode);
        this.setErrMsg(errMsg);
        this.setLobbyId(lobbyId);
        this.setRandSeed(randSeed);
        this.setLobbyStartTime(lobbyStartTime);
        this.setLoginTime(loginTime);
        this.setLoginPlayerInstanceId(loginPlayerInstanceId);
        this.setLoginPlayer(loginPlayer);
        this.setVisibleObjects(visibleObjects);
    }

    public SMsgLoginVerifyLobby(int errCode, String errMsg, String lobbyId, long randSeed, long lobbyStartTime, long loginTime, long loginPlayerInstanceId, Player loginPlayer, ArrayList<WorldObject> visibleObjects) {
        // Arguments are stored as given, with no validation. A null errMsg, lobbyId, loginPlayer
        // or visibleObjects is later left out by writeTo.
        this.setErrCode(errCode);
        this.setErrMsg(errMsg);
        this.setLobbyId(lobbyId);
        this.setRandSeed(randSeed);
        this.setLobbyStartTime(lobbyStartTime);
        this.setLoginTime(loginTime);
        this.setLoginPlayerInstanceId(loginPlayerInstanceId);
        this.setLoginPlayer(loginPlayer);
        this.setVisibleObjects(visibleObjects);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(errCode, "errCode");
        jd.display(errMsg, "errMsg");
        jd.display(lobbyId, "lobbyId");
        jd.display(randSeed, "randSeed");
        jd.display(lobbyStartTime, "lobbyStartTime");
        jd.display(loginTime, "loginTime");
        jd.display(loginPlayerInstanceId, "loginPlayerInstanceId");
        jd.display(loginPlayer, "loginPlayer");
        jd.display(visibleObjects, "visibleObjects");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a subclass instance is never equal to this class, even when
        // every field matches.
        if (null == o || SMsgLoginVerifyLobby.class != o.getClass()) {
            return false;
        }

        SMsgLoginVerifyLobby t = (SMsgLoginVerifyLobby) o;
        return (JceUtil.equals(errCode, t.errCode))
                && (JceUtil.equals(errMsg, t.errMsg))
                && (JceUtil.equals(lobbyId, t.lobbyId))
                && (JceUtil.equals(randSeed, t.randSeed))
                && (JceUtil.equals(lobbyStartTime, t.lobbyStartTime))
                && (JceUtil.equals(loginTime, t.loginTime))
                && (JceUtil.equals(loginPlayerInstanceId, t.loginPlayerInstanceId))
                && (JceUtil.equals(loginPlayer, t.loginPlayer))
                && (JceUtil.equals(visibleObjects, t.visibleObjects));
    }

    public int hashCode() {
        // Arrays.hashCode combines the nine per-field hashes in the same order that equals checks
        // them, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(errCode), JceUtil.hashCode(errMsg), JceUtil.hashCode(lobbyId), JceUtil.hashCode(randSeed), JceUtil.hashCode(lobbyStartTime), JceUtil.hashCode(loginTime), JceUtil.hashCode(loginPlayerInstanceId), JceUtil.hashCode(loginPlayer), JceUtil.hashCode(visibleObjects)});
    }

    public int getErrCode() {
        return this.errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getLobbyId() {
        return this.lobbyId;
    }

    public void setLobbyId(String lobbyId) {
        this.lobbyId = lobbyId;
    }

    public long getRandSeed() {
        return this.randSeed;
    }

    public void setRandSeed(long randSeed) {
        this.randSeed = randSeed;
    }

    public long getLobbyStartTime() {
        return this.lobbyStartTime;
    }

    public void setLobbyStartTime(long lobbyStartTime) {
        this.lobbyStartTime = lobbyStartTime;
    }

    public long getLoginTime() {
        return this.loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getLoginPlayerInstanceId() {
        return this.loginPlayerInstanceId;
    }

    public void setLoginPlayerInstanceId(long loginPlayerInstanceId) {
        this.loginPlayerInstanceId = loginPlayerInstanceId;
    }

    public Player getLoginPlayer() {
        return this.loginPlayer;
    }

    public void setLoginPlayer(Player loginPlayer) {
        this.loginPlayer = loginPlayer;
    }

    public ArrayList<WorldObject> getVisibleObjects() {
        return this.visibleObjects;
    }

    public void setVisibleObjects(ArrayList<WorldObject> visibleObjects) {
        this.visibleObjects = visibleObjects;
    }

    /**
     * These static templates are shared by all instances and are built only on the first readFrom
     * call.
     */
    public static Player cache_loginPlayer;
    public static ArrayList<WorldObject> cache_visibleObjects;

    public void readFrom(JceInputStream _is) {
        // Each tag read here must match the tag that writeTo uses for the same field. The false
        // flag makes every field optional, and for primitive reads the current field value is the
        // fallback when a tag is missing.
        this.setErrCode(_is.read(errCode, 0, false));
        this.setErrMsg(_is.readString(1, false));
        this.setLobbyId(_is.readString(2, false));
        this.setRandSeed(_is.read(randSeed, 3, false));
        this.setLobbyStartTime(_is.read(lobbyStartTime, 4, false));
        this.setLoginTime(_is.read(loginTime, 5, false));
        this.setLoginPlayerInstanceId(_is.read(loginPlayerInstanceId, 6, false));

        // The Player template is created once and then reused by every later decode of tag 7.
        if (null == cache_loginPlayer) {
            cache_loginPlayer = new Player();
        }
        this.setLoginPlayer((Player) _is.read(cache_loginPlayer, 7, false));

        // The template list holds one WorldObject, which gives the reader an element type for the
        // list at tag 8.
        if (null == cache_visibleObjects) {
            cache_visibleObjects = new ArrayList<WorldObject>();
            WorldObject _jce_cache_worldobject = new WorldObject();
            cache_visibleObjects.add(_jce_cache_worldobject);

        }
        // This unchecked cast relies on the template passed in being an ArrayList of WorldObject.
        this.setVisibleObjects((ArrayList<WorldObject>) _is.read(cache_visibleObjects, 8, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(errCode, 0);
        // Null strings and objects are skipped rather than written, so their tags are absent. The
        // primitives at tags 0 and 3 to 6 are always written.
        if (null != errMsg) {
            _os.write(errMsg, 1);
        }
        if (null != lobbyId) {
            _os.write(lobbyId, 2);
        }
        _os.write(randSeed, 3);
        _os.write(lobbyStartTime, 4);
        _os.write(loginTime, 5);
        _os.write(loginPlayerInstanceId, 6);
        if (null != loginPlayer) {
            _os.write(loginPlayer, 7);
        }
        if (null != visibleObjects) {
            _os.write(visibleObjects, 8);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMsgLoginVerifyLobby> CREATOR = new Creator<SMsgLoginVerifyLobby>() {
        public SMsgLoginVerifyLobby createFromParcel(Parcel _is) {
            // This unwraps the byte array written by writeToParcel and decodes it with readFrom
            // into a freshly constructed instance.
            byte[] b = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
            jis.warp(b);
            SMsgLoginVerifyLobby _jce = new SMsgLoginVerifyLobby();
            _jce.readFrom(jis);
            return _jce;
        }

        public SMsgLoginVerifyLobby[] newArray(int _len) {
            return new SMsgLoginVerifyLobby[_len];
        }
    };


    public void writeToParcel(Parcel _os, int _flags) {
        com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
        // The JCE encoding from writeTo goes into the Parcel as one length-prefixed byte array,
        // which createFromParcel expects.
        writeTo(jos);
        _os.writeByteArray(jos.toByteArray());
    }
}

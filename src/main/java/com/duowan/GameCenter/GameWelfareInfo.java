/*
 * Carries one game welfare entry as a Jce struct: ids, name, type, usage and intro text, counts,
 * time values, status flags, a string map, a list of GameWelfareInfoContent items, a nested
 * WelfareActivationCode and a platform string. writeTo and readFrom map the fields to tags 0 to
 * 24, and a null object field is left out of the stream. readFrom uses three static cache_
 * template objects, created lazily and shared by every instance, to tell the reader the shape of
 * the map, the list and the nested struct. Parcel support sends the Jce bytes as one byte array.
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
import java.util.HashMap;
import java.util.Map;

public class GameWelfareInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a Parcel written by writeToParcel: the byte array is wrapped in a JceInputStream and
     * read by readFrom into a default instance.
     */
    public static final Creator<GameWelfareInfo> CREATOR = new Creator<GameWelfareInfo>() {
        public GameWelfareInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameWelfareInfo info = new GameWelfareInfo();
            info.readFrom(stream);
            return info;
        }

        public GameWelfareInfo[] newArray(int size) {
            return new GameWelfareInfo[size];
        }
    };
    /**
     * These static fields are shared by every instance and are filled only inside readFrom. They
     * hold no instance data. They serve as the example values passed to the reader for tags 19, 14
     * and 11.
     */
    public static WelfareActivationCode cache_activationCode;
    public static ArrayList<GameWelfareInfoContent> cache_contents;
    public static Map<String, String> cache_packParam;
    @Nullable
    public WelfareActivationCode activationCode;
    @Nullable
    public ArrayList<GameWelfareInfoContent> contents;
    public int currentTime;
    public int duration;
    public int effectiveEndTime;
    public int effectiveStartTime;
    public int endTime;
    public int gameId;
    public int isReceive;
    public int onlineCount;
    @Nullable
    public Map<String, String> packParam;
    public int pickCountRecent;
    @Nullable
    public String platform;
    public int receiveStatus;
    public int startTime;
    public int status;
    public int userIfCanPick;
    public int welfareCount;
    public int welfareId;
    @Nullable
    public String welfareIntro;
    @Nullable
    public String welfareName;
    public int welfareType;
    public int welfareUsedCount;
    @Nullable
    public String welfareUsage;
    public int weight;

    /**
     * String fields start empty, but packParam, contents and activationCode start null. So a
     * default instance written by writeTo emits 22 of the 25 tags and leaves out 11, 14 and 19.
     */
    public GameWelfareInfo() {
        this.gameId = 0;
        this.welfareId = 0;
        this.welfareName = "";
        this.welfareType = 0;
        this.welfareUsage = "";
        this.welfareIntro = "";
        this.welfareCount = 0;
        this.welfareUsedCount = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.packParam = null;
        this.currentTime = 0;
        this.duration = 0;
        this.contents = null;
        this.isReceive = 0;
        this.effectiveStartTime = 0;
        this.effectiveEndTime = 0;
        this.receiveStatus = 0;
        this.activationCode = null;
        this.userIfCanPick = 0;
        this.pickCountRecent = 0;
        this.onlineCount = 0;
        this.weight = 0;
        this.platform = "";
    }

    /**
     * The arguments replace the defaults set just above. The map, list and activation code are
     * stored as the given references, not copied, so later changes made by the caller show through
     * this object.
     */
    public GameWelfareInfo(int gameId, int welfareId, String welfareName, int welfareType,
                          String welfareUsage, String welfareIntro, int welfareCount,
                          int welfareUsedCount, int startTime, int endTime, int status,
                          Map<String, String> packParam, int currentTime, int duration,
                          ArrayList<GameWelfareInfoContent> contents, int isReceive,
                          int effectiveStartTime, int effectiveEndTime, int receiveStatus,
                          WelfareActivationCode activationCode, int userIfCanPick,
                          int pickCountRecent, int onlineCount, int weight, String platform) {
        this.gameId = 0;
        this.welfareId = 0;
        this.welfareName = "";
        this.welfareType = 0;
        this.welfareUsage = "";
        this.welfareIntro = "";
        this.welfareCount = 0;
        this.welfareUsedCount = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.packParam = null;
        this.currentTime = 0;
        this.duration = 0;
        this.contents = null;
        this.isReceive = 0;
        this.effectiveStartTime = 0;
        this.effectiveEndTime = 0;
        this.receiveStatus = 0;
        this.activationCode = null;
        this.userIfCanPick = 0;
        this.pickCountRecent = 0;
        this.onlineCount = 0;
        this.weight = 0;
        this.platform = "";
        this.gameId = gameId;
        this.welfareId = welfareId;
        this.welfareName = welfareName;
        this.welfareType = welfareType;
        this.welfareUsage = welfareUsage;
        this.welfareIntro = welfareIntro;
        this.welfareCount = welfareCount;
        this.welfareUsedCount = welfareUsedCount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.packParam = packParam;
        this.currentTime = currentTime;
        this.duration = duration;
        this.contents = contents;
        this.isReceive = isReceive;
        this.effectiveStartTime = effectiveStartTime;
        this.effectiveEndTime = effectiveEndTime;
        this.receiveStatus = receiveStatus;
        this.activationCode = activationCode;
        this.userIfCanPick = userIfCanPick;
        this.pickCountRecent = pickCountRecent;
        this.onlineCount = onlineCount;
        this.weight = weight;
        this.platform = platform;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the packParam map, the contents
     * list and the activationCode object with the original, and a change to any of them is seen by
     * both. The catch cannot be reached, since the class implements Cloneable.
     */
    public Object clone() {
        try {
            return (GameWelfareInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Encodes the struct with writeTo and writes the result as a single byte array, matching what
     * CREATOR reads back. flags is not used.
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
        return "GameCenter.GameWelfareInfo";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameWelfareInfo";
    }

    /**
     * Tag numbers here must match readFrom. The int fields are always written. The strings, the
     * map (tag 11), the list (tag 14) and the activation code (tag 19) are written only when they
     * are non-null, so a null in any of them reaches the reader as an absent tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        _os.write(this.welfareId, 1);
        if (this.welfareName != null) {
            _os.write(this.welfareName, 2);
        }
        _os.write(this.welfareType, 3);
        if (this.welfareUsage != null) {
            _os.write(this.welfareUsage, 4);
        }
        if (this.welfareIntro != null) {
            _os.write(this.welfareIntro, 5);
        }
        _os.write(this.welfareCount, 6);
        _os.write(this.welfareUsedCount, 7);
        _os.write(this.startTime, 8);
        _os.write(this.endTime, 9);
        _os.write(this.status, 10);
        if (this.packParam != null) {
            _os.write(this.packParam, 11);
        }
        _os.write(this.currentTime, 12);
        _os.write(this.duration, 13);
        if (this.contents != null) {
            _os.write(this.contents, 14);
        }
        _os.write(this.isReceive, 15);
        _os.write(this.effectiveStartTime, 16);
        _os.write(this.effectiveEndTime, 17);
        _os.write(this.receiveStatus, 18);
        if (this.activationCode != null) {
            _os.write(this.activationCode, 19);
        }
        _os.write(this.userIfCanPick, 20);
        _os.write(this.pickCountRecent, 21);
        _os.write(this.onlineCount, 22);
        _os.write(this.weight, 23);
        if (this.platform != null) {
            _os.write(this.platform, 24);
        }
    }

    /**
     * Appends every field, including the nested map, list and activation code, under its name to
     * the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.welfareId, "welfareId");
        _ds.display(this.welfareName, "welfareName");
        _ds.display(this.welfareType, "welfareType");
        _ds.display(this.welfareUsage, "welfareUsage");
        _ds.display(this.welfareIntro, "welfareIntro");
        _ds.display(this.welfareCount, "welfareCount");
        _ds.display(this.welfareUsedCount, "welfareUsedCount");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.endTime, "endTime");
        _ds.display(this.status, "status");
        _ds.display(this.packParam, "packParam");
        _ds.display(this.currentTime, "currentTime");
        _ds.display(this.duration, "duration");
        _ds.display(this.contents, "contents");
        _ds.display(this.isReceive, "isReceive");
        _ds.display(this.effectiveStartTime, "effectiveStartTime");
        _ds.display(this.effectiveEndTime, "effectiveEndTime");
        _ds.display(this.receiveStatus, "receiveStatus");
        _ds.display(this.activationCode, "activationCode");
        _ds.display(this.userIfCanPick, "userIfCanPick");
        _ds.display(this.pickCountRecent, "pickCountRecent");
        _ds.display(this.onlineCount, "onlineCount");
        _ds.display(this.weight, "weight");
        _ds.display(this.platform, "platform");
    }

    /**
     * Requires the exact same class, then compares all 25 fields in tag order with JceUtil.equals.
     * The map, list and nested struct are compared by JceUtil and not by reference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GameWelfareInfo.class != o.getClass()) {
            return false;
        }
        GameWelfareInfo _o = (GameWelfareInfo) o;
        if (!JceUtil.equals(this.gameId, _o.gameId) || !JceUtil.equals(this.welfareId, _o.welfareId) || !JceUtil.equals(this.welfareName, _o.welfareName) || !JceUtil.equals(this.welfareType, _o.welfareType) || !JceUtil.equals(this.welfareUsage, _o.welfareUsage) || !JceUtil.equals(this.welfareIntro, _o.welfareIntro) || !JceUtil.equals(this.welfareCount, _o.welfareCount) || !JceUtil.equals(this.welfareUsedCount, _o.welfareUsedCount) || !JceUtil.equals(this.startTime, _o.startTime) || !JceUtil.equals(this.endTime, _o.endTime) || !JceUtil.equals(this.status, _o.status) || !JceUtil.equals(this.packParam, _o.packParam) || !JceUtil.equals(this.currentTime, _o.currentTime) || !JceUtil.equals(this.duration, _o.duration) || !JceUtil.equals(this.contents, _o.contents) || !JceUtil.equals(this.isReceive, _o.isReceive) || !JceUtil.equals(this.effectiveStartTime, _o.effectiveStartTime) || !JceUtil.equals(this.effectiveEndTime, _o.effectiveEndTime) || !JceUtil.equals(this.receiveStatus, _o.receiveStatus) || !JceUtil.equals(this.activationCode, _o.activationCode) || !JceUtil.equals(this.userIfCanPick, _o.userIfCanPick) || !JceUtil.equals(this.pickCountRecent, _o.pickCountRecent) || !JceUtil.equals(this.onlineCount, _o.onlineCount) || !JceUtil.equals(this.weight, _o.weight) || !JceUtil.equals(this.platform, _o.platform)) {
            return false;
        }
        return true;
    }

    /**
     * Builds an int array of the 25 JceUtil hashes in the same field order that equals uses, then
     * combines them with Arrays.hashCode, so instances that are equal hash the same.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.welfareId), JceUtil.hashCode(this.welfareName), JceUtil.hashCode(this.welfareType), JceUtil.hashCode(this.welfareUsage), JceUtil.hashCode(this.welfareIntro), JceUtil.hashCode(this.welfareCount), JceUtil.hashCode(this.welfareUsedCount), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.endTime), JceUtil.hashCode(this.status), JceUtil.hashCode(this.packParam), JceUtil.hashCode(this.currentTime), JceUtil.hashCode(this.duration), JceUtil.hashCode(this.contents), JceUtil.hashCode(this.isReceive), JceUtil.hashCode(this.effectiveStartTime), JceUtil.hashCode(this.effectiveEndTime), JceUtil.hashCode(this.receiveStatus), JceUtil.hashCode(this.activationCode), JceUtil.hashCode(this.userIfCanPick), JceUtil.hashCode(this.pickCountRecent), JceUtil.hashCode(this.onlineCount), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.platform)});
    }

    /**
     * Each tag is optional, with the false argument. Numeric reads take the field's current value
     * as the fallback, while strings and the object fields are read without using their current
     * values.
     */
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        this.welfareId = _is.read(this.welfareId, 1, false);
        this.welfareName = _is.readString(2, false);
        this.welfareType = _is.read(this.welfareType, 3, false);
        this.welfareUsage = _is.readString(4, false);
        this.welfareIntro = _is.readString(5, false);
        this.welfareCount = _is.read(this.welfareCount, 6, false);
        this.welfareUsedCount = _is.read(this.welfareUsedCount, 7, false);
        this.startTime = _is.read(this.startTime, 8, false);
        this.endTime = _is.read(this.endTime, 9, false);
        this.status = _is.read(this.status, 10, false);
        // The cache objects serve as type templates for the Jce reader
        if (cache_packParam == null) {
            cache_packParam = new HashMap<>();
            cache_packParam.put("", "");
        }
        // The reader returns a raw Map, which is cast back to the declared Map<String, String>
        // type without a check.
        this.packParam = (Map) _is.read(cache_packParam, 11, false);
        this.currentTime = _is.read(this.currentTime, 12, false);
        this.duration = _is.read(this.duration, 13, false);
        // A one-element list whose single GameWelfareInfoContent gives the element type, so each
        // list entry is decoded through that class's readFrom.
        if (cache_contents == null) {
            cache_contents = new ArrayList<>();
            cache_contents.add(new GameWelfareInfoContent());
        }
        this.contents = (ArrayList) _is.read(cache_contents, 14, false);
        this.isReceive = _is.read(this.isReceive, 15, false);
        this.effectiveStartTime = _is.read(this.effectiveStartTime, 16, false);
        this.effectiveEndTime = _is.read(this.effectiveEndTime, 17, false);
        this.receiveStatus = _is.read(this.receiveStatus, 18, false);
        // A blank WelfareActivationCode passed as the pattern for the nested struct at tag 19. The
        // value returned by the read is stored in activationCode.
        if (cache_activationCode == null) {
            cache_activationCode = new WelfareActivationCode();
        }
        this.activationCode = _is.read(cache_activationCode, 19, false);
        this.userIfCanPick = _is.read(this.userIfCanPick, 20, false);
        this.pickCountRecent = _is.read(this.pickCountRecent, 21, false);
        this.onlineCount = _is.read(this.onlineCount, 22, false);
        this.weight = _is.read(this.weight, 23, false);
        // Tag 24 is the last tag written by writeTo, so this read finishes the struct.
        this.platform = _is.readString(24, false);
    }
}

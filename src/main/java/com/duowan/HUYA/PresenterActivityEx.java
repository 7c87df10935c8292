/*
 * Holds one presenter's record linked to an activity and converts it to and from the Jce tagged
 * binary format. readFrom and writeTo map each field to a fixed tag from 0 to 21. The Parcelable
 * methods reuse those two, so a parcel carries only the encoded byte array. equals and hashCode
 * both cover the same 22 fields through JceUtil, and display prints them in tag order. The only
 * shared state is two static template objects, which readFrom creates lazily and every instance
 * then reuses.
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
 * 主播关联的活动数据结构
 */
public class PresenterActivityEx extends JceStruct implements Cloneable, Parcelable {

    /**
     * Nested activity data at tag 0. It may be null, and writeTo then leaves tag 0 out of the
     * output entirely.
     */
    @Nullable
    public ActivityEx tAct = null;
    /**
     * 拓展活动的某个主播的信息
     */
    public long lUid = 0L;
    /**
     * yyuid
     */
    public long lYYId = 0L;
    /**
     * 昵称
     */
    @Nullable
    public String sNick = "";
    /**
     * 头像
     */
    @Nullable
    public String sAvatar = "";
    /**
     * 是否在直播
     */
    public boolean bLive = true;
    /**
     * 直播数据
     */
    @Nullable
    public GameLiveInfo tLive = null;
    /**
     * 等级
     */
    public int iLevel = 0;
    /**
     * 是否可订阅
     */
    public int iCanBeSubscribed = 0;
    /**
     * 是否订阅
     */
    public int iSubscribeStatus = 0;
    /**
     * 订阅数量
     */
    public long lSubscribeCount = 0L;
    /**
     * 性别
     */
    public int iGender = 0;
    /**
     * 粉丝数量
     */
    public int iFansNum = 0;
    /**
     * 钻石团数量
     */
    public int iDiamondFansNum = 0;
    /**
     * 钻石团配额
     */
    public int iDiamondFansQuota = 0;
    /**
     * 钻石团Icon链接
     */
    @Nullable
    public String sDiamondUrl = "";
    /**
     * 是否是主持人
     */
    public int iIsPresenter = 0;
    /**
     * 主播认证状态
     */
    public int iCertified = 0;
    /**
     * 房间Id
     */
    public int iRoomId = 0;
    /**
     * 预定时间
     */
    @Nullable
    public String sScheduleTime = "";
    /**
     * 描述
     */
    @Nullable
    public String sDescription = "";
    /**
     * 关系
     */
    public int iRelation = 0;

    /**
     * Leaves every field at its declared default. CREATOR builds through this constructor and then
     * lets readFrom overwrite the fields.
     */
    public PresenterActivityEx() {
    }

    @Override
    public Object clone() {
        // The copy comes from super.clone(). If that throws CloneNotSupportedException, the
        // exception is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder display, int level) {
        // Writes each field with its name at the given indent level, in the same order as the
        // tags, so the debug output lines up with the wire layout.
        JceDisplayer jd = new JceDisplayer(display, level);
        jd.display(this.tAct, "tAct");
        jd.display(this.lUid, "lUid");
        jd.display(this.lYYId, "lYYId");
        jd.display(this.sNick, "sNick");
        jd.display(this.sAvatar, "sAvatar");
        jd.display(this.bLive, "bLive");
        jd.display(this.tLive, "tLive");
        jd.display(this.iLevel, "iLevel");
        jd.display(this.iCanBeSubscribed, "iCanBeSubscribed");
        jd.display(this.iSubscribeStatus, "iSubscribeStatus");
        jd.display(this.lSubscribeCount, "lSubscribeCount");
        jd.display(this.iGender, "iGender");
        jd.display(this.iFansNum, "iFansNum");
        jd.display(this.iDiamondFansNum, "iDiamondFansNum");
        jd.display(this.iDiamondFansQuota, "iDiamondFansQuota");
        jd.display(this.sDiamondUrl, "sDiamondUrl");
        jd.display(this.iIsPresenter, "iIsPresenter");
        jd.display(this.iCertified, "iCertified");
        jd.display(this.iRoomId, "iRoomId");
        jd.display(this.sScheduleTime, "sScheduleTime");
        jd.display(this.sDescription, "sDescription");
        jd.display(this.iRelation, "iRelation");
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit before any field work is done.
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass never equals this type,
        // even when every field matches.
        if (PresenterActivityEx.class != obj.getClass()) {
            return false;
        }

        PresenterActivityEx other = (PresenterActivityEx) obj;
        // Every field takes part, and the nested tAct and tLive are compared through
        // JceUtil.equals. Any field added here must also be added to hashCode to keep equal
        // objects hashing alike.
        return (JceUtil.equals(this.tAct, other.tAct))
                && (JceUtil.equals(this.lUid, other.lUid))
                && (JceUtil.equals(this.lYYId, other.lYYId))
                && (JceUtil.equals(this.sNick, other.sNick))
                && (JceUtil.equals(this.sAvatar, other.sAvatar))
                && (JceUtil.equals(this.bLive, other.bLive))
                && (JceUtil.equals(this.tLive, other.tLive))
                && (JceUtil.equals(this.iLevel, other.iLevel))
                && (JceUtil.equals(this.iCanBeSubscribed, other.iCanBeSubscribed))
                && (JceUtil.equals(this.iSubscribeStatus, other.iSubscribeStatus))
                && (JceUtil.equals(this.lSubscribeCount, other.lSubscribeCount))
                && ( JceUtil.equals(this.iGender, other.iGender) )
                && (JceUtil.equals(this.iFansNum, other.iFansNum) )
                && (JceUtil.equals(this.iDiamondFansNum, other.iDiamondFansNum))
                && (JceUtil.equals(this.iDiamondFansQuota, other.iDiamondFansQuota))
                && (JceUtil.equals(this.sDiamondUrl, other.sDiamondUrl))
                && (JceUtil.equals(this.iIsPresenter, other.iIsPresenter))
                && (JceUtil.equals(this.iCertified, other.iCertified))
                && (JceUtil.equals(this.iRoomId, other.iRoomId))
                && (JceUtil.equals(this.sScheduleTime, other.sScheduleTime))
                && (JceUtil.equals(this.sDescription, other.sDescription)) && (JceUtil.equals(this.iRelation, other.iRelation));
    }

    @Override
    public int hashCode() {
        // Each field's JceUtil hash goes into an int array, and Arrays.hashCode combines them by
        // position. Reordering the entries changes the result, but equal objects still hash
        // equally because the same 22 fields are used as in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tAct), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.bLive), JceUtil.hashCode(this.tLive), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iCanBeSubscribed), JceUtil.hashCode(this.iSubscribeStatus), JceUtil.hashCode(this.lSubscribeCount), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iFansNum), JceUtil.hashCode(this.iDiamondFansNum), JceUtil.hashCode(this.iDiamondFansQuota), JceUtil.hashCode(this.sDiamondUrl), JceUtil.hashCode(this.iIsPresenter), JceUtil.hashCode(this.iCertified), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.sScheduleTime), JceUtil.hashCode(this.sDescription), JceUtil.hashCode(this.iRelation)});
    }

    /**
     * Static template passed to the stream when reading tag 0. It is created once on first use and
     * shared by all instances and threads without synchronization.
     */
    public static ActivityEx cache_tAct;

    /**
     * Static template for tag 6, handled the same way as cache_tAct.
     */
    public static GameLiveInfo cache_tLive;

    @Override
    public void readFrom(JceInputStream _is) {
        // The template must exist before the first struct read, so it is created here the first
        // time any instance decodes.
        if (null == cache_tAct) {
            cache_tAct = new ActivityEx();
        }
        // Every read in this method passes false as the last argument, so none of these tags is
        // treated as required.
        this.tAct = _is.read(cache_tAct, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.lYYId = _is.read(this.lYYId, 2, false);
        // String fields go through readString with only the tag and the optional flag. Unlike the
        // primitive reads, no current value is passed in.
        this.sNick = _is.readString( 3, false);
        this.sAvatar = _is.readString( 4, false);
        this.bLive = _is.read(this.bLive, 5, false);
        // Same lazy creation as for cache_tAct, here for the live-data struct at tag 6.
        if (null == cache_tLive) {
            cache_tLive = new GameLiveInfo();
        }
        this.tLive = _is.read(cache_tLive, 6, false);
        this.iLevel = _is.read(this.iLevel, 7, false);
        this.iCanBeSubscribed = _is.read(this.iCanBeSubscribed, 8, false);
        this.iSubscribeStatus = _is.read(this.iSubscribeStatus, 9, false);
        this.lSubscribeCount = _is.read(this.lSubscribeCount, 10, false);
        this.iGender = _is.read(this.iGender, 11, false);
        this.iFansNum = _is.read(this.iFansNum, 12, false);
        this.iDiamondFansNum = _is.read(this.iDiamondFansNum, 13, false);
        this.iDiamondFansQuota = _is.read(this.iDiamondFansQuota, 14, false);
        this.sDiamondUrl = _is.readString( 15, false);
        this.iIsPresenter = _is.read(this.iIsPresenter, 16, false);
        this.iCertified = _is.read(this.iCertified, 17, false);
        this.iRoomId = _is.read(this.iRoomId, 18, false);
        this.sScheduleTime = _is.readString( 19, false);
        this.sDescription = _is.readString( 20, false);
        // Tag 21 is the last tag read, matching the last tag written in writeTo.
        this.iRelation = _is.read(this.iRelation, 21, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null, so a null struct or string is absent
        // from the output rather than encoded as empty. Primitive fields are always written.
        if (null != this.tAct) {
            _os.write(this.tAct, 0);
        }
        // Tag numbers here must stay identical to those in readFrom. Renumbering one field makes
        // existing encoded data decode into the wrong field.
        _os.write(this.lUid, 1);
        _os.write(this.lYYId, 2);
        if (null != this.sNick) {
            _os.write(this.sNick, 3);
        }
        if (null != this.sAvatar) {
            _os.write(this.sAvatar, 4);
        }
        _os.write(this.bLive, 5);
        if (null != this.tLive) {
            _os.write(this.tLive, 6);
        }
        _os.write(this.iLevel, 7);
        _os.write(this.iCanBeSubscribed, 8);
        _os.write(this.iSubscribeStatus, 9);
        _os.write(this.lSubscribeCount, 10);
        _os.write(this.iGender, 11);
        _os.write(this.iFansNum, 12);
        _os.write(this.iDiamondFansNum, 13);
        _os.write(this.iDiamondFansQuota, 14);
        if (null != this.sDiamondUrl) {
            _os.write(this.sDiamondUrl, 15);
        }
        _os.write(this.iIsPresenter, 16);
        _os.write(this.iCertified, 17);
        _os.write(this.iRoomId, 18);
        // Null sScheduleTime and sDescription are skipped like the other strings, so a reader sees
        // no tag 19 or 20 at all.
        if (null != this.sScheduleTime) {
            _os.write(this.sScheduleTime, 19);
        }
        if (null != this.sDescription) {
            _os.write(this.sDescription, 20);
        }
        _os.write(this.iRelation, 21);
    }

    /**
     * A parcel holds a single byte array. It is wrapped in a JceInputStream and decoded into a
     * fresh instance through readFrom.
     */
    public static final Creator<PresenterActivityEx> CREATOR = new Creator<PresenterActivityEx>() {
        @Override
        public PresenterActivityEx createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            // warp attaches the parcel bytes to the stream before any field is read, so it must
            // come before readFrom.
            jis.warp(data);

            PresenterActivityEx obj = new PresenterActivityEx();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public PresenterActivityEx[] newArray(int size) {
            // Only allocates the array; its slots stay null until filled.
            return new PresenterActivityEx[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the object with writeTo and stores the result as one byte array.
        // createFromParcel reads it back with createByteArray, so both sides must keep to this
        // single-array layout.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Assigns every argument directly, with no checks. Strings and nested structs may be passed as
     * null, and writeTo will then omit their tags.
     */
    public PresenterActivityEx(ActivityEx tAct, long lUid, long lYYId, String sNick, String sAvatar, boolean bLive, GameLiveInfo tLive, int iLevel, int iCanBeSubscribed, int iSubscribeStatus, long lSubscribeCount, int iGender, int iFansNum, int iDiamondFansNum, int iDiamondFansQuota, String sDiamondUrl, int iIsPresenter, int iCertified, int iRoomId, String sScheduleTime, String sDescription, int iRelation) {
        this.tAct = tAct;
        this.lUid = lUid;
        this.lYYId = lYYId;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.bLive = bLive;
        this.tLive = tLive;
        this.iLevel = iLevel;
        this.iCanBeSubscribed = iCanBeSubscribed;
        this.iSubscribeStatus = iSubscribeStatus;
        this.lSubscribeCount = lSubscribeCount;
        this.iGender = iGender;
        this.iFansNum = iFansNum;
        this.iDiamondFansNum = iDiamondFansNum;
        this.iDiamondFansQuota = iDiamondFansQuota;
        this.sDiamondUrl = sDiamondUrl;
        this.iIsPresenter = iIsPresenter;
        this.iCertified = iCertified;
        this.iRoomId = iRoomId;
        this.sScheduleTime = sScheduleTime;
        this.sDescription = sDescription;
        this.iRelation = iRelation;
    }

    public String className() {
        // Jce-style name, with the HUYA namespace before the struct name.
        return "HUYA.PresenterActivityEx";
    }

    public String fullClassName() {
        // Java-qualified name, with the full package before the class name.
        return "com.duowan.HUYA.PresenterActivityEx";
    }
}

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
import java.util.Collections;

/**
 * GameLiveInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class GameLiveInfo extends JceStruct implements Cloneable, Parcelable {
    /** user id */
    public long lUid = 0L;
    /** source type of the live room */
    public int iSourceType = 0;
    /** top channel id */
    public long lChannelId = 0L;
    /** game (category) id */
    public int iGameId = 0;
    /** sub channel id */
    public long lSubchannel = 0L;
    /** screen type of the live room */
    public int iScreenType = 0;
    /** live session id */
    public long lLiveId = 0L;
    /** nickname */
    @Nullable
    public String sNick = "";
    public int iEndTime = 0;
    /** trace id for reports */
    @Nullable
    public String sTraceId = "";
    /** game (category) name */
    @Nullable
    public String sGameName = "";
    public int iGameType = 0;
    public int iStartTime = 0;
    /** avatar url */
    @Nullable
    public String sAvatarUrl = "";
    public int iAttendeeCount = 0;
    /** snapshot of the live video */
    @Nullable
    public String sVideoCaptureUrl = "";
    /** room id */
    public int iRoomId = 0;
    public long lSignChannel = 0L;
    /** compatibility flags of the live stream */
    public long lLiveCompatibleFlag = 0L;
    public long lYYId = 0L;
    /** live title */
    @Nullable
    public String sLiveDesc = "";
    public boolean bCertified = false;
    public int eGender = 0;
    public boolean bIsRoomSecret = false;
    @Nullable
    public ArrayList<GameLiveTag> vPresenterTags = null;
    public int iActivityCount = 0;
    public int iLevel = 0;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<GameLiveTag> cache_vPresenterTags = null;

    public GameLiveInfo() {
    }

    public GameLiveInfo(long lUid, int iSourceType, long lChannelId, int iGameId, long lSubchannel, int iScreenType, long lLiveId, String sNick, int iEndTime, String sTraceId, String sGameName, int iGameType, int iStartTime, String sAvatarUrl, int iAttendeeCount, String sVideoCaptureUrl, int iRoomId, long lSignChannel, long lLiveCompatibleFlag, long lYYId, String sLiveDesc, boolean bCertified, int eGender, boolean bIsRoomSecret, ArrayList<GameLiveTag> vPresenterTags, int iActivityCount, int iLevel) {
        this.lUid = lUid;
        this.iSourceType = iSourceType;
        this.lChannelId = lChannelId;
        this.iGameId = iGameId;
        this.lSubchannel = lSubchannel;
        this.iScreenType = iScreenType;
        this.lLiveId = lLiveId;
        this.sNick = sNick;
        this.iEndTime = iEndTime;
        this.sTraceId = sTraceId;
        this.sGameName = sGameName;
        this.iGameType = iGameType;
        this.iStartTime = iStartTime;
        this.sAvatarUrl = sAvatarUrl;
        this.iAttendeeCount = iAttendeeCount;
        this.sVideoCaptureUrl = sVideoCaptureUrl;
        this.iRoomId = iRoomId;
        this.lSignChannel = lSignChannel;
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
        this.lYYId = lYYId;
        this.sLiveDesc = sLiveDesc;
        this.bCertified = bCertified;
        this.eGender = eGender;
        this.bIsRoomSecret = bIsRoomSecret;
        this.vPresenterTags = vPresenterTags;
        this.iActivityCount = iActivityCount;
        this.iLevel = iLevel;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.lSubchannel, "lSubchannel");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iEndTime, "iEndTime");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.iGameType, "iGameType");
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iAttendeeCount, "iAttendeeCount");
        _ds.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
        _ds.display(this.iRoomId, "iRoomId");
        _ds.display(this.lSignChannel, "lSignChannel");
        _ds.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _ds.display(this.lYYId, "lYYId");
        _ds.display(this.sLiveDesc, "sLiveDesc");
        _ds.display(this.bCertified, "bCertified");
        _ds.display(this.eGender, "eGender");
        _ds.display(this.bIsRoomSecret, "bIsRoomSecret");
        _ds.display(this.vPresenterTags, "vPresenterTags");
        _ds.display(this.iActivityCount, "iActivityCount");
        _ds.display(this.iLevel, "iLevel");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GameLiveInfo.class != o.getClass()) {
            return false;
        }
        GameLiveInfo t = (GameLiveInfo) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.iSourceType, t.iSourceType)
                && JceUtil.equals(this.lChannelId, t.lChannelId)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.lSubchannel, t.lSubchannel)
                && JceUtil.equals(this.iScreenType, t.iScreenType)
                && JceUtil.equals(this.lLiveId, t.lLiveId)
                && JceUtil.equals(this.sNick, t.sNick)
                && JceUtil.equals(this.iEndTime, t.iEndTime)
                && JceUtil.equals(this.sTraceId, t.sTraceId)
                && JceUtil.equals(this.sGameName, t.sGameName)
                && JceUtil.equals(this.iGameType, t.iGameType)
                && JceUtil.equals(this.iStartTime, t.iStartTime)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.iAttendeeCount, t.iAttendeeCount)
                && JceUtil.equals(this.sVideoCaptureUrl, t.sVideoCaptureUrl)
                && JceUtil.equals(this.iRoomId, t.iRoomId)
                && JceUtil.equals(this.lSignChannel, t.lSignChannel)
                && JceUtil.equals(this.lLiveCompatibleFlag, t.lLiveCompatibleFlag)
                && JceUtil.equals(this.lYYId, t.lYYId)
                && JceUtil.equals(this.sLiveDesc, t.sLiveDesc)
                && JceUtil.equals(this.bCertified, t.bCertified)
                && JceUtil.equals(this.eGender, t.eGender)
                && JceUtil.equals(this.bIsRoomSecret, t.bIsRoomSecret)
                && JceUtil.equals(this.vPresenterTags, t.vPresenterTags)
                && JceUtil.equals(this.iActivityCount, t.iActivityCount)
                && JceUtil.equals(this.iLevel, t.iLevel);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.lSubchannel), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iEndTime), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.iGameType), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iAttendeeCount), JceUtil.hashCode(this.sVideoCaptureUrl), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.lSignChannel), JceUtil.hashCode(this.lLiveCompatibleFlag), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.sLiveDesc), JceUtil.hashCode(this.bCertified), JceUtil.hashCode(this.eGender), JceUtil.hashCode(this.bIsRoomSecret), JceUtil.hashCode(this.vPresenterTags), JceUtil.hashCode(this.iActivityCount), JceUtil.hashCode(this.iLevel)});
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iSourceType = _is.read(this.iSourceType, 1, false);
        this.lChannelId = _is.read(this.lChannelId, 2, false);
        this.iGameId = _is.read(this.iGameId, 3, false);
        this.lSubchannel = _is.read(this.lSubchannel, 4, false);
        this.iScreenType = _is.read(this.iScreenType, 5, false);
        this.lLiveId = _is.read(this.lLiveId, 6, false);
        this.sNick = _is.readString(7, false);
        this.iEndTime = _is.read(this.iEndTime, 8, false);
        this.sTraceId = _is.readString(9, false);
        this.sGameName = _is.readString(10, false);
        this.iGameType = _is.read(this.iGameType, 11, false);
        this.iStartTime = _is.read(this.iStartTime, 12, false);
        this.sAvatarUrl = _is.readString(13, false);
        this.iAttendeeCount = _is.read(this.iAttendeeCount, 14, false);
        this.sVideoCaptureUrl = _is.readString(15, false);
        this.iRoomId = _is.read(this.iRoomId, 16, false);
        this.lSignChannel = _is.read(this.lSignChannel, 17, false);
        this.lLiveCompatibleFlag = _is.read(this.lLiveCompatibleFlag, 18, false);
        this.lYYId = _is.read(this.lYYId, 19, false);
        this.sLiveDesc = _is.readString(20, false);
        this.bCertified = _is.read(this.bCertified, 21, false);
        this.eGender = _is.read(this.eGender, 22, false);
        this.bIsRoomSecret = _is.read(this.bIsRoomSecret, 23, false);
        if (cache_vPresenterTags == null) {
            cache_vPresenterTags = new ArrayList<>(Collections.singletonList(new GameLiveTag()));
        }
        this.vPresenterTags = _is.read(cache_vPresenterTags, 24, false);
        this.iActivityCount = _is.read(this.iActivityCount, 25, false);
        this.iLevel = _is.read(this.iLevel, 26, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iSourceType, 1);
        _os.write(this.lChannelId, 2);
        _os.write(this.iGameId, 3);
        _os.write(this.lSubchannel, 4);
        _os.write(this.iScreenType, 5);
        _os.write(this.lLiveId, 6);
        if (this.sNick != null) {
            _os.write(this.sNick, 7);
        }
        _os.write(this.iEndTime, 8);
        if (this.sTraceId != null) {
            _os.write(this.sTraceId, 9);
        }
        if (this.sGameName != null) {
            _os.write(this.sGameName, 10);
        }
        _os.write(this.iGameType, 11);
        _os.write(this.iStartTime, 12);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 13);
        }
        _os.write(this.iAttendeeCount, 14);
        if (this.sVideoCaptureUrl != null) {
            _os.write(this.sVideoCaptureUrl, 15);
        }
        _os.write(this.iRoomId, 16);
        _os.write(this.lSignChannel, 17);
        _os.write(this.lLiveCompatibleFlag, 18);
        _os.write(this.lYYId, 19);
        if (this.sLiveDesc != null) {
            _os.write(this.sLiveDesc, 20);
        }
        _os.write(this.bCertified, 21);
        _os.write(this.eGender, 22);
        _os.write(this.bIsRoomSecret, 23);
        if (this.vPresenterTags != null) {
            _os.write(this.vPresenterTags, 24);
        }
        _os.write(this.iActivityCount, 25);
        _os.write(this.iLevel, 26);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GameLiveInfo> CREATOR = new Parcelable.Creator<GameLiveInfo>() {
        public GameLiveInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GameLiveInfo result = new GameLiveInfo();
            result.readFrom(_is);
            return result;
        }

        public GameLiveInfo[] newArray(int size) {
            return new GameLiveInfo[size];
        }
    };

    public String className() {
        return "HUYA.GameLiveInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameLiveInfo";
    }
}

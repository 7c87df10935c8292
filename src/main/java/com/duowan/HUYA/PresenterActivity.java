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
 * PresenterActivity: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class PresenterActivity extends JceStruct implements Cloneable, Parcelable {
    public boolean bLive = false;
    /** top channel id */
    public long lChannelId = 0L;
    public long lGameId = 0L;
    /** game (category) name */
    @Nullable
    public String sGameName = "";
    /** sub channel id */
    public long lSubChannelId = 0L;
    /** user id */
    public long lUid = 0L;
    @Nullable
    public String sLiveThumb = "";
    public int iAttendee = 0;
    /** source type of the live room */
    public int iSourceType = 0;
    /** screen type of the live room */
    public int iScreenType = 0;
    /** avatar url */
    @Nullable
    public String sAvatar = "";
    /** nickname */
    @Nullable
    public String sNick = "";
    public int iBeginTime = 0;
    /** compatibility flags of the live stream */
    public long lLiveCompatibleFlag = 0L;
    /** live session id */
    public long lLiveId = 0L;

    public PresenterActivity() {
    }

    public PresenterActivity(boolean bLive, long lChannelId, long lGameId, String sGameName, long lSubChannelId, long lUid, String sLiveThumb, int iAttendee, int iSourceType, int iScreenType, String sAvatar, String sNick, int iBeginTime, long lLiveCompatibleFlag, long lLiveId) {
        this.bLive = bLive;
        this.lChannelId = lChannelId;
        this.lGameId = lGameId;
        this.sGameName = sGameName;
        this.lSubChannelId = lSubChannelId;
        this.lUid = lUid;
        this.sLiveThumb = sLiveThumb;
        this.iAttendee = iAttendee;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.sAvatar = sAvatar;
        this.sNick = sNick;
        this.iBeginTime = iBeginTime;
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
        this.lLiveId = lLiveId;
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
        _ds.display(this.bLive, "bLive");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lGameId, "lGameId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.lSubChannelId, "lSubChannelId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sLiveThumb, "sLiveThumb");
        _ds.display(this.iAttendee, "iAttendee");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iBeginTime, "iBeginTime");
        _ds.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _ds.display(this.lLiveId, "lLiveId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PresenterActivity.class != o.getClass()) {
            return false;
        }
        PresenterActivity t = (PresenterActivity) o;
        return JceUtil.equals(this.bLive, t.bLive)
                && JceUtil.equals(this.lChannelId, t.lChannelId)
                && JceUtil.equals(this.lGameId, t.lGameId)
                && JceUtil.equals(this.sGameName, t.sGameName)
                && JceUtil.equals(this.lSubChannelId, t.lSubChannelId)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sLiveThumb, t.sLiveThumb)
                && JceUtil.equals(this.iAttendee, t.iAttendee)
                && JceUtil.equals(this.iSourceType, t.iSourceType)
                && JceUtil.equals(this.iScreenType, t.iScreenType)
                && JceUtil.equals(this.sAvatar, t.sAvatar)
                && JceUtil.equals(this.sNick, t.sNick)
                && JceUtil.equals(this.iBeginTime, t.iBeginTime)
                && JceUtil.equals(this.lLiveCompatibleFlag, t.lLiveCompatibleFlag)
                && JceUtil.equals(this.lLiveId, t.lLiveId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bLive), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lGameId), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.lSubChannelId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sLiveThumb), JceUtil.hashCode(this.iAttendee), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.iBeginTime), JceUtil.hashCode(this.lLiveCompatibleFlag), JceUtil.hashCode(this.lLiveId)});
    }

    public void readFrom(JceInputStream _is) {
        this.bLive = _is.read(this.bLive, 0, false);
        this.lChannelId = _is.read(this.lChannelId, 1, false);
        this.lGameId = _is.read(this.lGameId, 2, false);
        this.sGameName = _is.readString(3, false);
        this.lSubChannelId = _is.read(this.lSubChannelId, 4, false);
        this.lUid = _is.read(this.lUid, 5, false);
        this.sLiveThumb = _is.readString(6, false);
        this.iAttendee = _is.read(this.iAttendee, 7, false);
        this.iSourceType = _is.read(this.iSourceType, 8, false);
        this.iScreenType = _is.read(this.iScreenType, 9, false);
        this.sAvatar = _is.readString(10, false);
        this.sNick = _is.readString(11, false);
        this.iBeginTime = _is.read(this.iBeginTime, 12, false);
        this.lLiveCompatibleFlag = _is.read(this.lLiveCompatibleFlag, 13, false);
        this.lLiveId = _is.read(this.lLiveId, 14, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.bLive, 0);
        _os.write(this.lChannelId, 1);
        _os.write(this.lGameId, 2);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 3);
        }
        _os.write(this.lSubChannelId, 4);
        _os.write(this.lUid, 5);
        if (this.sLiveThumb != null) {
            _os.write(this.sLiveThumb, 6);
        }
        _os.write(this.iAttendee, 7);
        _os.write(this.iSourceType, 8);
        _os.write(this.iScreenType, 9);
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 10);
        }
        if (this.sNick != null) {
            _os.write(this.sNick, 11);
        }
        _os.write(this.iBeginTime, 12);
        _os.write(this.lLiveCompatibleFlag, 13);
        _os.write(this.lLiveId, 14);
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

    public static final Parcelable.Creator<PresenterActivity> CREATOR = new Parcelable.Creator<PresenterActivity>() {
        public PresenterActivity createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PresenterActivity result = new PresenterActivity();
            result.readFrom(_is);
            return result;
        }

        public PresenterActivity[] newArray(int size) {
            return new PresenterActivity[size];
        }
    };

    public String className() {
        return "HUYA.PresenterActivity";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterActivity";
    }
}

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
 * LiveChannelInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class LiveChannelInfo extends JceStruct implements Cloneable, Parcelable {
    /** top channel id */
    public long lTid = 0L;
    /** sub channel id */
    public long lSid = 0L;
    /** game (category) id */
    public int iGameId = 0;
    @Nullable
    public String sScreenshot = "";
    @Nullable
    public String sLiveIntro = "";
    /** source type of the live room */
    public int iSourceType = 0;
    /** presenter uid */
    public long lPresenterUid = 0L;
    /** avatar url */
    @Nullable
    public String sAvatarUrl = "";
    public long lAttendeeCount = 0L;
    /** screen type of the live room */
    public int iScreenType = 0;
    /** nickname */
    @Nullable
    public String sNick = "";
    /** compatibility flags of the live stream */
    public long lLiveCompatibleFlag = 0L;
    @Nullable
    public ArrayList<CornerMark> vCornerMarks = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<CornerMark> cache_vCornerMarks = null;

    public LiveChannelInfo() {
    }

    public LiveChannelInfo(long lTid, long lSid, int iGameId, String sScreenshot, String sLiveIntro, int iSourceType, long lPresenterUid, String sAvatarUrl, long lAttendeeCount, int iScreenType, String sNick, long lLiveCompatibleFlag, ArrayList<CornerMark> vCornerMarks) {
        this.lTid = lTid;
        this.lSid = lSid;
        this.iGameId = iGameId;
        this.sScreenshot = sScreenshot;
        this.sLiveIntro = sLiveIntro;
        this.iSourceType = iSourceType;
        this.lPresenterUid = lPresenterUid;
        this.sAvatarUrl = sAvatarUrl;
        this.lAttendeeCount = lAttendeeCount;
        this.iScreenType = iScreenType;
        this.sNick = sNick;
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
        this.vCornerMarks = vCornerMarks;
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
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sScreenshot, "sScreenshot");
        _ds.display(this.sLiveIntro, "sLiveIntro");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.lAttendeeCount, "lAttendeeCount");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _ds.display(this.vCornerMarks, "vCornerMarks");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveChannelInfo.class != o.getClass()) {
            return false;
        }
        LiveChannelInfo t = (LiveChannelInfo) o;
        return JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.sScreenshot, t.sScreenshot)
                && JceUtil.equals(this.sLiveIntro, t.sLiveIntro)
                && JceUtil.equals(this.iSourceType, t.iSourceType)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.lAttendeeCount, t.lAttendeeCount)
                && JceUtil.equals(this.iScreenType, t.iScreenType)
                && JceUtil.equals(this.sNick, t.sNick)
                && JceUtil.equals(this.lLiveCompatibleFlag, t.lLiveCompatibleFlag)
                && JceUtil.equals(this.vCornerMarks, t.vCornerMarks);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sScreenshot), JceUtil.hashCode(this.sLiveIntro), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.lAttendeeCount), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.lLiveCompatibleFlag), JceUtil.hashCode(this.vCornerMarks)});
    }

    public void readFrom(JceInputStream _is) {
        this.lTid = _is.read(this.lTid, 0, false);
        this.lSid = _is.read(this.lSid, 1, false);
        this.iGameId = _is.read(this.iGameId, 2, false);
        this.sScreenshot = _is.readString(3, false);
        this.sLiveIntro = _is.readString(4, false);
        this.iSourceType = _is.read(this.iSourceType, 5, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 6, false);
        this.sAvatarUrl = _is.readString(7, false);
        this.lAttendeeCount = _is.read(this.lAttendeeCount, 8, false);
        this.iScreenType = _is.read(this.iScreenType, 9, false);
        this.sNick = _is.readString(10, false);
        this.lLiveCompatibleFlag = _is.read(this.lLiveCompatibleFlag, 11, false);
        if (cache_vCornerMarks == null) {
            cache_vCornerMarks = new ArrayList<>(Collections.singletonList(new CornerMark()));
        }
        this.vCornerMarks = _is.read(cache_vCornerMarks, 12, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTid, 0);
        _os.write(this.lSid, 1);
        _os.write(this.iGameId, 2);
        if (this.sScreenshot != null) {
            _os.write(this.sScreenshot, 3);
        }
        if (this.sLiveIntro != null) {
            _os.write(this.sLiveIntro, 4);
        }
        _os.write(this.iSourceType, 5);
        _os.write(this.lPresenterUid, 6);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 7);
        }
        _os.write(this.lAttendeeCount, 8);
        _os.write(this.iScreenType, 9);
        if (this.sNick != null) {
            _os.write(this.sNick, 10);
        }
        _os.write(this.lLiveCompatibleFlag, 11);
        if (this.vCornerMarks != null) {
            _os.write(this.vCornerMarks, 12);
        }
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

    public static final Parcelable.Creator<LiveChannelInfo> CREATOR = new Parcelable.Creator<LiveChannelInfo>() {
        public LiveChannelInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveChannelInfo result = new LiveChannelInfo();
            result.readFrom(_is);
            return result;
        }

        public LiveChannelInfo[] newArray(int size) {
            return new LiveChannelInfo[size];
        }
    };

    public String className() {
        return "HUYA.LiveChannelInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveChannelInfo";
    }
}

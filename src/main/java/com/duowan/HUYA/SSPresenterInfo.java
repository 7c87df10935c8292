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
 * SSPresenterInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class SSPresenterInfo extends JceStruct implements Cloneable, Parcelable {
    /** presenter uid */
    public long lPid = 0L;
    public boolean bLive = false;
    /** game (category) id */
    public int iGameId = 0;
    /** avatar url */
    @Nullable
    public String sAvatarUrl = "";
    /** nickname */
    @Nullable
    public String sNickName = "";
    /** room id */
    public long lRoomId = 0L;
    public int iIsLive = 0;
    /** source type of the live room */
    public int iSourceType = 0;
    public long lPresenterId = 0L;
    /** screen type of the live room */
    public int iScreenType = 0;
    /** top channel id */
    public long lTid = 0L;
    /** sub channel id */
    public long lSid = 0L;
    /** compatibility flags of the live stream */
    public long lLiveCompatibleFlag = 0L;
    @Nullable
    public String sLiveIntro = "";

    public SSPresenterInfo() {
    }

    public SSPresenterInfo(long lPid, boolean bLive, int iGameId, String sAvatarUrl, String sNickName, long lRoomId, int iIsLive, int iSourceType, long lPresenterId, int iScreenType, long lTid, long lSid, long lLiveCompatibleFlag, String sLiveIntro) {
        this.lPid = lPid;
        this.bLive = bLive;
        this.iGameId = iGameId;
        this.sAvatarUrl = sAvatarUrl;
        this.sNickName = sNickName;
        this.lRoomId = lRoomId;
        this.iIsLive = iIsLive;
        this.iSourceType = iSourceType;
        this.lPresenterId = lPresenterId;
        this.iScreenType = iScreenType;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
        this.sLiveIntro = sLiveIntro;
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
        _ds.display(this.lPid, "lPid");
        _ds.display(this.bLive, "bLive");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iIsLive, "iIsLive");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.lPresenterId, "lPresenterId");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _ds.display(this.sLiveIntro, "sLiveIntro");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SSPresenterInfo.class != o.getClass()) {
            return false;
        }
        SSPresenterInfo t = (SSPresenterInfo) o;
        return JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.bLive, t.bLive)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.lRoomId, t.lRoomId)
                && JceUtil.equals(this.iIsLive, t.iIsLive)
                && JceUtil.equals(this.iSourceType, t.iSourceType)
                && JceUtil.equals(this.lPresenterId, t.lPresenterId)
                && JceUtil.equals(this.iScreenType, t.iScreenType)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.lLiveCompatibleFlag, t.lLiveCompatibleFlag)
                && JceUtil.equals(this.sLiveIntro, t.sLiveIntro);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.bLive), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iIsLive), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.lPresenterId), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lLiveCompatibleFlag), JceUtil.hashCode(this.sLiveIntro)});
    }

    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.bLive = _is.read(this.bLive, 1, false);
        this.iGameId = _is.read(this.iGameId, 2, false);
        this.sAvatarUrl = _is.readString(3, false);
        this.sNickName = _is.readString(4, false);
        this.lRoomId = _is.read(this.lRoomId, 5, false);
        this.iIsLive = _is.read(this.iIsLive, 6, false);
        this.iSourceType = _is.read(this.iSourceType, 7, false);
        this.lPresenterId = _is.read(this.lPresenterId, 8, false);
        this.iScreenType = _is.read(this.iScreenType, 9, false);
        this.lTid = _is.read(this.lTid, 10, false);
        this.lSid = _is.read(this.lSid, 11, false);
        this.lLiveCompatibleFlag = _is.read(this.lLiveCompatibleFlag, 12, false);
        this.sLiveIntro = _is.readString(13, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.bLive, 1);
        _os.write(this.iGameId, 2);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 3);
        }
        if (this.sNickName != null) {
            _os.write(this.sNickName, 4);
        }
        _os.write(this.lRoomId, 5);
        _os.write(this.iIsLive, 6);
        _os.write(this.iSourceType, 7);
        _os.write(this.lPresenterId, 8);
        _os.write(this.iScreenType, 9);
        _os.write(this.lTid, 10);
        _os.write(this.lSid, 11);
        _os.write(this.lLiveCompatibleFlag, 12);
        if (this.sLiveIntro != null) {
            _os.write(this.sLiveIntro, 13);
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

    public static final Parcelable.Creator<SSPresenterInfo> CREATOR = new Parcelable.Creator<SSPresenterInfo>() {
        public SSPresenterInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SSPresenterInfo result = new SSPresenterInfo();
            result.readFrom(_is);
            return result;
        }

        public SSPresenterInfo[] newArray(int size) {
            return new SSPresenterInfo[size];
        }
    };

    public String className() {
        return "HUYA.SSPresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SSPresenterInfo";
    }
}

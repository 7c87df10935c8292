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
 * PresenterChannelInfo: struct carried inside other messages; tags follow the field order, 0
 * first.
 */
public class PresenterChannelInfo extends JceStruct implements Cloneable, Parcelable {
    /** user id */
    public long lUid = 0L;
    /** sub channel id */
    public long lSid = 0L;
    /** top channel id */
    public long lTid = 0L;
    /** screen type of the live room */
    public int iScreenType = 0;
    /** source type of the live room */
    public int iSourceType = 0;
    /** presenter uid */
    public long lPid = 0L;
    /** game (category) id */
    public int iGameId = 0;
    /** room id */
    public long lRoomId = 0L;
    /** nickname */
    @Nullable
    public String sNickName = "";
    /** avatar url */
    @Nullable
    public String sAvatarUrl = "";
    public int iIsLive = 0;
    public long lYYId = 0L;

    public PresenterChannelInfo() {
    }

    public PresenterChannelInfo(long lUid, long lSid, long lTid, int iScreenType, int iSourceType, long lPid, int iGameId, long lRoomId, String sNickName, String sAvatarUrl, int iIsLive, long lYYId) {
        this.lUid = lUid;
        this.lSid = lSid;
        this.lTid = lTid;
        this.iScreenType = iScreenType;
        this.iSourceType = iSourceType;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.lRoomId = lRoomId;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.iIsLive = iIsLive;
        this.lYYId = lYYId;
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
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iIsLive, "iIsLive");
        _ds.display(this.lYYId, "lYYId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PresenterChannelInfo.class != o.getClass()) {
            return false;
        }
        PresenterChannelInfo t = (PresenterChannelInfo) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.iScreenType, t.iScreenType)
                && JceUtil.equals(this.iSourceType, t.iSourceType)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.lRoomId, t.lRoomId)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.iIsLive, t.iIsLive)
                && JceUtil.equals(this.lYYId, t.lYYId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iIsLive), JceUtil.hashCode(this.lYYId)});
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lSid = _is.read(this.lSid, 1, false);
        this.lTid = _is.read(this.lTid, 2, false);
        this.iScreenType = _is.read(this.iScreenType, 3, false);
        this.iSourceType = _is.read(this.iSourceType, 4, false);
        this.lPid = _is.read(this.lPid, 5, false);
        this.iGameId = _is.read(this.iGameId, 6, false);
        this.lRoomId = _is.read(this.lRoomId, 7, false);
        this.sNickName = _is.readString(8, false);
        this.sAvatarUrl = _is.readString(9, false);
        this.iIsLive = _is.read(this.iIsLive, 10, false);
        this.lYYId = _is.read(this.lYYId, 11, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lSid, 1);
        _os.write(this.lTid, 2);
        _os.write(this.iScreenType, 3);
        _os.write(this.iSourceType, 4);
        _os.write(this.lPid, 5);
        _os.write(this.iGameId, 6);
        _os.write(this.lRoomId, 7);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 8);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 9);
        }
        _os.write(this.iIsLive, 10);
        _os.write(this.lYYId, 11);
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

    public static final Parcelable.Creator<PresenterChannelInfo> CREATOR = new Parcelable.Creator<PresenterChannelInfo>() {
        public PresenterChannelInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PresenterChannelInfo result = new PresenterChannelInfo();
            result.readFrom(_is);
            return result;
        }

        public PresenterChannelInfo[] newArray(int size) {
            return new PresenterChannelInfo[size];
        }
    };

    public String className() {
        return "HUYA.PresenterChannelInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterChannelInfo";
    }
}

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
 * UserHeartBeatReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class UserHeartBeatReq extends JceStruct implements Cloneable, Parcelable {
    /** top channel id */
    public long lTid = 0L;
    /** sub channel id */
    public long lSid = 0L;
    public int iAttendee = 0;
    public boolean bWatchVideo = false;
    /** presenter uid */
    public long lPid = 0L;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iFps = 0;
    public int eLineType = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public UserHeartBeatReq() {
    }

    public UserHeartBeatReq(long lTid, long lSid, int iAttendee, boolean bWatchVideo, long lPid, UserId tId, int iFps, int eLineType) {
        this.lTid = lTid;
        this.lSid = lSid;
        this.iAttendee = iAttendee;
        this.bWatchVideo = bWatchVideo;
        this.lPid = lPid;
        this.tId = tId;
        this.iFps = iFps;
        this.eLineType = eLineType;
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
        _ds.display(this.iAttendee, "iAttendee");
        _ds.display(this.bWatchVideo, "bWatchVideo");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tId, "tId");
        _ds.display(this.iFps, "iFps");
        _ds.display(this.eLineType, "eLineType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserHeartBeatReq.class != o.getClass()) {
            return false;
        }
        UserHeartBeatReq t = (UserHeartBeatReq) o;
        return JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.iAttendee, t.iAttendee)
                && JceUtil.equals(this.bWatchVideo, t.bWatchVideo)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iFps, t.iFps)
                && JceUtil.equals(this.eLineType, t.eLineType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.iAttendee), JceUtil.hashCode(this.bWatchVideo), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFps), JceUtil.hashCode(this.eLineType)});
    }

    public void readFrom(JceInputStream _is) {
        this.lTid = _is.read(this.lTid, 0, false);
        this.lSid = _is.read(this.lSid, 1, false);
        this.iAttendee = _is.read(this.iAttendee, 2, false);
        this.bWatchVideo = _is.read(this.bWatchVideo, 3, false);
        this.lPid = _is.read(this.lPid, 4, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 5, false);
        this.iFps = _is.read(this.iFps, 6, false);
        this.eLineType = _is.read(this.eLineType, 7, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTid, 0);
        _os.write(this.lSid, 1);
        _os.write(this.iAttendee, 2);
        _os.write(this.bWatchVideo, 3);
        _os.write(this.lPid, 4);
        if (this.tId != null) {
            _os.write(this.tId, 5);
        }
        _os.write(this.iFps, 6);
        _os.write(this.eLineType, 7);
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

    public static final Parcelable.Creator<UserHeartBeatReq> CREATOR = new Parcelable.Creator<UserHeartBeatReq>() {
        public UserHeartBeatReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserHeartBeatReq result = new UserHeartBeatReq();
            result.readFrom(_is);
            return result;
        }

        public UserHeartBeatReq[] newArray(int size) {
            return new UserHeartBeatReq[size];
        }
    };

    public String className() {
        return "HUYA.UserHeartBeatReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserHeartBeatReq";
    }
}

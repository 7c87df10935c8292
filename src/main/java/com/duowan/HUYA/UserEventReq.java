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
 * UserEventReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class UserEventReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sTraceSource = "";
    /** top channel id */
    public long lTid = 0L;
    /** sub channel id */
    public long lSid = 0L;
    /** presenter uid */
    public long lPid = 0L;
    public int eOp = 0;
    public boolean bWatchVideo = false;
    @Nullable
    public String sChan = "";
    public int eSource = 0;
    public boolean bAnonymous = false;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;

    public UserEventReq() {
    }

    public UserEventReq(UserId tId, String sTraceSource, long lTid, long lSid, long lPid, int eOp, boolean bWatchVideo, String sChan, int eSource, boolean bAnonymous) {
        this.tId = tId;
        this.sTraceSource = sTraceSource;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
        this.eOp = eOp;
        this.bWatchVideo = bWatchVideo;
        this.sChan = sChan;
        this.eSource = eSource;
        this.bAnonymous = bAnonymous;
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
        _ds.display(this.tId, "tId");
        _ds.display(this.sTraceSource, "sTraceSource");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.eOp, "eOp");
        _ds.display(this.bWatchVideo, "bWatchVideo");
        _ds.display(this.sChan, "sChan");
        _ds.display(this.eSource, "eSource");
        _ds.display(this.bAnonymous, "bAnonymous");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserEventReq.class != o.getClass()) {
            return false;
        }
        UserEventReq t = (UserEventReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.sTraceSource, t.sTraceSource)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.eOp, t.eOp)
                && JceUtil.equals(this.bWatchVideo, t.bWatchVideo)
                && JceUtil.equals(this.sChan, t.sChan)
                && JceUtil.equals(this.eSource, t.eSource)
                && JceUtil.equals(this.bAnonymous, t.bAnonymous);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTraceSource), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.eOp), JceUtil.hashCode(this.bWatchVideo), JceUtil.hashCode(this.sChan), JceUtil.hashCode(this.eSource), JceUtil.hashCode(this.bAnonymous)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sTraceSource = _is.readString(1, false);
        this.lTid = _is.read(this.lTid, 2, false);
        this.lSid = _is.read(this.lSid, 3, false);
        this.lPid = _is.read(this.lPid, 4, false);
        this.eOp = _is.read(this.eOp, 5, false);
        this.bWatchVideo = _is.read(this.bWatchVideo, 6, false);
        this.sChan = _is.readString(7, false);
        this.eSource = _is.read(this.eSource, 8, false);
        this.bAnonymous = _is.read(this.bAnonymous, 9, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sTraceSource != null) {
            _os.write(this.sTraceSource, 1);
        }
        _os.write(this.lTid, 2);
        _os.write(this.lSid, 3);
        _os.write(this.lPid, 4);
        _os.write(this.eOp, 5);
        _os.write(this.bWatchVideo, 6);
        if (this.sChan != null) {
            _os.write(this.sChan, 7);
        }
        _os.write(this.eSource, 8);
        _os.write(this.bAnonymous, 9);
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

    public static final Parcelable.Creator<UserEventReq> CREATOR = new Parcelable.Creator<UserEventReq>() {
        public UserEventReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserEventReq result = new UserEventReq();
            result.readFrom(_is);
            return result;
        }

        public UserEventReq[] newArray(int size) {
            return new UserEventReq[size];
        }
    };

    public String className() {
        return "HUYA.UserEventReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserEventReq";
    }
}

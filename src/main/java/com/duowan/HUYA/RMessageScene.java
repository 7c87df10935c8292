package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * RMessageScene: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class RMessageScene extends JceStruct implements Cloneable, Parcelable {
    /** presenter uid */
    public long lPid = 0L;
    /** live session id */
    public long lLiveId = 0L;
    /** sub channel id */
    public long lSid = 0L;
    /** top channel id */
    public long lTid = 0L;

    public RMessageScene() {
    }

    public RMessageScene(long lPid, long lLiveId, long lSid, long lTid) {
        this.lPid = lPid;
        this.lLiveId = lLiveId;
        this.lSid = lSid;
        this.lTid = lTid;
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
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lTid, "lTid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RMessageScene.class != o.getClass()) {
            return false;
        }
        RMessageScene t = (RMessageScene) o;
        return JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.lLiveId, t.lLiveId)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.lTid, t.lTid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lTid)});
    }

    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
        this.lSid = _is.read(this.lSid, 2, false);
        this.lTid = _is.read(this.lTid, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lLiveId, 1);
        _os.write(this.lSid, 2);
        _os.write(this.lTid, 3);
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

    public static final Parcelable.Creator<RMessageScene> CREATOR = new Parcelable.Creator<RMessageScene>() {
        public RMessageScene createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            RMessageScene result = new RMessageScene();
            result.readFrom(_is);
            return result;
        }

        public RMessageScene[] newArray(int size) {
            return new RMessageScene[size];
        }
    };

    public String className() {
        return "HUYA.RMessageScene";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RMessageScene";
    }
}

/*
 * Holds one program entry of ten fields: a user id, status, begin and end times, nickname, avatar
 * and cover strings, a room id, a live status and an audience count. It moves the entry through
 * the JCE tagged binary format. writeTo and readFrom map the fields to tags 0 to 9 in declaration
 * order, and the Parcelable creator and writeToParcel carry that encoding as one byte array.
 * equals, hashCode and display all walk the same ten fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class FaceDirectorProgramInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Works in the reverse direction of writeToParcel. It unpacks the byte array, wraps it in a
     * JceInputStream and fills a default-constructed instance, so numeric fields whose tags are
     * absent stay 0.
     */
    public static final Parcelable.Creator<FaceDirectorProgramInfo> CREATOR = new Parcelable.Creator<FaceDirectorProgramInfo>() {
        @Override
        public FaceDirectorProgramInfo[] newArray(int size) {
            return new FaceDirectorProgramInfo[size];
        }

        @Override
        public FaceDirectorProgramInfo createFromParcel(Parcel _in) {
            byte[] stream = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(stream);
            FaceDirectorProgramInfo result = new FaceDirectorProgramInfo();
            result.readFrom(_is);
            return result;
        }
    };

    /**
     * Non-string fields default to 0, and readFrom passes these current values as fallbacks, so
     * they stay 0 when their tags are missing from the input.
     */
    public long   lUid            = 0;
    public int    iStatus         = 0;
    public long   lBeginTime      = 0;
    public long   lEndTime        = 0;
    @Nullable
    public String sNick           = "";
    @Nullable
    public String sAvatarUrl      = "";
    public int    iRoomId         = 0;
    @Nullable
    public String sLiveCoverUrl   = "";
    public int    iLiveStatus     = 0;
    public int    iAudienceCount  = 0;

    public FaceDirectorProgramInfo() {

    }

    /**
     * Assigns every field as given, with no checks. Null strings are accepted and are later
     * skipped by writeTo.
     */
    public FaceDirectorProgramInfo(long lUid, int iStatus, long lBeginTime, long lEndTime, String sNick, String sAvatarUrl, int iRoomId, String sLiveCoverUrl, int iLiveStatus, int iAudienceCount) {
        this.lUid = lUid;
        this.iStatus = iStatus;
        this.lBeginTime = lBeginTime;
        this.lEndTime = lEndTime;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iRoomId = iRoomId;
        this.sLiveCoverUrl = sLiveCoverUrl;
        this.iLiveStatus = iLiveStatus;
        this.iAudienceCount = iAudienceCount;
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }
        if (null != _that && _that.getClass() == FaceDirectorProgramInfo.class) {
            FaceDirectorProgramInfo _o = (FaceDirectorProgramInfo) _that;
            return JceUtil.equals(this.lUid, _o.lUid) && JceUtil.equals(this.iStatus, _o.iStatus) && JceUtil.equals(this.lBeginTime, _o.lBeginTime) && JceUtil.equals(this.lEndTime, _o.lEndTime) && JceUtil.equals(this.sNick, _o.sNick) && JceUtil.equals(this.sAvatarUrl, _o.sAvatarUrl) && JceUtil.equals(this.iRoomId, _o.iRoomId) && JceUtil.equals(this.sLiveCoverUrl, _o.sLiveCoverUrl) && JceUtil.equals(this.iLiveStatus, _o.iLiveStatus) && JceUtil.equals(this.iAudienceCount, _o.iAudienceCount);
        }
        return false;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Folds each field's JceUtil hash in with the 31 multiplier, over the same fields equals
        // compares, so any two objects that are equal get the same result. Reordering the lines
        // changes the values but keeps that property.
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.lUid);
        ret = 31 * ret + JceUtil.hashCode(this.iStatus);
        ret = 31 * ret + JceUtil.hashCode(this.lBeginTime);
        ret = 31 * ret + JceUtil.hashCode(this.lEndTime);
        ret = 31 * ret + JceUtil.hashCode(this.sNick);
        ret = 31 * ret + JceUtil.hashCode(this.sAvatarUrl);
        ret = 31 * ret + JceUtil.hashCode(this.iRoomId);
        ret = 31 * ret + JceUtil.hashCode(this.sLiveCoverUrl);
        ret = 31 * ret + JceUtil.hashCode(this.iLiveStatus);
        ret = 31 * ret + JceUtil.hashCode(this.iAudienceCount);
        return ret;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its own name at the given nesting level. The text it produces
        // plays no part in writeTo or readFrom.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.lBeginTime, "lBeginTime");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iRoomId, "iRoomId");
        _ds.display(this.sLiveCoverUrl, "sLiveCoverUrl");
        _ds.display(this.iLiveStatus, "iLiveStatus");
        _ds.display(this.iAudienceCount, "iAudienceCount");
    }

    public String className() {
        return "HUYA.FaceDirectorProgramInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceDirectorProgramInfo";
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // These tag numbers are the wire contract. Each read's tag must match the one writeTo uses
        // for the same field, or values land in the wrong fields after a round trip.
        this.lUid = _is.read(this.lUid, 0, false);
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.lBeginTime = _is.read(this.lBeginTime, 2, false);
        this.lEndTime = _is.read(this.lEndTime, 3, false);
        this.sNick = _is.readString(4, false);
        this.sAvatarUrl = _is.readString(5, false);
        this.iRoomId = _is.read(this.iRoomId, 6, false);
        this.sLiveCoverUrl = _is.readString(7, false);
        this.iLiveStatus = _is.read(this.iLiveStatus, 8, false);
        this.iAudienceCount = _is.read(this.iAudienceCount, 9, false);
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.lBeginTime, 2);
        _os.write(this.lEndTime, 3);
        // String tags 4, 5 and 7 are written only when non-null, so a null is sent as an absent
        // tag rather than as an empty string. Numeric fields are always written.
        if (null != this.sNick) {
            _os.write(this.sNick, 4);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 5);
        }
        _os.write(this.iRoomId, 6);
        if (null != this.sLiveCoverUrl) {
            _os.write(this.sLiveCoverUrl, 7);
        }
        _os.write(this.iLiveStatus, 8);
        _os.write(this.iAudienceCount, 9);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a fresh stream and writes the bytes as one array; flags are
        // ignored. CREATOR must read that same single array back.
        com.duowan.taf.jce.JceOutputStream output = new com.duowan.taf.jce.JceOutputStream();
        writeTo(output);
        byte[] bytes = output.toByteArray();
        parcel.writeByteArray(bytes);
    }
}

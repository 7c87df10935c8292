/*
 * Holds one record of fifteen numeric and text fields and moves it between three forms: the tagged
 * JCE binary stream, an Android Parcel, and a readable text dump. writeTo puts each field under a
 * fixed tag from 0 to 14, and readFrom pulls the same tags back, so the two must stay in step. The
 * Parcel path wraps that same byte encoding. equals and hashCode cover the same fifteen fields, so
 * objects that compare equal also hash alike.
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

public class RedPacketInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by reading back the single byte array that writeToParcel
     * stored and decoding it with readFrom, so any tag change affects parcels as well.
     */
    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        public RedPacketInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            RedPacketInfo _RedPacketInfo = new RedPacketInfo();
            _RedPacketInfo.readFrom(_jis);
            return _RedPacketInfo;
        }

        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };
    /**
     * Field declaration order differs from tag order. Where each value sits on the wire is decided
     * by the tag given in readFrom and writeTo, not by its position here.
     */
    public long lPid = 0;
    @Nullable
    public String sPidNick = "";
    public long lScore = 0;
    public int iSendTime = 0;
    public int iCloseTime = 0;
    public long lUid = 0;
    @Nullable
    public String sUidNick = "";
    public int iCreateTime = 0;
    public int iRemainTime = 0;
    public int iDuration = 0;
    public int iStatus = 0;
    public long lTargetScore = 0;
    public int iItemType = 0;
    public int iUserCount = 0;
    public int iItemCount = 0;

    public RedPacketInfo() {
    }

    /**
     * Parameters follow tag order 0 to 14, not field order; for example, the third argument is the
     * creation time stored at tag 2. Strings are stored as passed, including null.
     */
    public RedPacketInfo(long lUid, long lPid, int iCreateTime, int iDuration, int iItemType, int iItemCount, int iSendTime, long lScore, int iStatus, int iRemainTime, long lTargetScore, int iUserCount, String sUidNick, String sPidNick, int iCloseTime) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iCreateTime = iCreateTime;
        this.iDuration = iDuration;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iSendTime = iSendTime;
        this.lScore = lScore;
        this.iStatus = iStatus;
        this.iRemainTime = iRemainTime;
        this.lTargetScore = lTargetScore;
        this.iUserCount = iUserCount;
        this.sUidNick = sUidNick;
        this.sPidNick = sPidNick;
        this.iCloseTime = iCloseTime;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because exact classes are compared, an instance of a subclass is never equal to a
        // RedPacketInfo, even when all fields match.
        if (o == null || RedPacketInfo.class != o.getClass()) {
            return false;
        }
        RedPacketInfo t = (RedPacketInfo) o;
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iCreateTime, t.iCreateTime) && JceUtil.equals(this.iDuration, t.iDuration) && JceUtil.equals(this.iItemType, t.iItemType) && JceUtil.equals(this.iItemCount, t.iItemCount) && JceUtil.equals(this.iSendTime, t.iSendTime) && JceUtil.equals(this.lScore, t.lScore) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iRemainTime, t.iRemainTime) && JceUtil.equals(this.lTargetScore, t.lTargetScore) && JceUtil.equals(this.iUserCount, t.iUserCount) && JceUtil.equals(this.sUidNick, t.sUidNick) && JceUtil.equals(this.sPidNick, t.sPidNick) && JceUtil.equals(this.iCloseTime, t.iCloseTime);
    }

    public int hashCode() {
        // Each field's hash goes into an array that Arrays.hashCode combines, so the order of this
        // array changes the result. Any two objects that are equal under equals still produce the
        // same value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iCreateTime), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iSendTime), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iRemainTime), JceUtil.hashCode(this.lTargetScore), JceUtil.hashCode(this.iUserCount), JceUtil.hashCode(this.sUidNick), JceUtil.hashCode(this.sPidNick), JceUtil.hashCode(this.iCloseTime)});
    }

    /**
     * Zero signals that the parceled form holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.RedPacketInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RedPacketInfo";
    }

    /**
     * Every field is read with required set to false, and each numeric read passes the field's
     * current value as the default. A tag missing from the stream therefore leaves that number as
     * it was, which is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iCreateTime = _is.read(this.iCreateTime, 2, false);
        this.iDuration = _is.read(this.iDuration, 3, false);
        this.iItemType = _is.read(this.iItemType, 4, false);
        this.iItemCount = _is.read(this.iItemCount, 5, false);
        this.iSendTime = _is.read(this.iSendTime, 6, false);
        this.lScore = _is.read(this.lScore, 7, false);
        this.iStatus = _is.read(this.iStatus, 8, false);
        this.iRemainTime = _is.read(this.iRemainTime, 9, false);
        this.lTargetScore = _is.read(this.lTargetScore, 10, false);
        this.iUserCount = _is.read(this.iUserCount, 11, false);
        // Unlike the numeric reads above, no current value is passed for the string fields.
        this.sUidNick = _is.readString(12, false);
        this.sPidNick = _is.readString(13, false);
        this.iCloseTime = _is.read(this.iCloseTime, 14, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iCreateTime, 2);
        _os.write(this.iDuration, 3);
        _os.write(this.iItemType, 4);
        _os.write(this.iItemCount, 5);
        _os.write(this.iSendTime, 6);
        _os.write(this.lScore, 7);
        _os.write(this.iStatus, 8);
        _os.write(this.iRemainTime, 9);
        _os.write(this.lTargetScore, 10);
        _os.write(this.iUserCount, 11);
        // A null nickname is left out of the stream rather than written. For an object whose
        // sUidNick is null, the output carries tags 0 to 11, then 13 and 14.
        if (this.sUidNick != null) {
            _os.write(this.sUidNick, 12);
        }
        if (this.sPidNick != null) {
            _os.write(this.sPidNick, 13);
        }
        _os.write(this.iCloseTime, 14);
    }

    /**
     * Prints every field in tag order at the given indent level; a null string field is passed
     * straight to the displayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iCreateTime, "iCreateTime");
        _ds.display(this.iDuration, "iDuration");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iSendTime, "iSendTime");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iRemainTime, "iRemainTime");
        _ds.display(this.lTargetScore, "lTargetScore");
        _ds.display(this.iUserCount, "iUserCount");
        _ds.display(this.sUidNick, "sUidNick");
        _ds.display(this.sPidNick, "sPidNick");
        _ds.display(this.iCloseTime, "iCloseTime");
    }
}

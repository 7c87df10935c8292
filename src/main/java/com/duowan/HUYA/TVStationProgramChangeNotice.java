/*
 * Describes a program-change notice for a station: ids, play time, title, time offset, uploader,
 * live state and display strings. It converts these to and from the JCE tagged format. writeTo and
 * readFrom use tags 0 to 5 and 7 to 12, leaving tag 6 unused, so iTimeDelay sits at tag 7 on both
 * sides. The Parcelable path wraps the JCE bytes in one byte array, and CREATOR rebuilds an
 * instance from that array through readFrom.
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

/**
 * 节目变化通知
 */
public class TVStationProgramChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;

    /**
     * This id and the other long fields are read and written with the long overloads, so they keep
     * their full 64-bit range.
     */
    public long lPid = 0L;

    public long lVid = 0L;

    public long lOriginVid = 0L;

    public long lPlayTime = 0L;
    /**
     * 标题
     */
    @Nullable
    public String sTitle = "";
    /**
     * 离现在的时间差
     */
    public int iTimeDelay = 0;

    public long lUploaderId = 0L;

    public int iLiveStatus = 0;
    /**
     * 电台昵称
     */
    @Nullable
    public String sNickName = "";
    /**
     * 头像
     */
    @Nullable
    public String sAvatar = "";
    /**
     * 客户端跳转方式
     */
    @Nullable
    public String sAction = "";


    public TVStationProgramChangeNotice() {
    }

    /**
     * Stores the arguments as given. Any of the four strings may be null; a null string is simply
     * left out when writeTo runs.
     */
    public TVStationProgramChangeNotice( int iType, long lPid, long lVid, long lOriginVid, long lPlayTime, String sTitle, int iTimeDelay, long lUploaderId, int iLiveStatus, String sNickName, String sAvatar, String sAction) {
        this.iType = iType;
        this.lPid = lPid;
        this.lVid = lVid;
        this.lOriginVid = lOriginVid;
        this.lPlayTime = lPlayTime;
        this.sTitle = sTitle;
        this.iTimeDelay = iTimeDelay;
        this.lUploaderId = lUploaderId;
        this.iLiveStatus = iLiveStatus;
        this.sNickName = sNickName;
        this.sAvatar = sAvatar;
        this.sAction = sAction;
    }

    /**
     * Serializes through writeTo and stores the bytes as one Parcel entry. CREATOR reads them back
     * with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    /**
     * Appends every field with its name at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lVid, "lVid");
        _ds.display(this.lOriginVid, "lOriginVid");
        _ds.display(this.lPlayTime, "lPlayTime");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.iTimeDelay, "iTimeDelay");
        _ds.display(this.lUploaderId, "lUploaderId");
        _ds.display(this.iLiveStatus, "iLiveStatus");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.sAction, "sAction");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true only for an object of exactly this class, so subclasses never compare equal.
     * After that, all twelve fields must match under JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (TVStationProgramChangeNotice.class != _o.getClass()) {
            return false;
        }
        TVStationProgramChangeNotice _t = (TVStationProgramChangeNotice) _o;
        return JceUtil.equals(this.iType, _t.iType) && JceUtil.equals(this.lPid, _t.lPid) && JceUtil.equals(this.lVid, _t.lVid) && JceUtil.equals(this.lOriginVid, _t.lOriginVid) && JceUtil.equals(this.lPlayTime, _t.lPlayTime) && JceUtil.equals(this.sTitle, _t.sTitle) && JceUtil.equals(this.iTimeDelay, _t.iTimeDelay) && JceUtil.equals(this.lUploaderId, _t.lUploaderId) && JceUtil.equals(this.iLiveStatus, _t.iLiveStatus) && JceUtil.equals(this.sNickName, _t.sNickName) && JceUtil.equals(this.sAvatar, _t.sAvatar) && JceUtil.equals(this.sAction, _t.sAction);
    }

    @Override
    public int hashCode() {
        // Each long goes through JceUtil.hashCode to become one int in the array. The array then
        // goes to Arrays.hashCode, covering the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.lOriginVid), JceUtil.hashCode(this.lPlayTime), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iTimeDelay), JceUtil.hashCode(this.lUploaderId), JceUtil.hashCode(this.iLiveStatus), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sAction)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false, so no tag is required. Numeric reads fall back to the field's
        // current value, while string reads get no fallback.
        this.iType = _is.read(this.iType, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.lVid = _is.read(this.lVid, 2, false);
        this.lOriginVid = _is.read(this.lOriginVid, 3, false);
        this.lPlayTime = _is.read(this.lPlayTime, 4, false);
        this.sTitle = _is.readString(5, false);
        // The tag jumps from 5 to 7 here, and writeTo makes the same jump. Changing the number on
        // only one side would misalign iTimeDelay when data is read back.
        this.iTimeDelay = _is.read(this.iTimeDelay, 7, false);
        this.lUploaderId = _is.read(this.lUploaderId, 8, false);
        this.iLiveStatus = _is.read(this.iLiveStatus, 9, false);
        this.sNickName = _is.readString(10, false);
        this.sAvatar = _is.readString(11, false);
        this.sAction = _is.readString(12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The numeric fields are always written, even when they are 0.
        _os.write(this.iType, 0);
        _os.write(this.lPid, 1);
        _os.write(this.lVid, 2);
        _os.write(this.lOriginVid, 3);
        _os.write(this.lPlayTime, 4);
        // Null strings, which the @Nullable fields allow, are skipped, so their tags are absent
        // from the output.
        String title = this.sTitle;
        if (title != null) {
            _os.write(title, 5);
        }
        // This tag must stay 7 to match the read in readFrom.
        _os.write(this.iTimeDelay, 7);
        _os.write(this.lUploaderId, 8);
        _os.write(this.iLiveStatus, 9);
        String nickName = this.sNickName;
        if (nickName != null) {
            _os.write(nickName, 10);
        }
        String avatar = this.sAvatar;
        if (avatar != null) {
            _os.write(avatar, 11);
        }
        String action = this.sAction;
        if (action != null) {
            _os.write(action, 12);
        }
    }

    /**
     * Makes a shallow copy through Object.clone. Every field is either a primitive or an immutable
     * String, so the copy is effectively independent of the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Returns the short type name; fullClassName adds the Java package.
     */
    public String className() {
        return "HUYA.TVStationProgramChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TVStationProgramChangeNotice";
    }

    /**
     * Rebuilds a notice from the byte array written by writeToParcel. Primitive tags absent from
     * the bytes keep their defaults of 0.
     */
    public static final Creator<TVStationProgramChangeNotice> CREATOR = new Creator<TVStationProgramChangeNotice>() {
        public TVStationProgramChangeNotice createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(buf);
            TVStationProgramChangeNotice out = new TVStationProgramChangeNotice();
            out.readFrom(stream);
            return out;
        }

        // Allocates an array for Parcel array reads; every slot starts as null.
        public TVStationProgramChangeNotice[] newArray(int size) {
            return new TVStationProgramChangeNotice[size];
        }
    };
}

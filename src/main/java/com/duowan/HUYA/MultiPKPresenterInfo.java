/*
 * Describes one presenter taking part in a multi-round PK and converts it between the JCE wire
 * format, Android parcels and debug text. The presenter data is an id, nickname, avatar URL, room
 * id, source type and screen type. readFrom and writeTo handle tags 0 to 5 in the same ascending
 * order, and the parcel methods wrap them around one byte array. With no nested structs or lists,
 * this class keeps no static type templates.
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

public class MultiPKPresenterInfo extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Rebuilds a presenter from the byte array that writeToParcel stored, decoding it with
     * readFrom into a new instance.
     */
    public static final Creator<MultiPKPresenterInfo> CREATOR = new Creator<MultiPKPresenterInfo>() {
        @Override
        public MultiPKPresenterInfo createFromParcel(Parcel in) {
            byte[] cache = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(cache);
            MultiPKPresenterInfo _out = new MultiPKPresenterInfo();
            _out.readFrom(jis);
            return _out;
        }

        @Override
        public MultiPKPresenterInfo[] newArray(int _size) {
            return new MultiPKPresenterInfo[_size];
        }
    };
    //PID
    public long lPid = 0L;
    //昵称
    @Nullable
    public String sNickName = "";
    //头像
    @Nullable
    public String sAvatarUrl = "";
    //直播间ID
    public long lRoomId = 0L;
    //来源类型
    public int iSourceType = 0;
    //屏幕类型
    public int iScreenType = 0;

    public MultiPKPresenterInfo() {
    }

    /**
     * Strings are stored as passed; null is accepted because writeTo skips null strings.
     */
    public MultiPKPresenterInfo(long lPid, String sNickName, String sAvatarUrl, long lRoomId,
            int iSourceType, int iScreenType) {
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.lRoomId = lRoomId;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
    }

    public String className() {
        return "HUYA.MultiPKPresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiPKPresenterInfo";
    }

    /**
     * Shallow copy through Object.clone; a swallowed CloneNotSupportedException yields null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Flags are ignored; the whole struct goes into the parcel as one JCE-encoded byte array,
     * which CREATOR must read back unchanged.
     */
    @Override
    public void writeToParcel(Parcel _dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        _dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints the six fields in tag order with their names at the indentation level given.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.iScreenType, "iScreenType");
    }

    /**
     * Only an object of exactly this class can be equal, and then all six fields must match under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (MultiPKPresenterInfo.class != _o.getClass()) {
            return false;
        }
        MultiPKPresenterInfo t = (MultiPKPresenterInfo) _o;
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil
                .equals(this.sNickName, t.sNickName) && JceUtil
                .equals(this.sAvatarUrl, t.sAvatarUrl) && JceUtil
                .equals(this.lRoomId, t.lRoomId) && JceUtil
                .equals(this.iSourceType, t.iSourceType) && JceUtil
                .equals(this.iScreenType, t.iScreenType) && true;
    }

    /**
     * Hashes the same six fields in the same order as equals, so objects that compare equal hash
     * alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.sAvatarUrl),
                JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.iSourceType),
                JceUtil.hashCode(this.iScreenType)}
        );
    }

    /**
     * All six tags are optional and are read in ascending order to match writeTo; the numeric
     * fields pass their current values as defaults, so a missing tag leaves them unchanged.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.sNickName = _is.readString(1, false);
        this.sAvatarUrl = _is.readString(2, false);
        this.lRoomId = _is.read(this.lRoomId, 3, false);
        this.iSourceType = _is.read(this.iSourceType, 4, false);
        this.iScreenType = _is.read(this.iScreenType, 5, false);
    }

    /**
     * The ids and type codes are always written, while a null nickname or avatar URL is skipped
     * and shows up as an absent tag to the reader.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.lRoomId, 3);
        _os.write(this.iSourceType, 4);
        _os.write(this.iScreenType, 5);
    }
}

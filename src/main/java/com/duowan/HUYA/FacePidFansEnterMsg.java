/*
 * Carries a message record and converts it to and from JCE tagged binary form with tags 0 to 6.
 * The record holds two ids, a nickname, a badge level and name, and two nested structs. writeTo
 * skips any null string or nested struct. readFrom decodes the nested structs using two static
 * cache objects that it creates on first use and that every instance shares. The Parcelable path
 * stores the writeTo bytes as one byte array, and CREATOR rebuilds the object through readFrom, so
 * each tag must match in both methods.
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

public class FacePidFansEnterMsg extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by all instances. readFrom creates each one on first use and passes it as
     * the value argument of the stream read for tag 5 or tag 6.
     */
    public static DecorationInfoRsp cache_tDecorationInfo;
    public static SuperFansInfo cache_tSuperFansInfo;
    public static final Parcelable.Creator<FacePidFansEnterMsg> CREATOR = new Parcelable.Creator<FacePidFansEnterMsg>() {

        // Decodes the byte array written by writeToParcel into a fresh instance via readFrom.
        public FacePidFansEnterMsg createFromParcel(Parcel _aParcel) {
            byte[] _data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FacePidFansEnterMsg _obj = new FacePidFansEnterMsg();
            _obj.readFrom(_is);
            return _obj;
        }

        public FacePidFansEnterMsg[] newArray(int _aSize) {
            return new FacePidFansEnterMsg[_aSize];
        }
    };
    public int iBadgeLevel = 0;
    public long lPid = 0;
    public long lUid = 0;
    @Nullable
    public String sBadgeName = "";
    @Nullable
    public String sNickName = "";
    @Nullable
    public DecorationInfoRsp tDecorationInfo = null;
    /**
     * Nested fields start null and are written only when set, so a default instance encodes tags 0
     * to 4 alone.
     */
    @Nullable
    public SuperFansInfo tSuperFansInfo = null;

    public int describeContents() {
        return 0;
    }

    public FacePidFansEnterMsg() {
    }

    /**
     * Parameters follow tag order; the nested structs are stored by reference, not copied.
     */
    public FacePidFansEnterMsg(long lUid, String sNickName, long lPid, int iBadgeLevel, String sBadgeName, DecorationInfoRsp tDecorationInfo, SuperFansInfo tSuperFansInfo) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.lPid = lPid;
        this.iBadgeLevel = iBadgeLevel;
        this.sBadgeName = sBadgeName;
        this.tDecorationInfo = tDecorationInfo;
        this.tSuperFansInfo = tSuperFansInfo;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags go out in ascending order. Numbers are always written; strings and nested structs
        // only when non-null. For example, with sBadgeName and tSuperFansInfo both null, the
        // output holds tags 0, 1, 2, 3 and 5.
        _os.write(this.lUid, 0);
        String nickName = this.sNickName;
        if (nickName != null) {
            _os.write(nickName, 1);
        }
        _os.write(this.lPid, 2);
        _os.write(this.iBadgeLevel, 3);
        String badgeName = this.sBadgeName;
        if (badgeName != null) {
            _os.write(badgeName, 4);
        }
        DecorationInfoRsp decorationInfoRsp = this.tDecorationInfo;
        if (decorationInfoRsp != null) {
            _os.write(decorationInfoRsp, 5);
        }
        SuperFansInfo superFansInfo = this.tSuperFansInfo;
        if (superFansInfo != null) {
            _os.write(superFansInfo, 6);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iBadgeLevel, "iBadgeLevel");
        _ds.display(this.sBadgeName, "sBadgeName");
        _ds.display(this.tDecorationInfo, "tDecorationInfo");
        _ds.display(this.tSuperFansInfo, "tSuperFansInfo");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires an exact class match, so subclass instances never compare equal.
        if (_o == null || FacePidFansEnterMsg.class != _o.getClass()) {
            return false;
        }
        FacePidFansEnterMsg t = (FacePidFansEnterMsg) _o;
        if (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iBadgeLevel, t.iBadgeLevel) && JceUtil.equals(this.sBadgeName, t.sBadgeName) && JceUtil.equals(this.tDecorationInfo, t.tDecorationInfo) && JceUtil.equals(this.tSuperFansInfo, t.tSuperFansInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the seven fields that equals compares, nested structs included, so equal messages
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.tDecorationInfo), JceUtil.hashCode(this.tSuperFansInfo)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        // Primitive reads keep the current value when the tag is absent, because the required flag
        // is false.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.iBadgeLevel = _is.read(this.iBadgeLevel, 3, false);
        this.sBadgeName = _is.readString(4, false);
        // The cache must exist before the read below, since the stream read receives it as its
        // value argument. It is built only on the first call and then reused by every instance.
        if (cache_tDecorationInfo == null) {
            cache_tDecorationInfo = new DecorationInfoRsp();
        }
        this.tDecorationInfo = _is.read(cache_tDecorationInfo, 5, false);
        if (cache_tSuperFansInfo == null) {
            cache_tSuperFansInfo = new SuperFansInfo();
        }
        this.tSuperFansInfo = _is.read(cache_tSuperFansInfo, 6, false);
    }

    /**
     * flags is ignored; the parcel receives exactly the writeTo bytes.
     */
    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _aParcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.FacePidFansEnterMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FacePidFansEnterMsg";
    }
}

/*
 * Holds one user's profile and live-room details (ids, nickname, avatar, game, live state,
 * description, title, picture and counts) and converts it to and from JCE tagged bytes and Android
 * Parcels. writeTo emits the 18 fields under tags 0 to 17 in declaration order, and readFrom reads
 * the same tags in the same order. Null strings are skipped on write. writeToParcel wraps the JCE
 * bytes in a byte array, and CREATOR unwraps them into a blank instance through readFrom. equals
 * and hashCode both cover all 18 fields in the same order.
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

public class UEActUserInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;
    public long lYYId = 0L;
    /**
     * The strings start empty but are marked nullable; writeTo skips any string that is null
     * instead of writing it.
     */
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sNickName = "";
    public int iLiveState = 0;

    public int iGameID = 0;

    @Nullable
    public String sGameName = "";

    public long lTid = 0L;

    public long lSubid = 0L;

    @Nullable
    public String sLiveDesc = "";

    public int iSourceType = 0;
    public int iScreenType = 0;
    @Nullable
    public String sLiveTittle = "";
    @Nullable
    public String sLivePic = "";

    public long lFansNum = 0L;

    /**
     * Written and read as tag 15, and included in equals and hashCode like every other field.
     */
    public long weight = 0L;

    public long iAttendeeCount = 0L;

    public int iRoomId = 0;

    /**
     * Leaves every field at its initializer, with numbers at zero and strings empty; CREATOR
     * depends on this state before readFrom runs.
     */
    public UEActUserInfo() {
    }

    /**
     * Assigns all 18 values directly without checks, so a null string passed here stays null and
     * is later omitted by writeTo.
     */
    public UEActUserInfo(long lUid, long lYYId, String sAvatarUrl, String sNickName, int iLiveState, int iGameID, String sGameName, long lTid, long lSubid, String sLiveDesc, int iSourceType, int iScreenType, String sLiveTittle, String sLivePic, long lFansNum, long weight, long iAttendeeCount, int iRoomId) {
        this.lUid = lUid;
        this.lYYId = lYYId;
        this.sAvatarUrl = sAvatarUrl;
        this.sNickName = sNickName;
        this.iLiveState = iLiveState;
        this.iGameID = iGameID;
        this.sGameName = sGameName;
        this.lTid = lTid;
        this.lSubid = lSubid;
        this.sLiveDesc = sLiveDesc;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.sLiveTittle = sLiveTittle;
        this.sLivePic = sLivePic;
        this.lFansNum = lFansNum;
        this.weight = weight;
        this.iAttendeeCount = iAttendeeCount;
        this.iRoomId = iRoomId;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.UEActUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UEActUserInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer mDisplayer = new JceDisplayer(_os, _level);
        mDisplayer.display(lUid, "lUid");
        mDisplayer.display(lYYId, "lYYId");
        mDisplayer.display(sAvatarUrl, "sAvatarUrl");
        mDisplayer.display(sNickName, "sNickName");
        mDisplayer.display(iLiveState, "iLiveState");
        mDisplayer.display(iGameID, "iGameID");
        mDisplayer.display(sGameName, "sGameName");
        mDisplayer.display(lTid, "lTid");
        mDisplayer.display(lSubid, "lSubid");
        mDisplayer.display(sLiveDesc, "sLiveDesc");
        mDisplayer.display(iSourceType, "iSourceType");
        mDisplayer.display(iScreenType, "iScreenType");
        mDisplayer.display(sLiveTittle, "sLiveTittle");
        mDisplayer.display(sLivePic, "sLivePic");
        mDisplayer.display(lFansNum, "lFansNum");
        mDisplayer.display(weight, "weight");
        mDisplayer.display(iAttendeeCount, "iAttendeeCount");
        mDisplayer.display(iRoomId, "iRoomId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) {
            return false;
        }
        // Requires the exact runtime class, so a subclass instance is never equal even when its
        // fields match.
        if (UEActUserInfo.class != _o.getClass()) {
            return false;
        }
        UEActUserInfo _t = (UEActUserInfo) _o;
        // Fields are compared one at a time in declaration order, and the first mismatch returns
        // false; numbers go through JceUtil.equals just like the strings.
        if (!JceUtil.equals(lUid, _t.lUid)) {
            return false;
        }
        if (!JceUtil.equals(lYYId, _t.lYYId)) {
            return false;
        }
        if (!JceUtil.equals(sAvatarUrl, _t.sAvatarUrl) ) {
            return false;
        }
        if (!JceUtil.equals(sNickName, _t.sNickName) ) {
            return false;
        }
        if (!JceUtil.equals(iLiveState, _t.iLiveState)) {
            return false;
        }
        if (!JceUtil.equals(iGameID, _t.iGameID)) {
            return false;
        }
        if (!JceUtil.equals(sGameName, _t.sGameName) ) {
            return false;
        }
        if (!JceUtil.equals(lTid, _t.lTid)) {
            return false;
        }
        if (!JceUtil.equals(lSubid, _t.lSubid)) {
            return false;
        }
        if (!JceUtil.equals(sLiveDesc, _t.sLiveDesc)) {
            return false;
        }
        if (!JceUtil.equals(iSourceType, _t.iSourceType)) {
            return false;
        }
        if (!JceUtil.equals(iScreenType, _t.iScreenType)) {
            return false;
        }
        if (!JceUtil.equals(sLiveTittle, _t.sLiveTittle)) {
            return false;
        }
        if (!JceUtil.equals(sLivePic, _t.sLivePic) ) {
            return false;
        }
        if (!JceUtil.equals(lFansNum, _t.lFansNum)) {
            return false;
        }
        if (!JceUtil.equals(weight, _t.weight)) {
            return false;
        }
        if (!JceUtil.equals(iAttendeeCount, _t.iAttendeeCount)) {
            return false;
        }
        if (!JceUtil.equals(iRoomId, _t.iRoomId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes all 18 fields in the same order as equals, so equal objects always produce equal
        // hashes.
        return Arrays.hashCode((new Object[]{JceUtil.hashCode(lUid), JceUtil.hashCode(lYYId), JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(sNickName), JceUtil.hashCode(iLiveState), JceUtil.hashCode(iGameID), JceUtil.hashCode(sGameName), JceUtil.hashCode(lTid), JceUtil.hashCode(lSubid), JceUtil.hashCode(sLiveDesc), JceUtil.hashCode(iSourceType), JceUtil.hashCode(iScreenType), JceUtil.hashCode(sLiveTittle), JceUtil.hashCode(sLivePic), JceUtil.hashCode(lFansNum), JceUtil.hashCode(weight), JceUtil.hashCode(iAttendeeCount), JceUtil.hashCode(iRoomId)}));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // These tags must match writeTo one for one. For example, iRoomId is tag 17 on both sides;
        // a tag changed on only one side would leave that field at its fallback or fill it from
        // another field's data.
        lUid = _is.read(lUid, 0, false);
        lYYId = _is.read(lYYId, 1, false);
        // Strings are read by tag alone with no default passed, unlike the numeric reads, which
        // pass the current value as the fallback.
        sAvatarUrl = _is.readString( 2, false);
        sNickName = _is.readString( 3, false);
        iLiveState = _is.read(iLiveState, 4, false);
        iGameID = _is.read(iGameID, 5, false);
        sGameName = _is.readString( 6, false);
        lTid = _is.read(lTid, 7, false);
        lSubid = _is.read(lSubid, 8, false);
        sLiveDesc = _is.readString( 9, false);
        iSourceType = _is.read(iSourceType, 10, false);
        iScreenType = _is.read(iScreenType, 11, false);
        sLiveTittle = _is.readString( 12, false);
        sLivePic = _is.readString( 13, false);
        lFansNum = _is.read(lFansNum, 14, false);
        weight = _is.read(weight, 15, false);
        iAttendeeCount = _is.read(iAttendeeCount, 16, false);
        iRoomId = _is.read(iRoomId, 17, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are written even when they are zero, so every numeric tag is present in
        // the output.
        _os.write(lUid, 0);
        _os.write(lYYId, 1);
        // A null string is skipped, leaving tag 2 absent for the reader.
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 2);
        }
        if (null != sNickName) {
            _os.write(sNickName, 3);
        }
        _os.write(iLiveState, 4);
        _os.write(iGameID, 5);
        if (null != sGameName) {
            _os.write(sGameName, 6);
        }
        _os.write(lTid, 7);
        _os.write(lSubid, 8);
        if (null != sLiveDesc) {
            _os.write(sLiveDesc, 9);
        }
        _os.write(iSourceType, 10);
        _os.write(iScreenType, 11);
        if (null != sLiveTittle) {
            _os.write(sLiveTittle, 12);
        }
        if (null != sLivePic) {
            _os.write(sLivePic, 13);
        }
        _os.write(lFansNum, 14);
        _os.write(weight, 15);
        _os.write(iAttendeeCount, 16);
        _os.write(iRoomId, 17);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        // The struct is encoded with writeTo and stored as one byte array, which createFromParcel
        // reads back with createByteArray.
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<com.duowan.HUYA.UEActUserInfo> CREATOR = new Creator<com.duowan.HUYA.UEActUserInfo>() {
        @Override
        public com.duowan.HUYA.UEActUserInfo createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            // A blank instance is created first, so that readFrom starts from the initializer
            // defaults.
            UEActUserInfo result = new UEActUserInfo();
            result.readFrom(is);
            return result;
        }

        @Override
        public com.duowan.HUYA.UEActUserInfo[] newArray(int size) {
            return new com.duowan.HUYA.UEActUserInfo[size];
        }
    };
}

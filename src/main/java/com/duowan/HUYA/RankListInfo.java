/*
 * Holds one entry of a ranked list of live channels as a JCE struct that can travel both in the
 * JCE tagged wire format and through an Android Parcel. Parceling never writes fields one by one:
 * writeToParcel runs writeTo to get a tagged byte array and stores it as a single byte array, and
 * CREATOR reverses this with readFrom. Each field has a fixed tag from 0 to 36, and readFrom,
 * writeTo, equals, hashCode and display all walk the fields in that same tag order. The static
 * cache_vPresenterTags list is shared by every instance and serves as the element template when
 * the presenter tag list is read.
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

import java.util.ArrayList;
import java.util.Arrays;

import app.core.Gender2;

public class RankListInfo extends JceStruct implements Cloneable, Parcelable {
    public static int cache_eGender;
    /**
     * Template list shared by all instances, filled lazily by readFrom with one empty GameLiveTag
     * so the stream has an element of the right type to model the entries of tag 27 on.
     */
    public static ArrayList<GameLiveTag> cache_vPresenterTags;
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel: the parcel must hold the whole
     * struct as one byte array, which is wrapped in a JceInputStream and decoded by readFrom into
     * a fresh instance.
     */
    public static final Parcelable.Creator<RankListInfo> CREATOR = new Parcelable.Creator<RankListInfo>() {

        @Override
        public RankListInfo createFromParcel(Parcel _os) {
            byte[] buffer = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            RankListInfo ret = new RankListInfo();
            // readFrom works on a newly constructed object, so a primitive whose tag is absent
            // from the bytes keeps its initializer value, for example eGender stays at the
            // Gender2.MALE value.
            ret.readFrom(_is);

            return ret;
        }

        @Override
        public RankListInfo[] newArray(int _size) {
            return new RankListInfo[_size];
        }
    };

    /**
     * Fields appear in tag order: the position of each one matches the tag number that readFrom
     * and writeTo give it, from lUid at 0 to sLocation at 36.
     */
    public long lUid = 0L;
    public long lChannelId = 0L;
    public long lSubchannel = 0L;
    public long lYYId = 0L;
    /**
     * String and list fields are marked nullable because the all-argument constructor stores its
     * arguments unchecked; writeTo skips any of them that are null.
     */
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatarUrl = "";
    public int iAttendeeCount = 0;
    public int iGameType = 0;
    @Nullable
    public String sPrivateHost = "";
    @Nullable
    public String sLiveDesc = "";
    public int iGameId = 0;
    @Nullable
    public String sGameName = "";
    public int iRecType = 0;
    public int iStartTime = 0;
    public int iShortChannel = 0;
    @Nullable
    public String sVideoCaptureUrl = "";
    @Nullable
    public String sSubchannelName = "";
    public long lSignChannel = 0L;
    public long lHuyaRankScore = 0L;
    public boolean bIsPtChannelFlag = false;
    public int iActivityCount = 0;
    public int iHuyaLevel = 0;
    public int iHuyaWealth = 0;
    public int iBitRate = 0;
    public int iSourceType = 0;
    public long lLiveId = 0L;
    public int iScreenType = 0;
    @Nullable
    public ArrayList<GameLiveTag> vPresenterTags = null;
    public int iAid = 0;
    public boolean bCertified = false;
    @Nullable
    public String sGameShortName = "";
    public int iExeGameId = 0;
    public boolean bIsCameraOpen = false;
    public boolean bIsRoomSecret = false;
    /**
     * Defaults to the integer value of Gender2.MALE; readFrom passes the current value in, so this
     * default survives when tag 34 is absent.
     */
    public int eGender = Gender2.MALE.getValue();
    public long lLiveCompatibleFlag = 0L;
    @Nullable
    public String sLocation = "";

    public RankListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole struct with writeTo and writes the bytes as a single array;
        // CREATOR.createFromParcel must read them back with createByteArray, and the flags
        // argument plays no part.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buffer = _os.toByteArray();
        out.writeByteArray(_buffer);
    }

    /**
     * Stores every argument exactly as given, with no null checks and no copy of the
     * vPresenterTags list, so the caller's list object is shared with this instance. Argument
     * order follows tag order 0 to 36.
     */
    public RankListInfo(long lUid, long lChannelId, long lSubchannel, long lYYId, String sNick, String sAvatarUrl, int iAttendeeCount, int iGameType, String sPrivateHost, String sLiveDesc, int iGameId, String sGameName, int iRecType, int iStartTime, int iShortChannel, String sVideoCaptureUrl, String sSubchannelName, long lSignChannel, long lHuyaRankScore, boolean bIsPtChannelFlag, int iActivityCount, int iHuyaLevel, int iHuyaWealth, int iBitRate, int iSourceType, long lLiveId, int iScreenType, ArrayList<GameLiveTag> vPresenterTags, int iAid, boolean bCertified, String sGameShortName, int iExeGameId, boolean bIsCameraOpen, boolean bIsRoomSecret, int eGender, long lLiveCompatibleFlag, String sLocation) {
        this.lUid = lUid;
        this.lChannelId = lChannelId;
        this.lSubchannel = lSubchannel;
        this.lYYId = lYYId;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iAttendeeCount = iAttendeeCount;
        this.iGameType = iGameType;
        this.sPrivateHost = sPrivateHost;
        this.sLiveDesc = sLiveDesc;
        this.iGameId = iGameId;
        this.sGameName = sGameName;
        this.iRecType = iRecType;
        this.iStartTime = iStartTime;
        this.iShortChannel = iShortChannel;
        this.sVideoCaptureUrl = sVideoCaptureUrl;
        this.sSubchannelName = sSubchannelName;
        this.lSignChannel = lSignChannel;
        this.lHuyaRankScore = lHuyaRankScore;
        this.bIsPtChannelFlag = bIsPtChannelFlag;
        this.iActivityCount = iActivityCount;
        this.iHuyaLevel = iHuyaLevel;
        this.iHuyaWealth = iHuyaWealth;
        this.iBitRate = iBitRate;
        this.iSourceType = iSourceType;
        this.lLiveId = lLiveId;
        this.iScreenType = iScreenType;
        this.vPresenterTags = vPresenterTags;
        this.iAid = iAid;
        this.bCertified = bCertified;
        this.sGameShortName = sGameShortName;
        this.iExeGameId = iExeGameId;
        this.bIsCameraOpen = bIsCameraOpen;
        this.bIsRoomSecret = bIsRoomSecret;
        this.eGender = eGender;
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
        this.sLocation = sLocation;
    }

    @Override
    public Object clone() {
        // Delegates to super.clone; if that throws CloneNotSupportedException the catch leaves o
        // as null, so the caller gets null instead of an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a RankListInfo even
        // with the same field values, which keeps equals symmetric.
        if (null != obj && (obj.getClass() == RankListInfo.class)) {
            RankListInfo other = (RankListInfo) obj;
            // Compares all 37 fields with JceUtil.equals in tag order and stops at the first
            // mismatch; hashCode uses the same 37 fields, so equal objects produce equal hashes.
            return JceUtil.equals(this.lUid, other.lUid) &&
                    JceUtil.equals(this.lChannelId, other.lChannelId) &&
                    JceUtil.equals(this.lSubchannel, other.lSubchannel) &&
                    JceUtil.equals(this.lYYId, other.lYYId) &&
                    JceUtil.equals(this.sNick, other.sNick) &&
                    JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) &&
                    JceUtil.equals(this.iAttendeeCount, other.iAttendeeCount) &&
                    JceUtil.equals(this.iGameType, other.iGameType) &&
                    JceUtil.equals(this.sPrivateHost, other.sPrivateHost) &&
                    JceUtil.equals(this.sLiveDesc, other.sLiveDesc) &&
                    JceUtil.equals(this.iGameId, other.iGameId) &&
                    JceUtil.equals(this.sGameName, other.sGameName) &&
                    JceUtil.equals(this.iRecType, other.iRecType) &&
                    JceUtil.equals(this.iStartTime, other.iStartTime) &&
                    JceUtil.equals(this.iShortChannel, other.iShortChannel) &&
                    JceUtil.equals(this.sVideoCaptureUrl, other.sVideoCaptureUrl) &&
                    JceUtil.equals(this.sSubchannelName, other.sSubchannelName) &&
                    JceUtil.equals(this.lSignChannel, other.lSignChannel) &&
                    JceUtil.equals(this.lHuyaRankScore, other.lHuyaRankScore) &&
                    JceUtil.equals(this.bIsPtChannelFlag, other.bIsPtChannelFlag) &&
                    JceUtil.equals(this.iActivityCount, other.iActivityCount) &&
                    JceUtil.equals(this.iHuyaLevel, other.iHuyaLevel) &&
                    JceUtil.equals(this.iHuyaWealth, other.iHuyaWealth) &&
                    JceUtil.equals(this.iBitRate, other.iBitRate) &&
                    JceUtil.equals(this.iSourceType, other.iSourceType) &&
                    JceUtil.equals(this.lLiveId, other.lLiveId) &&
                    JceUtil.equals(this.iScreenType, other.iScreenType) &&
                    JceUtil.equals(this.vPresenterTags, other.vPresenterTags) &&
                    JceUtil.equals(this.iAid, other.iAid) &&
                    JceUtil.equals(this.bCertified, other.bCertified) &&
                    JceUtil.equals(this.sGameShortName, other.sGameShortName) &&
                    JceUtil.equals(this.iExeGameId, other.iExeGameId) &&
                    JceUtil.equals(this.bIsCameraOpen, other.bIsCameraOpen) &&
                    JceUtil.equals(this.bIsRoomSecret, other.bIsRoomSecret) &&
                    JceUtil.equals(this.eGender, other.eGender) &&
                    JceUtil.equals(this.lLiveCompatibleFlag, other.lLiveCompatibleFlag) &&
                    JceUtil.equals(this.sLocation, other.sLocation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes each field with JceUtil.hashCode and folds the 37 values with Arrays.hashCode,
        // which starts at 1 and computes 31 * result + value for each element in order, so
        // swapping the values of two fields usually changes the hash.
        final int hashCode = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.lChannelId),
                JceUtil.hashCode(this.lSubchannel),
                JceUtil.hashCode(this.lYYId),
                JceUtil.hashCode(this.sNick),
                JceUtil.hashCode(this.sAvatarUrl),
                JceUtil.hashCode(this.iAttendeeCount),
                JceUtil.hashCode(this.iGameType),
                JceUtil.hashCode(this.sPrivateHost),
                JceUtil.hashCode(this.sLiveDesc),
                JceUtil.hashCode(this.iGameId),
                JceUtil.hashCode(this.sGameName),
                JceUtil.hashCode(this.iRecType),
                JceUtil.hashCode(this.iStartTime),
                JceUtil.hashCode(this.iShortChannel),
                JceUtil.hashCode(this.sVideoCaptureUrl),
                JceUtil.hashCode(this.sSubchannelName),
                JceUtil.hashCode(this.lSignChannel),
                JceUtil.hashCode(this.lHuyaRankScore),
                JceUtil.hashCode(this.bIsPtChannelFlag),
                JceUtil.hashCode(this.iActivityCount),
                JceUtil.hashCode(this.iHuyaLevel),
                JceUtil.hashCode(this.iHuyaWealth),
                JceUtil.hashCode(this.iBitRate),
                JceUtil.hashCode(this.iSourceType),
                JceUtil.hashCode(this.lLiveId),
                JceUtil.hashCode(this.iScreenType),
                JceUtil.hashCode(this.vPresenterTags),
                JceUtil.hashCode(this.iAid),
                JceUtil.hashCode(this.bCertified),
                JceUtil.hashCode(this.sGameShortName),
                JceUtil.hashCode(this.iExeGameId),
                JceUtil.hashCode(this.bIsCameraOpen),
                JceUtil.hashCode(this.bIsRoomSecret),
                JceUtil.hashCode(this.eGender),
                JceUtil.hashCode(this.lLiveCompatibleFlag),
                JceUtil.hashCode(this.sLocation)
        });
        return hashCode;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads each field by its tag with the required flag false, so a missing tag is not an
        // error; for primitives the current value is passed in and comes back when the tag is
        // absent, e.g. a stream lacking tag 0 leaves lUid at 0.
        this.lUid = _is.read(this.lUid, 0, false);
        this.lChannelId = _is.read(this.lChannelId, 1, false);
        this.lSubchannel = _is.read(this.lSubchannel, 2, false);
        this.lYYId = _is.read(this.lYYId, 3, false);
        // Strings are read with no fallback argument, unlike the primitives, so their result comes
        // only from the stream and not from the field's current value.
        this.sNick = _is.readString(4, false);
        this.sAvatarUrl = _is.readString(5, false);
        this.iAttendeeCount = _is.read(this.iAttendeeCount, 6, false);
        this.iGameType = _is.read(this.iGameType, 7, false);
        this.sPrivateHost = _is.readString(8, false);
        this.sLiveDesc = _is.readString(9, false);
        this.iGameId = _is.read(this.iGameId, 10, false);
        this.sGameName = _is.readString(11, false);
        this.iRecType = _is.read(this.iRecType, 12, false);
        this.iStartTime = _is.read(this.iStartTime, 13, false);
        this.iShortChannel = _is.read(this.iShortChannel, 14, false);
        this.sVideoCaptureUrl = _is.readString(15, false);
        this.sSubchannelName = _is.readString(16, false);
        this.lSignChannel = _is.read(this.lSignChannel, 17, false);
        this.lHuyaRankScore = _is.read(this.lHuyaRankScore, 18, false);
        this.bIsPtChannelFlag = _is.read(this.bIsPtChannelFlag, 19, false);
        this.iActivityCount = _is.read(this.iActivityCount, 20, false);
        this.iHuyaLevel = _is.read(this.iHuyaLevel, 21, false);
        this.iHuyaWealth = _is.read(this.iHuyaWealth, 22, false);
        this.iBitRate = _is.read(this.iBitRate, 23, false);
        this.iSourceType = _is.read(this.iSourceType, 24, false);
        this.lLiveId = _is.read(this.lLiveId, 25, false);
        this.iScreenType = _is.read(this.iScreenType, 26, false);
        // Builds the shared template once, on the first read by any instance; its single empty
        // GameLiveTag lets the stream create elements of that type for tag 27.
        if (null == cache_vPresenterTags) {
            cache_vPresenterTags = new ArrayList<GameLiveTag>();
            GameLiveTag tag = new GameLiveTag();
            cache_vPresenterTags.add(tag);
        }
        // The shared template is passed as the prototype, not this.vPresenterTags, so the field is
        // replaced by what the stream returns for tag 27 rather than merged into.
        this.vPresenterTags = _is.read(cache_vPresenterTags, 27, false);
        this.iAid = _is.read(this.iAid, 28, false);
        this.bCertified = _is.read(this.bCertified, 29, false);
        this.sGameShortName = _is.readString(30, false);
        this.iExeGameId = _is.read(this.iExeGameId, 31, false);
        this.bIsCameraOpen = _is.read(this.bIsCameraOpen, 32, false);
        this.bIsRoomSecret = _is.read(this.bIsRoomSecret, 33, false);
        this.eGender = _is.read(this.eGender, 34, false);
        this.lLiveCompatibleFlag = _is.read(this.lLiveCompatibleFlag, 35, false);
        this.sLocation = _is.readString(36, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes fields in ascending tag order, matching readFrom; numbers and booleans are always
        // written, so even a zero or false value occupies its tag.
        _os.write(this.lUid, 0);
        _os.write(this.lChannelId, 1);
        _os.write(this.lSubchannel, 2);
        _os.write(this.lYYId, 3);
        // A null string is skipped instead of written, so a reader sees that tag as absent; the
        // same guard is repeated for every string field and for the tag list.
        if (null != this.sNick) {
            _os.write(this.sNick, 4);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 5);
        }
        _os.write(this.iAttendeeCount, 6);
        _os.write(this.iGameType, 7);
        if (null != this.sPrivateHost) {
            _os.write(this.sPrivateHost, 8);
        }
        if (null != this.sLiveDesc) {
            _os.write(this.sLiveDesc, 9);
        }
        _os.write(this.iGameId, 10);
        if (null != this.sGameName) {
            _os.write(this.sGameName, 11);
        }
        _os.write(this.iRecType, 12);
        _os.write(this.iStartTime, 13);
        _os.write(this.iShortChannel, 14);
        if (null != this.sVideoCaptureUrl) {
            _os.write(this.sVideoCaptureUrl, 15);
        }
        if (null != this.sSubchannelName) {
            _os.write(this.sSubchannelName, 16);
        }
        _os.write(this.lSignChannel, 17);
        _os.write(this.lHuyaRankScore, 18);
        _os.write(this.bIsPtChannelFlag, 19);
        _os.write(this.iActivityCount, 20);
        _os.write(this.iHuyaLevel, 21);
        _os.write(this.iHuyaWealth, 22);
        _os.write(this.iBitRate, 23);
        _os.write(this.iSourceType, 24);
        _os.write(this.lLiveId, 25);
        _os.write(this.iScreenType, 26);
        if (null != this.vPresenterTags) {
            _os.write(this.vPresenterTags, 27);
        }
        _os.write(this.iAid, 28);
        _os.write(this.bCertified, 29);
        if (null != this.sGameShortName) {
            _os.write(this.sGameShortName, 30);
        }
        _os.write(this.iExeGameId, 31);
        _os.write(this.bIsCameraOpen, 32);
        _os.write(this.bIsRoomSecret, 33);
        // eGender is written as its plain int value, so a reader must decode tag 34 as an integer.
        _os.write(this.eGender, 34);
        _os.write(this.lLiveCompatibleFlag, 35);
        if (null != this.sLocation) {
            _os.write(this.sLocation, 36);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to _os through a JceDisplayer at nesting level _level,
        // in the same tag order as the other methods.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lSubchannel, "lSubchannel");
        _ds.display(this.lYYId, "lYYId");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iAttendeeCount, "iAttendeeCount");
        _ds.display(this.iGameType, "iGameType");
        _ds.display(this.sPrivateHost, "sPrivateHost");
        _ds.display(this.sLiveDesc, "sLiveDesc");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.iRecType, "iRecType");
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.iShortChannel, "iShortChannel");
        _ds.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
        _ds.display(this.sSubchannelName, "sSubchannelName");
        _ds.display(this.lSignChannel, "lSignChannel");
        _ds.display(this.lHuyaRankScore, "lHuyaRankScore");
        _ds.display(this.bIsPtChannelFlag, "bIsPtChannelFlag");
        _ds.display(this.iActivityCount, "iActivityCount");
        _ds.display(this.iHuyaLevel, "iHuyaLevel");
        _ds.display(this.iHuyaWealth, "iHuyaWealth");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.vPresenterTags, "vPresenterTags");
        _ds.display(this.iAid, "iAid");
        _ds.display(this.bCertified, "bCertified");
        _ds.display(this.sGameShortName, "sGameShortName");
        _ds.display(this.iExeGameId, "iExeGameId");
        _ds.display(this.bIsCameraOpen, "bIsCameraOpen");
        _ds.display(this.bIsRoomSecret, "bIsRoomSecret");
        _ds.display(this.eGender, "eGender");
        _ds.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _ds.display(this.sLocation, "sLocation");
    }

    /**
     * Returns the short name with the HUYA module prefix, while fullClassName returns the Java
     * package path; neither comes from getClass, so renaming the class means updating both strings
     * by hand.
     */
    public String className() {
        return "HUYA.RankListInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RankListInfo";
    }
}

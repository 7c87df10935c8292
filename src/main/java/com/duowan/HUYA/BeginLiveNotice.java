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
import java.util.Collections;

/**
 * BeginLiveNotice: message pushed by the server. Every field is optional on read.
 */
public class BeginLiveNotice extends JceStruct implements Cloneable, Parcelable {
    /** presenter uid */
    public long lPresenterUid = 0L;
    /** live session id */
    public long lLiveId = 0L;
    /** top channel id */
    public long lChannelId = 0L;
    /** sub channel id */
    public long lSubChannelId = 0L;
    /** source type of the live room */
    public int iSourceType = 0;
    /** screen type of the live room */
    public int iScreenType = 0;
    /** room id */
    public int iRoomId = 0;
    public int iRandomRange = 0;
    /** game (category) id */
    public int iGameId = 0;
    @Nullable
    public ArrayList<StreamInfo> vStreamInfo = null;
    /** compatibility flags of the live stream */
    public long lLiveCompatibleFlag = 0L;
    /** snapshot of the live video */
    @Nullable
    public String sVideoCaptureUrl = "";
    /** game (category) name */
    @Nullable
    public String sGameName = "";
    /** nickname */
    @Nullable
    public String sNick = "";
    @Nullable
    public ArrayList<MultiStreamInfo> vMultiStreamInfo = null;
    public int iShortChannel = 0;
    public long lAttendeeCount = 0L;
    /** avatar url */
    @Nullable
    public String sAvatarUrl = "";
    /** live title */
    @Nullable
    public String sLiveDesc = "";
    public int iMobileDefaultBitRate = 0;
    public int iMobileWifiDefaultBitRate = 0;
    public int iHashPolicy = 0;
    public int iCdnPolicyLevel = 0;
    public int iEnableAutoBitRate = 0;
    public int iStartTime = 0;
    public int bIsRoomSecret = 0;
    public int iGameType = 0;
    public long lYYId = 0L;
    public long lSignChannel = 0L;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<StreamInfo> cache_vStreamInfo = null;
    public static ArrayList<MultiStreamInfo> cache_vMultiStreamInfo = null;

    public BeginLiveNotice() {
    }

    public BeginLiveNotice(long lPresenterUid, long lLiveId, long lChannelId, long lSubChannelId, int iSourceType, int iScreenType, int iRoomId, int iRandomRange, int iGameId, ArrayList<StreamInfo> vStreamInfo, long lLiveCompatibleFlag, String sVideoCaptureUrl, String sGameName, String sNick, ArrayList<MultiStreamInfo> vMultiStreamInfo, int iShortChannel, long lAttendeeCount, String sAvatarUrl, String sLiveDesc, int iMobileDefaultBitRate, int iMobileWifiDefaultBitRate, int iHashPolicy, int iCdnPolicyLevel, int iEnableAutoBitRate, int iStartTime, int bIsRoomSecret, int iGameType, long lYYId, long lSignChannel) {
        this.lPresenterUid = lPresenterUid;
        this.lLiveId = lLiveId;
        this.lChannelId = lChannelId;
        this.lSubChannelId = lSubChannelId;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.iRoomId = iRoomId;
        this.iRandomRange = iRandomRange;
        this.iGameId = iGameId;
        this.vStreamInfo = vStreamInfo;
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
        this.sVideoCaptureUrl = sVideoCaptureUrl;
        this.sGameName = sGameName;
        this.sNick = sNick;
        this.vMultiStreamInfo = vMultiStreamInfo;
        this.iShortChannel = iShortChannel;
        this.lAttendeeCount = lAttendeeCount;
        this.sAvatarUrl = sAvatarUrl;
        this.sLiveDesc = sLiveDesc;
        this.iMobileDefaultBitRate = iMobileDefaultBitRate;
        this.iMobileWifiDefaultBitRate = iMobileWifiDefaultBitRate;
        this.iHashPolicy = iHashPolicy;
        this.iCdnPolicyLevel = iCdnPolicyLevel;
        this.iEnableAutoBitRate = iEnableAutoBitRate;
        this.iStartTime = iStartTime;
        this.bIsRoomSecret = bIsRoomSecret;
        this.iGameType = iGameType;
        this.lYYId = lYYId;
        this.lSignChannel = lSignChannel;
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
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lSubChannelId, "lSubChannelId");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.iRoomId, "iRoomId");
        _ds.display(this.iRandomRange, "iRandomRange");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.vStreamInfo, "vStreamInfo");
        _ds.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _ds.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.vMultiStreamInfo, "vMultiStreamInfo");
        _ds.display(this.iShortChannel, "iShortChannel");
        _ds.display(this.lAttendeeCount, "lAttendeeCount");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sLiveDesc, "sLiveDesc");
        _ds.display(this.iMobileDefaultBitRate, "iMobileDefaultBitRate");
        _ds.display(this.iMobileWifiDefaultBitRate, "iMobileWifiDefaultBitRate");
        _ds.display(this.iHashPolicy, "iHashPolicy");
        _ds.display(this.iCdnPolicyLevel, "iCdnPolicyLevel");
        _ds.display(this.iEnableAutoBitRate, "iEnableAutoBitRate");
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.bIsRoomSecret, "bIsRoomSecret");
        _ds.display(this.iGameType, "iGameType");
        _ds.display(this.lYYId, "lYYId");
        _ds.display(this.lSignChannel, "lSignChannel");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BeginLiveNotice.class != o.getClass()) {
            return false;
        }
        BeginLiveNotice t = (BeginLiveNotice) o;
        return JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.lLiveId, t.lLiveId)
                && JceUtil.equals(this.lChannelId, t.lChannelId)
                && JceUtil.equals(this.lSubChannelId, t.lSubChannelId)
                && JceUtil.equals(this.iSourceType, t.iSourceType)
                && JceUtil.equals(this.iScreenType, t.iScreenType)
                && JceUtil.equals(this.iRoomId, t.iRoomId)
                && JceUtil.equals(this.iRandomRange, t.iRandomRange)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.vStreamInfo, t.vStreamInfo)
                && JceUtil.equals(this.lLiveCompatibleFlag, t.lLiveCompatibleFlag)
                && JceUtil.equals(this.sVideoCaptureUrl, t.sVideoCaptureUrl)
                && JceUtil.equals(this.sGameName, t.sGameName)
                && JceUtil.equals(this.sNick, t.sNick)
                && JceUtil.equals(this.vMultiStreamInfo, t.vMultiStreamInfo)
                && JceUtil.equals(this.iShortChannel, t.iShortChannel)
                && JceUtil.equals(this.lAttendeeCount, t.lAttendeeCount)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.sLiveDesc, t.sLiveDesc)
                && JceUtil.equals(this.iMobileDefaultBitRate, t.iMobileDefaultBitRate)
                && JceUtil.equals(this.iMobileWifiDefaultBitRate, t.iMobileWifiDefaultBitRate)
                && JceUtil.equals(this.iHashPolicy, t.iHashPolicy)
                && JceUtil.equals(this.iCdnPolicyLevel, t.iCdnPolicyLevel)
                && JceUtil.equals(this.iEnableAutoBitRate, t.iEnableAutoBitRate)
                && JceUtil.equals(this.iStartTime, t.iStartTime)
                && JceUtil.equals(this.bIsRoomSecret, t.bIsRoomSecret)
                && JceUtil.equals(this.iGameType, t.iGameType)
                && JceUtil.equals(this.lYYId, t.lYYId)
                && JceUtil.equals(this.lSignChannel, t.lSignChannel);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lSubChannelId), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.iRandomRange), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.vStreamInfo), JceUtil.hashCode(this.lLiveCompatibleFlag), JceUtil.hashCode(this.sVideoCaptureUrl), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.vMultiStreamInfo), JceUtil.hashCode(this.iShortChannel), JceUtil.hashCode(this.lAttendeeCount), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sLiveDesc), JceUtil.hashCode(this.iMobileDefaultBitRate), JceUtil.hashCode(this.iMobileWifiDefaultBitRate), JceUtil.hashCode(this.iHashPolicy), JceUtil.hashCode(this.iCdnPolicyLevel), JceUtil.hashCode(this.iEnableAutoBitRate), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.bIsRoomSecret), JceUtil.hashCode(this.iGameType), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.lSignChannel)});
    }

    public void readFrom(JceInputStream _is) {
        this.lPresenterUid = _is.read(this.lPresenterUid, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
        this.lChannelId = _is.read(this.lChannelId, 2, false);
        this.lSubChannelId = _is.read(this.lSubChannelId, 3, false);
        this.iSourceType = _is.read(this.iSourceType, 4, false);
        this.iScreenType = _is.read(this.iScreenType, 5, false);
        this.iRoomId = _is.read(this.iRoomId, 6, false);
        this.iRandomRange = _is.read(this.iRandomRange, 7, false);
        this.iGameId = _is.read(this.iGameId, 8, false);
        if (cache_vStreamInfo == null) {
            cache_vStreamInfo = new ArrayList<>(Collections.singletonList(new StreamInfo()));
        }
        this.vStreamInfo = _is.read(cache_vStreamInfo, 9, false);
        this.lLiveCompatibleFlag = _is.read(this.lLiveCompatibleFlag, 10, false);
        this.sVideoCaptureUrl = _is.readString(11, false);
        this.sGameName = _is.readString(12, false);
        this.sNick = _is.readString(13, false);
        if (cache_vMultiStreamInfo == null) {
            cache_vMultiStreamInfo = new ArrayList<>(Collections.singletonList(new MultiStreamInfo()));
        }
        this.vMultiStreamInfo = _is.read(cache_vMultiStreamInfo, 14, false);
        this.iShortChannel = _is.read(this.iShortChannel, 15, false);
        this.lAttendeeCount = _is.read(this.lAttendeeCount, 16, false);
        this.sAvatarUrl = _is.readString(17, false);
        this.sLiveDesc = _is.readString(18, false);
        this.iMobileDefaultBitRate = _is.read(this.iMobileDefaultBitRate, 19, false);
        this.iMobileWifiDefaultBitRate = _is.read(this.iMobileWifiDefaultBitRate, 20, false);
        this.iHashPolicy = _is.read(this.iHashPolicy, 21, false);
        this.iCdnPolicyLevel = _is.read(this.iCdnPolicyLevel, 22, false);
        this.iEnableAutoBitRate = _is.read(this.iEnableAutoBitRate, 23, false);
        this.iStartTime = _is.read(this.iStartTime, 24, false);
        this.bIsRoomSecret = _is.read(this.bIsRoomSecret, 25, false);
        this.iGameType = _is.read(this.iGameType, 26, false);
        this.lYYId = _is.read(this.lYYId, 27, false);
        this.lSignChannel = _is.read(this.lSignChannel, 28, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPresenterUid, 0);
        _os.write(this.lLiveId, 1);
        _os.write(this.lChannelId, 2);
        _os.write(this.lSubChannelId, 3);
        _os.write(this.iSourceType, 4);
        _os.write(this.iScreenType, 5);
        _os.write(this.iRoomId, 6);
        _os.write(this.iRandomRange, 7);
        _os.write(this.iGameId, 8);
        if (this.vStreamInfo != null) {
            _os.write(this.vStreamInfo, 9);
        }
        _os.write(this.lLiveCompatibleFlag, 10);
        if (this.sVideoCaptureUrl != null) {
            _os.write(this.sVideoCaptureUrl, 11);
        }
        if (this.sGameName != null) {
            _os.write(this.sGameName, 12);
        }
        if (this.sNick != null) {
            _os.write(this.sNick, 13);
        }
        if (this.vMultiStreamInfo != null) {
            _os.write(this.vMultiStreamInfo, 14);
        }
        _os.write(this.iShortChannel, 15);
        _os.write(this.lAttendeeCount, 16);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 17);
        }
        if (this.sLiveDesc != null) {
            _os.write(this.sLiveDesc, 18);
        }
        _os.write(this.iMobileDefaultBitRate, 19);
        _os.write(this.iMobileWifiDefaultBitRate, 20);
        _os.write(this.iHashPolicy, 21);
        _os.write(this.iCdnPolicyLevel, 22);
        _os.write(this.iEnableAutoBitRate, 23);
        _os.write(this.iStartTime, 24);
        _os.write(this.bIsRoomSecret, 25);
        _os.write(this.iGameType, 26);
        _os.write(this.lYYId, 27);
        _os.write(this.lSignChannel, 28);
    }

    public long getLPresenterUid() {
        return lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long getLSubChannelId() {
        return lSubChannelId;
    }

    public void setLSubChannelId(long lSubChannelId) {
        this.lSubChannelId = lSubChannelId;
    }

    public int getISourceType() {
        return iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public int getIScreenType() {
        return iScreenType;
    }

    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public int getIRoomId() {
        return iRoomId;
    }

    public void setIRoomId(int iRoomId) {
        this.iRoomId = iRoomId;
    }

    public int getIRandomRange() {
        return iRandomRange;
    }

    public void setIRandomRange(int iRandomRange) {
        this.iRandomRange = iRandomRange;
    }

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public ArrayList<StreamInfo> getVStreamInfo() {
        return vStreamInfo;
    }

    public void setVStreamInfo(ArrayList<StreamInfo> vStreamInfo) {
        this.vStreamInfo = vStreamInfo;
    }

    public long getLLiveCompatibleFlag() {
        return lLiveCompatibleFlag;
    }

    public void setLLiveCompatibleFlag(long lLiveCompatibleFlag) {
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
    }

    public String getSVideoCaptureUrl() {
        return sVideoCaptureUrl;
    }

    public void setSVideoCaptureUrl(String sVideoCaptureUrl) {
        this.sVideoCaptureUrl = sVideoCaptureUrl;
    }

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public ArrayList<MultiStreamInfo> getVMultiStreamInfo() {
        return vMultiStreamInfo;
    }

    public void setVMultiStreamInfo(ArrayList<MultiStreamInfo> vMultiStreamInfo) {
        this.vMultiStreamInfo = vMultiStreamInfo;
    }

    public int getIShortChannel() {
        return iShortChannel;
    }

    public void setIShortChannel(int iShortChannel) {
        this.iShortChannel = iShortChannel;
    }

    public long getLAttendeeCount() {
        return lAttendeeCount;
    }

    public void setLAttendeeCount(long lAttendeeCount) {
        this.lAttendeeCount = lAttendeeCount;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSLiveDesc() {
        return sLiveDesc;
    }

    public void setSLiveDesc(String sLiveDesc) {
        this.sLiveDesc = sLiveDesc;
    }

    public int getIMobileDefaultBitRate() {
        return iMobileDefaultBitRate;
    }

    public void setIMobileDefaultBitRate(int iMobileDefaultBitRate) {
        this.iMobileDefaultBitRate = iMobileDefaultBitRate;
    }

    public int getIMobileWifiDefaultBitRate() {
        return iMobileWifiDefaultBitRate;
    }

    public void setIMobileWifiDefaultBitRate(int iMobileWifiDefaultBitRate) {
        this.iMobileWifiDefaultBitRate = iMobileWifiDefaultBitRate;
    }

    public int getIHashPolicy() {
        return iHashPolicy;
    }

    public void setIHashPolicy(int iHashPolicy) {
        this.iHashPolicy = iHashPolicy;
    }

    public int getICdnPolicyLevel() {
        return iCdnPolicyLevel;
    }

    public void setICdnPolicyLevel(int iCdnPolicyLevel) {
        this.iCdnPolicyLevel = iCdnPolicyLevel;
    }

    public int getIEnableAutoBitRate() {
        return iEnableAutoBitRate;
    }

    public void setIEnableAutoBitRate(int iEnableAutoBitRate) {
        this.iEnableAutoBitRate = iEnableAutoBitRate;
    }

    public int getIStartTime() {
        return iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getBIsRoomSecret() {
        return bIsRoomSecret;
    }

    public void setBIsRoomSecret(int bIsRoomSecret) {
        this.bIsRoomSecret = bIsRoomSecret;
    }

    public int getIGameType() {
        return iGameType;
    }

    public void setIGameType(int iGameType) {
        this.iGameType = iGameType;
    }

    public long getLYYId() {
        return lYYId;
    }

    public void setLYYId(long lYYId) {
        this.lYYId = lYYId;
    }

    public long getLSignChannel() {
        return lSignChannel;
    }

    public void setLSignChannel(long lSignChannel) {
        this.lSignChannel = lSignChannel;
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

    public static final Parcelable.Creator<BeginLiveNotice> CREATOR = new Parcelable.Creator<BeginLiveNotice>() {
        public BeginLiveNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            BeginLiveNotice result = new BeginLiveNotice();
            result.readFrom(_is);
            return result;
        }

        public BeginLiveNotice[] newArray(int size) {
            return new BeginLiveNotice[size];
        }
    };

    public String className() {
        return "HUYA.BeginLiveNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BeginLiveNotice";
    }
}

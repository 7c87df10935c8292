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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * BeginLiveReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class BeginLiveReq extends JceStruct implements Cloneable, Parcelable {
    /** live title */
    @Nullable
    public String sLiveDesc = "";
    public int iCodecType = 0;
    /** screen type of the live room */
    public int iScreenType = 0;
    @Nullable
    public String sPassword = "";
    public int iNewGameId = 0;
    public int iBitRate = 0;
    public int iFrameRate = 0;
    @Nullable
    public Map<String, String> mMiscInfo = null;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iBandWidth = 0;
    public int iResolution = 0;
    /** top channel id */
    public long lTopSid = 0L;
    /** sub channel id */
    public long lSubSid = 0L;
    public int iShortChannel = 0;
    /** nickname */
    @Nullable
    public String sNickName = "";
    /** source type of the live room */
    public int iSourceType = 0;
    public int iPopupFlags = 0;
    public int iIsCdnSupport = 0;
    public int iPresentType = 0;
    @Nullable
    public String sGPSInfo = "";

    // Prototypes that tell the stream which types to decode.
    public static Map<String, String> cache_mMiscInfo = null;
    public static UserId cache_tId = null;

    public BeginLiveReq() {
    }

    public BeginLiveReq(String sLiveDesc, int iCodecType, int iScreenType, String sPassword, int iNewGameId, int iBitRate, int iFrameRate, Map<String, String> mMiscInfo, UserId tId, int iBandWidth, int iResolution, long lTopSid, long lSubSid, int iShortChannel, String sNickName, int iSourceType, int iPopupFlags, int iIsCdnSupport, int iPresentType, String sGPSInfo) {
        this.sLiveDesc = sLiveDesc;
        this.iCodecType = iCodecType;
        this.iScreenType = iScreenType;
        this.sPassword = sPassword;
        this.iNewGameId = iNewGameId;
        this.iBitRate = iBitRate;
        this.iFrameRate = iFrameRate;
        this.mMiscInfo = mMiscInfo;
        this.tId = tId;
        this.iBandWidth = iBandWidth;
        this.iResolution = iResolution;
        this.lTopSid = lTopSid;
        this.lSubSid = lSubSid;
        this.iShortChannel = iShortChannel;
        this.sNickName = sNickName;
        this.iSourceType = iSourceType;
        this.iPopupFlags = iPopupFlags;
        this.iIsCdnSupport = iIsCdnSupport;
        this.iPresentType = iPresentType;
        this.sGPSInfo = sGPSInfo;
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
        _ds.display(this.sLiveDesc, "sLiveDesc");
        _ds.display(this.iCodecType, "iCodecType");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.sPassword, "sPassword");
        _ds.display(this.iNewGameId, "iNewGameId");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.iFrameRate, "iFrameRate");
        _ds.display(this.mMiscInfo, "mMiscInfo");
        _ds.display(this.tId, "tId");
        _ds.display(this.iBandWidth, "iBandWidth");
        _ds.display(this.iResolution, "iResolution");
        _ds.display(this.lTopSid, "lTopSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.iShortChannel, "iShortChannel");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.iPopupFlags, "iPopupFlags");
        _ds.display(this.iIsCdnSupport, "iIsCdnSupport");
        _ds.display(this.iPresentType, "iPresentType");
        _ds.display(this.sGPSInfo, "sGPSInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BeginLiveReq.class != o.getClass()) {
            return false;
        }
        BeginLiveReq t = (BeginLiveReq) o;
        return JceUtil.equals(this.sLiveDesc, t.sLiveDesc)
                && JceUtil.equals(this.iCodecType, t.iCodecType)
                && JceUtil.equals(this.iScreenType, t.iScreenType)
                && JceUtil.equals(this.sPassword, t.sPassword)
                && JceUtil.equals(this.iNewGameId, t.iNewGameId)
                && JceUtil.equals(this.iBitRate, t.iBitRate)
                && JceUtil.equals(this.iFrameRate, t.iFrameRate)
                && JceUtil.equals(this.mMiscInfo, t.mMiscInfo)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iBandWidth, t.iBandWidth)
                && JceUtil.equals(this.iResolution, t.iResolution)
                && JceUtil.equals(this.lTopSid, t.lTopSid)
                && JceUtil.equals(this.lSubSid, t.lSubSid)
                && JceUtil.equals(this.iShortChannel, t.iShortChannel)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.iSourceType, t.iSourceType)
                && JceUtil.equals(this.iPopupFlags, t.iPopupFlags)
                && JceUtil.equals(this.iIsCdnSupport, t.iIsCdnSupport)
                && JceUtil.equals(this.iPresentType, t.iPresentType)
                && JceUtil.equals(this.sGPSInfo, t.sGPSInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sLiveDesc), JceUtil.hashCode(this.iCodecType), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.sPassword), JceUtil.hashCode(this.iNewGameId), JceUtil.hashCode(this.iBitRate), JceUtil.hashCode(this.iFrameRate), JceUtil.hashCode(this.mMiscInfo), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iBandWidth), JceUtil.hashCode(this.iResolution), JceUtil.hashCode(this.lTopSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.iShortChannel), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iPopupFlags), JceUtil.hashCode(this.iIsCdnSupport), JceUtil.hashCode(this.iPresentType), JceUtil.hashCode(this.sGPSInfo)});
    }

    public void readFrom(JceInputStream _is) {
        this.sLiveDesc = _is.readString(0, false);
        this.iCodecType = _is.read(this.iCodecType, 1, false);
        this.iScreenType = _is.read(this.iScreenType, 2, false);
        this.sPassword = _is.readString(3, false);
        this.iNewGameId = _is.read(this.iNewGameId, 4, false);
        this.iBitRate = _is.read(this.iBitRate, 5, false);
        this.iFrameRate = _is.read(this.iFrameRate, 6, false);
        if (cache_mMiscInfo == null) {
            cache_mMiscInfo = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mMiscInfo = _is.read(cache_mMiscInfo, 7, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 8, false);
        this.iBandWidth = _is.read(this.iBandWidth, 9, false);
        this.iResolution = _is.read(this.iResolution, 10, false);
        this.lTopSid = _is.read(this.lTopSid, 11, false);
        this.lSubSid = _is.read(this.lSubSid, 12, false);
        this.iShortChannel = _is.read(this.iShortChannel, 13, false);
        this.sNickName = _is.readString(14, false);
        this.iSourceType = _is.read(this.iSourceType, 15, false);
        this.iPopupFlags = _is.read(this.iPopupFlags, 16, false);
        this.iIsCdnSupport = _is.read(this.iIsCdnSupport, 17, false);
        this.iPresentType = _is.read(this.iPresentType, 18, false);
        this.sGPSInfo = _is.readString(19, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sLiveDesc != null) {
            _os.write(this.sLiveDesc, 0);
        }
        _os.write(this.iCodecType, 1);
        _os.write(this.iScreenType, 2);
        if (this.sPassword != null) {
            _os.write(this.sPassword, 3);
        }
        _os.write(this.iNewGameId, 4);
        _os.write(this.iBitRate, 5);
        _os.write(this.iFrameRate, 6);
        if (this.mMiscInfo != null) {
            _os.write(this.mMiscInfo, 7);
        }
        if (this.tId != null) {
            _os.write(this.tId, 8);
        }
        _os.write(this.iBandWidth, 9);
        _os.write(this.iResolution, 10);
        _os.write(this.lTopSid, 11);
        _os.write(this.lSubSid, 12);
        _os.write(this.iShortChannel, 13);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 14);
        }
        _os.write(this.iSourceType, 15);
        _os.write(this.iPopupFlags, 16);
        _os.write(this.iIsCdnSupport, 17);
        _os.write(this.iPresentType, 18);
        if (this.sGPSInfo != null) {
            _os.write(this.sGPSInfo, 19);
        }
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

    public static final Parcelable.Creator<BeginLiveReq> CREATOR = new Parcelable.Creator<BeginLiveReq>() {
        public BeginLiveReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            BeginLiveReq result = new BeginLiveReq();
            result.readFrom(_is);
            return result;
        }

        public BeginLiveReq[] newArray(int size) {
            return new BeginLiveReq[size];
        }
    };

    public String className() {
        return "HUYA.BeginLiveReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BeginLiveReq";
    }
}

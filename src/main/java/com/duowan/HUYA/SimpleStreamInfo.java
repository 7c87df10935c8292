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
import java.util.HashMap;
import java.util.Map;

/**
 * SimpleStreamInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class SimpleStreamInfo extends JceStruct implements Cloneable, Parcelable {
    public int iPriorityRate = 0;
    @Nullable
    public ArrayList<MultiStreamInfo> vMultiStreamInfo = null;
    public int iLineIndex = 0;
    public long lFreeFlag = 0L;
    public int iBitRate = 0;
    public int iHashPolicy = 0;
    public int iEnableAutoBitRate = 0;
    public int iDefaultBitRate = 0;
    public int iMobileWifiDefaultBitRate = 0;
    public int iCdnPolicyLevel = 0;
    @Nullable
    public String sStreamName = "";
    @Nullable
    public String sFlvUrl = "";
    @Nullable
    public String sFlvUrlSuffix = "";
    @Nullable
    public String sFlvAntiCode = "";
    @Nullable
    public ArrayList<String> vFlvIPList = null;
    public int iIsP2PSupport = 0;
    @Nullable
    public String sP2pUrl = "";
    @Nullable
    public String sP2pUrlSuffix = "";
    @Nullable
    public String sP2pAntiCode = "";
    public int iIsHEVCSupport = 0;
    @Nullable
    public String sHlsUrl = "";
    @Nullable
    public Map<String, String> mpExtArgs = null;
    @Nullable
    public ArrayList<String> vP2pIPList = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<MultiStreamInfo> cache_vMultiStreamInfo = null;
    public static ArrayList<String> cache_vFlvIPList = null;
    public static Map<String, String> cache_mpExtArgs = null;
    public static ArrayList<String> cache_vP2pIPList = null;

    public SimpleStreamInfo() {
    }

    public SimpleStreamInfo(int iPriorityRate, ArrayList<MultiStreamInfo> vMultiStreamInfo, int iLineIndex, long lFreeFlag, int iBitRate, int iHashPolicy, int iEnableAutoBitRate, int iDefaultBitRate, int iMobileWifiDefaultBitRate, int iCdnPolicyLevel, String sStreamName, String sFlvUrl, String sFlvUrlSuffix, String sFlvAntiCode, ArrayList<String> vFlvIPList, int iIsP2PSupport, String sP2pUrl, String sP2pUrlSuffix, String sP2pAntiCode, int iIsHEVCSupport, String sHlsUrl, Map<String, String> mpExtArgs, ArrayList<String> vP2pIPList) {
        this.iPriorityRate = iPriorityRate;
        this.vMultiStreamInfo = vMultiStreamInfo;
        this.iLineIndex = iLineIndex;
        this.lFreeFlag = lFreeFlag;
        this.iBitRate = iBitRate;
        this.iHashPolicy = iHashPolicy;
        this.iEnableAutoBitRate = iEnableAutoBitRate;
        this.iDefaultBitRate = iDefaultBitRate;
        this.iMobileWifiDefaultBitRate = iMobileWifiDefaultBitRate;
        this.iCdnPolicyLevel = iCdnPolicyLevel;
        this.sStreamName = sStreamName;
        this.sFlvUrl = sFlvUrl;
        this.sFlvUrlSuffix = sFlvUrlSuffix;
        this.sFlvAntiCode = sFlvAntiCode;
        this.vFlvIPList = vFlvIPList;
        this.iIsP2PSupport = iIsP2PSupport;
        this.sP2pUrl = sP2pUrl;
        this.sP2pUrlSuffix = sP2pUrlSuffix;
        this.sP2pAntiCode = sP2pAntiCode;
        this.iIsHEVCSupport = iIsHEVCSupport;
        this.sHlsUrl = sHlsUrl;
        this.mpExtArgs = mpExtArgs;
        this.vP2pIPList = vP2pIPList;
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
        _ds.display(this.iPriorityRate, "iPriorityRate");
        _ds.display(this.vMultiStreamInfo, "vMultiStreamInfo");
        _ds.display(this.iLineIndex, "iLineIndex");
        _ds.display(this.lFreeFlag, "lFreeFlag");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.iHashPolicy, "iHashPolicy");
        _ds.display(this.iEnableAutoBitRate, "iEnableAutoBitRate");
        _ds.display(this.iDefaultBitRate, "iDefaultBitRate");
        _ds.display(this.iMobileWifiDefaultBitRate, "iMobileWifiDefaultBitRate");
        _ds.display(this.iCdnPolicyLevel, "iCdnPolicyLevel");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.sFlvUrl, "sFlvUrl");
        _ds.display(this.sFlvUrlSuffix, "sFlvUrlSuffix");
        _ds.display(this.sFlvAntiCode, "sFlvAntiCode");
        _ds.display(this.vFlvIPList, "vFlvIPList");
        _ds.display(this.iIsP2PSupport, "iIsP2PSupport");
        _ds.display(this.sP2pUrl, "sP2pUrl");
        _ds.display(this.sP2pUrlSuffix, "sP2pUrlSuffix");
        _ds.display(this.sP2pAntiCode, "sP2pAntiCode");
        _ds.display(this.iIsHEVCSupport, "iIsHEVCSupport");
        _ds.display(this.sHlsUrl, "sHlsUrl");
        _ds.display(this.mpExtArgs, "mpExtArgs");
        _ds.display(this.vP2pIPList, "vP2pIPList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SimpleStreamInfo.class != o.getClass()) {
            return false;
        }
        SimpleStreamInfo t = (SimpleStreamInfo) o;
        return JceUtil.equals(this.iPriorityRate, t.iPriorityRate)
                && JceUtil.equals(this.vMultiStreamInfo, t.vMultiStreamInfo)
                && JceUtil.equals(this.iLineIndex, t.iLineIndex)
                && JceUtil.equals(this.lFreeFlag, t.lFreeFlag)
                && JceUtil.equals(this.iBitRate, t.iBitRate)
                && JceUtil.equals(this.iHashPolicy, t.iHashPolicy)
                && JceUtil.equals(this.iEnableAutoBitRate, t.iEnableAutoBitRate)
                && JceUtil.equals(this.iDefaultBitRate, t.iDefaultBitRate)
                && JceUtil.equals(this.iMobileWifiDefaultBitRate, t.iMobileWifiDefaultBitRate)
                && JceUtil.equals(this.iCdnPolicyLevel, t.iCdnPolicyLevel)
                && JceUtil.equals(this.sStreamName, t.sStreamName)
                && JceUtil.equals(this.sFlvUrl, t.sFlvUrl)
                && JceUtil.equals(this.sFlvUrlSuffix, t.sFlvUrlSuffix)
                && JceUtil.equals(this.sFlvAntiCode, t.sFlvAntiCode)
                && JceUtil.equals(this.vFlvIPList, t.vFlvIPList)
                && JceUtil.equals(this.iIsP2PSupport, t.iIsP2PSupport)
                && JceUtil.equals(this.sP2pUrl, t.sP2pUrl)
                && JceUtil.equals(this.sP2pUrlSuffix, t.sP2pUrlSuffix)
                && JceUtil.equals(this.sP2pAntiCode, t.sP2pAntiCode)
                && JceUtil.equals(this.iIsHEVCSupport, t.iIsHEVCSupport)
                && JceUtil.equals(this.sHlsUrl, t.sHlsUrl)
                && JceUtil.equals(this.mpExtArgs, t.mpExtArgs)
                && JceUtil.equals(this.vP2pIPList, t.vP2pIPList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPriorityRate), JceUtil.hashCode(this.vMultiStreamInfo), JceUtil.hashCode(this.iLineIndex), JceUtil.hashCode(this.lFreeFlag), JceUtil.hashCode(this.iBitRate), JceUtil.hashCode(this.iHashPolicy), JceUtil.hashCode(this.iEnableAutoBitRate), JceUtil.hashCode(this.iDefaultBitRate), JceUtil.hashCode(this.iMobileWifiDefaultBitRate), JceUtil.hashCode(this.iCdnPolicyLevel), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.sFlvUrl), JceUtil.hashCode(this.sFlvUrlSuffix), JceUtil.hashCode(this.sFlvAntiCode), JceUtil.hashCode(this.vFlvIPList), JceUtil.hashCode(this.iIsP2PSupport), JceUtil.hashCode(this.sP2pUrl), JceUtil.hashCode(this.sP2pUrlSuffix), JceUtil.hashCode(this.sP2pAntiCode), JceUtil.hashCode(this.iIsHEVCSupport), JceUtil.hashCode(this.sHlsUrl), JceUtil.hashCode(this.mpExtArgs), JceUtil.hashCode(this.vP2pIPList)});
    }

    public void readFrom(JceInputStream _is) {
        this.iPriorityRate = _is.read(this.iPriorityRate, 0, false);
        if (cache_vMultiStreamInfo == null) {
            cache_vMultiStreamInfo = new ArrayList<>(Collections.singletonList(new MultiStreamInfo()));
        }
        this.vMultiStreamInfo = _is.read(cache_vMultiStreamInfo, 1, false);
        this.iLineIndex = _is.read(this.iLineIndex, 2, false);
        this.lFreeFlag = _is.read(this.lFreeFlag, 3, false);
        this.iBitRate = _is.read(this.iBitRate, 4, false);
        this.iHashPolicy = _is.read(this.iHashPolicy, 5, false);
        this.iEnableAutoBitRate = _is.read(this.iEnableAutoBitRate, 6, false);
        this.iDefaultBitRate = _is.read(this.iDefaultBitRate, 7, false);
        this.iMobileWifiDefaultBitRate = _is.read(this.iMobileWifiDefaultBitRate, 8, false);
        this.iCdnPolicyLevel = _is.read(this.iCdnPolicyLevel, 9, false);
        this.sStreamName = _is.readString(10, false);
        this.sFlvUrl = _is.readString(11, false);
        this.sFlvUrlSuffix = _is.readString(12, false);
        this.sFlvAntiCode = _is.readString(13, false);
        if (cache_vFlvIPList == null) {
            cache_vFlvIPList = new ArrayList<>(Collections.singletonList(""));
        }
        this.vFlvIPList = _is.read(cache_vFlvIPList, 14, false);
        this.iIsP2PSupport = _is.read(this.iIsP2PSupport, 15, false);
        this.sP2pUrl = _is.readString(16, false);
        this.sP2pUrlSuffix = _is.readString(17, false);
        this.sP2pAntiCode = _is.readString(18, false);
        this.iIsHEVCSupport = _is.read(this.iIsHEVCSupport, 19, false);
        this.sHlsUrl = _is.readString(20, false);
        if (cache_mpExtArgs == null) {
            cache_mpExtArgs = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mpExtArgs = _is.read(cache_mpExtArgs, 21, false);
        if (cache_vP2pIPList == null) {
            cache_vP2pIPList = new ArrayList<>(Collections.singletonList(""));
        }
        this.vP2pIPList = _is.read(cache_vP2pIPList, 22, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPriorityRate, 0);
        if (this.vMultiStreamInfo != null) {
            _os.write(this.vMultiStreamInfo, 1);
        }
        _os.write(this.iLineIndex, 2);
        _os.write(this.lFreeFlag, 3);
        _os.write(this.iBitRate, 4);
        _os.write(this.iHashPolicy, 5);
        _os.write(this.iEnableAutoBitRate, 6);
        _os.write(this.iDefaultBitRate, 7);
        _os.write(this.iMobileWifiDefaultBitRate, 8);
        _os.write(this.iCdnPolicyLevel, 9);
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 10);
        }
        if (this.sFlvUrl != null) {
            _os.write(this.sFlvUrl, 11);
        }
        if (this.sFlvUrlSuffix != null) {
            _os.write(this.sFlvUrlSuffix, 12);
        }
        if (this.sFlvAntiCode != null) {
            _os.write(this.sFlvAntiCode, 13);
        }
        if (this.vFlvIPList != null) {
            _os.write(this.vFlvIPList, 14);
        }
        _os.write(this.iIsP2PSupport, 15);
        if (this.sP2pUrl != null) {
            _os.write(this.sP2pUrl, 16);
        }
        if (this.sP2pUrlSuffix != null) {
            _os.write(this.sP2pUrlSuffix, 17);
        }
        if (this.sP2pAntiCode != null) {
            _os.write(this.sP2pAntiCode, 18);
        }
        _os.write(this.iIsHEVCSupport, 19);
        if (this.sHlsUrl != null) {
            _os.write(this.sHlsUrl, 20);
        }
        if (this.mpExtArgs != null) {
            _os.write(this.mpExtArgs, 21);
        }
        if (this.vP2pIPList != null) {
            _os.write(this.vP2pIPList, 22);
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

    public static final Parcelable.Creator<SimpleStreamInfo> CREATOR = new Parcelable.Creator<SimpleStreamInfo>() {
        public SimpleStreamInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SimpleStreamInfo result = new SimpleStreamInfo();
            result.readFrom(_is);
            return result;
        }

        public SimpleStreamInfo[] newArray(int size) {
            return new SimpleStreamInfo[size];
        }
    };

    public String className() {
        return "HUYA.SimpleStreamInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SimpleStreamInfo";
    }
}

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
 * StreamInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class StreamInfo extends JceStruct implements Cloneable, Parcelable {
    public int iLineIndex = 0;
    @Nullable
    public String sHlsUrlSuffix = "";
    /** presenter uid */
    public long lPresenterUid = 0L;
    /** top channel id */
    public long lChannelId = 0L;
    /** sub channel id */
    public long lSubChannelId = 0L;
    @Nullable
    public String sCdnType = "";
    public int iIsMaster = 0;
    @Nullable
    public String sStreamName = "";
    @Nullable
    public String sFlvUrl = "";
    @Nullable
    public String sFlvUrlSuffix = "";
    @Nullable
    public String sFlvAntiCode = "";
    public int iIsMultiStream = 0;
    public int iMobilePriorityRate = 0;
    @Nullable
    public ArrayList<String> vFlvIPList = null;
    public int iIsP2PSupport = 0;
    @Nullable
    public String sP2pUrl = "";
    @Nullable
    public String sP2pUrlSuffix = "";
    @Nullable
    public String sP2pAntiCode = "";
    @Nullable
    public ArrayList<String> vP2pIPList = null;
    @Nullable
    public String sHlsUrl = "";
    public long lFreeFlag = 0L;
    public int iIsHEVCSupport = 0;
    @Nullable
    public Map<String, String> mpExtArgs = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<String> cache_vFlvIPList = null;
    public static ArrayList<String> cache_vP2pIPList = null;
    public static Map<String, String> cache_mpExtArgs = null;

    public StreamInfo() {
    }

    public StreamInfo(int iLineIndex, String sHlsUrlSuffix, long lPresenterUid, long lChannelId, long lSubChannelId, String sCdnType, int iIsMaster, String sStreamName, String sFlvUrl, String sFlvUrlSuffix, String sFlvAntiCode, int iIsMultiStream, int iMobilePriorityRate, ArrayList<String> vFlvIPList, int iIsP2PSupport, String sP2pUrl, String sP2pUrlSuffix, String sP2pAntiCode, ArrayList<String> vP2pIPList, String sHlsUrl, long lFreeFlag, int iIsHEVCSupport, Map<String, String> mpExtArgs) {
        this.iLineIndex = iLineIndex;
        this.sHlsUrlSuffix = sHlsUrlSuffix;
        this.lPresenterUid = lPresenterUid;
        this.lChannelId = lChannelId;
        this.lSubChannelId = lSubChannelId;
        this.sCdnType = sCdnType;
        this.iIsMaster = iIsMaster;
        this.sStreamName = sStreamName;
        this.sFlvUrl = sFlvUrl;
        this.sFlvUrlSuffix = sFlvUrlSuffix;
        this.sFlvAntiCode = sFlvAntiCode;
        this.iIsMultiStream = iIsMultiStream;
        this.iMobilePriorityRate = iMobilePriorityRate;
        this.vFlvIPList = vFlvIPList;
        this.iIsP2PSupport = iIsP2PSupport;
        this.sP2pUrl = sP2pUrl;
        this.sP2pUrlSuffix = sP2pUrlSuffix;
        this.sP2pAntiCode = sP2pAntiCode;
        this.vP2pIPList = vP2pIPList;
        this.sHlsUrl = sHlsUrl;
        this.lFreeFlag = lFreeFlag;
        this.iIsHEVCSupport = iIsHEVCSupport;
        this.mpExtArgs = mpExtArgs;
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
        _ds.display(this.iLineIndex, "iLineIndex");
        _ds.display(this.sHlsUrlSuffix, "sHlsUrlSuffix");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lSubChannelId, "lSubChannelId");
        _ds.display(this.sCdnType, "sCdnType");
        _ds.display(this.iIsMaster, "iIsMaster");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.sFlvUrl, "sFlvUrl");
        _ds.display(this.sFlvUrlSuffix, "sFlvUrlSuffix");
        _ds.display(this.sFlvAntiCode, "sFlvAntiCode");
        _ds.display(this.iIsMultiStream, "iIsMultiStream");
        _ds.display(this.iMobilePriorityRate, "iMobilePriorityRate");
        _ds.display(this.vFlvIPList, "vFlvIPList");
        _ds.display(this.iIsP2PSupport, "iIsP2PSupport");
        _ds.display(this.sP2pUrl, "sP2pUrl");
        _ds.display(this.sP2pUrlSuffix, "sP2pUrlSuffix");
        _ds.display(this.sP2pAntiCode, "sP2pAntiCode");
        _ds.display(this.vP2pIPList, "vP2pIPList");
        _ds.display(this.sHlsUrl, "sHlsUrl");
        _ds.display(this.lFreeFlag, "lFreeFlag");
        _ds.display(this.iIsHEVCSupport, "iIsHEVCSupport");
        _ds.display(this.mpExtArgs, "mpExtArgs");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StreamInfo.class != o.getClass()) {
            return false;
        }
        StreamInfo t = (StreamInfo) o;
        return JceUtil.equals(this.iLineIndex, t.iLineIndex)
                && JceUtil.equals(this.sHlsUrlSuffix, t.sHlsUrlSuffix)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.lChannelId, t.lChannelId)
                && JceUtil.equals(this.lSubChannelId, t.lSubChannelId)
                && JceUtil.equals(this.sCdnType, t.sCdnType)
                && JceUtil.equals(this.iIsMaster, t.iIsMaster)
                && JceUtil.equals(this.sStreamName, t.sStreamName)
                && JceUtil.equals(this.sFlvUrl, t.sFlvUrl)
                && JceUtil.equals(this.sFlvUrlSuffix, t.sFlvUrlSuffix)
                && JceUtil.equals(this.sFlvAntiCode, t.sFlvAntiCode)
                && JceUtil.equals(this.iIsMultiStream, t.iIsMultiStream)
                && JceUtil.equals(this.iMobilePriorityRate, t.iMobilePriorityRate)
                && JceUtil.equals(this.vFlvIPList, t.vFlvIPList)
                && JceUtil.equals(this.iIsP2PSupport, t.iIsP2PSupport)
                && JceUtil.equals(this.sP2pUrl, t.sP2pUrl)
                && JceUtil.equals(this.sP2pUrlSuffix, t.sP2pUrlSuffix)
                && JceUtil.equals(this.sP2pAntiCode, t.sP2pAntiCode)
                && JceUtil.equals(this.vP2pIPList, t.vP2pIPList)
                && JceUtil.equals(this.sHlsUrl, t.sHlsUrl)
                && JceUtil.equals(this.lFreeFlag, t.lFreeFlag)
                && JceUtil.equals(this.iIsHEVCSupport, t.iIsHEVCSupport)
                && JceUtil.equals(this.mpExtArgs, t.mpExtArgs);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLineIndex), JceUtil.hashCode(this.sHlsUrlSuffix), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lSubChannelId), JceUtil.hashCode(this.sCdnType), JceUtil.hashCode(this.iIsMaster), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.sFlvUrl), JceUtil.hashCode(this.sFlvUrlSuffix), JceUtil.hashCode(this.sFlvAntiCode), JceUtil.hashCode(this.iIsMultiStream), JceUtil.hashCode(this.iMobilePriorityRate), JceUtil.hashCode(this.vFlvIPList), JceUtil.hashCode(this.iIsP2PSupport), JceUtil.hashCode(this.sP2pUrl), JceUtil.hashCode(this.sP2pUrlSuffix), JceUtil.hashCode(this.sP2pAntiCode), JceUtil.hashCode(this.vP2pIPList), JceUtil.hashCode(this.sHlsUrl), JceUtil.hashCode(this.lFreeFlag), JceUtil.hashCode(this.iIsHEVCSupport), JceUtil.hashCode(this.mpExtArgs)});
    }

    public void readFrom(JceInputStream _is) {
        this.iLineIndex = _is.read(this.iLineIndex, 0, false);
        this.sHlsUrlSuffix = _is.readString(1, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 2, false);
        this.lChannelId = _is.read(this.lChannelId, 3, false);
        this.lSubChannelId = _is.read(this.lSubChannelId, 4, false);
        this.sCdnType = _is.readString(5, false);
        this.iIsMaster = _is.read(this.iIsMaster, 6, false);
        this.sStreamName = _is.readString(7, false);
        this.sFlvUrl = _is.readString(8, false);
        this.sFlvUrlSuffix = _is.readString(9, false);
        this.sFlvAntiCode = _is.readString(10, false);
        this.iIsMultiStream = _is.read(this.iIsMultiStream, 11, false);
        this.iMobilePriorityRate = _is.read(this.iMobilePriorityRate, 12, false);
        if (cache_vFlvIPList == null) {
            cache_vFlvIPList = new ArrayList<>(Collections.singletonList(""));
        }
        this.vFlvIPList = _is.read(cache_vFlvIPList, 13, false);
        this.iIsP2PSupport = _is.read(this.iIsP2PSupport, 14, false);
        this.sP2pUrl = _is.readString(15, false);
        this.sP2pUrlSuffix = _is.readString(16, false);
        this.sP2pAntiCode = _is.readString(17, false);
        if (cache_vP2pIPList == null) {
            cache_vP2pIPList = new ArrayList<>(Collections.singletonList(""));
        }
        this.vP2pIPList = _is.read(cache_vP2pIPList, 18, false);
        this.sHlsUrl = _is.readString(19, false);
        this.lFreeFlag = _is.read(this.lFreeFlag, 20, false);
        this.iIsHEVCSupport = _is.read(this.iIsHEVCSupport, 21, false);
        if (cache_mpExtArgs == null) {
            cache_mpExtArgs = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mpExtArgs = _is.read(cache_mpExtArgs, 22, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLineIndex, 0);
        if (this.sHlsUrlSuffix != null) {
            _os.write(this.sHlsUrlSuffix, 1);
        }
        _os.write(this.lPresenterUid, 2);
        _os.write(this.lChannelId, 3);
        _os.write(this.lSubChannelId, 4);
        if (this.sCdnType != null) {
            _os.write(this.sCdnType, 5);
        }
        _os.write(this.iIsMaster, 6);
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 7);
        }
        if (this.sFlvUrl != null) {
            _os.write(this.sFlvUrl, 8);
        }
        if (this.sFlvUrlSuffix != null) {
            _os.write(this.sFlvUrlSuffix, 9);
        }
        if (this.sFlvAntiCode != null) {
            _os.write(this.sFlvAntiCode, 10);
        }
        _os.write(this.iIsMultiStream, 11);
        _os.write(this.iMobilePriorityRate, 12);
        if (this.vFlvIPList != null) {
            _os.write(this.vFlvIPList, 13);
        }
        _os.write(this.iIsP2PSupport, 14);
        if (this.sP2pUrl != null) {
            _os.write(this.sP2pUrl, 15);
        }
        if (this.sP2pUrlSuffix != null) {
            _os.write(this.sP2pUrlSuffix, 16);
        }
        if (this.sP2pAntiCode != null) {
            _os.write(this.sP2pAntiCode, 17);
        }
        if (this.vP2pIPList != null) {
            _os.write(this.vP2pIPList, 18);
        }
        if (this.sHlsUrl != null) {
            _os.write(this.sHlsUrl, 19);
        }
        _os.write(this.lFreeFlag, 20);
        _os.write(this.iIsHEVCSupport, 21);
        if (this.mpExtArgs != null) {
            _os.write(this.mpExtArgs, 22);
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

    public static final Parcelable.Creator<StreamInfo> CREATOR = new Parcelable.Creator<StreamInfo>() {
        public StreamInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            StreamInfo result = new StreamInfo();
            result.readFrom(_is);
            return result;
        }

        public StreamInfo[] newArray(int size) {
            return new StreamInfo[size];
        }
    };

    public String className() {
        return "HUYA.StreamInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StreamInfo";
    }
}

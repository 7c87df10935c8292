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
 * BeginLiveRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class BeginLiveRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRespCode = 0;
    @Nullable
    public String sMesssage = "";
    @Nullable
    public String sStreamName = "";
    @Nullable
    public String sUpStreamAddress = "";
    @Nullable
    public String sAdditionParam = "";
    @Nullable
    public ArrayList<PopupButtonInfo> vButtonInfo = null;
    /** title */
    @Nullable
    public String sTitle = "";
    public int iHeartbeatInterval = 0;
    /** live session id */
    public long lLiveId = 0L;
    public int iIsMultiStream = 0;
    @Nullable
    public ArrayList<String> vSwitchStreamUrl = null;
    @Nullable
    public Map<Long, Long> mpMultiStream = null;
    public long lMultiStreamFlag = 0L;
    public int iStreamType = 0;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<PopupButtonInfo> cache_vButtonInfo = null;
    public static ArrayList<String> cache_vSwitchStreamUrl = null;
    public static Map<Long, Long> cache_mpMultiStream = null;

    public BeginLiveRsp() {
    }

    public BeginLiveRsp(int iRespCode, String sMesssage, String sStreamName, String sUpStreamAddress, String sAdditionParam, ArrayList<PopupButtonInfo> vButtonInfo, String sTitle, int iHeartbeatInterval, long lLiveId, int iIsMultiStream, ArrayList<String> vSwitchStreamUrl, Map<Long, Long> mpMultiStream, long lMultiStreamFlag, int iStreamType) {
        this.iRespCode = iRespCode;
        this.sMesssage = sMesssage;
        this.sStreamName = sStreamName;
        this.sUpStreamAddress = sUpStreamAddress;
        this.sAdditionParam = sAdditionParam;
        this.vButtonInfo = vButtonInfo;
        this.sTitle = sTitle;
        this.iHeartbeatInterval = iHeartbeatInterval;
        this.lLiveId = lLiveId;
        this.iIsMultiStream = iIsMultiStream;
        this.vSwitchStreamUrl = vSwitchStreamUrl;
        this.mpMultiStream = mpMultiStream;
        this.lMultiStreamFlag = lMultiStreamFlag;
        this.iStreamType = iStreamType;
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
        _ds.display(this.iRespCode, "iRespCode");
        _ds.display(this.sMesssage, "sMesssage");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.sUpStreamAddress, "sUpStreamAddress");
        _ds.display(this.sAdditionParam, "sAdditionParam");
        _ds.display(this.vButtonInfo, "vButtonInfo");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.iHeartbeatInterval, "iHeartbeatInterval");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iIsMultiStream, "iIsMultiStream");
        _ds.display(this.vSwitchStreamUrl, "vSwitchStreamUrl");
        _ds.display(this.mpMultiStream, "mpMultiStream");
        _ds.display(this.lMultiStreamFlag, "lMultiStreamFlag");
        _ds.display(this.iStreamType, "iStreamType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BeginLiveRsp.class != o.getClass()) {
            return false;
        }
        BeginLiveRsp t = (BeginLiveRsp) o;
        return JceUtil.equals(this.iRespCode, t.iRespCode)
                && JceUtil.equals(this.sMesssage, t.sMesssage)
                && JceUtil.equals(this.sStreamName, t.sStreamName)
                && JceUtil.equals(this.sUpStreamAddress, t.sUpStreamAddress)
                && JceUtil.equals(this.sAdditionParam, t.sAdditionParam)
                && JceUtil.equals(this.vButtonInfo, t.vButtonInfo)
                && JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.iHeartbeatInterval, t.iHeartbeatInterval)
                && JceUtil.equals(this.lLiveId, t.lLiveId)
                && JceUtil.equals(this.iIsMultiStream, t.iIsMultiStream)
                && JceUtil.equals(this.vSwitchStreamUrl, t.vSwitchStreamUrl)
                && JceUtil.equals(this.mpMultiStream, t.mpMultiStream)
                && JceUtil.equals(this.lMultiStreamFlag, t.lMultiStreamFlag)
                && JceUtil.equals(this.iStreamType, t.iStreamType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRespCode), JceUtil.hashCode(this.sMesssage), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.sUpStreamAddress), JceUtil.hashCode(this.sAdditionParam), JceUtil.hashCode(this.vButtonInfo), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iHeartbeatInterval), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iIsMultiStream), JceUtil.hashCode(this.vSwitchStreamUrl), JceUtil.hashCode(this.mpMultiStream), JceUtil.hashCode(this.lMultiStreamFlag), JceUtil.hashCode(this.iStreamType)});
    }

    public void readFrom(JceInputStream _is) {
        this.iRespCode = _is.read(this.iRespCode, 0, false);
        this.sMesssage = _is.readString(1, false);
        this.sStreamName = _is.readString(2, false);
        this.sUpStreamAddress = _is.readString(3, false);
        this.sAdditionParam = _is.readString(4, false);
        if (cache_vButtonInfo == null) {
            cache_vButtonInfo = new ArrayList<>(Collections.singletonList(new PopupButtonInfo()));
        }
        this.vButtonInfo = _is.read(cache_vButtonInfo, 5, false);
        this.sTitle = _is.readString(6, false);
        this.iHeartbeatInterval = _is.read(this.iHeartbeatInterval, 7, false);
        this.lLiveId = _is.read(this.lLiveId, 8, false);
        this.iIsMultiStream = _is.read(this.iIsMultiStream, 9, false);
        if (cache_vSwitchStreamUrl == null) {
            cache_vSwitchStreamUrl = new ArrayList<>(Collections.singletonList(""));
        }
        this.vSwitchStreamUrl = _is.read(cache_vSwitchStreamUrl, 10, false);
        if (cache_mpMultiStream == null) {
            cache_mpMultiStream = new HashMap<>(Collections.singletonMap(0L, 0L));
        }
        this.mpMultiStream = _is.read(cache_mpMultiStream, 11, false);
        this.lMultiStreamFlag = _is.read(this.lMultiStreamFlag, 12, false);
        this.iStreamType = _is.read(this.iStreamType, 13, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRespCode, 0);
        if (this.sMesssage != null) {
            _os.write(this.sMesssage, 1);
        }
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 2);
        }
        if (this.sUpStreamAddress != null) {
            _os.write(this.sUpStreamAddress, 3);
        }
        if (this.sAdditionParam != null) {
            _os.write(this.sAdditionParam, 4);
        }
        if (this.vButtonInfo != null) {
            _os.write(this.vButtonInfo, 5);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 6);
        }
        _os.write(this.iHeartbeatInterval, 7);
        _os.write(this.lLiveId, 8);
        _os.write(this.iIsMultiStream, 9);
        if (this.vSwitchStreamUrl != null) {
            _os.write(this.vSwitchStreamUrl, 10);
        }
        if (this.mpMultiStream != null) {
            _os.write(this.mpMultiStream, 11);
        }
        _os.write(this.lMultiStreamFlag, 12);
        _os.write(this.iStreamType, 13);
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

    public static final Parcelable.Creator<BeginLiveRsp> CREATOR = new Parcelable.Creator<BeginLiveRsp>() {
        public BeginLiveRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            BeginLiveRsp result = new BeginLiveRsp();
            result.readFrom(_is);
            return result;
        }

        public BeginLiveRsp[] newArray(int size) {
            return new BeginLiveRsp[size];
        }
    };

    public String className() {
        return "HUYA.BeginLiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BeginLiveRsp";
    }
}

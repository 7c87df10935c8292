/*
 * Describes a stream source in the JCE tagged format with 25 fields under tags 0 to 24. These
 * cover version bounds, CDN type, channel and presenter ids, FLV, HLS and P2P URL parts with their
 * anti codes, line and priority values, a list of FLV IP strings and a free flag. readFrom and
 * writeTo fix the tag for each field. writeToParcel and CREATOR carry those bytes through a
 * Parcel. display, equals, hashCode and the full constructor all follow tag order rather than the
 * order in which the fields are declared.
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

public class LimitedStreamInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array written by writeToParcel and decodes it through readFrom,
     * so every tag must match between readFrom and writeTo.
     */
    public static final Creator<LimitedStreamInfo> CREATOR = new Creator<LimitedStreamInfo>() {
        @Override
        public LimitedStreamInfo createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(data);
            LimitedStreamInfo rsp = new LimitedStreamInfo();
            rsp.readFrom(ji);
            return rsp;
        }

        @Override
        public LimitedStreamInfo[] newArray(int size) {
            return new LimitedStreamInfo[size];
        }
    };
    /**
     * A static template list, created on the first readFrom call and then shared by every
     * instance. Its single empty-string element tells the JCE reader to decode tag 19 as a list of
     * strings.
     */
    public static ArrayList<String> cache_vFlvIPList;
    public long lChannelId = 0;
    public long lFreeFlag = 0;
    public long lPresenterUid = 0;
    public long lSubChannelId = 0;
    @Nullable
    public String sCdnType = "";
    @Nullable
    public String sFlvAntiCode = "";
    @Nullable
    public String sFlvUrl = "";
    @Nullable
    public String sFlvUrlSuffix = "";
    @Nullable
    public String sHlsAntiCode = "";
    @Nullable
    public String sHlsUrl = "";
    @Nullable
    public String sHlsUrlSuffix = "";
    @Nullable
    public String sP2pAntiCode = "";
    @Nullable
    public String sP2pUrl = "";
    @Nullable
    public String sP2pUrlSuffix = "";
    @Nullable
    public String sStreamName = "";
    public int iIsMaster = 0;
    public int iIsMultiStream = 0;
    public int iIsP2PSupport = 0;
    public int iLineIndex = 0;
    public int iMobilePriorityRate = 0;
    public int iPCPriorityRate = 0;
    public int iVerMax = 0;
    public int iVerMin = 0;
    public int iWebPriorityRate = 0;
    @Nullable
    public ArrayList<String> vFlvIPList = null;

    public LimitedStreamInfo() {
    }

    /**
     * The parameters run in tag order from iVerMin (tag 0) to lFreeFlag (tag 24). The list
     * argument is stored by reference, so later changes made through the caller's list show up in
     * this object.
     */
    public LimitedStreamInfo(int iVerMin, int iVerMax, String sCdnType, int iIsMaster, long lChannelId, long lSubChannelId, long lPresenterUid, String sStreamName, String sFlvUrl, String sFlvUrlSuffix, String sFlvAntiCode, String sHlsUrl, String sHlsUrlSuffix, String sHlsAntiCode, int iLineIndex, int iIsMultiStream, int iPCPriorityRate, int iWebPriorityRate, int iMobilePriorityRate, ArrayList<String> vFlvIPList, int iIsP2PSupport, String sP2pUrl, String sP2pUrlSuffix, String sP2pAntiCode, long lFreeFlag) {
        this.iVerMin = iVerMin;
        this.iVerMax = iVerMax;
        this.sCdnType = sCdnType;
        this.iIsMaster = iIsMaster;
        this.lChannelId = lChannelId;
        this.lSubChannelId = lSubChannelId;
        this.lPresenterUid = lPresenterUid;
        this.sStreamName = sStreamName;
        this.sFlvUrl = sFlvUrl;
        this.sFlvUrlSuffix = sFlvUrlSuffix;
        this.sFlvAntiCode = sFlvAntiCode;
        this.sHlsUrl = sHlsUrl;
        this.sHlsUrlSuffix = sHlsUrlSuffix;
        this.sHlsAntiCode = sHlsAntiCode;
        this.iLineIndex = iLineIndex;
        this.iIsMultiStream = iIsMultiStream;
        this.iPCPriorityRate = iPCPriorityRate;
        this.iWebPriorityRate = iWebPriorityRate;
        this.iMobilePriorityRate = iMobilePriorityRate;
        this.vFlvIPList = vFlvIPList;
        this.iIsP2PSupport = iIsP2PSupport;
        this.sP2pUrl = sP2pUrl;
        this.sP2pUrlSuffix = sP2pUrlSuffix;
        this.sP2pAntiCode = sP2pAntiCode;
        this.lFreeFlag = lFreeFlag;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
        // Prints every field under its name at the given indent level, in tag order from 0 to 24,
        // including the list at tag 19.
        JceDisplayer displayer = new JceDisplayer(_os_, _level_);
        displayer.display(this.iVerMin, "iVerMin");
        displayer.display(this.iVerMax, "iVerMax");
        displayer.display(this.sCdnType, "sCdnType");
        displayer.display(this.iIsMaster, "iIsMaster");
        displayer.display(this.lChannelId, "lChannelId");
        displayer.display(this.lSubChannelId, "lSubChannelId");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.sStreamName, "sStreamName");
        displayer.display(this.sFlvUrl, "sFlvUrl");
        displayer.display(this.sFlvUrlSuffix, "sFlvUrlSuffix");
        displayer.display(this.sFlvAntiCode, "sFlvAntiCode");
        displayer.display(this.sHlsUrl, "sHlsUrl");
        displayer.display(this.sHlsUrlSuffix, "sHlsUrlSuffix");
        displayer.display(this.sHlsAntiCode, "sHlsAntiCode");
        displayer.display(this.iLineIndex, "iLineIndex");
        displayer.display(this.iIsMultiStream, "iIsMultiStream");
        displayer.display(this.iPCPriorityRate, "iPCPriorityRate");
        displayer.display(this.iWebPriorityRate, "iWebPriorityRate");
        displayer.display(this.iMobilePriorityRate, "iMobilePriorityRate");
        displayer.display(this.vFlvIPList, "vFlvIPList");
        displayer.display(this.iIsP2PSupport, "iIsP2PSupport");
        displayer.display(this.sP2pUrl, "sP2pUrl");
        displayer.display(this.sP2pUrlSuffix, "sP2pUrlSuffix");
        displayer.display(this.sP2pAntiCode, "sP2pAntiCode");
        displayer.display(this.lFreeFlag, "lFreeFlag");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other class, including a subclass, makes the objects unequal before any field is
        // checked.
        if (o == null || LimitedStreamInfo.class != o.getClass()) {
            return false;
        }
        LimitedStreamInfo t = (LimitedStreamInfo) o;
        // All 25 fields are compared in tag order, and the chain stops at the first mismatch.
        // vFlvIPList is compared by JceUtil.equals, so it is judged by that utility on its
        // contents, not by reference alone.
        if (JceUtil.equals(this.iVerMin, t.iVerMin) && JceUtil.equals(this.iVerMax, t.iVerMax) && JceUtil.equals(this.sCdnType, t.sCdnType) && JceUtil.equals(this.iIsMaster, t.iIsMaster) && JceUtil.equals(this.lChannelId, t.lChannelId) && JceUtil.equals(this.lSubChannelId, t.lSubChannelId) && JceUtil.equals(this.lPresenterUid, t.lPresenterUid) && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.sFlvUrl, t.sFlvUrl) && JceUtil.equals(this.sFlvUrlSuffix, t.sFlvUrlSuffix) && JceUtil.equals(this.sFlvAntiCode, t.sFlvAntiCode) && JceUtil.equals(this.sHlsUrl, t.sHlsUrl) && JceUtil.equals(this.sHlsUrlSuffix, t.sHlsUrlSuffix) && JceUtil.equals(this.sHlsAntiCode, t.sHlsAntiCode) && JceUtil.equals(this.iLineIndex, t.iLineIndex) && JceUtil.equals(this.iIsMultiStream, t.iIsMultiStream) && JceUtil.equals(this.iPCPriorityRate, t.iPCPriorityRate) && JceUtil.equals(this.iWebPriorityRate, t.iWebPriorityRate) && JceUtil.equals(this.iMobilePriorityRate, t.iMobilePriorityRate) && JceUtil.equals(this.vFlvIPList, t.vFlvIPList) && JceUtil.equals(this.iIsP2PSupport, t.iIsP2PSupport) && JceUtil.equals(this.sP2pUrl, t.sP2pUrl) && JceUtil.equals(this.sP2pUrlSuffix, t.sP2pUrlSuffix) && JceUtil.equals(this.sP2pAntiCode, t.sP2pAntiCode) && JceUtil.equals(this.lFreeFlag, t.lFreeFlag)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the same 25 fields that equals compares, in the same
        // order, keeping hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iVerMin), JceUtil.hashCode(this.iVerMax), JceUtil.hashCode(this.sCdnType), JceUtil.hashCode(this.iIsMaster), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lSubChannelId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.sFlvUrl), JceUtil.hashCode(this.sFlvUrlSuffix), JceUtil.hashCode(this.sFlvAntiCode), JceUtil.hashCode(this.sHlsUrl), JceUtil.hashCode(this.sHlsUrlSuffix), JceUtil.hashCode(this.sHlsAntiCode), JceUtil.hashCode(this.iLineIndex), JceUtil.hashCode(this.iIsMultiStream), JceUtil.hashCode(this.iPCPriorityRate), JceUtil.hashCode(this.iWebPriorityRate), JceUtil.hashCode(this.iMobilePriorityRate), JceUtil.hashCode(this.vFlvIPList), JceUtil.hashCode(this.iIsP2PSupport), JceUtil.hashCode(this.sP2pUrl), JceUtil.hashCode(this.sP2pUrlSuffix), JceUtil.hashCode(this.sP2pAntiCode), JceUtil.hashCode(this.lFreeFlag)});
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        // Reads every tag as optional. Numeric fields pass their current value as the fallback, so
        // a message without tag 0 leaves iVerMin unchanged.
        this.iVerMin = _is_.read(this.iVerMin, 0, false);
        this.iVerMax = _is_.read(this.iVerMax, 1, false);
        // String tags are read with no fallback argument, so whatever readString returns for a
        // missing tag replaces the empty-string initializer.
        this.sCdnType = _is_.readString(2, false);
        this.iIsMaster = _is_.read(this.iIsMaster, 3, false);
        this.lChannelId = _is_.read(this.lChannelId, 4, false);
        this.lSubChannelId = _is_.read(this.lSubChannelId, 5, false);
        this.lPresenterUid = _is_.read(this.lPresenterUid, 6, false);
        this.sStreamName = _is_.readString(7, false);
        this.sFlvUrl = _is_.readString(8, false);
        this.sFlvUrlSuffix = _is_.readString(9, false);
        this.sFlvAntiCode = _is_.readString(10, false);
        this.sHlsUrl = _is_.readString(11, false);
        this.sHlsUrlSuffix = _is_.readString(12, false);
        this.sHlsAntiCode = _is_.readString(13, false);
        this.iLineIndex = _is_.read(this.iLineIndex, 14, false);
        this.iIsMultiStream = _is_.read(this.iIsMultiStream, 15, false);
        this.iPCPriorityRate = _is_.read(this.iPCPriorityRate, 16, false);
        this.iWebPriorityRate = _is_.read(this.iWebPriorityRate, 17, false);
        this.iMobilePriorityRate = _is_.read(this.iMobilePriorityRate, 18, false);
        // The template is built only once. Its one empty-string element describes the element type
        // for decoding and is not part of the result.
        if (cache_vFlvIPList == null) {
            cache_vFlvIPList = new ArrayList<>();
            cache_vFlvIPList.add("");
        }
        // The reader returns a plain object shaped like the template, which the cast turns into
        // the string list stored for tag 19.
        this.vFlvIPList = (ArrayList) _is_.read(cache_vFlvIPList, 19, false);
        this.iIsP2PSupport = _is_.read(this.iIsP2PSupport, 20, false);
        this.sP2pUrl = _is_.readString(21, false);
        this.sP2pUrlSuffix = _is_.readString(22, false);
        this.sP2pAntiCode = _is_.readString(23, false);
        this.lFreeFlag = _is_.read(this.lFreeFlag, 24, false);
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        _os_.write(this.iVerMin, 0);
        _os_.write(this.iVerMax, 1);
        // Null strings are skipped rather than written, so a null sCdnType produces no tag 2. A
        // reader then treats tag 2 as absent and goes straight from tag 1 to tag 3.
        if (this.sCdnType != null) {
            _os_.write(this.sCdnType, 2);
        }
        _os_.write(this.iIsMaster, 3);
        _os_.write(this.lChannelId, 4);
        _os_.write(this.lSubChannelId, 5);
        _os_.write(this.lPresenterUid, 6);
        if (this.sStreamName != null) {
            _os_.write(this.sStreamName, 7);
        }
        if (this.sFlvUrl != null) {
            _os_.write(this.sFlvUrl, 8);
        }
        if (this.sFlvUrlSuffix != null) {
            _os_.write(this.sFlvUrlSuffix, 9);
        }
        if (this.sFlvAntiCode != null) {
            _os_.write(this.sFlvAntiCode, 10);
        }
        if (this.sHlsUrl != null) {
            _os_.write(this.sHlsUrl, 11);
        }
        if (this.sHlsUrlSuffix != null) {
            _os_.write(this.sHlsUrlSuffix, 12);
        }
        if (this.sHlsAntiCode != null) {
            _os_.write(this.sHlsAntiCode, 13);
        }
        // Primitive int and long fields have no null state, so tags 14 to 18 are written on every
        // call, even when the value is 0.
        _os_.write(this.iLineIndex, 14);
        _os_.write(this.iIsMultiStream, 15);
        _os_.write(this.iPCPriorityRate, 16);
        _os_.write(this.iWebPriorityRate, 17);
        _os_.write(this.iMobilePriorityRate, 18);
        // A null list is omitted entirely, while an empty list is still written under tag 19.
        // Readers can therefore tell the two cases apart.
        if (this.vFlvIPList != null) {
            _os_.write(this.vFlvIPList, 19);
        }
        _os_.write(this.iIsP2PSupport, 20);
        if (this.sP2pUrl != null) {
            _os_.write(this.sP2pUrl, 21);
        }
        if (this.sP2pUrlSuffix != null) {
            _os_.write(this.sP2pUrlSuffix, 22);
        }
        if (this.sP2pAntiCode != null) {
            _os_.write(this.sP2pAntiCode, 23);
        }
        // The last tag, 24. A new field needs a new tag number in both writeTo and readFrom, or
        // the two sides fall out of step.
        _os_.write(this.lFreeFlag, 24);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes the whole struct with writeTo into one byte array, so the Parcel size grows
        // with the string lengths and the number of IPs in vFlvIPList.
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        dest.writeByteArray(jo.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the JCE type name, while fullClassName below returns the Java package-qualified
     * name.
     */
    public String className() {
        return "HUYA.LimitedStreamInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LimitedStreamInfo";
    }
}

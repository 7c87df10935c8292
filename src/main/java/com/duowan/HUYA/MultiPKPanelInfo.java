/*
 * Holds the state of a multi-round PK panel and converts it between the JCE wire format, Android
 * parcels and debug text. The state is two team structs, status and result codes,
 * remaining-seconds counters, a per-round result list and a byte payload. readFrom decodes tags 0
 * to 11 in ascending order, and writeTo encodes them in the same order while skipping null
 * references. The parcel methods wrap those two calls around one byte array, and four static
 * caches, shared across instances, serve as type templates during decoding. equals, hashCode and
 * display cover the same twelve fields in tag order.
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

/**
 * 多场PK面板信息
 */
public class MultiPKPanelInfo extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Decodes a panel from the single JCE byte array that writeToParcel wrote, creating a fresh
     * instance and filling it through readFrom.
     */
    public static final Creator<MultiPKPanelInfo> CREATOR = new Creator<MultiPKPanelInfo>() {
        @Override
        public MultiPKPanelInfo createFromParcel(Parcel in) {
            byte[] cache = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(cache);
            MultiPKPanelInfo _out = new MultiPKPanelInfo();
            _out.readFrom(jis);
            return _out;
        }

        @Override
        public MultiPKPanelInfo[] newArray(int _size) {
            return new MultiPKPanelInfo[_size];
        }
    };
    /**
     * Two separate team templates are kept, one for tag 0 and one for tag 1, though both only tell
     * the reader to decode a PKTeamInfo struct.
     */
    public static PKTeamInfo cache_tLeftTeam;
    public static PKTeamInfo cache_tRightTeam;
    /**
     * List and byte-array templates for tags 7 and 11, each seeded with one zero element on the
     * first readFrom so the reader can tell the element type.
     */
    public static ArrayList<Integer> cache_vPKResults;
    public static byte[] cache_vExtraData;
    //PK左边队伍信息
    @Nullable
    public PKTeamInfo tLeftTeam = null;
    //PK右边队伍信息
    @Nullable
    public PKTeamInfo tRightTeam = null;
    //PK状态
    public int iPKStatus = 0;
    //PK结果
    public int iPKResult = 0;
    //当前PK剩余秒数
    public int iRemainSeconds = 0;
    //当前PK的序列号
    public long lSerialNum = 0L;
    //PK模式
    public int iPKModeType = 0;
    //每局PK结果记录
    @Nullable
    public ArrayList<Integer> vPKResults = null;
    //首杀主播的pid
    public long lFirstBloodPid = 0L;
    //时间双倍剩余秒数
    public int iDoubleRemainSeconds = 0;
    //PK轮数
    public int iPKRoundCount = 0;
    //扩展数据
    @Nullable
    public byte[] vExtraData = null;

    public MultiPKPanelInfo() {
    }

    /**
     * Stores the given team objects, list and byte array by reference, so later changes by the
     * caller show up in this panel and in anything it encodes.
     */
    public MultiPKPanelInfo(PKTeamInfo tLeftTeam, PKTeamInfo tRightTeam, int iPKStatus,
            int iPKResult, int iRemainSeconds, long lSerialNum, int iPKModeType,
            ArrayList<Integer> vPKResults, long lFirstBloodPid, int iDoubleRemainSeconds,
            int iPKRoundCount, byte[] vExtraData) {
        this.tLeftTeam = tLeftTeam;
        this.tRightTeam = tRightTeam;
        this.iPKStatus = iPKStatus;
        this.iPKResult = iPKResult;
        this.iRemainSeconds = iRemainSeconds;
        this.lSerialNum = lSerialNum;
        this.iPKModeType = iPKModeType;
        this.vPKResults = vPKResults;
        this.lFirstBloodPid = lFirstBloodPid;
        this.iDoubleRemainSeconds = iDoubleRemainSeconds;
        this.iPKRoundCount = iPKRoundCount;
        this.vExtraData = vExtraData;
    }

    public String className() {
        return "HUYA.MultiPKPanelInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiPKPanelInfo";
    }

    /**
     * Shallow copy: the teams, the result list and the byte array stay shared between the copy and
     * the original; a swallowed CloneNotSupportedException yields null.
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
     * Writes the complete JCE encoding as one byte array and ignores flags; CREATOR relies on
     * exactly that layout.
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
     * Prints the fields in tag order with their names, at the indentation level given, for debug
     * output.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tLeftTeam, "tLeftTeam");
        _ds.display(this.tRightTeam, "tRightTeam");
        _ds.display(this.iPKStatus, "iPKStatus");
        _ds.display(this.iPKResult, "iPKResult");
        _ds.display(this.iRemainSeconds, "iRemainSeconds");
        _ds.display(this.lSerialNum, "lSerialNum");
        _ds.display(this.iPKModeType, "iPKModeType");
        _ds.display(this.vPKResults, "vPKResults");
        _ds.display(this.lFirstBloodPid, "lFirstBloodPid");
        _ds.display(this.iDoubleRemainSeconds, "iDoubleRemainSeconds");
        _ds.display(this.iPKRoundCount, "iPKRoundCount");
        _ds.display(this.vExtraData, "vExtraData");
    }

    /**
     * Matches only objects of exactly this class, then compares all twelve fields with
     * JceUtil.equals in tag order, stopping at the first difference.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (MultiPKPanelInfo.class != _o.getClass()) {
            return false;
        }
        MultiPKPanelInfo t = (MultiPKPanelInfo) _o;
        return JceUtil.equals(this.tLeftTeam, t.tLeftTeam) && JceUtil
                .equals(this.tRightTeam, t.tRightTeam) && JceUtil
                .equals(this.iPKStatus, t.iPKStatus) && JceUtil
                .equals(this.iPKResult, t.iPKResult) && JceUtil
                .equals(this.iRemainSeconds, t.iRemainSeconds) && JceUtil
                .equals(this.lSerialNum, t.lSerialNum) && JceUtil
                .equals(this.iPKModeType, t.iPKModeType) && JceUtil
                .equals(this.vPKResults, t.vPKResults) && JceUtil
                .equals(this.lFirstBloodPid, t.lFirstBloodPid) && JceUtil
                .equals(this.iDoubleRemainSeconds, t.iDoubleRemainSeconds) && JceUtil
                .equals(this.iPKRoundCount, t.iPKRoundCount) && JceUtil
                .equals(this.vExtraData, t.vExtraData) && true;
    }

    /**
     * Combines the JceUtil hashes of the same twelve fields that equals compares, which keeps the
     * two consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tLeftTeam),
                JceUtil.hashCode(this.tRightTeam),
                JceUtil.hashCode(this.iPKStatus),
                JceUtil.hashCode(this.iPKResult),
                JceUtil.hashCode(this.iRemainSeconds),
                JceUtil.hashCode(this.lSerialNum),
                JceUtil.hashCode(this.iPKModeType),
                JceUtil.hashCode(this.vPKResults),
                JceUtil.hashCode(this.lFirstBloodPid),
                JceUtil.hashCode(this.iDoubleRemainSeconds),
                JceUtil.hashCode(this.iPKRoundCount),
                JceUtil.hashCode(this.vExtraData)}
        );
    }

    /**
     * Reads the twelve tags in the same ascending order that writeTo writes them; all are
     * optional, and primitive fields keep their current values as defaults when a tag is absent.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Each team template is created once and shared by all instances; it only selects the
        // struct type for its tag.
        if (cache_tLeftTeam == null) {
            cache_tLeftTeam = new PKTeamInfo();
        }
        this.tLeftTeam = _is.read(cache_tLeftTeam, 0, false);
        if (cache_tRightTeam == null) {
            cache_tRightTeam = new PKTeamInfo();
        }
        this.tRightTeam = _is.read(cache_tRightTeam, 1, false);
        this.iPKStatus = _is.read(this.iPKStatus, 2, false);
        this.iPKResult = _is.read(this.iPKResult, 3, false);
        this.iRemainSeconds = _is.read(this.iRemainSeconds, 4, false);
        this.lSerialNum = _is.read(this.lSerialNum, 5, false);
        this.iPKModeType = _is.read(this.iPKModeType, 6, false);
        if (cache_vPKResults == null) {
            cache_vPKResults = new ArrayList<Integer>();
            cache_vPKResults.add(0);
        }
        this.vPKResults = _is.read(cache_vPKResults, 7, false);
        this.lFirstBloodPid = _is.read(this.lFirstBloodPid, 8, false);
        this.iDoubleRemainSeconds = _is.read(this.iDoubleRemainSeconds, 9, false);
        this.iPKRoundCount = _is.read(this.iPKRoundCount, 10, false);
        // One zero byte marks the template as a byte array for tag 11.
        if (cache_vExtraData == null) {
            cache_vExtraData = new byte[]{(byte) 0};
        }
        this.vExtraData = _is.read(cache_vExtraData, 11, false);
    }

    /**
     * Primitive tags 2 to 6 and 8 to 10 are always written; null teams, a null result list or null
     * extra data are left out, so their tags are absent on the wire.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tLeftTeam) {
            _os.write(this.tLeftTeam, 0);
        }
        if (null != this.tRightTeam) {
            _os.write(this.tRightTeam, 1);
        }
        _os.write(this.iPKStatus, 2);
        _os.write(this.iPKResult, 3);
        _os.write(this.iRemainSeconds, 4);
        _os.write(this.lSerialNum, 5);
        _os.write(this.iPKModeType, 6);
        if (null != this.vPKResults) {
            _os.write(this.vPKResults, 7);
        }
        _os.write(this.lFirstBloodPid, 8);
        _os.write(this.iDoubleRemainSeconds, 9);
        _os.write(this.iPKRoundCount, 10);
        if (null != this.vExtraData) {
            _os.write(this.vExtraData, 11);
        }
    }
}

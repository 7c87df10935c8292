/*
 * Describes a treasure draw result notice as a Jce struct of twelve fields at tags 0 through 11.
 * Six longs and a short are always written by writeTo; five strings are written only when
 * non-null. readFrom decodes the same tags in ascending order, each as optional. equals and
 * hashCode cover all twelve fields, so two notices that differ only in lTimeStamp are unequal. For
 * Parcel transfer, writeToParcel flattens the struct to its Jce bytes, and CREATOR rebuilds it
 * from them through readFrom.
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

/**
 * Contains no nested structs or collections, so readFrom needs no static prototype cache.
 */
public class TreasureLotteryResultNoticePacket extends JceStruct implements Cloneable, Parcelable
{
    //抽奖请求者ID
    public long lStarterUid = 0L;

    //频道ID
    public long lSid = 0L;

    //子频道ID
    public long lSubSid = 0L;

    //广播时间戳
    public long lTimeStamp = 0L;

    //奖品类型
    public short iPrizeType = 0;

    //获奖者UID
    public long lUserUid = 0L;

    /**
     * Tag 6; omitted from the encoding when null.
     */
    @Nullable
    public String sKey = "";

    //兑换码
    @Nullable
    public String sCode = "";

    //奖品名称
    @Nullable
    public String sPrizeName = "";

    /**
     * Tag 9; omitted when null.
     */
    @Nullable
    public String sStarterNick = "";

    /**
     * Tag 10; omitted when null, while lRoomId at tag 11 is still written after it.
     */
    @Nullable
    public String sUserNick = "";

    // 当前房间ID
    public long lRoomId = 0L;

    public TreasureLotteryResultNoticePacket()
    {
    }

    /**
     * Returns null instead of throwing if super.clone refuses, so callers must check the result.
     */
    public Object clone()
    {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className()
    {
        return "HUYA.TreasureLotteryResultNoticePacket";
    }

    /**
     * Lists all twelve fields with their names, in tag order, into the builder at the given level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lStarterUid, "lStarterUid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.lTimeStamp, "lTimeStamp");
        _ds.display(this.iPrizeType, "iPrizeType");
        _ds.display(this.lUserUid, "lUserUid");
        _ds.display(this.sKey, "sKey");
        _ds.display(this.sCode, "sCode");
        _ds.display(this.sPrizeName, "sPrizeName");
        _ds.display(this.sStarterNick, "sStarterNick");
        _ds.display(this.sUserNick, "sUserNick");
        _ds.display(this.lRoomId, "lRoomId");
    }

    /**
     * Requires an exact class match, then all twelve fields must match, including lTimeStamp; two
     * notices with the same prize and users but different timestamps are therefore not equal.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (TreasureLotteryResultNoticePacket.class != o.getClass()) {
            return false;
        }

        TreasureLotteryResultNoticePacket other = (TreasureLotteryResultNoticePacket)o;

        return 
                JceUtil.equals(this.lStarterUid, other.lStarterUid)
                && JceUtil.equals(this.lSid, other.lSid)
                && JceUtil.equals(this.lSubSid, other.lSubSid)
                && JceUtil.equals(this.lTimeStamp, other.lTimeStamp)
                && JceUtil.equals(this.iPrizeType, other.iPrizeType)
                && JceUtil.equals(this.lUserUid, other.lUserUid)
                && JceUtil.equals(this.sKey, other.sKey)
                && JceUtil.equals(this.sCode, other.sCode)
                && JceUtil.equals(this.sPrizeName, other.sPrizeName)
                && JceUtil.equals(this.sStarterNick, other.sStarterNick)
                && JceUtil.equals(this.sUserNick, other.sUserNick)
                && JceUtil.equals(this.lRoomId, other.lRoomId);
    }

    /**
     * Uses the same twelve fields as equals, combined with Arrays.hashCode, so equal notices hash
     * alike.
     */
    public int hashCode()
    {
        int[] result = {
            JceUtil.hashCode(this.lStarterUid),
            JceUtil.hashCode(this.lSid),
            JceUtil.hashCode(this.lSubSid),
            JceUtil.hashCode(this.lTimeStamp),
            JceUtil.hashCode(this.iPrizeType),
            JceUtil.hashCode(this.lUserUid),
            JceUtil.hashCode(this.sKey),
            JceUtil.hashCode(this.sCode),
            JceUtil.hashCode(this.sPrizeName),
            JceUtil.hashCode(this.sStarterNick),
            JceUtil.hashCode(this.sUserNick),
            JceUtil.hashCode(this.lRoomId)
        };

        return Arrays.hashCode(result);
    }

    /**
     * Tags are consumed in ascending order, 0 to 11. Each read is optional, and primitive reads
     * pass the current value as the default, so a stream ending before tag 11 leaves lRoomId at
     * its current value.
     */
    public void readFrom(JceInputStream _is)
    {
        this.lStarterUid = _is.read(this.lStarterUid, 0, false);
        this.lSid = _is.read(this.lSid, 1, false);
        this.lSubSid = _is.read(this.lSubSid, 2, false);
        this.lTimeStamp = _is.read(this.lTimeStamp, 3, false);
        this.iPrizeType = _is.read(this.iPrizeType, 4, false);
        this.lUserUid = _is.read(this.lUserUid, 5, false);
        this.sKey = _is.readString(6, false);
        this.sCode = _is.readString(7, false);
        this.sPrizeName = _is.readString(8, false);
        this.sStarterNick = _is.readString(9, false);
        this.sUserNick = _is.readString(10, false);
        this.lRoomId = _is.read(this.lRoomId, 11, false);
    }

    /**
     * Writes in the ascending tag order that readFrom expects. A null string is skipped; for
     * example, a null sCode leaves out tag 7 while tags 8 to 11 still follow.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lStarterUid, 0);
        _os.write(this.lSid, 1);
        _os.write(this.lSubSid, 2);
        _os.write(this.lTimeStamp, 3);
        _os.write(this.iPrizeType, 4);
        _os.write(this.lUserUid, 5);
        if (null != this.sKey) {
            _os.write(this.sKey, 6);
        }
        if (null != this.sCode) {
            _os.write(this.sCode, 7);
        }
        if (null != this.sPrizeName) {
            _os.write(this.sPrizeName, 8);
        }
        if (null != this.sStarterNick) {
            _os.write(this.sStarterNick, 9);
        }
        if (null != this.sUserNick) {
            _os.write(this.sUserNick, 10);
        }
        _os.write(this.lRoomId, 11);
    }

    /**
     * Stores every argument directly, with no copying or checks; null strings are accepted and
     * later skipped by writeTo.
     */
    public TreasureLotteryResultNoticePacket(long lStarterUid, long lSid, long lSubSid, long lTimeStamp, short iPrizeType, long lUserUid, String sKey, String sCode, String sPrizeName, String sStarterNick, String sUserNick, long lRoomId)
    {
        this.lStarterUid = lStarterUid;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.lTimeStamp = lTimeStamp;
        this.iPrizeType = iPrizeType;
        this.lUserUid = lUserUid;
        this.sKey = sKey;
        this.sCode = sCode;
        this.sPrizeName = sPrizeName;
        this.sStarterNick = sStarterNick;
        this.sUserNick = sUserNick;
        this.lRoomId = lRoomId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TreasureLotteryResultNoticePacket";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and puts the bytes into the parcel as one array; flags are
     * not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<TreasureLotteryResultNoticePacket> CREATOR = new Creator<TreasureLotteryResultNoticePacket>() {
        // Reads back the single byte array, wraps it in a new input stream, and fills a
        // default-constructed notice with readFrom.
        public TreasureLotteryResultNoticePacket createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            TreasureLotteryResultNoticePacket jceStruct = new TreasureLotteryResultNoticePacket();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        // Required by Parcelable.Creator; returns an array of the given size whose elements are
        // all null.
        public TreasureLotteryResultNoticePacket[] newArray(int size) {
            return new TreasureLotteryResultNoticePacket[size];
        }
    };

}

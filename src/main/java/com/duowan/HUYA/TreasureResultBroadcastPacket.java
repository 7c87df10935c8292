/*
 * Holds a broadcast of a treasure result as a Jce struct under tags 0 through 10: starter details,
 * the list of award users, channel identifiers and treasure identifiers. writeTo always emits the
 * primitives, but emits the two strings and the list only when they are non-null. readFrom reads
 * every tag as optional in the same order. Decoding the list relies on the static
 * cache_vAwardUsers, a one-element sample list that is created on the first readFrom and shared by
 * all instances. Parcel transfer carries the Jce bytes as one byte array, which CREATOR decodes
 * through readFrom.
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
 * Apart from UserId in the request type, this is the only struct here with a collection field,
 * which is why it keeps a static list prototype.
 */
public class TreasureResultBroadcastPacket extends JceStruct implements Cloneable, Parcelable
{
    //宝箱开奖者uid
    public long lStarterUid = 0L;

    //开奖者昵称
    @Nullable
    public String sStarterNick = "";

    //短频道ID
    public int iShortChannelId = 0;

    //获奖者信息
    @Nullable
    public ArrayList<AwardUser> vAwardUsers = null;

    /**
     * Tag 4; always written.
     */
    public long lTid = 0L;

    //频道ID
    public long lSid = 0L;

    /**
     * Tag 6, a separate field from iTreasureType at tag 9; each is encoded on its own.
     */
    public int iTreasureType0 = 0;

    //宝箱名称
    @Nullable
    public String sTreasureName = "";

    //业务线Pid
    public long lPid = 0L;

    //宝箱类型
    public int iTreasureType = 0;

    //游戏ID
    public int iGameId = 0;

    public TreasureResultBroadcastPacket()
    {
    }

    /**
     * Returns null instead of throwing when super.clone refuses, so the caller must check for
     * null.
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
        return "HUYA.TreasureResultBroadcastPacket";
    }

    /**
     * Writes all eleven fields in tag order; the award list is passed whole to the displayer.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lStarterUid, "lStarterUid");
        _ds.display(this.sStarterNick, "sStarterNick");
        _ds.display(this.iShortChannelId, "iShortChannelId");
        _ds.display(this.vAwardUsers, "vAwardUsers");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.iTreasureType0, "iTreasureType0");
        _ds.display(this.sTreasureName, "sTreasureName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iTreasureType, "iTreasureType");
        _ds.display(this.iGameId, "iGameId");
    }

    /**
     * Requires an exact class match, then compares all eleven fields, with the award list compared
     * as a whole through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (TreasureResultBroadcastPacket.class != o.getClass()) {
            return false;
        }

        TreasureResultBroadcastPacket other = (TreasureResultBroadcastPacket)o;

        return 
                JceUtil.equals(this.lStarterUid, other.lStarterUid)
                && JceUtil.equals(this.sStarterNick, other.sStarterNick)
                && JceUtil.equals(this.iShortChannelId, other.iShortChannelId)
                && JceUtil.equals(this.vAwardUsers, other.vAwardUsers)
                && JceUtil.equals(this.lTid, other.lTid)
                && JceUtil.equals(this.lSid, other.lSid)
                && JceUtil.equals(this.iTreasureType0, other.iTreasureType0)
                && JceUtil.equals(this.sTreasureName, other.sTreasureName)
                && JceUtil.equals(this.lPid, other.lPid)
                && JceUtil.equals(this.iTreasureType, other.iTreasureType)
                && JceUtil.equals(this.iGameId, other.iGameId);
    }

    /**
     * Hashes the same eleven fields as equals, including the list as a single value, and combines
     * them with Arrays.hashCode.
     */
    public int hashCode()
    {
        int[] result = {
            JceUtil.hashCode(this.lStarterUid),
            JceUtil.hashCode(this.sStarterNick),
            JceUtil.hashCode(this.iShortChannelId),
            JceUtil.hashCode(this.vAwardUsers),
            JceUtil.hashCode(this.lTid),
            JceUtil.hashCode(this.lSid),
            JceUtil.hashCode(this.iTreasureType0),
            JceUtil.hashCode(this.sTreasureName),
            JceUtil.hashCode(this.lPid),
            JceUtil.hashCode(this.iTreasureType),
            JceUtil.hashCode(this.iGameId)
        };

        return Arrays.hashCode(result);
    }

    /**
     * Reads every tag as optional in ascending order; the primitive reads pass their current
     * values as defaults.
     */
    public void readFrom(JceInputStream _is)
    {
        this.lStarterUid = _is.read(this.lStarterUid, 0, false);
        this.sStarterNick = _is.readString(1, false);
        this.iShortChannelId = _is.read(this.iShortChannelId, 2, false);
        // Builds the sample list once: it holds a single default AwardUser so the reader knows the
        // element type for tag 3. Every later readFrom on any instance reuses it.
        if (cache_vAwardUsers == null) {
            cache_vAwardUsers = new ArrayList<AwardUser>();
            AwardUser user = new AwardUser();
            cache_vAwardUsers.add(user);
        }
        // The field is declared @Nullable and starts as null in a default instance, so code that
        // uses the list must allow for null.
        this.vAwardUsers = _is.read(cache_vAwardUsers, 3, false);
        this.lTid = _is.read(this.lTid, 4, false);
        this.lSid = _is.read(this.lSid, 5, false);
        this.iTreasureType0 = _is.read(this.iTreasureType0, 6, false);
        this.sTreasureName = _is.readString(7, false);
        this.lPid = _is.read(this.lPid, 8, false);
        this.iTreasureType = _is.read(this.iTreasureType, 9, false);
        this.iGameId = _is.read(this.iGameId, 10, false);
    }

    /**
     * Emits tags 0 to 10 in order. The two strings and the list are written only when non-null,
     * and all primitives are written unconditionally.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lStarterUid, 0);
        if (null != this.sStarterNick) {
            _os.write(this.sStarterNick, 1);
        }
        _os.write(this.iShortChannelId, 2);
        // A null list is left out of the encoding entirely, while an empty but non-null list is
        // still passed to the writer under tag 3.
        if (null != this.vAwardUsers) {
            _os.write(this.vAwardUsers, 3);
        }
        _os.write(this.lTid, 4);
        _os.write(this.lSid, 5);
        _os.write(this.iTreasureType0, 6);
        if (null != this.sTreasureName) {
            _os.write(this.sTreasureName, 7);
        }
        _os.write(this.lPid, 8);
        _os.write(this.iTreasureType, 9);
        _os.write(this.iGameId, 10);
    }

    /**
     * Serves as a decoding type sample only; it is static, so one instance is shared by every
     * packet and is created lazily in readFrom.
     */
    public static ArrayList<AwardUser> cache_vAwardUsers;
    /**
     * Keeps the given list reference rather than copying it, so later changes to that list also
     * show in this packet and in its encoding.
     */
    public TreasureResultBroadcastPacket(long lStarterUid, String sStarterNick, int iShortChannelId, ArrayList<AwardUser> vAwardUsers, long lTid, long lSid, int iTreasureType0, String sTreasureName, long lPid, int iTreasureType, int iGameId)
    {
        this.lStarterUid = lStarterUid;
        this.sStarterNick = sStarterNick;
        this.iShortChannelId = iShortChannelId;
        this.vAwardUsers = vAwardUsers;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iTreasureType0 = iTreasureType0;
        this.sTreasureName = sTreasureName;
        this.lPid = lPid;
        this.iTreasureType = iTreasureType;
        this.iGameId = iGameId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TreasureResultBroadcastPacket";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the struct through writeTo and stores the bytes as one array in the parcel; flags
     * are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<TreasureResultBroadcastPacket> CREATOR = new Creator<TreasureResultBroadcastPacket>() {
        // Reads back the byte array from writeToParcel, wraps it in a fresh input stream, and
        // fills a new packet with readFrom.
        public TreasureResultBroadcastPacket createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            TreasureResultBroadcastPacket jceStruct = new TreasureResultBroadcastPacket();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        // Required by Parcelable.Creator; returns an array of the given size filled with nulls.
        public TreasureResultBroadcastPacket[] newArray(int size) {
            return new TreasureResultBroadcastPacket[size];
        }
    };

}

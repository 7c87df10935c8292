/*
 * Holds the result of a treasure draw as a Jce struct with five fields. writeTo encodes them under
 * tags 0 to 4, and readFrom decodes them in the same tag order. equals and hashCode cover the same
 * five fields. For Parcel transfer, writeToParcel wraps the writeTo bytes in a single byte array,
 * and CREATOR decodes that array through readFrom. The struct has no nested struct fields, so
 * readFrom needs no cached prototype.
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
 * A plain data holder: all fields are public and are set directly or through the full constructor.
 */
public class TreasureLotteryDrawRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0. As a primitive it is always written, with 0 when unset.
     */
    public long lStarterUid = 0L;

    //返回码
    public int iRetCode = 0;

    //奖品类型
    public short iPrizeType = 0;

    /**
     * Tag 3; writeTo skips it when null.
     */
    @Nullable
    public String sNickName = "";

    /**
     * Tag 4, the last tag; writeTo also skips it when null.
     */
    @Nullable
    public String sPrizeName = "";

    public TreasureLotteryDrawRsp()
    {
    }

    /**
     * Returns null instead of throwing when super.clone refuses, so the result needs a null check.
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
        return "HUYA.TreasureLotteryDrawRsp";
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lStarterUid, "lStarterUid");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.iPrizeType, "iPrizeType");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sPrizeName, "sPrizeName");
    }

    /**
     * Matches only the exact class, then compares all five fields in tag order.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (TreasureLotteryDrawRsp.class != o.getClass()) {
            return false;
        }

        TreasureLotteryDrawRsp other = (TreasureLotteryDrawRsp)o;

        return 
                JceUtil.equals(this.lStarterUid, other.lStarterUid)
                && JceUtil.equals(this.iRetCode, other.iRetCode)
                && JceUtil.equals(this.iPrizeType, other.iPrizeType)
                && JceUtil.equals(this.sNickName, other.sNickName)
                && JceUtil.equals(this.sPrizeName, other.sPrizeName);
    }

    /**
     * Combines the per-field hashes of the same five fields with Arrays.hashCode, which keeps it
     * consistent with equals.
     */
    public int hashCode()
    {
        int[] result = {
            JceUtil.hashCode(this.lStarterUid),
            JceUtil.hashCode(this.iRetCode),
            JceUtil.hashCode(this.iPrizeType),
            JceUtil.hashCode(this.sNickName),
            JceUtil.hashCode(this.sPrizeName)
        };

        return Arrays.hashCode(result);
    }

    /**
     * Reads each tag as optional; the current primitive values are passed in as the defaults for
     * tags 0 to 2.
     */
    public void readFrom(JceInputStream _is)
    {
        this.lStarterUid = _is.read(this.lStarterUid, 0, false);
        this.iRetCode = _is.read(this.iRetCode, 1, false);
        this.iPrizeType = _is.read(this.iPrizeType, 2, false);
        this.sNickName = _is.readString(3, false);
        this.sPrizeName = _is.readString(4, false);
    }

    /**
     * Primitive tags 0 to 2 are always written, and the two strings only when non-null. For
     * example, a null sNickName leaves tag 3 out while tag 4 still follows.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lStarterUid, 0);
        _os.write(this.iRetCode, 1);
        _os.write(this.iPrizeType, 2);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 3);
        }
        if (null != this.sPrizeName) {
            _os.write(this.sPrizeName, 4);
        }
    }

    /**
     * Stores the arguments directly; null is accepted for either string.
     */
    public TreasureLotteryDrawRsp(long lStarterUid, int iRetCode, short iPrizeType, String sNickName, String sPrizeName)
    {
        this.lStarterUid = lStarterUid;
        this.iRetCode = iRetCode;
        this.iPrizeType = iPrizeType;
        this.sNickName = sNickName;
        this.sPrizeName = sPrizeName;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TreasureLotteryDrawRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct through writeTo and stores the result as one byte array; flags are
     * unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<TreasureLotteryDrawRsp> CREATOR = new Creator<TreasureLotteryDrawRsp>() {
        // Reads the single byte array written by writeToParcel, wraps it, and decodes it into a
        // new instance with readFrom.
        public TreasureLotteryDrawRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            TreasureLotteryDrawRsp jceStruct = new TreasureLotteryDrawRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public TreasureLotteryDrawRsp[] newArray(int size) {
            return new TreasureLotteryDrawRsp[size];
        }
    };

}

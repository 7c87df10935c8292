/*
 * Carries a treasure draw request as a Jce struct with seven fields under fixed tags 0 through 6.
 * writeTo and readFrom must keep the same tag-to-field mapping as the peer that decodes it. Parcel
 * support reuses that encoding: writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR rebuilds an instance by wrapping those bytes and calling readFrom. The static cache_tId
 * is shared by all instances and is filled lazily on the first readFrom.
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
 * 宝箱抽奖请求
 */
public class TreasureLotteryDrawReq extends JceStruct implements Cloneable, Parcelable
{
    //id
    @Nullable
    public UserId tId = null;

    //抽奖者昵称
    @Nullable
    public String sStarterNick = "";

    //频道ID
    public long lSid = 0L;

    //子频道ID
    public long lSubSid = 0L;

    //请求入口类型
    public short iFromType = 0;

    //房间ID
    public long lRoomId = 0L;

    /**
     * Tag 6, the last tag in both readFrom and writeTo.
     */
    public long lPid = 0L;

    public TreasureLotteryDrawReq()
    {
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if cloning is refused, so
     * callers must check the result for null.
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
        return "HUYA.TreasureLotteryDrawReq";
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sStarterNick, "sStarterNick");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never compares equal; then
     * compares all seven fields through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (TreasureLotteryDrawReq.class != o.getClass()) {
            return false;
        }

        TreasureLotteryDrawReq other = (TreasureLotteryDrawReq)o;

        return 
                JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.sStarterNick, other.sStarterNick)
                && JceUtil.equals(this.lSid, other.lSid)
                && JceUtil.equals(this.lSubSid, other.lSubSid)
                && JceUtil.equals(this.iFromType, other.iFromType)
                && JceUtil.equals(this.lRoomId, other.lRoomId)
                && JceUtil.equals(this.lPid, other.lPid);
    }

    /**
     * Hashes the same seven fields that equals compares and combines them with Arrays.hashCode, so
     * equal objects get equal hashes.
     */
    public int hashCode()
    {
        int[] result = {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.sStarterNick),
            JceUtil.hashCode(this.lSid),
            JceUtil.hashCode(this.lSubSid),
            JceUtil.hashCode(this.iFromType),
            JceUtil.hashCode(this.lRoomId),
            JceUtil.hashCode(this.lPid)
        };

        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is)
    {
        // Lazily creates the shared UserId prototype that the reader uses for the struct at tag 0;
        // it is created once and kept in the static field for every later read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Every tag is read as optional (false), so a stream missing a field does not fail; the
        // primitive reads pass the current field value as the default.
        this.sStarterNick = _is.readString(1, false);
        this.lSid = _is.read(this.lSid, 2, false);
        this.lSubSid = _is.read(this.lSubSid, 3, false);
        this.iFromType = _is.read(this.iFromType, 4, false);
        this.lRoomId = _is.read(this.lRoomId, 5, false);
        this.lPid = _is.read(this.lPid, 6, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // Null object fields are skipped, so their tag is absent from the encoding; the primitive
        // fields at tags 2 to 6 are always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sStarterNick) {
            _os.write(this.sStarterNick, 1);
        }
        _os.write(this.lSid, 2);
        _os.write(this.lSubSid, 3);
        _os.write(this.iFromType, 4);
        _os.write(this.lRoomId, 5);
        _os.write(this.lPid, 6);
    }

    public static UserId cache_tId;
    /**
     * Assigns the given values as they are; a null tId or sStarterNick is accepted and is later
     * omitted by writeTo.
     */
    public TreasureLotteryDrawReq(UserId tId, String sStarterNick, long lSid, long lSubSid, short iFromType, long lRoomId, long lPid)
    {
        this.tId = tId;
        this.sStarterNick = sStarterNick;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.iFromType = iFromType;
        this.lRoomId = lRoomId;
        this.lPid = lPid;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TreasureLotteryDrawReq";
    }

    /**
     * Zero, because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the whole struct travels as a single Jce-encoded byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<TreasureLotteryDrawReq> CREATOR = new Creator<TreasureLotteryDrawReq>() {
        // Reverses writeToParcel: it wraps the byte array in a new input stream and fills a
        // default-constructed instance through readFrom, so primitive fields absent from the bytes
        // keep their zero defaults.
        public TreasureLotteryDrawReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            TreasureLotteryDrawReq jceStruct = new TreasureLotteryDrawReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public TreasureLotteryDrawReq[] newArray(int size) {
            return new TreasureLotteryDrawReq[size];
        }
    };

}

/*
 * Holds ten fields: the target uid, a new live id, several int times and status codes, and the
 * target's nick. All of them are encoded to and from the JCE tagged format under tags 0 to 9, in
 * declaration order. readFrom and writeTo must keep the same tag for each field. Every primitive
 * is always written, and only a null sTargetNick is left out. writeToParcel and CREATOR carry the
 * struct across an Android Parcel as the encoded byte array, while equals, hashCode and display
 * each walk all ten fields in tag order.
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

public class TransferLiveRoomState extends JceStruct implements Cloneable, Parcelable {

    public TransferLiveRoomState() {

    }

    /** 目标uid */
    public long lTargetUid = 0L;

    /** 邀请时间 */
    public int iInviteTime = 0;

    /**
     * Wire tag 2; held as a 32-bit int like the other time fields, while the two ids use long.
     */
    public int iTokeOverTime = 0;

    /** 开始直播时间 */
    public int iBeginLiveTime = 0;

    /** 新直播场次ID */
    public long lNewLiveId = 0L;

    /** 邀请过期时间 */
    public int iInviteExpire = 0;

    /** 转播状态 */
    public int iState = 0;

    /**
     * Wire tag 7, decoded by readFrom right after iState.
     */
    public int iResult = 0;

    /** 转播成功开始时间 */
    public int iSuccessTime = 0;

    /** 目标nick */
    @Nullable
    public String sTargetNick = "";

    /**
     * Assigns all ten fields in tag order; sTargetNick may be null, which drops tag 9 when
     * encoding.
     */
    public TransferLiveRoomState(long lTargetUid, int iInviteTime, int iTokeOverTime,
            int iBeginLiveTime, long lNewLiveId, int iInviteExpire, int iState, int iResult,
            int iSuccessTime, String sTargetNick) {
        this.lTargetUid = lTargetUid;
        this.iInviteTime = iInviteTime;
        this.iTokeOverTime = iTokeOverTime;
        this.iBeginLiveTime = iBeginLiveTime;
        this.lNewLiveId = lNewLiveId;
        this.iInviteExpire = iInviteExpire;
        this.iState = iState;
        this.iResult = iResult;
        this.iSuccessTime = iSuccessTime;
        this.sTargetNick = sTargetNick;
    }

    public String className() {
        return "HUYA.TransferLiveRoomState";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TransferLiveRoomState";
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned in place of a copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    /**
     * Appends each field with its name through JceDisplayer at the given indent level, in the same
     * order as the tags.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lTargetUid, "lTargetUid");
        _ds.display(this.iInviteTime, "iInviteTime");
        _ds.display(this.iTokeOverTime, "iTokeOverTime");
        _ds.display(this.iBeginLiveTime, "iBeginLiveTime");
        _ds.display(this.lNewLiveId, "lNewLiveId");
        _ds.display(this.iInviteExpire, "iInviteExpire");
        _ds.display(this.iState, "iState");
        _ds.display(this.iResult, "iResult");
        _ds.display(this.iSuccessTime, "iSuccessTime");
        _ds.display(this.sTargetNick, "sTargetNick");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;

        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if (TransferLiveRoomState.class != o.getClass()) return false;

        TransferLiveRoomState t = (TransferLiveRoomState) o;

        return JceUtil.equals(this.lTargetUid, t.lTargetUid)
                && JceUtil.equals(this.iInviteTime, t.iInviteTime)
                && JceUtil.equals(this.iTokeOverTime, t.iTokeOverTime)
                && JceUtil.equals(this.iBeginLiveTime, t.iBeginLiveTime)
                && JceUtil.equals(this.lNewLiveId, t.lNewLiveId)
                && JceUtil.equals(this.iInviteExpire, t.iInviteExpire)
                && JceUtil.equals(this.iState, t.iState) && JceUtil.equals(this.iResult, t.iResult)
                && JceUtil.equals(this.iSuccessTime, t.iSuccessTime)
                && JceUtil.equals(this.sTargetNick, t.sTargetNick);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, in the same order; keep the two lists
        // in step when fields change.
        int[] ii = {JceUtil.hashCode(this.lTargetUid), JceUtil.hashCode(this.iInviteTime),
                JceUtil.hashCode(this.iTokeOverTime), JceUtil.hashCode(this.iBeginLiveTime),
                JceUtil.hashCode(this.lNewLiveId), JceUtil.hashCode(this.iInviteExpire),
                JceUtil.hashCode(this.iState), JceUtil.hashCode(this.iResult),
                JceUtil.hashCode(this.iSuccessTime), JceUtil.hashCode(this.sTargetNick),};

        return Arrays.hashCode(ii);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 through 8 are read as optional values, with the current field value passed in
        // alongside the tag, and tag 9 is read as an optional string; tags and order mirror
        // writeTo.
        this.lTargetUid = _is.read(this.lTargetUid, 0, false);
        this.iInviteTime = _is.read(this.iInviteTime, 1, false);
        this.iTokeOverTime = _is.read(this.iTokeOverTime, 2, false);
        this.iBeginLiveTime = _is.read(this.iBeginLiveTime, 3, false);
        this.lNewLiveId = _is.read(this.lNewLiveId, 4, false);
        this.iInviteExpire = _is.read(this.iInviteExpire, 5, false);
        this.iState = _is.read(this.iState, 6, false);
        this.iResult = _is.read(this.iResult, 7, false);
        this.iSuccessTime = _is.read(this.iSuccessTime, 8, false);
        this.sTargetNick = _is.readString(9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The nine primitives are written unconditionally, even when zero, and only tag 9 depends
        // on a null check. Example: a default instance with sTargetNick set to null writes tags 0
        // to 8 and no tag 9.
        _os.write(this.lTargetUid, 0);
        _os.write(this.iInviteTime, 1);
        _os.write(this.iTokeOverTime, 2);
        _os.write(this.iBeginLiveTime, 3);
        _os.write(this.lNewLiveId, 4);
        _os.write(this.iInviteExpire, 5);
        _os.write(this.iState, 6);
        _os.write(this.iResult, 7);
        _os.write(this.iSuccessTime, 8);
        if (null != this.sTargetNick) {
            _os.write(this.sTargetNick, 9);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not used; the encoded struct goes into the parcel as one byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<TransferLiveRoomState> CREATOR =
            new Creator<TransferLiveRoomState>() {

                @Override
                public TransferLiveRoomState createFromParcel(Parcel parcel) {
                    // Decodes the byte array from writeToParcel into an instance created by the
                    // no-argument constructor, by way of readFrom.
                    byte[] _data = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(_data);

                    TransferLiveRoomState result = new TransferLiveRoomState();
                    result.readFrom(_is);
                    return result;
                }

                @Override
                public TransferLiveRoomState[] newArray(int size) {
                    return new TransferLiveRoomState[size];
                }
            };
}

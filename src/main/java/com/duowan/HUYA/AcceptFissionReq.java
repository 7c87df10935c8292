/*
 * Request message carrying user, inviter, device, room, channel and scene identifiers, encoded as
 * JCE tagged binary and also passable through Android Parcels. readFrom and writeTo use tags 0 to
 * 10 in field order. The nested UserId at tag 0 is decoded through a shared static template. The
 * reference fields tId, sDid and sChannelId may be null and are then left out of the encoded
 * bytes, while the long and int fields are always written. The Parcelable methods only wrap the
 * JCE bytes, so any change to a tag in readFrom must be mirrored in writeTo.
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
 * 接受裂变
 * 
 */
public class AcceptFissionReq extends JceStruct implements Cloneable,
        Parcelable {

    public AcceptFissionReq() {
    }

    /**
     * Assigns all eleven fields as given, with no checks; null is accepted for tId, sDid and
     * sChannelId.
     */
    public AcceptFissionReq(UserId tId, long lInvUid, int iType, String sDid,
            long lPid, long lRoomId, String sChannelId, int iChannelType,
            int iSceneType1, int iSceneType2, long lInvedPid) {
        this.tId = tId;
        this.lInvUid = lInvUid;
        this.iType = iType;
        this.sDid = sDid;
        this.lPid = lPid;
        this.lRoomId = lRoomId;
        this.sChannelId = sChannelId;
        this.iChannelType = iChannelType;
        this.iSceneType1 = iSceneType1;
        this.iSceneType2 = iSceneType2;
        this.lInvedPid = lInvedPid;
    }

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException is swallowed, and null is
     * returned in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.AcceptFissionReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AcceptFissionReq";
    }

    /**
     * Writes every field in tag order into sb, each labelled by name and indented to the given
     * level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(lInvUid, "lInvUid");
        _os.display(iType, "iType");
        _os.display(sDid, "sDid");
        _os.display(lPid, "lPid");
        _os.display(lRoomId, "lRoomId");
        _os.display(sChannelId, "sChannelId");
        _os.display(iChannelType, "iChannelType");
        _os.display(iSceneType1, "iSceneType1");
        _os.display(iSceneType2, "iSceneType2");
        _os.display(lInvedPid, "lInvedPid");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Requires an exact class match, so subclasses never compare equal here.
        if (AcceptFissionReq.class != o.getClass())
            return false;
        AcceptFissionReq t = (AcceptFissionReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(lInvUid, t.lInvUid)
                && JceUtil.equals(iType, t.iType)
                && JceUtil.equals(sDid, t.sDid)
                && JceUtil.equals(lPid, t.lPid)
                && JceUtil.equals(lRoomId, t.lRoomId)
                && JceUtil.equals(sChannelId, t.sChannelId)
                && JceUtil.equals(iChannelType, t.iChannelType)
                && JceUtil.equals(iSceneType1, t.iSceneType1)
                && JceUtil.equals(iSceneType2, t.iSceneType2) && JceUtil
                    .equals(lInvedPid, t.lInvedPid));
    }

    public int hashCode() {
        // Has one slot per field compared in equals, eleven in all. Arrays.hashCode folds them
        // left to right with multiplier 31, so a field added to equals needs a matching slot here.
        int[] _h = new int[11];
        _h[0] = JceUtil.hashCode(tId);
        _h[1] = JceUtil.hashCode(lInvUid);
        _h[2] = JceUtil.hashCode(iType);
        _h[3] = JceUtil.hashCode(sDid);
        _h[4] = JceUtil.hashCode(lPid);
        _h[5] = JceUtil.hashCode(lRoomId);
        _h[6] = JceUtil.hashCode(sChannelId);
        _h[7] = JceUtil.hashCode(iChannelType);
        _h[8] = JceUtil.hashCode(iSceneType1);
        _h[9] = JceUtil.hashCode(iSceneType2);
        _h[10] = JceUtil.hashCode(lInvedPid);
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        // cache_tId is created on the first decode and then shared by all instances as the type
        // template passed for tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        lInvUid = _is.read(lInvUid, 1, false);
        iType = _is.read(iType, 2, false);
        // The read is not required, so sDid can come back null when tag 3 is missing; the
        // @Nullable fields and the null checks in writeTo allow for this.
        sDid = _is.readString(3, false);
        lPid = _is.read(lPid, 4, false);
        lRoomId = _is.read(lRoomId, 5, false);
        sChannelId = _is.readString(6, false);
        iChannelType = _is.read(iChannelType, 7, false);
        iSceneType1 = _is.read(iSceneType1, 8, false);
        iSceneType2 = _is.read(iSceneType2, 9, false);
        lInvedPid = _is.read(lInvedPid, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Only non-null references are encoded, so a null tId omits tag 0 entirely rather than
        // writing an empty struct.
        if (null != tId) {
            _os.write(tId, 0);
        }
        // Numeric fields are written unconditionally, so the receiver always sees tags 1, 2, 4, 5
        // and 7 to 10.
        _os.write(lInvUid, 1);
        _os.write(iType, 2);
        if (null != sDid) {
            _os.write(sDid, 3);
        }
        _os.write(lPid, 4);
        _os.write(lRoomId, 5);
        if (null != sChannelId) {
            _os.write(sChannelId, 6);
        }
        _os.write(iChannelType, 7);
        _os.write(iSceneType1, 8);
        _os.write(iSceneType2, 9);
        _os.write(lInvedPid, 10);
    }

    // ----------------------------------------------
    // Add for Parcelable
    // ----------------------------------------------
    public static final Parcelable.Creator<AcceptFissionReq> CREATOR = new Parcelable.Creator<AcceptFissionReq>() {
        // Rebuilds the request from the byte array written by writeToParcel. It wraps the bytes in
        // a JceInputStream and decodes them through readFrom into a fresh default instance.
        public AcceptFissionReq createFromParcel(Parcel _p) {
            byte[] _byteArray = _p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_byteArray);
            AcceptFissionReq _jceStruct = new AcceptFissionReq();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        // Needed by Parcelable for typed arrays; the elements start as null.
        public AcceptFissionReq[] newArray(int size) {
            return new AcceptFissionReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, which is the exact form
     * createFromParcel expects to read back.
     */
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        _p.writeByteArray(_bytes);
    }
    // ----------------------------------------------
    // Add for Parcelable end
    // ----------------------------------------------

    public static UserId cache_tId;

    public static int cache_iType;
    /**
     * 用户信息
     */
    @Nullable
    public UserId tId = null;
    /**
     * 邀请人的uid
     */
    public long lInvUid = 0L;
    /**
     * 操作类型
     */
    public int iType = 0;
    /**
     * 设备id
     */
    @Nullable
    public String sDid = "";
    /**
     * 用户pid
     */
    public long lPid = 0L;
    /**
     * 房间号
     */
    public long lRoomId = 0L;
    /**
     * 频道号
     */
    @Nullable
    public String sChannelId = "";
    /**
     * 频道类型
     */
    public int iChannelType = 0;
    /**
     * 场景一
     */
    public int iSceneType1 = 0;
    /**
     * 场景二
     */
    public int iSceneType2 = 0;
    /**
     * 被邀请人的pid
     */
    public long lInvedPid = 0L;
}

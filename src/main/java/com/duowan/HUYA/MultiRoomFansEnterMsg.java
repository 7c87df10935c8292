/*
 * Models a fan-entrance notice made of two long ids, a nickname, two banner-card integers and an
 * optional nested badge value, tagged 0 through 5 in the JCE binary format. readFrom and writeTo
 * are the codec. The Parcelable methods reuse it by writing the JCE bytes as one array and
 * decoding them into a fresh instance. The nickname and the badge are the only fields writeTo may
 * leave out, which it does when they are null.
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
 * 多屋同房粉丝入场消息通知
 */
public class MultiRoomFansEnterMsg extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    /**
     * Starts as an empty string, but the full constructor stores whatever it is given, null
     * included. writeTo then omits tag 1.
     */
    @Nullable
    public String sNickName = "";

    public long lPid = 0L;

    public int iBannerCardType = 0;

    public int iBannerCardId = 0;

    /**
     * Null until set by the constructor or by readFrom. While it is null, tag 5 is not written.
     */
    @Nullable
    public VipEnterSimpleBadgeInfo tBadgeInfo = null;

    public String className() {
        return "HUYA.MultiRoomFansEnterMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiRoomFansEnterMsg";
    }

    public MultiRoomFansEnterMsg() {
    }

    /**
     * Stores every argument as given. The nickname and badge references are kept, not copied.
     */
    public MultiRoomFansEnterMsg(long lUid, String sNickName, long lPid, int iBannerCardType, int iBannerCardId, VipEnterSimpleBadgeInfo tBadgeInfo) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.lPid = lPid;
        this.iBannerCardType = iBannerCardType;
        this.iBannerCardId = iBannerCardId;
        this.tBadgeInfo = tBadgeInfo;
    }

    /**
     * Shallow copy: the clone shares the same tBadgeInfo object as the original, so mutating the
     * badge through one affects the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iBannerCardType, "iBannerCardType");
        _ds.display(this.iBannerCardId, "iBannerCardId");
        _ds.display(this.tBadgeInfo, "tBadgeInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires exactly this class, so a subclass instance never compares equal even when all
        // six fields match.
        if (MultiRoomFansEnterMsg.class != o.getClass()) {
            return false;
        }
        MultiRoomFansEnterMsg other = (MultiRoomFansEnterMsg) o;
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.iBannerCardType, other.iBannerCardType) && JceUtil.equals(this.iBannerCardId, other.iBannerCardId) && JceUtil.equals(this.tBadgeInfo, other.tBadgeInfo);
    }

    /**
     * Hashes the six fields in the same order equals compares them, keeping equal instances at
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int[] hashes;
        hashes = new int[]{
                JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iBannerCardType), JceUtil.hashCode(this.iBannerCardId), JceUtil.hashCode(this.tBadgeInfo)
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Shared template for decoding tag 5. It is created on the first readFrom and reused after
     * that. What read returns, not the template itself, is assigned to tBadgeInfo.
     */
    public static VipEnterSimpleBadgeInfo cache_tBadgeInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order 0 to 5, the same order writeTo uses. Each numeric read
        // keeps the field's current value when its tag is absent.
        this.lUid = _is.read(this.lUid, 0, false);
        // Unlike the numeric reads, readString is given no fallback value, so the earlier nickname
        // does not survive as a default.
        this.sNickName = _is.readString(1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.iBannerCardType = _is.read(this.iBannerCardType, 3, false);
        this.iBannerCardId = _is.read(this.iBannerCardId, 4, false);
        // Lazy setup runs only while the shared template is still null.
        if (cache_tBadgeInfo == null) {
            cache_tBadgeInfo = new VipEnterSimpleBadgeInfo();
        }
        this.tBadgeInfo = _is.read(cache_tBadgeInfo, 5, false);
    }

    /**
     * Tags 0, 2, 3 and 4 are always written, and tags 1 and 5 only when non-null. Example: a
     * message with a null nickname and no badge encodes just tags 0, 2, 3 and 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != sNickName) {
            _os.write(this.sNickName, 1);
        }
        _os.write(this.lPid, 2);
        _os.write(this.iBannerCardType, 3);
        _os.write(this.iBannerCardId, 4);
        if (null != tBadgeInfo) {
            _os.write(this.tBadgeInfo, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses writeTo to build the JCE bytes and writes them as one byte array. CREATOR expects
     * exactly that array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jof = new JceOutputStream();
        writeTo(jof);
        dest.writeByteArray(jof.toByteArray());
    }

    public static final Creator<MultiRoomFansEnterMsg> CREATOR = new Creator<MultiRoomFansEnterMsg>() {
        @Override
        public MultiRoomFansEnterMsg createFromParcel(Parcel source) {
            // Decodes into a new instance, so a numeric field whose tag is missing from the bytes
            // ends up 0.
            byte[] bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MultiRoomFansEnterMsg msg = new MultiRoomFansEnterMsg();
            msg.readFrom(stream);
            return msg;
        }

        @Override
        public MultiRoomFansEnterMsg[] newArray(int size) {
            return new MultiRoomFansEnterMsg[size];
        }
    };
}

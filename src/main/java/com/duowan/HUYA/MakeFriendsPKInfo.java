/*
 * Holds one PK session's state as a Jce struct: a session id, a presenter id, a status, start and
 * end times, remaining seconds and two nested team records. writeTo encodes the fields under tags
 * 0 to 7 and readFrom decodes the same tags, so the two must stay in step with each other and with
 * whatever peer produces the bytes. Parceling reuses this encoding: writeToParcel stores the Jce
 * bytes as one byte array and CREATOR rebuilds an instance from them. Two static cache fields,
 * shared by every instance, serve as templates when decoding the nested teams.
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

public class MakeFriendsPKInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Returns the struct name in its Jce namespace form, distinct from the Java package path that
     * fullClassName returns.
     */
    public String className() {
        return "HUYA.MakeFriendsPKInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MakeFriendsPKInfo";
    }

    /**
     * The parcel carries only the Jce-encoded bytes, so a field that writeTo skips, such as a null
     * team, is absent after a round trip; flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<MakeFriendsPKInfo> CREATOR = new Creator<MakeFriendsPKInfo>() {
        // Reverses writeToParcel by wrapping the byte array in a fresh stream and decoding it with
        // readFrom into a new default instance, so numeric tags that are absent leave their fields
        // at zero.
        public MakeFriendsPKInfo createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MakeFriendsPKInfo ret = new MakeFriendsPKInfo();
            ret.readFrom(jis);
            return ret;

        }

        public MakeFriendsPKInfo[] newArray(int size) {
            return new MakeFriendsPKInfo[size];
        }
    };

    /** 当前正在进行pk的session id */
    public long lPKSessionId = 0L;

    /** presenterId */
    public long lPid = 0L;

    /** pk状态 */
    public int iStatus = 0;

    /** pk开始时间 */
    public long lStartTime = 0L;

    /** pk结束时间 */
    public long lEndTime = 0L;

    /** pk剩余时间 */
    public long lRemainingSecond = 0L;

    /** pk一队 */
    @Nullable
    public MakeFriendsPKTeam tTeam1 = null;

    /** pk 二队 */
    @Nullable
    public MakeFriendsPKTeam tTeam2 = null;

    public MakeFriendsPKInfo() {
    }

    public MakeFriendsPKInfo(long lPKSessionId, long lPid, int iStatus, long lStartTime, long lEndTime, long lRemainingSecond, MakeFriendsPKTeam tTeam1, MakeFriendsPKTeam tTeam2) {
        this.lPKSessionId = lPKSessionId;
        this.lPid = lPid;
        this.iStatus = iStatus;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.lRemainingSecond = lRemainingSecond;
        this.tTeam1 = tTeam1;
        this.tTeam2 = tTeam2;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lPKSessionId, "lPKSessionId");
        _os.display(this.lPid, "lPid");
        _os.display(this.iStatus, "iStatus");
        _os.display(this.lStartTime, "lStartTime");
        _os.display(this.lEndTime, "lEndTime");
        _os.display(this.lRemainingSecond, "lRemainingSecond");
        _os.display(this.tTeam1, "tTeam1");
        _os.display(this.tTeam2, "tTeam2");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal, then compares
     * all eight fields, including both nested teams.
     */
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || MakeFriendsPKInfo.class != _o.getClass()) return false;
        MakeFriendsPKInfo other = (MakeFriendsPKInfo) _o;
        return JceUtil.equals(this.lPKSessionId, other.lPKSessionId) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.lStartTime, other.lStartTime) && JceUtil.equals(this.lEndTime, other.lEndTime) && JceUtil.equals(this.lRemainingSecond, other.lRemainingSecond) && JceUtil.equals(this.tTeam1, other.tTeam1) && JceUtil.equals(this.tTeam2, other.tTeam2);
    }

    /**
     * Hashes the same eight fields that equals compares, in the same order, so equal objects give
     * equal hashes; extend both lists together when adding a field.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lPKSessionId), JceUtil.hashCode(lPid),
                JceUtil.hashCode(iStatus), JceUtil.hashCode(lStartTime), JceUtil.hashCode(lEndTime),
                JceUtil.hashCode(lRemainingSecond), JceUtil.hashCode(tTeam1), JceUtil.hashCode(tTeam2)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tTeam1 and tTeam2 objects as
     * the original. Null is returned only if super.clone throws, and the Cloneable declaration
     * stops that from happening.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Each numeric read passes the field's current value as the fallback and false for required,
     * so a stream lacking a tag leaves that field as it was instead of failing.
     */
    public void readFrom(JceInputStream _is) {
        this.lPKSessionId = _is.read(this.lPKSessionId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iStatus = _is.read(this.iStatus, 2, false);
        this.lStartTime = _is.read(this.lStartTime, 3, false);
        this.lEndTime = _is.read(this.lEndTime, 4, false);
        this.lRemainingSecond = _is.read(this.lRemainingSecond, 5, false);
        // The static template is created on the first decode and then reused by every later
        // readFrom call on any instance.
        if (null == cache_tTeam1) {
            cache_tTeam1 = new MakeFriendsPKTeam();
        }
        this.tTeam1 = (MakeFriendsPKTeam) _is.read(cache_tTeam1, 6, false);
        if (null == cache_tTeam2) {
            cache_tTeam2 = new MakeFriendsPKTeam();
        }
        this.tTeam2 = (MakeFriendsPKTeam) _is.read(cache_tTeam2, 7, false);
    }

    /**
     * Primitive fields are always written, but each team is written only when it is non-null. For
     * example, an instance with tTeam1 null emits tags 0 to 5 and tag 7, with no tag 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPKSessionId, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iStatus, 2);
        _os.write(this.lStartTime, 3);
        _os.write(this.lEndTime, 4);
        _os.write(this.lRemainingSecond, 5);
        if (null != this.tTeam1) {
            _os.write(this.tTeam1, 6);
        }
        if (null != this.tTeam2) {
            _os.write(this.tTeam2, 7);
        }
    }

    /**
     * Shared by all instances and touched only by readFrom, where they act as decode templates for
     * tags 6 and 7.
     */
    public static MakeFriendsPKTeam cache_tTeam1;

    public static MakeFriendsPKTeam cache_tTeam2;
}

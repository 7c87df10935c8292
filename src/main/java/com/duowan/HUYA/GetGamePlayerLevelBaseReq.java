/*
 * Holds a request made of a UserId (tag 0), an integer iNeedUnlock (tag 1) and a long lUid (tag
 * 2), encoded in the JCE tagged format. The constructors and readFrom assign fields through the
 * setters. writeToParcel and CREATOR carry the JCE bytes inside a Parcel, which works only while
 * writeTo and readFrom use matching tags. A static UserId prototype, built on the first decode, is
 * shared by all instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGamePlayerLevelBaseReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * HUYA.GetGamePlayerLevelBaseReq creator implementation.
     */
    public static final Parcelable.Creator<GetGamePlayerLevelBaseReq> CREATOR = new Parcelable.Creator<GetGamePlayerLevelBaseReq>() {
        @Override
        public GetGamePlayerLevelBaseReq createFromParcel(Parcel inParcel) {
            // Reads back the byte array that writeToParcel wrote and decodes it with readFrom into
            // a new request.
            byte[] bytes = inParcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetGamePlayerLevelBaseReq c = new GetGamePlayerLevelBaseReq();
            c.readFrom(jceInputStream);
            return c;
        }

        @Override
        public GetGamePlayerLevelBaseReq[] newArray(int size) {
            return new GetGamePlayerLevelBaseReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The struct is first serialized by writeTo and then stored as one byte array in the
        // parcel.
        outParcel.writeByteArray(jceOutputStream.toByteArray());
    }


    /**
     * 查询者的账户信息
     */
    public UserId tId = null;

    /**
     * 是否只需要未解锁的称号信息
     */
    public int iNeedUnlock = 0;

    /**
     * 游戏用户ID
     */
    public long lUid = 0L;

    public GetGamePlayerLevelBaseReq() {
        // Each setter gets the field's own initial value, so a new request keeps tId null,
        // iNeedUnlock 0 and lUid 0.
        setTId(this.tId);
        setINeedUnlock(this.iNeedUnlock);
        setLUid(this.lUid);
    }

    public GetGamePlayerLevelBaseReq(UserId tId, int iNeedUnlock, long lUid) {
        setTId(tId);
        setINeedUnlock(iNeedUnlock);
        setLUid(lUid);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal; subclasses are rejected.
        if (o == null || GetGamePlayerLevelBaseReq.class != o.getClass()) return false;

        GetGamePlayerLevelBaseReq that = (GetGamePlayerLevelBaseReq) o;

        if (!JceUtil.equals(tId, that.tId)) return false;
        if (!JceUtil.equals(iNeedUnlock, that.iNeedUnlock)) return false;
        return JceUtil.equals(lUid, that.lUid);

    }

    public int hashCode() {
        // Combines the three field hashes in tag order, matching the three fields that equals
        // checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iNeedUnlock), JceUtil.hashCode(lUid)});
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, and the method then returns null.
            o = (GetGamePlayerLevelBaseReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iNeedUnlock, "iNeedUnlock");
        _ds.display(lUid, "lUid");
    }

    public String className() {
        return "HUYA.GetGamePlayerLevelBaseReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGamePlayerLevelBaseReq";
    }


    public UserId getTId() {
        return tId;
    }

    public int getINeedUnlock() {
        return iNeedUnlock;
    }

    public long getLUid() {
        return lUid;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setINeedUnlock(int iNeedUnlock) {
        this.iNeedUnlock = iNeedUnlock;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * A UserId template handed to the stream so it knows which struct to decode at tag 0. It is
     * static, shared by every instance and created only once.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags are read in ascending order 0, 1, 2, each with false so it is optional, and every
        // value goes through its setter.
        setTId(_is.read(cache_tId, 0, false));
        setINeedUnlock(_is.read(this.iNeedUnlock, 1, false));
        setLUid(_is.read(this.lUid, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out, but tags 1 and 2 are primitives and are always written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iNeedUnlock, 1);
        _os.write(this.lUid, 2);
    }
}

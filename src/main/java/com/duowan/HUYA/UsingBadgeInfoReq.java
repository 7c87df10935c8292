/*
 * Carries a request holding a UserId and two long values under Jce tags 0 to 2, and converts it to
 * and from the Jce binary format. writeTo and readFrom fix the wire layout. writeToParcel and
 * CREATOR wrap that same byte encoding in an Android Parcel, and equals and hashCode cover all
 * three fields.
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

/**
 * 使用勋章请求
 */
public class UsingBadgeInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and created lazily in readFrom on first use; it is handed to the
     * stream as the UserId template for tag 0.
     */
    public static UserId cache_tUserId;
    /**
     * Rebuilds an object from a Parcel by reading the byte array that writeToParcel stored and
     * decoding it with readFrom, so both sides must use the same Jce layout.
     */
    public static final Creator<UsingBadgeInfoReq> CREATOR = new Creator<UsingBadgeInfoReq>() {
        public UsingBadgeInfoReq createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _input = new JceInputStream();
            _input.warp(_data);

            UsingBadgeInfoReq o = new UsingBadgeInfoReq();
            o.readFrom(_input);
            return o;
        }

        public UsingBadgeInfoReq[] newArray(int size) {
            return new UsingBadgeInfoReq[size];
        }
    };

    /**
     * 用户id
     */
    public UserId tUserId = null;

    public long lPid = 0L;

    public long lToUid = 0L;

    /**
     * Routes the field defaults through the setters, leaving tUserId null and both longs at 0.
     */
    public UsingBadgeInfoReq() {
        setTUserId(this.tUserId);
        setLPid(this.lPid);
        setLToUid(this.lToUid);
    }

    public UsingBadgeInfoReq(UserId tUserId, long lPid, long lToUid) {
        setTUserId(tUserId);
        setLPid(lPid);
        setLToUid(lToUid);
    }

    public int describeContents() {
        return 0;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLToUid(long lToUid) {
        this.lToUid = lToUid;
    }

    public long getLToUid() {
        return this.lToUid;
    }

	public String className() {
		return "HUYA.UsingBadgeInfoReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.UsingBadgeInfoReq";
	}

    /**
     * Serialises the whole struct with writeTo and stores the result as one byte array; flags are
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        byte _data[] = _output.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Only the first decode allocates the cache; later decodes reuse it.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        setTUserId(_is.read(cache_tUserId, 0, false));
        // Each primitive read passes the current value as the fallback, so a stream missing tag 1
        // or 2 keeps lPid or lToUid unchanged, for example 0 on a fresh object.
        setLPid(_is.read(this.lPid, 1, false));
        setLToUid(_is.read(this.lToUid, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tUserId writes nothing for tag 0, while tags 1 and 2 are written on every call.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lPid, 1);
        _os.write(this.lToUid, 2);
    }

    @Override
    public void display(StringBuilder _os, int level) {
        JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lToUid, "lToUid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Requires an exact class match, so a subclass instance never equals this one.
        if (UsingBadgeInfoReq.class != o.getClass()) return false;

        UsingBadgeInfoReq t = (UsingBadgeInfoReq) o;
        if (!JceUtil.equals(this.tUserId, t.tUserId)) return false;
        if (!JceUtil.equals(this.lPid, t.lPid)) return false;
        if (!JceUtil.equals(this.lToUid, t.lToUid)) return false;
        return true;
    }

    public int hashCode() {
        int[] _a = new int[3];
        _a[0] = JceUtil.hashCode(this.tUserId);
        _a[1] = JceUtil.hashCode(this.lPid);
        _a[2] = JceUtil.hashCode(this.lToUid);
        return Arrays.hashCode(_a);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}

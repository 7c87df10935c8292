/*
 * Bundles a request as a JCE record: a user identity struct at tag 0, the long ids lTopSid and
 * lSubSid at tags 1 and 2, a nickname at tag 3 and sLiveDesc at tag 4. Both constructors and
 * readFrom assign every field through its setter, so a change to a setter affects construction and
 * decoding alike. writeTo and readFrom use the same tag numbers. writeToParcel and CREATOR move
 * the writeTo bytes through a Parcel as one byte array.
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

public class CheckLiveDescReq extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<CheckLiveDescReq> CREATOR = new Creator<CheckLiveDescReq>() {
        // Decodes the single byte array that writeToParcel wrote by running readFrom on a new
        // default instance.
        public CheckLiveDescReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            CheckLiveDescReq bean = new CheckLiveDescReq();
            bean.readFrom(is);
            return bean;
        }
        public CheckLiveDescReq[] newArray(int size) {
            return new CheckLiveDescReq[size];
        }
    };

    public UserId tId = null;
    public long lTopSid = 0L;
    public long lSubSid = 0L;
    public String sNickName = "";
    public String sLiveDesc = "";

    public CheckLiveDescReq() {
        // Passes null for tId and the initializer values for the rest through the setters. This
        // leaves the same state as the field initializers: null tId, zero ids and empty strings.
        setTId(null);
        setLTopSid(lTopSid);
        setLSubSid(lSubSid);
        setSNickName(sNickName);
        setSLiveDesc(sLiveDesc);
    }
    public CheckLiveDescReq(UserId ltId, long llTopSid, long llSubSid, String lsNickName, String lsLiveDesc) {
        // Accepts null for tId and the strings; writeTo later omits those tags rather than
        // failing.
        setTId(ltId);
        setLTopSid(llTopSid);
        setLSubSid(llSubSid);
        setSNickName(lsNickName);
        setSLiveDesc(lsLiveDesc);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        // Exact class comparison, so a subclass with the same fields is unequal.
        if (CheckLiveDescReq.class != o.getClass()) {
            return false;
        }

        CheckLiveDescReq t = (CheckLiveDescReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lTopSid, t.lTopSid))
                && (JceUtil.equals(this.lSubSid, t.lSubSid))
                && (JceUtil.equals(this.sNickName, t.sNickName))
                && (JceUtil.equals(this.sLiveDesc, t.sLiveDesc));
    }
    @Override
    public int hashCode() {
        // Combines the five field hashes in declaration order, covering the same fields that
        // equals checks.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTopSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLiveDesc) });
    }
    @Override
    public Object clone() {
        // Swallows CloneNotSupportedException from the superclass, in which case the result is
        // null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the object fields are null-checked, and both ids are always written. For example,
        // lTopSid 10, lSubSid 20, null tId and null strings encode tags 1 and 2 only.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lTopSid, 1);
        _os.write(this.lSubSid, 2);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 3);
        }
        if (this.sLiveDesc != null) {
            _os.write(this.sLiveDesc, 4);
        }

    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lTopSid, "lTopSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sLiveDesc, "sLiveDesc");
    }

    public String className() {
        return "HUYA.CheckLiveDescReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckLiveDescReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Template for decoding tag 0. It is created lazily on the first readFrom and then shared by
     * every instance.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Stores each decoded value through its setter, in tag order 0 to 4, mirroring writeTo.
        this.setTId(_is.read(cache_tId, 0, false));
        this.setLTopSid(_is.read(this.lTopSid, 1, false));
        this.setLSubSid(_is.read(this.lSubSid, 2, false));
        this.setSNickName(_is.readString( 3, false));
        this.setSLiveDesc(_is.readString( 4, false));
    }
    /**
     * Plain accessors with no validation; the object fields may be set to null.
     */
    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLTopSid() {
        return lTopSid;
    }

    public void setLTopSid(long lTopSid) {
        this.lTopSid = lTopSid;
    }

    public long getLSubSid() {
        return lSubSid;
    }

    public void setLSubSid(long lSubSid) {
        this.lSubSid = lSubSid;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSLiveDesc() {
        return sLiveDesc;
    }

    public void setSLiveDesc(String sLiveDesc) {
        this.sLiveDesc = sLiveDesc;
    }
}

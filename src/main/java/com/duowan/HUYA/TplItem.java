/*
 * Holds three longs, five strings, an int and a long as a Jce struct that can also travel through
 * an Android Parcel. writeToParcel runs writeTo into a byte array; CREATOR wraps that array in a
 * JceInputStream and runs readFrom, which routes every decoded value through a setter. Fields use
 * tags 1 to 10 and nothing uses tag 0, so writeTo and readFrom must keep the same numbering.
 * equals, hashCode and display cover all ten fields in tag order.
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
 * Tpl的具体情况
 */

public class TplItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Numeric fields default to 0 and, as primitives, are always written by writeTo.
     */
    public long uid = 0L;
    public long tid = 0L;
    public long sid = 0L;
    /**
     * String fields default to empty; a null set through the constructor or a setter is left out
     * of the stream.
     */
    public String tplId = "";
    public String tplVersion = "";
    public String yyVersion = "";
    public String ip = "";
    public String netType = "";
    public int retCode = 0;
    public long downLoadTime = 0L;

    public TplItem() {
    }

    /**
     * Plain assignment with no null or range checks, so a null string argument stays null.
     */
    public TplItem(long uid, long tid, long sid, String tplId, String tplVersion, String yyVersion, String ip, String netType, int retCode, long downLoadTime) {
        this.uid = uid;
        this.tid = tid;
        this.sid = sid;
        this.tplId = tplId;
        this.tplVersion = tplVersion;
        this.yyVersion = yyVersion;
        this.ip = ip;
        this.netType = netType;
        this.retCode = retCode;
        this.downLoadTime = downLoadTime;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole struct becomes Jce bytes that are stored in the Parcel as a single byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public final static Parcelable.Creator<TplItem> CREATOR = new Parcelable.Creator<TplItem>() {
        @Override
        public TplItem createFromParcel(Parcel source) {
            // createByteArray reads the length-prefixed array written by writeToParcel, and
            // readFrom then fills a default-constructed instance.
            byte[] _bs = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            TplItem _r = new TplItem();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public TplItem[] newArray(int size) {
            return new TplItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each decoded value passes through its setter instead of a direct field write, so logic
        // added to a setter also runs during deserialization. Every tag is optional, and the
        // current field value is passed in as the fallback.
        setUid(_is.read(this.uid, 1, false));
        setTid(_is.read(this.tid, 2, false));
        setSid(_is.read(this.sid, 3, false));
        setTplId(_is.readString(4, false));
        setTplVersion(_is.readString(5, false));
        setYyVersion(_is.readString(6, false));
        setIp(_is.readString(7, false));
        setNetType(_is.readString(8, false));
        // The type of the fallback argument picks the read overload, int for retCode at tag 9 and
        // long for downLoadTime at tag 10, so changing a field's type changes how it is decoded.
        setRetCode(_is.read(this.retCode, 9, false));
        setDownLoadTime(_is.read(this.downLoadTime, 10, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes go in ascending tags 1 to 10, matching readFrom, and the three leading longs are
        // written unconditionally.
        _os.write(this.uid, 1);
        _os.write(this.tid, 2);
        _os.write(this.sid, 3);
        // A null string gets no tag at all rather than an empty value.
        if (null != this.tplId) {
            _os.write(this.tplId, 4);
        }
        if (null != this.tplVersion) {
            _os.write(this.tplVersion, 5);
        }
        if (null != this.yyVersion) {
            _os.write(this.yyVersion, 6);
        }
        if (null != this.ip) {
            _os.write(this.ip, 7);
        }
        if (null != this.netType) {
            _os.write(this.netType, 8);
        }
        _os.write(this.retCode, 9);
        _os.write(this.downLoadTime, 10);
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.tid, "tid");
        _ds.display(this.sid, "sid");
        _ds.display(this.tplId, "tplId");
        _ds.display(this.tplVersion, "tplVersion");
        _ds.display(this.yyVersion, "yyVersion");
        _ds.display(this.ip, "ip");
        _ds.display(this.netType, "netType");
        _ds.display(this.retCode, "retCode");
        _ds.display(this.downLoadTime, "downLoadTime");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Exact class comparison, so subclasses never compare equal.
        if (TplItem.class != _o.getClass()) {
            return false;
        }
        TplItem t = (TplItem) _o;
        // All ten fields must match, compared pairwise through JceUtil.equals.
        return JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.tid, t.tid)
                && JceUtil.equals(this.sid, t.sid) && JceUtil.equals(this.tplId, t.tplId)
                && JceUtil.equals(this.tplVersion, t.tplVersion) && JceUtil.equals(this.yyVersion, t.yyVersion)
                && JceUtil.equals(this.ip, t.ip) && JceUtil.equals(this.netType, t.netType)
                && JceUtil.equals(this.retCode, t.retCode) && JceUtil.equals(this.downLoadTime, t.downLoadTime);
    }

    @Override
    public int hashCode() {
        // Per-field hashes are taken in the same order as equals, so equal objects produce
        // identical arrays and thus identical Arrays.hashCode results.
        int[] res = new int[]{
                JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.tid),
                JceUtil.hashCode(this.sid),
                JceUtil.hashCode(this.tplId),
                JceUtil.hashCode(this.tplVersion),
                JceUtil.hashCode(this.yyVersion),
                JceUtil.hashCode(this.ip),
                JceUtil.hashCode(this.netType),
                JceUtil.hashCode(this.retCode),
                JceUtil.hashCode(this.downLoadTime)
        };
        return Arrays.hashCode(res);
    }

    /**
     * Returns the short struct name without the Java package prefix; fullClassName below gives the
     * package-qualified one.
     */
    public String className() {
        return "HUYA.TplItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TplItem";
    }

    /**
     * Getters return fields directly; string getters can return null if a null was assigned.
     */
    public long getDownLoadTime() {
        return this.downLoadTime;
    }

    public String getIp() {
        return this.ip;
    }

    public String getNetType() {
        return this.netType;
    }

    public int getRetCode() {
        return this.retCode;
    }

    public long getSid() {
        return this.sid;
    }

    public long getTid() {
        return this.tid;
    }

    public String getTplId() {
        return this.tplId;
    }

    public String getTplVersion() {
        return this.tplVersion;
    }

    public long getUid() {
        return this.uid;
    }

    public String getYyVersion() {
        return this.yyVersion;
    }

    /**
     * Setters store the value without checks and are also the path readFrom uses to fill the
     * object.
     */
    public void setDownLoadTime(long downLoadTime) {
        this.downLoadTime = downLoadTime;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public void setTplVersion(String tplVersion) {
        this.tplVersion = tplVersion;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setYyVersion(String yyVersion) {
        this.yyVersion = yyVersion;
    }
}

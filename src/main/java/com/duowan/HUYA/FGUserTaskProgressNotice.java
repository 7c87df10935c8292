/*
 * Holds one notice made of two long ids, a task id, a state and two optional strings, and converts
 * it to and from the JCE tagged binary format. writeTo and readFrom map the fields to tags 0 to 5
 * in declaration order. The Parcelable path reuses that encoding: writeToParcel encodes through
 * writeTo into one byte array, and CREATOR decodes that array through readFrom. equals and
 * hashCode cover the same six fields, so equal notices hash alike.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class FGUserTaskProgressNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back exactly one byte array, the one writeToParcel writes, and fills a
     * default-constructed instance from it. Numeric fields whose tags are absent keep the
     * constructor defaults; the strings take whatever readString returns for a missing tag.
     */
    public static final Parcelable.Creator<FGUserTaskProgressNotice> CREATOR = new Parcelable.Creator<FGUserTaskProgressNotice>() {
        @Override
        public FGUserTaskProgressNotice[] newArray(int size) {
            return new FGUserTaskProgressNotice[size];
        }

        @Override
        public FGUserTaskProgressNotice createFromParcel(Parcel _in) {
            byte[] stream = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(stream);
            FGUserTaskProgressNotice result = new FGUserTaskProgressNotice();
            result.readFrom(_is);
            return result;
        }
    };

    public long          lUid     = 0;
    public long          lPid     = 0;
    public int           iTaskId  = 0;
    public int           iState   = 0;
    /**
     * Nullable because readFrom stores readString's result directly and the full constructor
     * accepts null; writeTo then leaves tag 4 out.
     */
    @Nullable
    public String        sIconUrl = "";
    @Nullable
    public String        sTips    = "";

    public FGUserTaskProgressNotice() {

    }

    public FGUserTaskProgressNotice(long lUid, long lPid, int iTaskId, int iState, String sIconUrl, String sTips) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iTaskId = iTaskId;
        this.iState = iState;
        this.sIconUrl = sIconUrl;
        this.sTips = sTips;
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to this one even
        // when every field matches.
        if (null != _that && _that.getClass() == FGUserTaskProgressNotice.class) {
            FGUserTaskProgressNotice _o = (FGUserTaskProgressNotice) _that;
            return JceUtil.equals(this.lUid, _o.lUid) && JceUtil.equals(this.lPid, _o.lPid) && JceUtil.equals(this.iTaskId, _o.iTaskId) && JceUtil.equals(this.iState, _o.iState) && JceUtil.equals(this.sIconUrl, _o.sIconUrl) && JceUtil.equals(this.sTips, _o.sTips);
        }
        return false;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    @Override
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.lUid);
        ret = 31 * ret + JceUtil.hashCode(this.lPid);
        ret = 31 * ret + JceUtil.hashCode(this.iTaskId);
        ret = 31 * ret + JceUtil.hashCode(this.iState);
        ret = 31 * ret + JceUtil.hashCode(this.sIconUrl);
        ret = 31 * ret + JceUtil.hashCode(this.sTips);
        return ret;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iTaskId, "iTaskId");
        _ds.display(this.iState, "iState");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sTips, "sTips");
    }

    public String className() {
        return "HUYA.FGUserTaskProgressNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FGUserTaskProgressNotice";
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each numeric read passes the current value as its fallback, so on a fresh object a
        // missing optional tag leaves 0. The tag numbers must match writeTo one for one.
        this.lUid = _is.read(this.lUid, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iTaskId = _is.read(this.iTaskId, 2, false);
        this.iState = _is.read(this.iState, 3, false);
        this.sIconUrl = _is.readString(4, false);
        this.sTips = _is.readString(5, false);
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iTaskId, 2);
        _os.write(this.iState, 3);
        // A null string is left out rather than written, so a reader finds tag 4 absent.
        if (null != this.sIconUrl) {
            _os.write(this.sIconUrl, 4);
        }
        if (null != this.sTips) {
            _os.write(this.sTips, 5);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors; only a byte array is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream output = new com.duowan.taf.jce.JceOutputStream();
        writeTo(output);
        byte[] bytes = output.toByteArray();
        parcel.writeByteArray(bytes);
    }
}

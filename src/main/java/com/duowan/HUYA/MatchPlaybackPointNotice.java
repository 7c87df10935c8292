/*
 * Carries a numeric id and a list of MatchPlaybackPoint records. It sits at the top of a
 * three-level structure in which each point holds MatchPlaybackEvent records. writeTo puts the id
 * under tag 0 and the point list under tag 2, readFrom reads the same two tags, and tag 1 is
 * unused by both. Parcelling wraps the full JCE encoding, nested points and events included, in
 * one byte array and decodes it back through readFrom.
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
 * 回放赛事点
 */
public class MatchPlaybackPointNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * ID
     */
    public long lPid = 0L;

    /**
     * 打点信息
     */
    public java.util.ArrayList<MatchPlaybackPoint> vPoint = null;

    /**
     * Routes the defaults through the setters, so a new notice has id 0 and a null point list.
     */
    public MatchPlaybackPointNotice() {
        setLPid(this.lPid);
        setVPoint(this.vPoint);
    }

    /**
     * Keeps the point list by reference; it is not copied.
     */
    public MatchPlaybackPointNotice(long lPid, java.util.ArrayList<MatchPlaybackPoint> vPoint) {
        setLPid(lPid);
        setVPoint(vPoint);
    }

    public java.lang.String className() {
        return "HUYA.MatchPlaybackPointNotice";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.MatchPlaybackPointNotice";
    }

    /**
     * ID
     * @param lPid
     */
    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    /**
     * ID
     * @return long
     */
    public long getLPid() {
        return this.lPid;
    }

    /**
     * 打点信息
     * @param vPoint
     */
    public void setVPoint(java.util.ArrayList<MatchPlaybackPoint> vPoint) {
        this.vPoint = vPoint;
    }

    /**
     * 打点信息
     * @return java.util.ArrayList<MatchPlaybackPoint>
     */
    public java.util.ArrayList<MatchPlaybackPoint> getVPoint() {
        return this.vPoint;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes the id on every call; a null point list is left out, while an empty one is still
        // written under tag 2.
        _os.write(this.lPid, 0);
        {
            java.util.ArrayList<MatchPlaybackPoint> __var = this.vPoint;
            if (__var != null) {
                _os.write(__var, 2);
            }
        }
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.vPoint, "vPoint");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Compares exact classes, so a subclass never equals a notice.
        if (MatchPlaybackPointNotice.class != _o.getClass()) {
            return false;
        }
        MatchPlaybackPointNotice _t = (MatchPlaybackPointNotice) _o;
        // Compares both fields, the same pair that hashCode mixes.
        return JceUtil.equals(this.lPid, _t.lPid) && JceUtil.equals(this.vPoint, _t.vPoint);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vPoint)});
    }

    @Override
    public Object clone() {
        try {
            // Makes a shallow copy: the clone shares the point list and every point and event in
            // it.
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * This one-element prototype list is shared by all notices and built on first read. Its sample
     * point gives the stream the element type for tag 2.
     */
    public static java.util.ArrayList<MatchPlaybackPoint> cache_vPoint = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Passes the current id as the fallback, and false lets a stream without tag 0 still be
        // read.
        setLPid(_is.read(this.lPid, 0, false));
        if (cache_vPoint == null) {
            cache_vPoint = new java.util.ArrayList<MatchPlaybackPoint>();
            MatchPlaybackPoint __var_1 = new MatchPlaybackPoint();
            cache_vPoint.add(__var_1);
        }
        setVPoint(_is.read(cache_vPoint, 2, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MatchPlaybackPointNotice> CREATOR = new Parcelable.Creator<MatchPlaybackPointNotice>() {
        @Override
        public MatchPlaybackPointNotice createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new notice through readFrom.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            MatchPlaybackPointNotice _t = new MatchPlaybackPointNotice();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MatchPlaybackPointNotice[] newArray(int size) {
            return new MatchPlaybackPointNotice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Encodes the whole notice through writeTo and stores it as one byte array; the flag
        // argument is unused.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}

/*
 * Carries the request for game cards: a user identity, a live game id, a pid, the last game page
 * and a flag for activity anchors, under tags 0 to 4. writeTo and readFrom use the same tags, the
 * parcel methods wrap that encoding in a byte array, and equals, hashCode and display cover all
 * five fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GameCardReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default, so writeTo leaves tag 0 out until a UserId is assigned; the numeric fields
     * under tags 1 to 4 are always written.
     */
    public UserId tId = null;

    public int liveGid = 0;

    public long pid = 0;

    public int lastGamePage = 0;

    public int ifNeedActivityAnchor = 0;

    public GameCardReq() {
    }

    public GameCardReq(UserId tId, int liveGid, long pid, int lastGamePage, int ifNeedActivityAnchor) {
        this.tId = tId;
        this.liveGid = liveGid;
        this.pid = pid;
        this.lastGamePage = lastGamePage;
        this.ifNeedActivityAnchor = ifNeedActivityAnchor;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "GameCenter.GameCardReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameCardReq";
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GameCardReq> CREATOR = new Creator<GameCardReq>() {
        @Override
        public GameCardReq createFromParcel(final Parcel in) {
            final byte[] buf = in.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            final GameCardReq jceStruct = new GameCardReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GameCardReq[] newArray(final int size) {
            return new GameCardReq[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.liveGid, "liveGid");
        _ds.display(this.pid, "pid");
        _ds.display(this.lastGamePage, "lastGamePage");
        _ds.display(this.ifNeedActivityAnchor, "ifNeedActivityAnchor");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (GameCardReq.class != _o.getClass()) {
            return false;
        }
        GameCardReq _t = (GameCardReq) _o;
        return JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.liveGid, _t.liveGid) && JceUtil.equals(this.pid, _t.pid) && JceUtil.equals(this.lastGamePage, _t.lastGamePage) && JceUtil.equals(this.ifNeedActivityAnchor, _t.ifNeedActivityAnchor);
    }

    /**
     * Starting from 1, each of the five fields is mixed in as 31 times the running value plus its
     * hash, matching the fields compared in equals.
     */
    @Override
    public int hashCode() {
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(this.tId);
        _result = 31 * _result + JceUtil.hashCode(this.liveGid);
        _result = 31 * _result + JceUtil.hashCode(this.pid);
        _result = 31 * _result + JceUtil.hashCode(this.lastGamePage);
        _result = 31 * _result + JceUtil.hashCode(this.ifNeedActivityAnchor);
        return _result;
    }

    /**
     * Static UserId template shared by all requests and created on the first decode; it tells the
     * stream what struct type tag 0 holds.
     */
    public static UserId cache_tId;

    /**
     * Each tag is optional; numeric reads pass the current field value as their default argument,
     * so decoding into a fresh request starts from the 0 defaults.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.liveGid = _is.read(this.liveGid, 1, false);
        this.pid = _is.read(this.pid, 2, false);
        this.lastGamePage = _is.read(this.lastGamePage, 3, false);
        this.ifNeedActivityAnchor = _is.read(this.ifNeedActivityAnchor, 4, false);
    }

    /**
     * Only tId is null-checked; the numbers are primitives and are written under tags 1 to 4 on
     * every call, zeros included.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.liveGid, 1);
        _os.write(this.pid, 2);
        _os.write(this.lastGamePage, 3);
        _os.write(this.ifNeedActivityAnchor, 4);
    }

}

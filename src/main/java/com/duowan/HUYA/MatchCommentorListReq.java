/*
 * Asks for a commentator list: it holds the requesting user's id struct and a presenter uid,
 * encoded under tags 0 and 1. The id struct is optional and is skipped on write when null, while
 * the presenter uid is always written. Decoding of the id struct goes through a static template
 * object that every instance shares. The record passes through a Parcel as one encoded byte array.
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
 * 解说列表请求
 */
public class MatchCommentorListReq extends JceStruct implements Cloneable,Parcelable {

    public MatchCommentorListReq() {
    }

    @Nullable
    public UserId tId = null;

    public long lPresenterUid = 0L;

    /**
     * Stores the given id struct by reference without copying it.
     */
    public MatchCommentorListReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same tId object.
     * The catch cannot fire because the class implements Cloneable.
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

    public String className() {
        return "HUYA.MatchCommentorListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchCommentorListReq";
    }

    /**
     * Tag 0 is skipped when tId is null; tag 1 is always written, even when the presenter uid is
     * zero.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPresenterUid, 1);
    }

    /**
     * cache_tId is created on the first decode and then reused by every instance. It gives the
     * stream the type to decode for tag 0, and lPresenterUid keeps its current value when tag 1 is
     * absent.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPresenterUid, "lPresenterUid");
    }

    /**
     * Requires the exact runtime class and compares the id struct and then the presenter uid.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || MatchCommentorListReq.class != _o.getClass()) return false;
        MatchCommentorListReq _t = (MatchCommentorListReq) _o;
        return JceUtil.equals(this.tId, _t.tId)
        && JceUtil.equals(this.lPresenterUid, _t.lPresenterUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId),
        JceUtil.hashCode(this.lPresenterUid)});
    }

    /**
     * Wraps the parcel's bytes in a stream and decodes them with readFrom into a new instance.
     */
    public static final Creator<MatchCommentorListReq> CREATOR = new Creator<MatchCommentorListReq>() {
        @Override
        public MatchCommentorListReq createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] _cs;
            _cs = source.createByteArray();
            _is.warp(_cs);
            MatchCommentorListReq _j = new MatchCommentorListReq();
            _j.readFrom(_is);
            return _j;
        }

        public MatchCommentorListReq[] newArray(int size) {
            return new MatchCommentorListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes one byte array, the form CREATOR reads back; flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _cs = _os.toByteArray();
        dest.writeByteArray(_cs);
    }

    /**
     * Static decode template shared by all instances; it is null until readFrom first runs.
     */
    public static UserId cache_tId = null;

}

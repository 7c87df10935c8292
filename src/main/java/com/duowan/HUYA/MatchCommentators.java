/*
 * Describes one commentator as a tagged record: uid, nickname, avatar URL, live flag and action
 * string, under tags 0 to 4 in that order. The two numbers are always encoded. Each string is
 * encoded only when it is non-null, so a null string is absent on the wire. The record passes
 * through a Parcel as one encoded byte array built by writeTo and read back by readFrom.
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
 * 解说
 */
public class MatchCommentators extends JceStruct implements Cloneable,Parcelable {

    public MatchCommentators() {
    }

    public long lUid = 0L;

    /**
     * 昵称
     */
    @Nullable
    public String sNickName = "";

    /**
     * 头像地址
     */
    @Nullable
    public String sAvatarUrl = "";

    /**
     * 0 非直播状态
     * 1 开播状态
     */
    public int bLive = 0;

    /**
     * 解说action
     */
    @Nullable
    public String sAction = "";

    /**
     * Assigns the arguments as given, nulls included. A null string passed here is later skipped
     * by writeTo rather than written as an empty value.
     */
    public MatchCommentators(long lUid, String sNickName, String sAvatarUrl, int bLive, String sAction) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.bLive = bLive;
        this.sAction = sAction;
    }

    /**
     * Object.clone makes a shallow copy; the copy shares the same String objects. The catch cannot
     * fire because the class implements Cloneable.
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
        return "HUYA.MatchCommentators";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchCommentators";
    }

    /**
     * The tag order 0 to 4 matches readFrom; bLive under tag 3 is written even when it is 0,
     * meaning not live.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.bLive, 3);
        if (null != this.sAction) {
            _os.write(this.sAction, 4);
        }
    }

    /**
     * lUid and bLive fall back to their current values when their tags are absent. The three
     * strings are instead replaced by whatever readString returns for their tags, so they never
     * fall back to the field's previous value.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
        this.sAvatarUrl = _is.readString(2, false);
        this.bLive = _is.read(this.bLive, 3, false);
        this.sAction = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.bLive, "bLive");
        _ds.display(this.sAction, "sAction");
    }

    /**
     * Requires the exact runtime class and compares all five fields through JceUtil.equals, which
     * is also used for the nullable strings.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || MatchCommentators.class != _o.getClass()) return false;
        MatchCommentators _t = (MatchCommentators) _o;
        return JceUtil.equals(this.lUid, _t.lUid)
        && JceUtil.equals(this.sNickName, _t.sNickName)
        && JceUtil.equals(this.sAvatarUrl, _t.sAvatarUrl)
        && JceUtil.equals(this.bLive, _t.bLive)
        && JceUtil.equals(this.sAction, _t.sAction);
    }

    /**
     * Hashes the same five fields in the same order that equals compares them.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid),
        JceUtil.hashCode(this.sNickName),
        JceUtil.hashCode(this.sAvatarUrl),
        JceUtil.hashCode(this.bLive),
        JceUtil.hashCode(this.sAction)});
    }

    /**
     * Wraps the parcel's byte array in a stream and decodes it into a new instance using readFrom.
     */
    public static final Creator<MatchCommentators> CREATOR = new Creator<MatchCommentators>() {
        @Override
        public MatchCommentators createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] _cs;
            _cs = source.createByteArray();
            _is.warp(_cs);
            MatchCommentators _j = new MatchCommentators();
            _j.readFrom(_is);
            return _j;
        }

        public MatchCommentators[] newArray(int size) {
            return new MatchCommentators[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array, the form CREATOR reads; flags
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _cs = _os.toByteArray();
        dest.writeByteArray(_cs);
    }

}

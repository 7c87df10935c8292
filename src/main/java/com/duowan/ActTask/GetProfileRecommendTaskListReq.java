/*
 * Request carrying a UserId struct and an integer game id, encoded at Jce tags 0 and 1. Decoding
 * tag 0 needs a UserId template, so readFrom creates the static cache_userId once and hands it to
 * the stream as the type to read. Parcelling wraps the same encoding, with CREATOR calling
 * readFrom on a new instance, and equals and hashCode cover both fields.
 */
package com.duowan.ActTask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetProfileRecommendTaskListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and created lazily by the first readFrom call. It serves only as
     * the decoding template, and writeTo never sends it.
     */
    public static UserId cache_userId;

    /**
     * Null by default; in that case writeTo leaves tag 0 out.
     */
    @Nullable
    public UserId userId = null;
    public int gameId = 0;

    public GetProfileRecommendTaskListReq() {
    }

    public GetProfileRecommendTaskListReq(UserId userId, int gameId) {
        this.userId = userId;
        this.gameId = gameId;
    }

    /**
     * The copy is shallow and shares the same UserId object, so a change made through one instance
     * shows in the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public String className() {
        return "ActTask.GetProfileRecommendTaskListReq";
    }

    public String fullClassName() {
        return "com.duowan.ActTask.GetProfileRecommendTaskListReq";
    }

    /**
     * The nested UserId is written at tag 0 only when set; gameId is always written at tag 1, even
     * when it is 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        _os.write(this.gameId, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.gameId, "gameId");
    }

    /**
     * The flags are ignored; the parcel holds the Jce bytes produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetProfileRecommendTaskListReq> CREATOR = new Parcelable.Creator<GetProfileRecommendTaskListReq>() {
        public GetProfileRecommendTaskListReq createFromParcel(Parcel _is) {
            byte[] _data = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            GetProfileRecommendTaskListReq _result = new GetProfileRecommendTaskListReq();
            _result.readFrom(_jis);
            return _result;
        }

        public GetProfileRecommendTaskListReq[] newArray(int _n) {
            return new GetProfileRecommendTaskListReq[_n];
        }
    };

    /**
     * Needs the exact class; userId is compared with JceUtil.equals, which covers the nested
     * struct.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (GetProfileRecommendTaskListReq.class != _o.getClass()) {
            return false;
        }
        GetProfileRecommendTaskListReq _t = (GetProfileRecommendTaskListReq) _o;

        if (!JceUtil.equals(this.userId, _t.userId)) {
            return false;
        }
        if (!JceUtil.equals(this.gameId, _t.gameId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int[] _array = {
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.gameId)
        };
        return java.util.Arrays.hashCode(_array);
    }

    /**
     * The template is created before the first read so the stream has a UserId instance to decode
     * tag 0 against; the result is cast back to UserId.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.userId = (UserId) _is.read(cache_userId, 0, false);
        // gameId keeps its current value as the default when tag 1 is absent.
        this.gameId = _is.read(this.gameId, 1, false);
    }
}

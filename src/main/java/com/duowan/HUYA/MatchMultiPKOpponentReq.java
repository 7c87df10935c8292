/*
 * Carries a match request made of a user object, a user-context object and a mode integer, and
 * converts it to and from the Jce tagged binary encoding. writeTo emits tags 0, 1 and 2 in field
 * order and skips either object field when it is null. readFrom reads the same tags back, using
 * two static prototype objects as the decode targets for the object fields. The Parcelable methods
 * reuse this encoding: writeToParcel stores the writeTo bytes as one byte array, and CREATOR wraps
 * that array and calls readFrom, so both sides must keep the same tag numbers.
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
 * <p>
 * <br/>功    能：匹配多人PK对手请求包
 * <br/>使用描述：
 * <br/>
 */
public class MatchMultiPKOpponentReq extends JceStruct implements Cloneable, Parcelable{

    @Nullable
    public UserId tId = null;

    @Nullable
    public MultiPKUserContext tContext = null;

    /**
     * Written at tag 2 on every writeTo call, because a primitive has no null case to skip; it
     * stays 0 until set.
     */
    public int iPKModeType = 0;

    public MatchMultiPKOpponentReq() {
    }

    public MatchMultiPKOpponentReq(UserId tId, MultiPKUserContext tContext, int iPKModeType) {
        this.tId = tId;
        this.tContext = tContext;
        this.iPKModeType = iPKModeType;
    }

    public String className() {
        return "HUYA.MatchMultiPKOpponentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchMultiPKOpponentReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tContext, "tContext");
        _ds.display(this.iPKModeType, "iPKModeType");
    }

    @Override
    public int hashCode() {
        // Each field is hashed through JceUtil, and Arrays.hashCode folds the three results, so
        // the hash covers exactly the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tContext), JceUtil.hashCode(this.iPKModeType)});
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // The class test is an exact match rather than instanceof, so an instance of a subclass is
        // never equal to this one.
        if (_o == null || MatchMultiPKOpponentReq.class != _o.getClass()) {
            return false;
        }
        MatchMultiPKOpponentReq other = (MatchMultiPKOpponentReq) _o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tContext, other.tContext) && JceUtil.equals(this.iPKModeType, other.iPKModeType);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing when super.clone refuses, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tContext != null) {
            _os.write(this.tContext, 1);
        }
        _os.write(this.iPKModeType, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static cache objects are created on the first read and then handed to the stream as
        // the type to decode into; every instance of the class shares them.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = _is.read(cache_tContext, 1, false);
        // The current field value is passed as the fallback, and false marks tag 2 as not
        // required.
        this.iPKModeType = _is.read(this.iPKModeType, 2, false);
    }

    public static final Creator<MatchMultiPKOpponentReq> CREATOR = new Creator<MatchMultiPKOpponentReq>() {
        @Override
        public MatchMultiPKOpponentReq createFromParcel(Parcel source) {
            // 0.读取
            byte[] buf = source.createByteArray();
            // 1.wrap
            JceInputStream jis = new JceInputStream();
            // warp loads the parcel's bytes into the stream, so it must run before readFrom.
            jis.warp(buf);
            // 创建对象
            MatchMultiPKOpponentReq msg = new MatchMultiPKOpponentReq();
            // 2.读取对象
            msg.readFrom(jis);
            return msg;
        }

        @Override
        public MatchMultiPKOpponentReq[] newArray(int size) {
            return new MatchMultiPKOpponentReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // The parcel holds nothing but these Jce bytes, so createFromParcel can rebuild the object
        // with readFrom alone.
        writeTo(_os);
        // 创建JceOutputStream, 并将对象序列化到JceOutputStream

        dest.writeByteArray(_os.toByteArray());
        // 其buffer写入到Parcel
    }

    public static MultiPKUserContext cache_tContext = null;

    public static UserId cache_tId = null;
}

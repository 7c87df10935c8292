/*
 * Holds a result code and an error message and converts them to and from the Jce tagged encoding,
 * with the code at tag 0 and the message at tag 1. The Parcelable methods reuse that encoding.
 * writeToParcel puts the writeTo bytes into one byte array, and CREATOR loads that array into a
 * JceInputStream and calls readFrom on a fresh instance.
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
 * <br/>功    能：匹配多人PK对手响应包
 * <br/>使用描述：
 * <br/>
 */
public class MatchMultiPKOpponentRsp extends JceStruct implements Cloneable, Parcelable{

    public int iRetCode = 0;

    /**
     * Starts as the empty string, so writeTo includes tag 1 unless this is set to null.
     */
    @Nullable
    public String sErrMsg = "";

    public MatchMultiPKOpponentRsp() {
    }

    public MatchMultiPKOpponentRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.MatchMultiPKOpponentRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchMultiPKOpponentRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public int hashCode() {
        // Folds the JceUtil hashes of both fields with Arrays.hashCode, matching the two fields
        // that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // An exact class comparison, so a subclass instance never compares equal.
        if (_o == null || MatchMultiPKOpponentRsp.class != _o.getClass()) {
            return false;
        }
        MatchMultiPKOpponentRsp other = (MatchMultiPKOpponentRsp) _o;
        return JceUtil.equals(this.iRetCode, other.iRetCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than throwing if cloning is refused.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        // A null message is skipped rather than written, so the encoded form then carries only tag
        // 0.
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        // Unlike the int read above, no fallback value is passed here; the stream's result is
        // assigned to sErrMsg directly.
        this.sErrMsg = _is.readString(1, false);
    }

    public static final Creator<MatchMultiPKOpponentRsp> CREATOR = new Creator<MatchMultiPKOpponentRsp>() {
        @Override
        public MatchMultiPKOpponentRsp createFromParcel(Parcel source) {
            // 0.读取
            byte[] buf = source.createByteArray();
            // 1.wrap
            JceInputStream jis = new JceInputStream();
            // warp must load the bytes before readFrom can decode them.
            jis.warp(buf);
            // 创建对象
            MatchMultiPKOpponentRsp msg = new MatchMultiPKOpponentRsp();
            // 2.读取对象
            msg.readFrom(jis);
            return msg;
        }

        @Override
        public MatchMultiPKOpponentRsp[] newArray(int size) {
            return new MatchMultiPKOpponentRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // Serialising first lets the parcel carry the object as a single byte array that
        // createFromParcel reads back with createByteArray.
        writeTo(_os);
        // 创建JceOutputStream, 并将对象序列化到JceOutputStream

        dest.writeByteArray(_os.toByteArray());
        // 其buffer写入到Parcel
    }
}

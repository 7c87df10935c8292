/*
 * Holds the reply to the finished-share report: a return code under tag 0 and a message under tag
 * 1, serialized in the tagged Jce format. readFrom reads back exactly the tags that writeTo emits.
 * The Parcelable methods route through those two, so a parcel carries one Jce byte array. equals,
 * hashCode and display use the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class JYDaiyanRankShareCompleteRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Creator<JYDaiyanRankShareCompleteRsp> CREATOR = new Creator<JYDaiyanRankShareCompleteRsp>() {

        @Override
        public JYDaiyanRankShareCompleteRsp createFromParcel(Parcel parcel)
        {
            JYDaiyanRankShareCompleteRsp jYDaiyanRankShareCompleteRsp = new JYDaiyanRankShareCompleteRsp();
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            jYDaiyanRankShareCompleteRsp.readFrom(is);
            return jYDaiyanRankShareCompleteRsp;
        }

        @Override
        public JYDaiyanRankShareCompleteRsp[] newArray(int size)
        {
            return new JYDaiyanRankShareCompleteRsp[size];
        }
    };
    //	返回码
    public int iRet = 0;
    //	返回消息
    public String sMsg = "";

    public JYDaiyanRankShareCompleteRsp() {
        // The setters receive the defaults, so the reply starts with code 0 and an empty message.
        this.setIRet(this.iRet);
        this.setSMsg(this.sMsg);
    }

    public JYDaiyanRankShareCompleteRsp(int iRet, String sMsg) {
        this.setIRet(iRet);
        this.setSMsg(sMsg);
    }

    public String className() {
        return "HUYA.JYDaiyanRankShareCompleteRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankShareCompleteRsp";
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void writeTo(JceOutputStream _os) {
        // An int has no null case, so tag 0 is always present in the output, even when it holds 0.
        _os.write(this.iRet, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current iRet is passed as the fallback, so a stream without tag 0 leaves it
        // unchanged.
        this.setIRet(_is.read(this.iRet, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || JYDaiyanRankShareCompleteRsp.class != _o.getClass()) {
            return false;
        }
        JYDaiyanRankShareCompleteRsp _t = (JYDaiyanRankShareCompleteRsp) _o;
        return JceUtil.equals(this.iRet, _t.iRet) && JceUtil.equals(this.sMsg, _t.sMsg);
    }

    public int hashCode() {
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(this.iRet);
        // The result is 961 + 31 times the code's hash + the message's hash, so swapping the two
        // values changes the hash.
        _result = 31 * _result + JceUtil.hashCode(this.sMsg);
        return _result;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {

        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call uses a fresh stream; its bytes become the parcel's single entry, which CREATOR
        // reads back.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}

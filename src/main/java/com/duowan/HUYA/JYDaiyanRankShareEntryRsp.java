/*
 * Carries the reply for the share entry: a return code plus three strings for the click-through H5
 * link, the icon and the title, under Jce tags 0 to 3. The fields are public and set directly by
 * the constructors and readFrom, with no accessors. The Parcelable methods reuse writeTo and
 * readFrom through a single byte array, so the tag numbers in those two methods must stay in step.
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

public class JYDaiyanRankShareEntryRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Creator<JYDaiyanRankShareEntryRsp> CREATOR = new Creator<JYDaiyanRankShareEntryRsp>() {

        @Override
        public JYDaiyanRankShareEntryRsp createFromParcel(Parcel parcel)
        {
            JYDaiyanRankShareEntryRsp jYDaiyanRankShareEntryRsp = new JYDaiyanRankShareEntryRsp();
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            jYDaiyanRankShareEntryRsp.readFrom(is);
            return jYDaiyanRankShareEntryRsp;
        }

        @Override
        public JYDaiyanRankShareEntryRsp[] newArray(int size)
        {
            return new JYDaiyanRankShareEntryRsp[size];
        }
    };
    //	返回码
    public int iRet = 0;
    //	点击入口跳转H5链接
    @Nullable
    public String sClickUrl = "";
    //	入口图标
    @Nullable
    public String sIconUrl = "";
    //	标题
    @Nullable
    public String sTitle = "";

    public JYDaiyanRankShareEntryRsp() {
    }

    public String className() {
        return "HUYA.JYDaiyanRankShareEntryRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankShareEntryRsp";
    }

    public void writeTo(JceOutputStream _os) {
        // The code is always written; the three strings follow only when non-null, so a peer may
        // see tag 0 alone.
        _os.write(this.iRet, 0);
        if (null != this.sClickUrl) {
            _os.write(this.sClickUrl, 1);
        }
        if (null != this.sIconUrl) {
            _os.write(this.sIconUrl, 2);
        }
        if (null != this.sTitle) {
            _os.write(this.sTitle, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iRet = _is.read(this.iRet, 0, false);
        // Each string is read back from the tag writeTo gave it, in the same order 1, 2, 3.
        this.sClickUrl = _is.readString(1, false);
        this.sIconUrl = _is.readString(2, false);
        this.sTitle = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(sClickUrl, "sClickUrl");
        _ds.display(sIconUrl, "sIconUrl");
        _ds.display(sTitle, "sTitle");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || JYDaiyanRankShareEntryRsp.class != _o.getClass()) {
            return false;
        }
        JYDaiyanRankShareEntryRsp _t = (JYDaiyanRankShareEntryRsp) _o;
        // All four fields must match; the && chain stops at the first mismatch.
        return JceUtil.equals(this.iRet, _t.iRet) && JceUtil.equals(this.sClickUrl, _t.sClickUrl) && JceUtil.equals(this.sIconUrl, _t.sIconUrl) && JceUtil.equals(this.sTitle, _t.sTitle);
    }

    public int hashCode() {
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(this.iRet);
        _result = 31 * _result + JceUtil.hashCode(this.sClickUrl);
        _result = 31 * _result + JceUtil.hashCode(this.sIconUrl);
        // Four rounds from 1 give 923521 + 29791 times the code's hash + 961 times the link's hash
        // + 31 times the icon's hash + the title's hash.
        _result = 31 * _result + JceUtil.hashCode(this.sTitle);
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
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Assigns all four values as passed; null strings are kept and later skipped by writeTo.
     */
    public JYDaiyanRankShareEntryRsp(int iRet, String sClickUrl, String sIconUrl, String sTitle) {
        this.iRet = iRet;
        this.sClickUrl = sClickUrl;
        this.sIconUrl = sIconUrl;
        this.sTitle = sTitle;
    }
}

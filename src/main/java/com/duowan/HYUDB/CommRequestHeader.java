/*
 * Carries the request header strings appSign, appVer, appid and context. writeTo encodes them in
 * JCE under tags 0 to 3, and readFrom decodes the same tags, so the tag numbers in both methods
 * must stay aligned. Parcelling wraps that JCE byte form in an Android Parcel. equals, hashCode
 * and display walk the four fields in the same tag order.
 */
package com.duowan.HYUDB;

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
 * 请求REQ公共头
 */
public class CommRequestHeader
    extends JceStruct
    implements Cloneable, Parcelable
{

    @Nullable
    public String appSign = "";

    @Nullable
    public String appVer = "";

    @Nullable
    public String appid = "";

    @Nullable
    public String context = "";

    public CommRequestHeader() {
    }

    public CommRequestHeader(String appSign, String appVer, String appid, String context) {
        this.appSign = appSign;
        this.appVer = appVer;
        this.appid = appid;
        this.context = context;
    }

    public String className() {
        return "HYUDB.CommRequestHeader";
    }

    public String fullClassName() {
        return "com.duowan.HYUDB.CommRequestHeader";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(appSign, 0);
        _os.write(appVer, 1);
        _os.write(appid, 2);
        // Only context is guarded: a null context skips tag 3, while appSign, appVer and appid are
        // passed to write on every call.
        if (null != context) {
            _os.write(context, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 2 are read with the flag true and tag 3 with false. This matches writeTo,
        // where tag 3 is the only one that can be left out.
        this.appSign = _is.readString(0, true);
        this.appVer = _is.readString(1, true);
        this.appid = _is.readString(2, true);
        this.context = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(appSign, "appSign");
        _ds.display(appVer, "appVer");
        _ds.display(appid, "appid");
        _ds.display(context, "context");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (null == _o)
            return false;
        // Uses an exact class match, so subclass instances never compare equal.
        if (CommRequestHeader.class != _o.getClass())
            return false;
        CommRequestHeader _t = (CommRequestHeader) _o;
        return JceUtil.equals(appSign, _t.appSign)
               && JceUtil.equals(appVer, _t.appVer)
               && JceUtil.equals(appid, _t.appid)
               && JceUtil.equals(context, _t.context);
    }

    @Override
    public int hashCode() {
        // Field hashes are combined in tag order, so two headers with the same strings in
        // different fields usually hash differently.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(appSign),
            JceUtil.hashCode(appVer),
            JceUtil.hashCode(appid),
            JceUtil.hashCode(context),});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, and null is returned in that case.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // Encodes through writeTo and stores the result as one byte array; createFromParcel must
        // read it back with createByteArray.
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CommRequestHeader> CREATOR = new Parcelable.Creator<CommRequestHeader>() {
        @Override
        public CommRequestHeader createFromParcel(Parcel parcel) {
            // Rebuilds the header by wrapping the parcel's byte array in a JceInputStream and
            // running readFrom on a new default instance.
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            CommRequestHeader _t = new CommRequestHeader();
            _t.readFrom(_is);
            return _t;
        };

        @Override
        public CommRequestHeader[] newArray(int size) {
            return new CommRequestHeader[size];
        }
    };

}

/*
 * Wraps a single nullable application id string for Jce and Parcel transport. writeTo puts it
 * under tag 0 only when it is non-null, and readFrom reads tag 0 as optional, so a header with no
 * id round-trips too. The parcel form is just the Jce encoding stored as one byte array, which
 * CREATOR decodes into a new default instance.
 */
package com.duowan.HUYAOpenUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommonRequestHeader extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String appId;

    public CommonRequestHeader()
    {
        // The default is an empty string, not null, so tag 0 is written.
        this.appId = "";
    }

    public CommonRequestHeader(String appId)
    {
        this.appId = "";
        this.appId = appId;
    }

    public String className() {
        return "HUYAOpenUDB.CommonRequestHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.CommonRequestHeader";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (CommonRequestHeader) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.appId, "appId");
    }

    public void readFrom(JceInputStream _is) {
        // The read is optional, so the header accepts a stream that has no tag 0.
        this.appId = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null appId writes nothing, which leaves an empty Jce payload.
        if (this.appId != null) {
            _os.write(this.appId, 0);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CommonRequestHeader> CREATOR = new Creator<CommonRequestHeader>()
    {
        @Override
        public CommonRequestHeader createFromParcel(Parcel source)
        {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            CommonRequestHeader netResp = new CommonRequestHeader();
            netResp.readFrom(_is);
            return netResp;
        }

        @Override
        public CommonRequestHeader[] newArray(int size)
        {
            return new CommonRequestHeader[size];
        }
    };

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (_o != null && CommonRequestHeader.class == _o.getClass()) {
            CommonRequestHeader that = (CommonRequestHeader) _o;
            // Equality rests on appId alone, and hashCode below uses only that field as well.
            return JceUtil.equals(this.appId, that.appId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] ret = new int[]{JceUtil.hashCode(this.appId)};
        return Arrays.hashCode(ret);
    }
}

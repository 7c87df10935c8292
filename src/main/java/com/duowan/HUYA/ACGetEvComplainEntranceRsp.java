/*
 * Carries a description string and an action URL string as Jce tags 0 and 1, and moves across
 * Android parcels by embedding the Jce bytes. writeToParcel calls writeTo and stores the resulting
 * array as one byte array. CREATOR unwraps that array and calls readFrom on a new instance, so
 * both sides depend on the same tag numbering. Because both fields are plain strings, no static
 * decode templates are needed here.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取评价投诉入口的回复
 */
public class ACGetEvComplainEntranceRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Reverses writeToParcel: it reads one byte array from the parcel, wraps it in a Jce stream
     * and fills a new response through readFrom.
     */
    public static final Creator<ACGetEvComplainEntranceRsp> CREATOR = new Creator<ACGetEvComplainEntranceRsp>() {
        @Override
        public ACGetEvComplainEntranceRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            ACGetEvComplainEntranceRsp rsp = new ACGetEvComplainEntranceRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public ACGetEvComplainEntranceRsp[] newArray(int size) {
            return new ACGetEvComplainEntranceRsp[size];
        }
    };

	public String sDes = "";
	public String sActionUrl = "";

    /**
     * Both fields are immutable strings, so the shallow copy from Object.clone fully separates the
     * copy from the original.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {}
        return o;
    }

    /**
     * Starts with both strings empty; the setter calls only store those defaults again.
     */
    public ACGetEvComplainEntranceRsp()
    {
        setSDes( this.sDes );
        setSActionUrl( this.sActionUrl );
    }
    public ACGetEvComplainEntranceRsp(String sDes_, String sActionUrl_)
    {
        setSDes( sDes_ );
        setSActionUrl( sActionUrl_ );
    }
    public void setSDes(String sDes_)
    {
        this.sDes = sDes_;
    }
    public String getSDes()
    {
        return this.sDes;
    }
    public void setSActionUrl(String sActionUrl_)
    {
        this.sActionUrl = sActionUrl_;
    }
    public String getSActionUrl()
    {
        return this.sActionUrl;
    }
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        // Only the exact class matches, so a subclass instance never compares equal.
        if (o == null || ACGetEvComplainEntranceRsp.class != o.getClass()) {
            return false;
        }
        ACGetEvComplainEntranceRsp other = (ACGetEvComplainEntranceRsp) o;
        return JceUtil.equals(this.sDes, other.sDes) && JceUtil.equals(this.sActionUrl, other.sActionUrl);
    }
    public int hashCode()
    {
        // Hashes the same two fields, in the same order that equals compares them, so equal
        // objects get equal hashes.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.sDes), JceUtil.hashCode(this.sActionUrl) });
    }
    public void writeTo(JceOutputStream _os)
    {
        // A null string is left out of the stream instead of being written, so the reader finds
        // that tag missing.
        if (null != this.sDes) {
            _os.write(this.sDes, 0);
        }
        if (null != this.sActionUrl) {
            _os.write(this.sActionUrl, 1);
        }
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sDes, "sDes");
        _ds.display(this.sActionUrl, "sActionUrl");
    }
    public void readFrom(JceInputStream _is)
    {
        // Reads tag 0 and then tag 1, matching writeTo; both are optional, so a message without
        // either tag still decodes.
        setSDes( _is.readString(0, false) );
        setSActionUrl( _is.readString(1, false) );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Short Jce-style type name without the Java package prefix; fullClassName returns the
     * package-qualified form.
     */
    public String className() {
        return "HUYA.ACGetEvComplainEntranceRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetEvComplainEntranceRsp";
    }
}

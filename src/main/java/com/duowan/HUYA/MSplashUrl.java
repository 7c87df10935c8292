/*
 * Holds one splash-image resource, a string plus an int type, and encodes it in the tagged JCE
 * format with sUrl on tag 0 and iUrlType on tag 1. readFrom and writeTo mirror each other and must
 * keep those tags in step. The Parcelable methods pass the same encoding through a single byte
 * array.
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

//启动图资源
public class MSplashUrl extends JceStruct implements Cloneable, Parcelable {
    
    
    /**
     * Starts out as an empty string, but readFrom assigns whatever readString returns for tag 0.
     * writeTo omits the tag when the field is null.
     */
    @Nullable
    public String sUrl = "";
    
    /**
     * 资源类型
     */
    public int iUrlType = 0;
    
    public MSplashUrl() {
    }
    
    /**
     * Delegates to the superclass clone. A CloneNotSupportedException is caught and discarded, and
     * null is returned instead.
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
    /**
     * Stores both arguments as given, without null checks.
     */
    public MSplashUrl(String sUrl, int iUrlType) {
        this.sUrl = sUrl;
        this.iUrlType = iUrlType;
    }

    public String className() {
        return "HUYA.MSplashUrl";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSplashUrl";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUrl, "sUrl");
        _ds.display(iUrlType, "iUrlType");
    }

    /**
     * Requires the exact runtime class, then compares both fields through JceUtil.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (MSplashUrl.class != _o.getClass()) return false;
        MSplashUrl t = (MSplashUrl) _o;
        return (JceUtil.equals(sUrl, t.sUrl))
            && (JceUtil.equals(iUrlType, t.iUrlType));
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(sUrl), JceUtil.hashCode(iUrlType)};
        return java.util.Arrays.hashCode(hash);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sUrl = _is.readString(0, false);

        // The current iUrlType is passed as the default value for tag 1. The false flag marks the
        // tag as not required.
        this.iUrlType = _is.read(this.iUrlType, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (sUrl != null) {
            _os.write(sUrl, 0);
        }
        _os.write(iUrlType, 1);
    }


    /**
     * this method always returns 0.
     */
    @Override
    public int describeContents(){
        return 0;
    }
    /**
     * Flatten this object into a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Uses the same encoding as writeTo, wrapped as one byte array. The flags argument is
        // unused.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    public static final Creator<MSplashUrl> CREATOR = new Creator<MSplashUrl>() {
        @Override
        public MSplashUrl createFromParcel(Parcel p){
            // Decodes the array written by writeToParcel into a new instance through readFrom.
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            MSplashUrl url = new MSplashUrl();
            url.readFrom(is);
            return url;
        }
        @Override
        public MSplashUrl[] newArray(int size){
            return new MSplashUrl[size];
        }
    };
}

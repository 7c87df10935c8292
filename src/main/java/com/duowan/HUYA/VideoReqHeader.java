/*
 * Pairs an optional user identity with a bypass string that starts as "default", and encodes both
 * under JCE tags 0 and 1. readFrom decodes the nested UserId by passing the stream a static
 * cache_userId object, which it creates on first use and then reuses for every VideoReqHeader
 * read. Parcel support writes the tagged bytes as one byte array, and CREATOR decodes them through
 * readFrom. equals, hashCode and display span both fields.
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

public class VideoReqHeader extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId userId = null;
    @Nullable
    public String byPass = "default";

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same UserId object as the original.
            return super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return null;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(byPass, "byPass");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || VideoReqHeader.class != _o.getClass()) {
            return false;
        }
        VideoReqHeader t = (VideoReqHeader) _o;
        return JceUtil.equals(userId, t.userId) && JceUtil.equals(byPass, t.byPass);
    }

    public String className() {
        return "HUYA.VideoReqHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoReqHeader";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(byPass)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_userId is static, so it is created only on the first readFrom and then passed to
        // the stream on every later call as the struct for tag 0.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        userId = _is.read(cache_userId, 0, false);
        byPass = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only if it is non-null, so either tag may be missing from the
        // output.
        if (null != userId) {
            _os.write(userId, 0);
        }
        if (null != byPass) {
            _os.write(byPass, 1);
        }
    }

    public VideoReqHeader() {
        super();
    }

    /**
     * The references are stored as given; a null for either argument leaves that tag out of
     * writeTo.
     */
    public VideoReqHeader(UserId userId, String byPass) {
        this.userId = userId;
        this.byPass = byPass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * One instance is shared by all readFrom calls of this class; it stays null until the first
     * one.
     */
    public static UserId cache_userId;

    public static final Creator<VideoReqHeader> CREATOR = new Creator<VideoReqHeader>() {

        @Override
        public VideoReqHeader createFromParcel(Parcel in) {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            // A fresh header starts with a null userId and the "default" bypass before readFrom
            // assigns both fields.
            VideoReqHeader _o = new VideoReqHeader();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public VideoReqHeader[] newArray(int size) {
            return new VideoReqHeader[size];
        }
    };
}

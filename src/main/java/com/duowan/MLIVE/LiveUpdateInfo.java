/*
 * Pairs a long identifier with an optional nested LiveInfo and serializes the pair as JCE tags 0
 * and 1. readFrom and writeTo must keep those tag numbers in step. The Parcelable methods wrap the
 * same encoding in one Parcel byte array. equals, hashCode and display cover both fields.
 */
package com.duowan.MLIVE;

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
 * 直播更新信息
 */
public class LiveUpdateInfo extends JceStruct implements Cloneable, Parcelable {

    public long lId = 0;

    @Nullable
    public LiveInfo tLiveInfo = null;

    public LiveUpdateInfo() {
    }

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same tLiveInfo object, so changing that object's
        // fields affects both copies.
        JceStruct o = null;
        try {
            o = (JceStruct) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.tLiveInfo, "tLiveInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || LiveUpdateInfo.class != o.getClass()) {
            return false;
        }

        LiveUpdateInfo r = (LiveUpdateInfo) o;
        return (JceUtil.equals(this.lId, r.lId)
                && JceUtil.equals(this.tLiveInfo, r.tLiveInfo));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lId)
                , JceUtil.hashCode(this.tLiveInfo)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lId = _is.read(this.lId, 0, false);

        // The static cache_tLiveInfo is created on first use and shared by all instances. It
        // serves as the prototype for decoding the nested LiveInfo at tag 1.
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveInfo();
        }
        this.tLiveInfo = _is.read(cache_tLiveInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        // When tLiveInfo is null, tag 1 is omitted and the encoding holds only lId.
        if (null != this.tLiveInfo) {
            _os.write(this.tLiveInfo, 1);
        }
    }

    public static final Parcelable.Creator<LiveUpdateInfo> CREATOR = new Parcelable.Creator<LiveUpdateInfo>() {

        @Override
        public LiveUpdateInfo createFromParcel(android.os.Parcel _in) {
            LiveUpdateInfo result = new LiveUpdateInfo();
            JceInputStream _is = new JceInputStream();
            // Reads back the single byte array written by writeToParcel; warp then points the
            // stream at it for readFrom.
            byte[] _data = _in.createByteArray();
            _is.warp(_data);
            result.readFrom(_is);
            return result;
        }

        @Override
        public LiveUpdateInfo[] newArray(int size) {
            return new LiveUpdateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _out.writeByteArray(_data);
    }

    /**
     * Keeps the given LiveInfo reference as is. Null is allowed and makes writeTo skip tag 1.
     */
    public LiveUpdateInfo(long lId, LiveInfo tLiveInfo) {
        this.lId = lId;
        this.tLiveInfo = tLiveInfo;
    }

    public String className() {
        return "MLIVE.LiveUpdateInfo";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.LiveUpdateInfo";
    }

    public static LiveInfo cache_tLiveInfo;
}

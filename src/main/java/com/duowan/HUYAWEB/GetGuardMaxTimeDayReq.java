/*
 * Request body with a user identity at JCE tag 0 and a long profile id at tag 1. readFrom decodes
 * both tags in the order writeTo emits them. The Parcelable methods pack that encoding into a
 * single byte array for Android IPC.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取守护购买时候的可购买天数
 */
public class GetGuardMaxTimeDayReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Created on the first readFrom and shared by all instances of this class; it serves as the
     * decoding template for tag 0.
     */
    public static UserId cache_tId;
    /**
     * Pairs with writeToParcel: it unwraps the byte array and fills a fresh instance through
     * readFrom.
     */
    public static final Creator<GetGuardMaxTimeDayReq> CREATOR = new Creator<GetGuardMaxTimeDayReq>() {
        @Override
        public GetGuardMaxTimeDayReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetGuardMaxTimeDayReq result = new GetGuardMaxTimeDayReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetGuardMaxTimeDayReq[] newArray(int size) {
            return new GetGuardMaxTimeDayReq[size];
        }
    };
    @Nullable
    public UserId tId = null;

    //房间对应的profileId
    public long pid = 0;
    public GetGuardMaxTimeDayReq() {

    }

    /**
     * Returns null rather than throwing if super.clone reports the class as not cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pid, "pid");
    }



    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Only an object of exactly this class can compare equal.
        if(o.getClass() != GetGuardMaxTimeDayReq.class) {
            return false;
        }

        GetGuardMaxTimeDayReq other = (GetGuardMaxTimeDayReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.pid, other.pid);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        // Uses the same two fields as equals, folding their individual hashes together with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.pid)});
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Tag 1 must match the tag writeTo uses; the current pid is passed as the value to keep
        // when the tag is absent.
        this.pid = _is.read(this.pid, 1, false);
    }



    public GetGuardMaxTimeDayReq(UserId tId, long pid) {
        this.tId = tId;
        this.pid = pid;
    }

    public String className() {
        return "HUYAWEB.GetGuardMaxTimeDayReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetGuardMaxTimeDayReq";
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is omitted, so only tag 1 with the pid reaches the stream.
        if(null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.pid, 1);
    }
}

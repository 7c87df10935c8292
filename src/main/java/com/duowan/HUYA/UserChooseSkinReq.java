/*
 * Pairs a nested UserId struct with a long and encodes them as a JCE struct under tags 0 and 1,
 * also carrying them across Android Parcels as the encoded bytes. readFrom decodes the nested
 * struct through a shared static template created on first use. equals, hashCode and display cover
 * both fields.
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

public class UserChooseSkinReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lId = 0;
    /**
     * Shared by all instances and created once on the first readFrom call. It tells the stream
     * which struct type tag 0 holds, and the decoded value is assigned to tId.
     */
    public static UserId cache_tId;

    public UserChooseSkinReq() {
    }

    public UserChooseSkinReq(UserId tId, long lId) {
        this.tId = tId;
        this.lId = lId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes into a no-arg instance, so tId starts null and lId starts at 0 before readFrom runs.
     */
    public static final Creator<UserChooseSkinReq> CREATOR = new Creator<UserChooseSkinReq>() {
        @Override
        public UserChooseSkinReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            UserChooseSkinReq _ret = new UserChooseSkinReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public UserChooseSkinReq[] newArray(int size) {
            return new UserChooseSkinReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (UserChooseSkinReq.class != myObj.getClass())
            return false;

        UserChooseSkinReq t = (UserChooseSkinReq) myObj;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lId, t.lId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lId)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the bytes, while lId is written every time because it is
        // a primitive.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lId, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lId, "lId");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // lId passes its current value (0 on a fresh instance) as the fallback for tag 1, with
        // false marking the tag optional.
        this.lId = _is.read(this.lId, 1, false);
    }

    public String className() {
        return "HUYA.UserChooseSkinReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserChooseSkinReq";
    }
}

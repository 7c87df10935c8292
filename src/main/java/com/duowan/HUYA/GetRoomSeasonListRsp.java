/*
 * Holds a schedule object and two long fields, and converts them to and from the JCE tagged binary
 * format under tags 0, 1 and 2. readFrom and writeTo share that tag order. The Parcelable methods
 * pass the encoded bytes through a Parcel as one byte array. The static cache_tGroupSchedule is
 * shared by all instances and is built on the first readFrom.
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

public class GetRoomSeasonListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decode template for tag 0, created lazily inside readFrom and shared across every instance.
     */
    public static GroupGameSchedule cache_tGroupSchedule;

    public static final Creator<GetRoomSeasonListRsp> CREATOR = new Creator<GetRoomSeasonListRsp>() {

        @Override
        public GetRoomSeasonListRsp createFromParcel(Parcel in) {
            byte[] byData = in.createByteArray();
            JceInputStream jisTemp = new JceInputStream();
            jisTemp.warp(byData);
            GetRoomSeasonListRsp jceStruct = new GetRoomSeasonListRsp();
            jceStruct.readFrom(jisTemp);
            return jceStruct;
        }

        @Override
        public GetRoomSeasonListRsp[] newArray(int size) {
            return new GetRoomSeasonListRsp[size];
        }
    };

    @Nullable
    public GroupGameSchedule tGroupSchedule = null;
    public long lStartTime = 0;
    public long lEndTime = 0;

    public GetRoomSeasonListRsp() {
    }

    public GetRoomSeasonListRsp(GroupGameSchedule tGroupSchedule, long lStartTime, long lEndTime) {
        this.tGroupSchedule = tGroupSchedule;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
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

    public String className() {
        return "HUYA.GetRoomSeasonListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRoomSeasonListRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tGroupSchedule, "tGroupSchedule");
        _ds.display(lStartTime, "lStartTime");
        _ds.display(lEndTime, "lEndTime");
    }

    @Override
    public boolean equals(Object _o) {
        boolean bRet = false;
        if (this == _o) {
            bRet = true;
        } else if (_o != null && GetRoomSeasonListRsp.class == _o.getClass()) {
            GetRoomSeasonListRsp it = (GetRoomSeasonListRsp) _o;
            bRet = JceUtil.equals(tGroupSchedule, it.tGroupSchedule)
                    && JceUtil.equals(lStartTime, it.lStartTime)
                    && JceUtil.equals(lEndTime, it.lEndTime);
        }
        return bRet;
    }

    @Override
    public int hashCode() {
        final int[] _hash = {
                JceUtil.hashCode(tGroupSchedule),
                JceUtil.hashCode(lStartTime),
                JceUtil.hashCode(lEndTime)
        };
        return Arrays.hashCode(_hash);
    }

    /**
     * Every tag is optional. For an absent tag 1 or 2 the current value is passed as the fallback,
     * so lStartTime or lEndTime keeps what it held before the call.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tGroupSchedule == null) {
            cache_tGroupSchedule = new GroupGameSchedule();
        }
        tGroupSchedule = _is.read(cache_tGroupSchedule, 0, false);
        lStartTime = (_is.read(lStartTime, 1, false));
        lEndTime = (_is.read(lEndTime, 2, false));
    }

    /**
     * A null tGroupSchedule is left out, so tag 0 is absent from the stream; the two longs are
     * always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tGroupSchedule != null) {
            _os.write(tGroupSchedule, 0);
        }
        _os.write(lStartTime, 1);
        _os.write(lEndTime, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byData = jos.toByteArray();
        out.writeByteArray(byData);
    }
}

/*
 * Wraps the response listing extended barrage entries for a live room, a single ArrayList of
 * LiveRoomBarrageExtend stored at JCE tag 0. readFrom and writeTo are the only codec, and the
 * Parcelable path just carries their byte output through a Parcel. The getter and setter expose
 * the list itself, not a copy, so callers that change it change this response.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveRoomAppExtendBarrageRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Type template shared across instances, holding one blank LiveRoomBarrageExtend so the reader
     * can decode list elements; it is built on the first readFrom and reused after that.
     */
    public static ArrayList<LiveRoomBarrageExtend> cache_vExtend = null;
    public ArrayList<LiveRoomBarrageExtend> vExtend = null;              //扩展弹幕消息

    public GetLiveRoomAppExtendBarrageRsp() {
        // The list starts null, so an instance that has not been read encodes no tag at all.
        this.setVExtend(null);
    }

    public GetLiveRoomAppExtendBarrageRsp(ArrayList<LiveRoomBarrageExtend> vExtend) {
        this.setVExtend(vExtend);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so the clone and this object share one vExtend list.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetLiveRoomAppExtendBarrageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomAppExtendBarrageRsp";
    }

    public ArrayList<LiveRoomBarrageExtend> getVExtend() {
        return this.vExtend;
    }

    public void setVExtend(ArrayList<LiveRoomBarrageExtend> vExtend) {
        this.vExtend = vExtend;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vExtend, "vExtend");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetLiveRoomAppExtendBarrageRsp.class != o.getClass()) {
            return false;
        }
        GetLiveRoomAppExtendBarrageRsp t = (GetLiveRoomAppExtendBarrageRsp) o;
        // Equality and hashCode both rest on vExtend alone.
        return (JceUtil.equals(this.vExtend, t.vExtend));
    }

    @Override
    public int hashCode() {
        int[] h = new int[]{
                JceUtil.hashCode(this.vExtend)
        };
        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vExtend == null) {
            cache_vExtend = new ArrayList<>();
            LiveRoomBarrageExtend item = new LiveRoomBarrageExtend();
            cache_vExtend.add(item);
        }
        // Tag 0 is optional here, which matches writeTo skipping a null list.
        this.setVExtend(_is.read(cache_vExtend, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vExtend) {
            _os.write(this.vExtend, 0);
        }
    }

    public static final Parcelable.Creator<GetLiveRoomAppExtendBarrageRsp> CREATOR = new Parcelable.Creator<GetLiveRoomAppExtendBarrageRsp>() {
        @Override
        public GetLiveRoomAppExtendBarrageRsp createFromParcel(Parcel parcel) {
            // Rebuilds the response by decoding the byte array that writeToParcel stored in the
            // parcel.
            GetLiveRoomAppExtendBarrageRsp result = new GetLiveRoomAppExtendBarrageRsp();
            byte[] byteData = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(byteData);
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public GetLiveRoomAppExtendBarrageRsp[] newArray(int size) {
            return new GetLiveRoomAppExtendBarrageRsp[size];
        }

    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, only a byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOS = new JceOutputStream();
        writeTo(jceOS);
        byte[] b = jceOS.toByteArray();
        parcel.writeByteArray(b);
    }
}

/*
 * Holds the bottom bar response for a live room as two lists of BottomBarItem, vConf at JCE tag 0
 * and vEntrance at tag 1. Both lists are optional on the wire: writeTo leaves out a null list, and
 * readFrom decodes each one with its own template. writeToParcel and CREATOR pass that JCE
 * encoding through a Parcel, so the tag numbers in readFrom and writeTo must keep matching.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveRoomBottomBarRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Separate templates for each field, each built once on the first readFrom with one blank
     * BottomBarItem to give the element type; all instances share them.
     */
    public static ArrayList<BottomBarItem> cache_vConf = null;
    public static ArrayList<BottomBarItem> cache_vEntrance = null;
    @Nullable
    public ArrayList<BottomBarItem> vConf = null;              //配置
    @Nullable
    public ArrayList<BottomBarItem> vEntrance = null;              //入口

    public GetLiveRoomBottomBarRsp() {
    }

    /**
     * Keeps the caller's list references without copying them.
     */
    public GetLiveRoomBottomBarRsp(ArrayList<BottomBarItem> vConf, ArrayList<BottomBarItem> vEntrance) {
        this.vConf = vConf;
        this.vEntrance = vEntrance;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy that shares both lists with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetLiveRoomBottomBarRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomBottomBarRsp";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vConf, "vConf");
        jd.display(this.vEntrance, "vEntrance");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetLiveRoomBottomBarRsp.class != o.getClass()) {
            return false;
        }
        GetLiveRoomBottomBarRsp t = (GetLiveRoomBottomBarRsp) o;
        // Each list is compared against its own counterpart, so swapping the contents of vConf and
        // vEntrance gives an unequal object.
        return (JceUtil.equals(this.vConf, t.vConf)
                && JceUtil.equals(this.vEntrance, t.vEntrance));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, hashed in the same order.
        int[] h = new int[]{
                JceUtil.hashCode(this.vConf), JceUtil.hashCode(this.vEntrance)
        };
        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built only on the first decode; later calls reuse it.
        if (cache_vConf == null) {
            cache_vConf = new ArrayList<>();
            BottomBarItem item = new BottomBarItem();
            cache_vConf.add(item);
        }
        // Decoding tag 0 before tag 1 follows the field order that writeTo uses.
        this.vConf = _is.read(cache_vConf, 0, false);
        if (cache_vEntrance == null) {
            cache_vEntrance = new ArrayList<>();
            BottomBarItem item = new BottomBarItem();
            cache_vEntrance.add(item);
        }
        this.vEntrance = _is.read(cache_vEntrance, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vConf) {
            _os.write(this.vConf, 0);
        }
        if (null != this.vEntrance) {
            _os.write(this.vEntrance, 1);
        }
    }

    public static final Parcelable.Creator<GetLiveRoomBottomBarRsp> CREATOR = new Parcelable.Creator<GetLiveRoomBottomBarRsp>() {
        @Override
        public GetLiveRoomBottomBarRsp createFromParcel(Parcel parcel) {
            GetLiveRoomBottomBarRsp result = new GetLiveRoomBottomBarRsp();
            byte[] byteData = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(byteData);
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public GetLiveRoomBottomBarRsp[] newArray(int size) {
            return new GetLiveRoomBottomBarRsp[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a fresh stream and writes the bytes as one array, which
        // CREATOR reads back with createByteArray.
        JceOutputStream jceOS = new JceOutputStream();
        writeTo(jceOS);
        byte[] b = jceOS.toByteArray();
        parcel.writeByteArray(b);
    }
}

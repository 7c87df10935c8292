/*
 * Carries eight request fields to and from the JCE tagged binary format, and through Android
 * Parcels by way of that format. writeTo emits each field under a fixed tag from 0 to 7, and
 * readFrom reads the same tags back, so the two must stay in step. writeToParcel and CREATOR wrap
 * those two methods around a single byte array. The static cache_tId is shared by every instance
 * and is created on the first readFrom. equals, hashCode and display each walk the same eight
 * fields in tag order.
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

public class GetRoomSeasonListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from a Parcel by reading the byte array that writeToParcel wrote and
     * decoding it with readFrom, so the Parcel must hold exactly that layout.
     */
    public static final Creator<GetRoomSeasonListReq> CREATOR = new Creator<GetRoomSeasonListReq>() {

        @Override
        public GetRoomSeasonListReq createFromParcel(Parcel in) {
            byte[] byData = in.createByteArray();
            JceInputStream jisTemp = new JceInputStream();
            jisTemp.warp(byData);
            GetRoomSeasonListReq jceStruct = new GetRoomSeasonListReq();
            jceStruct.readFrom(jisTemp);
            return jceStruct;
        }

        @Override
        public GetRoomSeasonListReq[] newArray(int size) {
            return new GetRoomSeasonListReq[size];
        }
    };
    /**
     * Shared by all instances and created lazily on the first readFrom call, where it is passed to
     * the stream as the template for tag 0.
     */
    public static UserId cache_tId;

    /**
     * This is the only object field, and when it is null writeTo leaves tag 0 out of the stream
     * entirely.
     */
    @Nullable
    public UserId tId = null;
    public long lTime = 0;
    public int iType = 0;
    public int mid = 0;
    public boolean bGetHotMatch = false;
    public long lPid = 0;
    public int iFreeFlowFlag = 0;
    public int iIpStack = 0;

    public GetRoomSeasonListReq() {
    }

    public GetRoomSeasonListReq(UserId tId, long lTime, int iType, int mid, boolean bGetHotMatch, long lPid, int iFreeFlowFlag, int iIpStack) {
        this.tId = tId;
        this.lTime = lTime;
        this.iType = iType;
        this.mid = mid;
        this.bGetHotMatch = bGetHotMatch;
        this.lPid = lPid;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.iIpStack = iIpStack;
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
        return "HUYA.GetRoomSeasonListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRoomSeasonListReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lTime, "lTime");
        _ds.display(iType, "iType");
        _ds.display(mid, "mid");
        _ds.display(bGetHotMatch, "bGetHotMatch");
        _ds.display(lPid, "lPid");
        _ds.display(iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(iIpStack, "iIpStack");
    }

    @Override
    public boolean equals(Object _o) {
        boolean bRet = false;
        if (this == _o) {
            bRet = true;
        } else if (_o != null && GetRoomSeasonListReq.class == _o.getClass()) {
            GetRoomSeasonListReq it = (GetRoomSeasonListReq) _o;
            bRet = JceUtil.equals(tId, it.tId)
                    && JceUtil.equals(lTime, it.lTime)
                    && JceUtil.equals(iType, it.iType)
                    && JceUtil.equals(mid, it.mid)
                    && JceUtil.equals(bGetHotMatch, it.bGetHotMatch)
                    && JceUtil.equals(lPid, it.lPid)
                    && JceUtil.equals(iFreeFlowFlag, it.iFreeFlowFlag)
                    && JceUtil.equals(iIpStack, it.iIpStack);
        }
        return bRet;
    }

    @Override
    public int hashCode() {
        final int[] _hash = {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lTime),
                JceUtil.hashCode(iType),
                JceUtil.hashCode(mid),
                JceUtil.hashCode(bGetHotMatch),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(iFreeFlowFlag),
                JceUtil.hashCode(iIpStack)
        };
        return Arrays.hashCode(_hash);
    }

    /**
     * Reads tags 0 to 7 with required set to false, passing each primitive's current value as the
     * fallback for an absent tag. For example, on a fresh object a stream lacking tag 2 leaves
     * iType at 0.
     */
    public void readFrom(JceInputStream _is) {
        // Create the shared template lazily, before the first decode of tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        lTime = _is.read(lTime, 1, false);
        iType = _is.read(iType, 2, false);
        mid = _is.read(mid, 3, false);
        bGetHotMatch = _is.read(bGetHotMatch, 4, false);
        lPid = _is.read(lPid, 5, false);
        iFreeFlowFlag = _is.read(iFreeFlowFlag, 6, false);
        iIpStack = _is.read(iIpStack, 7, false);
    }

    /**
     * The tag numbers here must match readFrom, and the primitives are written even when they are
     * zero.
     */
    public void writeTo(JceOutputStream _os) {
        // Skip tag 0 rather than hand a null to the stream.
        if (this.tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lTime, 1);
        _os.write(iType, 2);
        _os.write(mid, 3);
        _os.write(bGetHotMatch, 4);
        _os.write(lPid, 5);
        _os.write(iFreeFlowFlag, 6);
        _os.write(iIpStack, 7);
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

/*
 * Holds three optional collections: a list of AccompanyMasterProfile entries, a Long-to-Integer
 * map and a Long-to-ReceptionEvaluateSummary map. writeTo and readFrom convert it to and from Jce
 * tagged form under tags 0, 1 and 2, and the same bytes are carried inside a Parcel. readFrom
 * builds the static cache_ templates lazily, each with one placeholder entry, so the stream knows
 * the element, key and value types to decode. All three fields default to null, and writeTo skips
 * any field that is still null.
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
import java.util.HashMap;
import java.util.Map;

public class MasterProfileInRoomRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Class-wide decoding templates shared by every instance. Each is filled with one placeholder
     * entry the first time readFrom finds it null.
     */
    public static Map<Long, Integer> cache_mpMasterUid2SeatPos;
    public static Map<Long, ReceptionEvaluateSummary> cache_mpReceptionEvaluate;
    public static ArrayList<AccompanyMasterProfile> cache_vMaster;

    /**
     * 护航达人信息
     */
    @Nullable
    public ArrayList<AccompanyMasterProfile> vMaster = null;
    /**
     * 座位信息(key:达人uid，value:座位号)
     */
    @Nullable
    public Map<Long, Integer> mpMasterUid2SeatPos = null;
    /**
     * 达人评论统计
     */
    @Nullable
    public Map<Long, ReceptionEvaluateSummary> mpReceptionEvaluate = null;

    public MasterProfileInRoomRsp() {
    }

    /**
     * Keeps the given list and maps by reference, without copying them.
     */
    public MasterProfileInRoomRsp(ArrayList<AccompanyMasterProfile> vMaster,
            Map<Long, Integer> mpMasterUid2SeatPos,
            Map<Long, ReceptionEvaluateSummary> mpReceptionEvaluate) {
        this.vMaster = vMaster;
        this.mpMasterUid2SeatPos = mpMasterUid2SeatPos;
        this.mpReceptionEvaluate = mpReceptionEvaluate;
    }

    public static final Parcelable.Creator<MasterProfileInRoomRsp> CREATOR = new Parcelable.Creator<MasterProfileInRoomRsp>() {
        // Decodes the byte array that writeToParcel stored by running readFrom on a fresh
        // instance.
        public MasterProfileInRoomRsp createFromParcel(Parcel in) {
            byte[] tmpBuf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(tmpBuf);
            MasterProfileInRoomRsp ret = new MasterProfileInRoomRsp();
            ret.readFrom(jis);
            return ret;
        }

        public MasterProfileInRoomRsp[] newArray(int size) {
            return new MasterProfileInRoomRsp[size];
        }
    };

    /**
     * Returns a shallow copy. The copy and the original hold the same list and the same two maps.
     */
    @Nullable
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException eee) {
        }

        return o;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        out.writeByteArray(buf);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MasterProfileInRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MasterProfileInRoomRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMaster, "vMaster");
        _ds.display(this.mpMasterUid2SeatPos, "mpMasterUid2SeatPos");
        _ds.display(this.mpReceptionEvaluate, "mpReceptionEvaluate");
    }

    public boolean equals(@Nullable final Object _o) {
        if (this == _o) return true;
        if (_o == null || MasterProfileInRoomRsp.class != _o.getClass()) return false;
        MasterProfileInRoomRsp _t = ((MasterProfileInRoomRsp) _o);
        return JceUtil.equals(this.vMaster, _t.vMaster)
                && JceUtil.equals(this.mpMasterUid2SeatPos, _t.mpMasterUid2SeatPos)
                && JceUtil.equals(this.mpReceptionEvaluate, _t.mpReceptionEvaluate);
    }

    @Override
    public int hashCode() {
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.vMaster), JceUtil.hashCode(this.mpMasterUid2SeatPos),
                        JceUtil.hashCode(this.mpReceptionEvaluate)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The single empty AccompanyMasterProfile gives read the list's element type for tag 0.
        if (null == cache_vMaster) {
            cache_vMaster = new ArrayList<>();
            AccompanyMasterProfile var_vMaster = new AccompanyMasterProfile();
            cache_vMaster.add(var_vMaster);
        }
        this.vMaster = _is.read(cache_vMaster, 0, false);
        // The placeholder entry with key 0L and value 0 serves only as a type template for tag 1.
        // It is built once and reused by every later readFrom.
        if (null == cache_mpMasterUid2SeatPos) {
            cache_mpMasterUid2SeatPos = new HashMap<>();
            Long var_mpMasterUid2SeatPos_k0 = 0L;
            Integer var_mpMasterUid2SeatPos_v0 = 0;
            cache_mpMasterUid2SeatPos.put(var_mpMasterUid2SeatPos_k0, var_mpMasterUid2SeatPos_v0);
        }
        this.mpMasterUid2SeatPos = _is.read(cache_mpMasterUid2SeatPos, 1, false);
        // The placeholder pairs key 0L with an empty ReceptionEvaluateSummary to fix the key and
        // value types decoded at tag 2.
        if (null == cache_mpReceptionEvaluate) {
            cache_mpReceptionEvaluate = new HashMap<>();
            Long var_mpReceptionEvaluate_k0 = 0L;
            ReceptionEvaluateSummary var_mpReceptionEvaluate_v0 = new ReceptionEvaluateSummary();
            cache_mpReceptionEvaluate.put(var_mpReceptionEvaluate_k0, var_mpReceptionEvaluate_v0);
        }
        this.mpReceptionEvaluate = _is.read(cache_mpReceptionEvaluate, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vMaster) {
            _os.write(this.vMaster, 0);
        }
        if (null != this.mpMasterUid2SeatPos) {
            _os.write(this.mpMasterUid2SeatPos, 1);
        }
        if (null != this.mpReceptionEvaluate) {
            _os.write(this.mpReceptionEvaluate, 2);
        }
    }
}

/*
 * Response body with a status code, a message, a first-recharge state, two icon strings and a map
 * of tips keyed by long, encoded as JCE tags 0 through 5. readFrom and writeTo visit the fields in
 * the same tag order. The Parcelable methods carry that encoding as one byte array. The strings
 * and the map are written only when non-null, while the two ints are always written.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * RP_首冲返回数据
 */
public class GetFirstRechargeInfoRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared template for decoding the map at tag 5; built once, on the first readFrom, and reused
     * by every later instance.
     */
    public static Map<Long, FirstRechargeTips> cache_mTips;
    /**
     * Reads back the byte array from writeToParcel and decodes it through readFrom.
     */
    public static final Creator<GetFirstRechargeInfoRsp> CREATOR = new Creator<GetFirstRechargeInfoRsp>() {
        @Override
        public GetFirstRechargeInfoRsp createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetFirstRechargeInfoRsp result = new GetFirstRechargeInfoRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetFirstRechargeInfoRsp[] newArray(int size) {
            return new GetFirstRechargeInfoRsp[size];
        }
    };
    public int status = 0;

    @Nullable
    public String msg = "";

    //首冲状态
    public int firstRechargeStatus = 0;

    //直播间首冲icon
    @Nullable
    public String liveRoomFirstRechargeIcon = "";

    //酬金首冲icon
    @Nullable
    public String principalFirstRechargeIcon = "";

    //tips
    @Nullable
    public Map<Long, FirstRechargeTips> mTips = null;
    public GetFirstRechargeInfoRsp() {

    }

    /**
     * On CloneNotSupportedException the error is swallowed and null is returned instead of a copy.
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
        _ds.display(this.status, "status");
        _ds.display(this.msg, "msg");
        _ds.display(this.firstRechargeStatus, "firstRechargeStatus");
        _ds.display(this.liveRoomFirstRechargeIcon, "liveRoomFirstRechargeIcon");
        _ds.display(this.principalFirstRechargeIcon, "principalFirstRechargeIcon");
        _ds.display(this.mTips, "mTips");
    }



    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Requires the exact class, so subclasses never compare equal.
        if(o.getClass() != GetFirstRechargeInfoRsp.class) {
            return false;
        }

        GetFirstRechargeInfoRsp other = (GetFirstRechargeInfoRsp) o;
        // Compares all six fields in tag order; hashCode combines the same six, so equal responses
        // hash alike.
        return JceUtil.equals(this.status, other.status) && JceUtil.equals(this.msg, other.msg) && JceUtil.equals(this.firstRechargeStatus, other.firstRechargeStatus) && JceUtil.equals(this.liveRoomFirstRechargeIcon, other.liveRoomFirstRechargeIcon) && JceUtil.equals(this.principalFirstRechargeIcon, other.principalFirstRechargeIcon) && JceUtil.equals(this.mTips, other.mTips);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.firstRechargeStatus), JceUtil.hashCode(this.liveRoomFirstRechargeIcon), JceUtil.hashCode(this.principalFirstRechargeIcon), JceUtil.hashCode(this.mTips)});
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false for required, so a payload that lacks a tag still decodes. Each
        // primitive read gets the current field value passed in as the fallback.
        this.status = _is.read(this.status, 0, false);
        this.msg = _is.readString(1, false);
        this.firstRechargeStatus = _is.read(this.firstRechargeStatus, 2, false);
        this.liveRoomFirstRechargeIcon = _is.readString(3, false);
        this.principalFirstRechargeIcon = _is.readString(4, false);
        // Generic types are erased at runtime, so the reader is given a map holding one real
        // entry, from which it takes the key type Long and the value type FirstRechargeTips.
        // cache_mTips serves only as that type template for tag 5.
        if (null == cache_mTips) {
            cache_mTips = new HashMap<>();
            Long sampleKey = 0L;
            FirstRechargeTips sampleTips = new FirstRechargeTips();
            cache_mTips.put(sampleKey, sampleTips);
        }
        this.mTips = _is.read(cache_mTips, 5, false);
    }



    /**
     * Stores the arguments as given, including null references, which writeTo later skips.
     */
    public GetFirstRechargeInfoRsp(int status, String msg, int firstRechargeStatus, String liveRoomFirstRechargeIcon, String principalFirstRechargeIcon, Map<Long, FirstRechargeTips> mTips) {
        this.status = status;
        this.msg = msg;
        this.firstRechargeStatus = firstRechargeStatus;
        this.liveRoomFirstRechargeIcon = liveRoomFirstRechargeIcon;
        this.principalFirstRechargeIcon = principalFirstRechargeIcon;
        this.mTips = mTips;
    }

    public String className() {
        return "HUYAWEB.GetFirstRechargeInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetFirstRechargeInfoRsp";
    }


    /**
     * Tags 0 and 2 are always emitted; a response with msg null and every other field set encodes
     * tags 0, 2, 3, 4 and 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.status, 0);
        if(null != this.msg) {
            _os.write(this.msg, 1);
        }
        _os.write(this.firstRechargeStatus, 2);
        if(null != this.liveRoomFirstRechargeIcon) {
            _os.write(this.liveRoomFirstRechargeIcon, 3);
        }
        if(null != this.principalFirstRechargeIcon) {
            _os.write(this.principalFirstRechargeIcon, 4);
        }
        if(null != this.mTips) {
            _os.write(this.mTips, 5);
        }
    }
}

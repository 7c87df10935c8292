/*
 * Carries a reply of an int code, a string and a list of BuffInfo, and converts it between
 * objects, JCE tagged bytes and Android Parcels. writeTo emits tags 0 to 2, and readFrom reads
 * them back. To decode the list, readFrom uses a static one-element template list that it builds
 * once and shares across all instances. writeToParcel and CREATOR carry the same encoding as one
 * Parcel byte array.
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

public class QueryPKBuffRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    @Nullable
    public String sMsg = "";
    @Nullable
    public ArrayList<BuffInfo> vBuffInfo = null;

    /**
     * vBuffInfo starts null, so encoding a default instance writes only tags 0 and 1.
     */
    public QueryPKBuffRsp() {
    }

    public QueryPKBuffRsp(int iRetCode, String sMsg, ArrayList<BuffInfo> vBuffInfo) {
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
        this.vBuffInfo = vBuffInfo;
    }

    public String className() {
        return "HUYA.QueryPKBuffRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPKBuffRsp";
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(iRetCode, "iRetCode");
        _ds.display(sMsg, "sMsg");
        _ds.display(vBuffInfo, "vBuffInfo");
    }

    /**
     * Requires the exact class, then compares the code, the message and the list through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (QueryPKBuffRsp.class != o.getClass()) return false;
        QueryPKBuffRsp t = (QueryPKBuffRsp) o;
        return (JceUtil.equals(this.iRetCode, t.iRetCode)
                && JceUtil.equals(this.sMsg, t.sMsg)
                && JceUtil.equals(this.vBuffInfo, t.vBuffInfo)
        );
    }

    /**
     * Hashes the three fields in order from 1 with multiplier 31, matching equals.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(iRetCode);
        result = 31 * result + JceUtil.hashCode(sMsg);
        result = 31 * result + JceUtil.hashCode(vBuffInfo);
        return result;
    }

    /**
     * A null sMsg or a null vBuffInfo drops its tag. iRetCode is always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iRetCode, 0);
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
        if (null != vBuffInfo) {
            _os.write(vBuffInfo, 2);
        }
    }

    /**
     * Template list holding one sample BuffInfo, which shows the decoder the element type for tag
     * 2. It is static and shared.
     */
    public static ArrayList<BuffInfo> cache_vBuffInfo;

    /**
     * Fields are read in tag order. The template list is filled with its single sample element
     * before the first read, so the decoder is never handed an empty list.
     */
    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(iRetCode, 0, false);
        this.sMsg = _is.readString(1, false);
        if (null == cache_vBuffInfo) {
            cache_vBuffInfo = new ArrayList<>();
            BuffInfo tmp_vBuffInfo_ele_0 = new BuffInfo();
            cache_vBuffInfo.add(tmp_vBuffInfo_ele_0);
        }
        // The decoder's result is cast to the list type, and it replaces vBuffInfo entirely.
        this.vBuffInfo = (ArrayList<BuffInfo>) _is.read(cache_vBuffInfo, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array in the Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Decodes the Parcel's byte array into a fresh default instance through readFrom.
     */
    public static final Creator<QueryPKBuffRsp> CREATOR = new Creator<QueryPKBuffRsp>() {
        @Override
        public QueryPKBuffRsp createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ba);
            QueryPKBuffRsp s = new QueryPKBuffRsp();
            s.readFrom(is);
            return s;
        }

        @Override
        public QueryPKBuffRsp[] newArray(int size) {
            return new QueryPKBuffRsp[size];
        }
    };
}

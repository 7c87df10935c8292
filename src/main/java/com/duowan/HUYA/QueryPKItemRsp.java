/*
 * Holds a response made of an integer return code and a list of PKItemInfo entries, encoded as JCE
 * tags 0 and 1. The Parcelable side wraps that same JCE encoding in a byte array, so writeTo,
 * readFrom and CREATOR must stay in step. equals and hashCode both use the two fields.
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

public class QueryPKItemRsp extends JceStruct implements Cloneable, Parcelable {
    public QueryPKItemRsp() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reverses writeToParcel: the Parcel's next item must be the byte array written there, which
     * is wrapped in a JCE reader and decoded into a new instance.
     */
    public static final Parcelable.Creator<QueryPKItemRsp> CREATOR = new Parcelable.Creator<QueryPKItemRsp>() {
        @Override
        public QueryPKItemRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            QueryPKItemRsp result = new QueryPKItemRsp();
            result.readFrom(bis);

            return result;
        }

        @Override
        public QueryPKItemRsp[] newArray(int size) {
            return new QueryPKItemRsp[size];
        }
    };

    public int iRetCode = 0;

    @Nullable
    public ArrayList<PKItemInfo> vInfo = null;

    public QueryPKItemRsp(int iRetCode, ArrayList<PKItemInfo> vInfo) {
        this.iRetCode = iRetCode;
        this.vInfo = vInfo;
    }

    public String className() {
        return "HUYA.QueryPKItemRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPKItemRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iRetCode is a primitive, so tag 0 is written every time, even when it is 0; only vInfo
        // can be left out of the stream.
        _os.write(this.iRetCode, 0);
        if (null != this.vInfo) {
            _os.write(this.vInfo, 1);
        }
    }

    public static ArrayList<PKItemInfo> cache_vInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iRetCode is passed as the default value for tag 0, which is read as not
        // required.
        this.iRetCode = _is.read(this.iRetCode, 0, false);

        // One empty PKItemInfo in the shared list tells the reader the element type of tag 1; the
        // list is built on the first read and reused afterwards.
        if (null == cache_vInfo) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new PKItemInfo());
        }

        this.vInfo = _is.read(cache_vInfo, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.vInfo, "vInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }

        if (this == _o) {
            return true;
        }

        // An exact class match, so a subclass instance never equals this type even with identical
        // fields.
        if (_o.getClass() != QueryPKItemRsp.class) {
            return false;
        }

        QueryPKItemRsp _o1 = (QueryPKItemRsp) _o;

        return ((JceUtil.equals(this.iRetCode, _o1.iRetCode))
                && (JceUtil.equals(this.vInfo, _o1.vInfo)));
    }

    @Override
    public int hashCode() {
        int[] _a = new int[2];

        _a[0] = JceUtil.hashCode(this.iRetCode);
        _a[1] = JceUtil.hashCode(this.vInfo);
        return Arrays.hashCode(_a);
    }
}

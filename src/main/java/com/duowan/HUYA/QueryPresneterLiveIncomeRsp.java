/*
 * Response that wraps a list of PresenterIncomeNode entries as JCE tag 0, with Parcelable support
 * that carries the JCE-encoded bytes. readFrom uses the static cache_vData list as a type template
 * and fills it with one placeholder node on first use. writeTo leaves the tag out when vData is
 * null. Because the list is the only field, equality and hashing depend on vData alone.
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

public class QueryPresneterLiveIncomeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<QueryPresneterLiveIncomeRsp> CREATOR = new Creator<QueryPresneterLiveIncomeRsp>() {
        @Override
        public QueryPresneterLiveIncomeRsp createFromParcel(Parcel source) {
            // Decodes the byte array that writeToParcel stored, using readFrom on a fresh
            // instance.
            byte[] ans = source.createByteArray();
            JceInputStream jae = new JceInputStream();
            jae.warp(ans);
            QueryPresneterLiveIncomeRsp result = new QueryPresneterLiveIncomeRsp();
            result.readFrom(jae);
            return result;
        }

        @Override
        public QueryPresneterLiveIncomeRsp[] newArray(int size) {
            return new QueryPresneterLiveIncomeRsp[size];
        }
    };
    /**
     * Tag 0; when it is null, nothing is written for it.
     */
    @Nullable
    public java.util.ArrayList<PresenterIncomeNode> vData = null;

    public QueryPresneterLiveIncomeRsp() {
    }

    public QueryPresneterLiveIncomeRsp(java.util.ArrayList<PresenterIncomeNode> vData) {
        this.vData = vData;
    }

    public String className() {
        return "HUYA.QueryPresneterLiveIncomeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPresneterLiveIncomeRsp";
    }

    @Override
    public int describeContents() {
        // Per the Parcelable convention, 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public Object clone() {
        Object o = null;
        try {
            // Returns whatever super.clone() yields, or null if it throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vData, "vData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class match, so subclasses are never equal.
        if (QueryPresneterLiveIncomeRsp.class != o.getClass()) {
            return false;
        }

        QueryPresneterLiveIncomeRsp t = (QueryPresneterLiveIncomeRsp) o;

        return (JceUtil.equals(this.vData, t.vData));
    }

    public int hashCode() {
        // With one field the hash is 31+h0; for example h0=4 gives 35.
        int[] ans = new int[1];
        ans[0] = JceUtil.hashCode(this.vData);
        return Arrays.hashCode(ans);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vData == null) {
            // The list gets one placeholder node so the stream has an element type to decode
            // against; every instance shares this static list.
            cache_vData = new java.util.ArrayList<PresenterIncomeNode>();
            PresenterIncomeNode tmp_item = new PresenterIncomeNode();
            cache_vData.add(tmp_item);
        }
        this.vData = _is.read(cache_vData, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Omitting a null list means a reader sees no tag 0.
        if (null != this.vData) {
            _os.write(this.vData, 0);
        }
    }

    public static java.util.ArrayList<PresenterIncomeNode> cache_vData;
}

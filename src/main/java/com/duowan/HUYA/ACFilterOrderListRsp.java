/*
 * Carries a filtered order-list result made of three fields: a list of ACOrderInfo entries, a list
 * of string ids and a long, bound to JCE tags 0, 1 and 2. writeTo encodes these tags into the JCE
 * binary format and readFrom decodes them. The Parcelable methods reuse that encoding by storing
 * the JCE bytes as a single byte array in the Parcel. Because of this, the tag numbers in writeTo
 * and readFrom must stay in step. The two static cache lists are built lazily on the first decode
 * and shared by every instance.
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

public class ACFilterOrderListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * This is a sample list holding one empty ACOrderInfo. It is passed to the stream as the
     * expected shape for tag 0, so the reader is given an element of the type to build.
     */
    public static ArrayList<ACOrderInfo> cache_tOrderList;
    /**
     * This is a one-element sample list of strings, used the same way for tag 1.
     */
    public static ArrayList<String> cache_vOids;
    @Nullable
    public ArrayList<ACOrderInfo> tOrderList = null;
    @Nullable
    public ArrayList<String> vOids = null;
    public long lPid = 0;

    public ACFilterOrderListRsp() {
    }

    public ACFilterOrderListRsp(ArrayList<ACOrderInfo> tOrderList, ArrayList<String> vOids, long lPid) {
        this.tOrderList = tOrderList;
        this.vOids = vOids;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        // If the superclass throws CloneNotSupportedException, this method returns null instead of
        // propagating the exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFilterOrderListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFilterOrderListRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tOrderList, "tOrderList");
        _ds.display(this.vOids, "vOids");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, so an instance of a subclass is never equal to this one.
        if (o == null || ACFilterOrderListRsp.class != o.getClass()) {
            return false;
        }
        ACFilterOrderListRsp t = (ACFilterOrderListRsp) o;
        return JceUtil.equals(this.tOrderList, t.tOrderList) && JceUtil.equals(this.vOids, t.vOids) && JceUtil.equals(this.lPid, t.lPid);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tOrderList), JceUtil.hashCode(this.vOids), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tOrderList == null) {
            cache_tOrderList = new ArrayList<>();
            cache_tOrderList.add(new ACOrderInfo());
        }
        // Tag 0 is read with false as the required flag. The list the stream returns replaces the
        // field outright.
        this.tOrderList = (ArrayList) _is.read(cache_tOrderList, 0, false);
        if (cache_vOids == null) {
            cache_vOids = new ArrayList<>();
            cache_vOids.add("");
        }
        this.vOids = (ArrayList) _is.read(cache_vOids, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<ACOrderInfo> orderList = this.tOrderList;
        // A null list is left out of the output. lPid at tag 2 is always written, even when it is
        // 0.
        if (orderList != null) {
            _os.write(orderList, 0);
        }
        ArrayList<String> oids = this.vOids;
        if (oids != null) {
            _os.write(oids, 1);
        }
        _os.write(this.lPid, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bo = new JceOutputStream();
        // The parcel holds only the JCE byte array, so createFromParcel must decode it with
        // readFrom.
        writeTo(bo);
        parcel.writeByteArray(bo.toByteArray());
    }

    public static final Creator<ACFilterOrderListRsp> CREATOR = new Creator<ACFilterOrderListRsp>() {
        @Override
        public ACFilterOrderListRsp createFromParcel(Parcel parcel) {
            // This reads back the byte array that writeToParcel wrote.
            byte[] buf = parcel.createByteArray();
            JceInputStream bi = new JceInputStream();
            bi.warp(buf);
            ACFilterOrderListRsp o = new ACFilterOrderListRsp();
            o.readFrom(bi);
            return o;
        }

        @Override
        public ACFilterOrderListRsp[] newArray(int size) {
            return new ACFilterOrderListRsp[size];
        }
    };
}

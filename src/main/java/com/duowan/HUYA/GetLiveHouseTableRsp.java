/*
 * Holds a response made of one optional list of TabInfo entries and moves it between the JCE
 * format and Android parcels. The list is written and read under tag 1, and this struct uses no
 * tag 0. The parcel methods call writeTo and readFrom, so both forms use the same bytes. A single
 * static prototype list, shared by every instance, supplies the element type during decoding.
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

public class GetLiveHouseTableRsp extends JceStruct implements Cloneable, Parcelable {
    public GetLiveHouseTableRsp() {

    }

    /**
     * Keeps the list reference as given; a null list is allowed and later skipped by writeTo.
     */
    public GetLiveHouseTableRsp(ArrayList<TabInfo> vLiveHouseTab1) {
        this.vLiveHouseTab1 = vLiveHouseTab1;
    }

    @Nullable
    public ArrayList<TabInfo> vLiveHouseTab1 = null;

    public Object clone() {
        Object o = null;
        try {
            // A swallowed CloneNotSupportedException makes this method return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // Writes the JCE encoding as a single byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveHouseTableRsp> CREATOR = new Parcelable.Creator<GetLiveHouseTableRsp>() {
        public GetLiveHouseTableRsp createFromParcel(Parcel parcel) {
            byte[] tmpData = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(tmpData);
            GetLiveHouseTableRsp jceStruct = new GetLiveHouseTableRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetLiveHouseTableRsp[] newArray(int size) {
            return new GetLiveHouseTableRsp[size];
        }
    };


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Uses an exact class check, so instances of subclasses are never equal to this one.
        if (GetLiveHouseTableRsp.class != o.getClass()) {
            return false;
        }
        GetLiveHouseTableRsp t = (GetLiveHouseTableRsp) o;
        return ( JceUtil.equals(this.vLiveHouseTab1, t.vLiveHouseTab1) );
    }



    public int hashCode() {
        // One field gives 31 + h; for example, a list hash h = 10 returns 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vLiveHouseTab1)});
    }

    /**
     * Built on the first decode with one default TabInfo, which gives the reader the element type;
     * all instances reuse it afterwards.
     */
    public static ArrayList<TabInfo> cache_vLiveHouseTab1;
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (null == cache_vLiveHouseTab1) {
            cache_vLiveHouseTab1 = new ArrayList<TabInfo>();
            TabInfo info = new TabInfo();
            cache_vLiveHouseTab1.add(info);
        }
        // Reads tag 1 as optional, matching the tag used in writeTo.
        this.vLiveHouseTab1 = _is.read(cache_vLiveHouseTab1, 1, false);
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Leaves tag 1 out entirely when the list is null.
        if (null != this.vLiveHouseTab1) {
            _os.write(this.vLiveHouseTab1, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vLiveHouseTab1, "vLiveHouseTab1");
    }

    public String className() {
        return "HUYA.GetLiveHouseTableRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveHouseTableRsp";
    }
}

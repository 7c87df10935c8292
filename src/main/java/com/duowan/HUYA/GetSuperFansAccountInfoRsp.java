/*
 * Holds a list of SuperFansAccountItem entries under Jce tag 0 and a tip string under tag 1, and
 * carries them across Android parcels as one Jce-encoded byte array. writeToParcel encodes through
 * writeTo, and CREATOR reverses this by wrapping the bytes in a JceInputStream and calling
 * readFrom on a new instance, so both paths share one tag layout. readFrom depends on the static
 * cache_vItem sample list, which is built once and shared by every instance.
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

public class GetSuperFansAccountInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public GetSuperFansAccountInfoRsp() {
    }

    @Nullable
    public ArrayList<com.duowan.HUYA.SuperFansAccountItem> vItem = null;

    @Nullable
    public java.lang.String sTips = "";

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same vItem list
     * and the items in it.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Expects the parcel to hold one byte array as written by writeToParcel; readFrom treats both
     * tags as optional, so bytes lacking either one still decode.
     */
    public static final Creator<GetSuperFansAccountInfoRsp> CREATOR = new Creator<GetSuperFansAccountInfoRsp>() {
        @Override
        public GetSuperFansAccountInfoRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            GetSuperFansAccountInfoRsp _r = new GetSuperFansAccountInfoRsp();
            _r.readFrom(jis);

            return _r;
        }

        @Override
        public GetSuperFansAccountInfoRsp[] newArray(int size) {
            return new GetSuperFansAccountInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetSuperFansAccountInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSuperFansAccountInfoRsp";
    }

    public GetSuperFansAccountInfoRsp(ArrayList<com.duowan.HUYA.SuperFansAccountItem> vItem, java.lang.String sTips
    ) {
        this.vItem = vItem;
        this.sTips = sTips;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped rather than written, so its tag is absent from the output; an
        // instance with vItem null and sTips "" encodes only tag 1.
        if (null != vItem) {
            _os.write(vItem, 0);
        }
        if (null != sTips) {
            _os.write(sTips, 1);
        }
    }

    /**
     * Static, so one sample list serves all instances; it is created by the first readFrom and
     * reused by every later call.
     */
    public static ArrayList<com.duowan.HUYA.SuperFansAccountItem> cache_vItem;

    @Override
    public void readFrom(JceInputStream _is) {
        // the sample element tells the stream which item type the list holds
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            com.duowan.HUYA.SuperFansAccountItem _tmp_cache_vItem_T = new com.duowan.HUYA.SuperFansAccountItem();
            cache_vItem.add(_tmp_cache_vItem_T);
        }
        vItem = _is.read(cache_vItem, 0, false);

        sTips = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vItem, "vItem");
        _ds.display(sTips, "sTips");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (GetSuperFansAccountInfoRsp.class != o.getClass()) return false;

        GetSuperFansAccountInfoRsp other = (GetSuperFansAccountInfoRsp) o;
        return JceUtil.equals(this.vItem, other.vItem)
                && JceUtil.equals(this.sTips, other.sTips)
                ;
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances give equal hash codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(vItem)
                , JceUtil.hashCode(sTips)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the whole struct goes into the parcel as a single byte array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
}

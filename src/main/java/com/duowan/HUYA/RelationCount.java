/*
 * Holds two int counters and serializes them as Jce tags 0 and 1, with an Android Parcel path that
 * reuses the same encoding as a single byte array. Nothing here is nullable, so writeTo always
 * emits both tags and readFrom fills both from the stream. The struct is also nested inside
 * RelationCountRsp, where it is read and written as tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RelationCount extends JceStruct implements Cloneable, Parcelable {

    public int iSubscribeToCount = 0;
    public int iSubscribeFromCount = 0;
    public RelationCount() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the method returns null instead of throwing.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSubscribeToCount, "iSubscribeToCount");
        _ds.display(this.iSubscribeFromCount, "iSubscribeFromCount");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Exact class comparison, so subclasses never compare equal to a plain instance.
        if (null != _o && RelationCount.class == _o.getClass()) {
        } else return false;
        RelationCount _t = (RelationCount) _o;
        return  JceUtil.equals(this.iSubscribeToCount, _t.iSubscribeToCount) && JceUtil.equals(this.iSubscribeFromCount, _t.iSubscribeFromCount) ;
    }

    @Override
    public int hashCode() {
        // Each field's hash takes a fixed slot in the array, so the two counters contribute at
        // different weights and order matters.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.iSubscribeToCount)
            ,JceUtil.hashCode(this.iSubscribeFromCount)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, so a missing tag leaves the existing count
        // in place rather than resetting it.
        this.iSubscribeToCount = _is.read(this.iSubscribeToCount, 0, false);
        this.iSubscribeFromCount = _is.read(this.iSubscribeFromCount, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)   {
        _os.write(this.iSubscribeToCount, 0);
        _os.write(this.iSubscribeFromCount, 1);
    }

    public static final Parcelable.Creator<RelationCount> CREATOR = new Parcelable.Creator<RelationCount>() {
        @Override
        public RelationCount createFromParcel(Parcel _p) {
            // Unpacks the byte array written by writeToParcel into a fresh instance; the Parcel
            // flags argument plays no part in either direction.
            byte[] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);

            RelationCount data = new RelationCount();
            data.readFrom(_is);
            return data;
        }

        @Override
        public RelationCount[] newArray(int size) {
            return new RelationCount[size];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int _f){
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    public @Override int describeContents(){
        return 0;
    }

    public RelationCount(int iSubscribeToCount, int iSubscribeFromCount) {
        this.iSubscribeToCount = iSubscribeToCount;
        this.iSubscribeFromCount = iSubscribeFromCount;
    }

    public String className() {
        return "HUYA.RelationCount";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RelationCount";
    }

}

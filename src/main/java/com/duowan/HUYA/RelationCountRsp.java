/*
 * Wraps a single optional RelationCount as tag 0 of a Jce stream, with an Android Parcel path that
 * sends the same encoding as a byte array. readFrom decodes the nested struct against a static
 * template, cache_tCount, created on first use and shared by all instances. Because the only field
 * is nullable, an instance built with the no-argument constructor makes writeTo emit nothing.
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

public class RelationCountRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public RelationCount tCount = null;
    public RelationCountRsp() {
    }

    @Override
    public Object clone() {
        // Returns null if the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tCount, "tCount");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (null != _o && RelationCountRsp.class == _o.getClass()) {
        } else return false;
        RelationCountRsp _t = (RelationCountRsp) _o;
        // Equality rests entirely on the nested count, compared through JceUtil.
        return  JceUtil.equals(this.tCount, _t.tCount) ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tCount)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazily creates the shared template the first time any instance reads; later reads reuse
        // it.
        if (cache_tCount == null) {
            cache_tCount = new RelationCount();
        }
        this.tCount = _is.read(cache_tCount, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)   {
        // Skipping a null tCount leaves tag 0 absent, so readFrom sees no count.
        if (null != this.tCount) {
            _os.write(this.tCount, 0);
        }
    }

    public static final Parcelable.Creator<RelationCountRsp> CREATOR = new Parcelable.Creator<RelationCountRsp>() {
        @Override
        public RelationCountRsp createFromParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);

            RelationCountRsp data = new RelationCountRsp();
            data.readFrom(_is);
            return data;
        }

        @Override
        public RelationCountRsp[] newArray(int size) {
            return new RelationCountRsp[size];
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

    public static RelationCount cache_tCount;


    /**
     * Stores the given RelationCount reference; null is allowed.
     */
    public RelationCountRsp(RelationCount tCount) {
        this.tCount = tCount;
    }

    public String className() {
        return "HUYA.RelationCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RelationCountRsp";
    }

}

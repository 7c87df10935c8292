/*
 * Builds a request carrying an optional nested UserId plus a long and an int, encoded as Jce tags
 * 0 to 2 and wrapped for Android Parcels through the same byte encoding. The nested struct is
 * decoded with help from a static template, cache_tId, created on the first readFrom and then
 * shared by every instance. Only the nested struct can be missing from the output, since the two
 * numbers are always written.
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

public class RelationCountReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default, so a request built with the no-argument constructor sends no tag 0.
     */
    @Nullable
    public UserId tId = null;
    public long lUid = 0L;
    public int iRelation = 0;
    public RelationCountReq() {
    }

    @Override
    public Object clone() {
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
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iRelation, "iRelation");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (null != _o && RelationCountReq.class == _o.getClass()) {
        } else return false;
        RelationCountReq _t = (RelationCountReq) _o;
        return  JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.lUid, _t.lUid) && JceUtil.equals(this.iRelation, _t.iRelation) ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId)
            ,JceUtil.hashCode(this.lUid)
            ,JceUtil.hashCode(this.iRelation)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is created lazily once and kept in a static field, so all instances share
        // it; it is passed to read as the struct to decode tag 0 against.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.iRelation = _is.read(this.iRelation, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)   {
        // A null tId is omitted, while lUid and iRelation are written unconditionally.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
        _os.write(this.iRelation, 2);
    }

    public static final Parcelable.Creator<RelationCountReq> CREATOR = new Parcelable.Creator<RelationCountReq>() {
        @Override
        public RelationCountReq createFromParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);

            // Each Parcel read builds a new instance and fills it through readFrom.
            RelationCountReq data = new RelationCountReq();
            data.readFrom(_is);
            return data;
        }

        @Override
        public RelationCountReq[] newArray(int size) {
            return new RelationCountReq[size];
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

    /**
     * Static and public, so it is set by the first readFrom of any instance and never reset here.
     */
    public static UserId cache_tId;


    /**
     * Keeps the passed UserId reference as is, null included.
     */
    public RelationCountReq(UserId tId, long lUid, int iRelation) {
        this.tId = tId;
        this.lUid = lUid;
        this.iRelation = iRelation;
    }

    public String className() {
        return "HUYA.RelationCountReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RelationCountReq";
    }

}

/*
 * Holds a response that carries a list of MomentInfo entries, three integer counters and a string,
 * and converts it to and from JCE tagged binary. writeTo and readFrom pair each field with a fixed
 * tag from 0 to 4, so both methods must keep the same numbering. The Parcelable methods reuse them
 * by packing the JCE bytes into a single byte array inside the Parcel. A static list sample,
 * shared by all instances, is built on the first readFrom call and passed to the reader. equals
 * and hashCode work over the same five fields through JceUtil.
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

/**
 * 根据关键词ID获取动态列表响应结构体
 */
public class GetMomentListByKeywordIdRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0. It is left null by the no-argument constructor, and writeTo skips it while it is
     * null.
     */
    @Nullable
    public ArrayList<MomentInfo> vMoment = null;

    public int iHasMore = 0;

    public int iViewsCount = 0;

    public int iDiscussCount = 0;

    /**
     * Tag 4. It starts as the empty string but may be set to null, and then writeTo leaves it out.
     */
    @Nullable
    public String sBreif = "";

    public GetMomentListByKeywordIdRsp() {
    }

    /**
     * Stores each argument by reference, so the caller's list stays shared with this object.
     */
    public GetMomentListByKeywordIdRsp(ArrayList<MomentInfo> vMoment, int iHasMore, int iViewsCount, int iDiscussCount, String sBreif) {
        this.vMoment = vMoment;
        this.iHasMore = iHasMore;
        this.iViewsCount = iViewsCount;
        this.iDiscussCount = iDiscussCount;
        this.sBreif = sBreif;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same vMoment list. If cloning is
     * refused, the catch leaves o as null and null is returned.
     */
    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * Sample list handed to the reader in readFrom. It is shared by every instance and holds one
     * empty MomentInfo, so the reader has an element to model list entries on.
     */
    public static ArrayList<MomentInfo> cache_vMoment;

    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, while the three ints below are written every time, even when
        // they are zero.
        if (null != vMoment) {
            _os.write(vMoment, 0);
        }

        _os.write(iHasMore, 1);

        _os.write(iViewsCount, 2);

        _os.write(iDiscussCount, 3);

        if (null != sBreif) {
            _os.write(sBreif, 4);
        }
    }


    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void readFrom(JceInputStream _is) {
        // Builds the shared sample only on the first call, and later reads reuse it.
        if (null == cache_vMoment) {
            cache_vMoment = new ArrayList<MomentInfo>();
            MomentInfo tmp_vMoment = new MomentInfo();
            cache_vMoment.add(tmp_vMoment);
        }
        // The false argument marks each field as optional, so a stream that lacks a tag does not
        // fail the read.
        vMoment = _is.read(cache_vMoment, 0, false);

        this.iHasMore = _is.read(iHasMore, 1, false);

        this.iViewsCount = _is.read(iViewsCount, 2, false);

        this.iDiscussCount = _is.read(iDiscussCount, 3, false);

        this.sBreif = _is.readString(4, false);
    }

    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vMoment, "vMoment");
        _ds.display(iHasMore, "iHasMore");
        _ds.display(iViewsCount, "iViewsCount");
        _ds.display(iDiscussCount, "iDiscussCount");
        _ds.display(sBreif, "sBreif");
    }

    @SuppressWarnings({"unchecked", "RedundantCast", "AliMissingOverride"})
    @Override
    public boolean equals(Object _o) {
        if ( null == _o )     return false;
        if ( this == _o )     return true;
        // Requires an exact class match, so a subclass instance never equals this one even when
        // all fields match.
        if ( _o.getClass() != GetMomentListByKeywordIdRsp.class) return false;

        GetMomentListByKeywordIdRsp t = (GetMomentListByKeywordIdRsp) _o;
        return (
            JceUtil.equals(this.vMoment, t.vMoment)
            &&
            JceUtil.equals(this.iHasMore, t.iHasMore)
            &&
            JceUtil.equals(this.iViewsCount, t.iViewsCount)
            &&
            JceUtil.equals(this.iDiscussCount, t.iDiscussCount)
            &&
            JceUtil.equals(this.sBreif, t.sBreif)
        );
    }

    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public int hashCode() {
        int[] ai = new int[] {
            JceUtil.hashCode(this.vMoment),
            JceUtil.hashCode(this.iHasMore),
            JceUtil.hashCode(this.iViewsCount),
            JceUtil.hashCode(this.iDiscussCount),
            JceUtil.hashCode(this.sBreif)
        };
        // Folds the five per-field hashes in field order. These are the same fields equals
        // compares, so equal objects hash alike.
        return Arrays.hashCode(ai);
    }


    public static final Parcelable.Creator<GetMomentListByKeywordIdRsp> CREATOR = new Parcelable.Creator<GetMomentListByKeywordIdRsp>() {
        @Override
        public GetMomentListByKeywordIdRsp createFromParcel(Parcel _ps) {
            // createByteArray reads back the array that writeToParcel stored with writeByteArray,
            // so the two methods must stay paired.
            byte[] _bs = _ps.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);

            GetMomentListByKeywordIdRsp _ret = new GetMomentListByKeywordIdRsp();
            _ret.readFrom(_is);

            return _ret;
        }

        @Override
        public GetMomentListByKeywordIdRsp[] newArray(int _i) {
            return new GetMomentListByKeywordIdRsp[_i];
        }
    };


    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void writeToParcel(Parcel _ps, int _i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        // The Parcel holds only these JCE bytes, so anything writeTo does not write is lost when
        // the object passes through a Parcel.
        byte[] _bs = _os.toByteArray();
        _ps.writeByteArray(_bs);
    }


    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public String className()
    {
        // Gives the JCE-side name without the Java package prefix, while fullClassName below gives
        // the Java form.
        return "HUYA.GetMomentListByKeywordIdRsp";
    }


    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMomentListByKeywordIdRsp";
    }



}

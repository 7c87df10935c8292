/*
 * Carries the commentator list sent in reply to a list request, as one list field under tag 0. A
 * null list is not encoded at all, so its encoded form has no tags. Decoding uses a static
 * one-element template list, shared by all instances, to learn the element type. Each element is a
 * commentator info record, and the whole response travels through a Parcel as one encoded byte
 * array.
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

public class MatchCommentorListRsp extends JceStruct implements Cloneable,Parcelable {

    public MatchCommentorListRsp() {
    }

    @Nullable
    public ArrayList<MatchCommentorInfo> vCommentorList = null;

    /**
     * Stores the given list by reference, so later changes by the caller show up here and in the
     * encoded output.
     */
    public MatchCommentorListRsp(ArrayList<MatchCommentorInfo> vCommentorList) {
        this.vCommentorList = vCommentorList;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same list object.
     * The catch cannot fire because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MatchCommentorListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchCommentorListRsp";
    }

    /**
     * When vCommentorList is null nothing is written. An empty, non-null list is still written
     * under tag 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vCommentorList) {
            _os.write(this.vCommentorList, 0);
        }
    }

    /**
     * On the first decode the shared template gets one placeholder element, so the stream knows to
     * decode commentator info records for tag 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vCommentorList) {
            cache_vCommentorList = new ArrayList<MatchCommentorInfo>();
            MatchCommentorInfo temp = new MatchCommentorInfo();
            cache_vCommentorList.add(temp);
        }
        this.vCommentorList = _is.read(cache_vCommentorList, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vCommentorList, "vCommentorList");
    }

    /**
     * Requires the exact runtime class and compares the lists through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || MatchCommentorListRsp.class != _o.getClass()) return false;
        MatchCommentorListRsp _t = (MatchCommentorListRsp) _o;
        return JceUtil.equals(this.vCommentorList, _t.vCommentorList);
    }

    /**
     * Hashes the single list field that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCommentorList)});
    }

    /**
     * Decodes the parcel's byte array with readFrom into a new instance built by the no-argument
     * constructor.
     */
    public static final Creator<MatchCommentorListRsp> CREATOR = new Creator<MatchCommentorListRsp>() {
        @Override
        public MatchCommentorListRsp createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] _cs;
            _cs = source.createByteArray();
            _is.warp(_cs);
            MatchCommentorListRsp _j = new MatchCommentorListRsp();
            _j.readFrom(_is);
            return _j;
        }

        public MatchCommentorListRsp[] newArray(int size) {
            return new MatchCommentorListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo output as one byte array, the form CREATOR reads; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _cs = _os.toByteArray();
        dest.writeByteArray(_cs);
    }

    /**
     * Static decode template shared by every instance; it is null until readFrom first runs and
     * builds it.
     */
    public static ArrayList<MatchCommentorInfo> cache_vCommentorList = null;

}

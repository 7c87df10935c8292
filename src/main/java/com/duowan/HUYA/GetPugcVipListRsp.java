/*
 * Holds a response of four fields, encoded in the JCE tagged format: lPugcUid at tag 0, a list of
 * PugcVipInfo at tag 1, iCurId at tag 2 and lCurVipUid at tag 3. readFrom and writeTo walk the
 * tags in the same ascending order, and the Parcelable path moves those encoded bytes through a
 * Parcel as one array. The static cache_vVipList is shared by every instance and is filled on the
 * first read.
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

public class GetPugcVipListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPugcVipListRsp> CREATOR = new Creator<GetPugcVipListRsp>() {
        @Override
        public GetPugcVipListRsp createFromParcel(Parcel in) {
            byte[] tempArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(tempArray);
            GetPugcVipListRsp tmpInstance = new GetPugcVipListRsp();
            tmpInstance.readFrom(is);
            return tmpInstance;
        }

        @Override
        public GetPugcVipListRsp[] newArray(int size) {
            return new GetPugcVipListRsp[size];
        }
    };
    /**
     * One-element template list; its PugcVipInfo tells the stream how to decode each entry of the
     * list at tag 1.
     */
    public static ArrayList<PugcVipInfo> cache_vVipList;
    public long lPugcUid = 0L;
    @Nullable
    public ArrayList<PugcVipInfo> vVipList = null;
    public int iCurId = 0;
    public long lCurVipUid = 0L;

    public GetPugcVipListRsp() {
    }

    public GetPugcVipListRsp(long lPugcUid, ArrayList<PugcVipInfo> vVipList, int iCurId, long lCurVipUid) {
        this.lPugcUid = lPugcUid;
        this.vVipList = vVipList;
        this.iCurId = iCurId;
        this.lCurVipUid = lCurVipUid;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read before the template is built; each primitive read passes the field's
        // current value as the fallback for a missing tag.
        this.lPugcUid = _is.read(this.lPugcUid, 0, false);
        // The template is built only once and is then reused by every later decode.
        if (cache_vVipList == null) {
            cache_vVipList = new ArrayList();
            PugcVipInfo info = new PugcVipInfo();
            cache_vVipList.add(info);
        }

        // The decoded list replaces vVipList outright, with no merging into an earlier list.
        this.vVipList = (ArrayList) _is.read(cache_vVipList, 1, false);
        this.iCurId = _is.read(this.iCurId, 2, false);
        this.lCurVipUid = _is.read(this.lCurVipUid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three primitive fields are always written, even when 0, but the list at tag 1 only
        // when non-null, so a default instance encodes tags 0, 2 and 3.
        _os.write(this.lPugcUid, 0);
        if (this.vVipList != null) {
            _os.write(this.vVipList, 1);
        }

        _os.write(this.iCurId, 2);
        _os.write(this.lCurVipUid, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPugcUid, "lPugcUid");
        _ds.display(this.vVipList, "vVipList");
        _ds.display(this.iCurId, "iCurId");
        _ds.display(this.lCurVipUid, "lCurVipUid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && _o.getClass() == GetPugcVipListRsp.class) {
            GetPugcVipListRsp _t = (GetPugcVipListRsp) _o;
            // All four fields must match under JceUtil, and the lists are compared by content.
            return JceUtil.equals(this.lPugcUid, _t.lPugcUid) && JceUtil.equals(this.vVipList, _t.vVipList) && JceUtil.equals(this.iCurId, _t.iCurId) && JceUtil.equals(this.lCurVipUid, _t.lCurVipUid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With four field hashes h0 to h3, Arrays.hashCode gives 923521 + 29791*h0 + 961*h1 +
        // 31*h2 + h3.
        int[] result = new int[4];
        int result_index = 0;
        result[result_index++] = JceUtil.hashCode(this.lPugcUid);
        result[result_index++] = JceUtil.hashCode(this.vVipList);
        result[result_index++] = JceUtil.hashCode(this.iCurId);
        result[result_index++] = JceUtil.hashCode(this.lCurVipUid);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // On CloneNotSupportedException the exception is swallowed and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetPugcVipListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPugcVipListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the bytes as one array, which CREATOR reads back with
        // readFrom.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}

/*
 * Holds a response of a list of MomentKeyword entries plus an int flag iHasMore, encoded in the
 * JCE tagged format as tag 0 and tag 1. readFrom and writeTo define that encoding, and
 * writeToParcel and CREATOR carry it across a Parcel as one byte array by calling them. equals,
 * hashCode and display cover the same two fields. The static cache_vKeyword list is shared by
 * every instance and is filled on the first read.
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

public class GetPublishedKeywordRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPublishedKeywordRsp> CREATOR = new Creator<GetPublishedKeywordRsp>() {
        @Override
        public GetPublishedKeywordRsp createFromParcel(Parcel in) {
            byte[] tempArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(tempArray);
            GetPublishedKeywordRsp tmpInstance = new GetPublishedKeywordRsp();
            tmpInstance.readFrom(is);
            return tmpInstance;
        }

        @Override
        public GetPublishedKeywordRsp[] newArray(int size) {
            return new GetPublishedKeywordRsp[size];
        }
    };
    /**
     * One-element template list; its MomentKeyword tells the stream how to decode each entry of
     * the list at tag 0.
     */
    public static ArrayList<MomentKeyword> cache_vKeyword;
    @Nullable
    public ArrayList<MomentKeyword> vKeyword = null;
    public int iHasMore = 0;

    public GetPublishedKeywordRsp() {
    }

    public GetPublishedKeywordRsp(ArrayList<MomentKeyword> vKeyword, int iHasMore) {
        this.vKeyword = vKeyword;
        this.iHasMore = iHasMore;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The check keeps the template from being rebuilt on every read; once filled, the same
        // list serves all later decodes.
        if (cache_vKeyword == null) {
            cache_vKeyword = new ArrayList();
            MomentKeyword keyword = new MomentKeyword();
            cache_vKeyword.add(keyword);
        }

        // The decoded list replaces vKeyword entirely, and the tag order here (list at 0, flag at
        // 1) must match writeTo.
        this.vKeyword = (ArrayList) _is.read(cache_vKeyword, 0, false);
        // iHasMore is passed as its own fallback, so a missing tag 1 leaves the constructor
        // default of 0.
        this.iHasMore = _is.read(this.iHasMore, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null vKeyword writes no tag 0, while iHasMore is still written, so the output always
        // contains tag 1.
        if (this.vKeyword != null) {
            _os.write(this.vKeyword, 0);
        }

        _os.write(this.iHasMore, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vKeyword, "vKeyword");
        _ds.display(this.iHasMore, "iHasMore");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && _o.getClass() == GetPublishedKeywordRsp.class) {
            GetPublishedKeywordRsp _t = (GetPublishedKeywordRsp) _o;
            // Both fields must match, and lists are compared through JceUtil rather than by
            // reference.
            return JceUtil.equals(this.vKeyword, _t.vKeyword) && JceUtil.equals(this.iHasMore, _t.iHasMore);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For field hashes h0 (list) and h1 (flag), the result is 961 + 31*h0 + h1.
        int[] result = new int[2];
        int result_index = 0;
        result[result_index++] = JceUtil.hashCode(this.vKeyword);
        result[result_index++] = JceUtil.hashCode(this.iHasMore);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // If CloneNotSupportedException is thrown, it is swallowed and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetPublishedKeywordRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPublishedKeywordRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo first and stores the resulting bytes as one array, the format that
        // CREATOR expects.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}

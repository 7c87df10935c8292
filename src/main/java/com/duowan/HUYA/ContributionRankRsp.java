/*
 * Wraps a single optional list of ContributionRankItem entries as JCE tag 0. writeTo emits the
 * list only when it is non-null, and readFrom decodes it using a shared one-element template list.
 * The Parcelable and equality methods reuse those same paths.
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

public class ContributionRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared static template holding one default ContributionRankItem. It is built on the first
     * readFrom call so the stream can tell the element type of tag 0.
     */
    public static ArrayList<ContributionRankItem> cache_vRank;
    @Nullable
    public ArrayList<ContributionRankItem> vRank = null;

    public ContributionRankRsp() {
    }

    public ContributionRankRsp(ArrayList<ContributionRankItem> vRank) {
        this.vRank = vRank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ContributionRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContributionRankRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the whole list as one JCE byte array rather than as separately
        // parceled items.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<ContributionRankRsp> CREATOR = new Creator<ContributionRankRsp>() {


        @Override
        public ContributionRankRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ContributionRankRsp _t = new ContributionRankRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public ContributionRankRsp[] newArray(int size) {
            return new ContributionRankRsp[size];
        }
    };


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRank, "vRank");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || ContributionRankRsp.class != o.getClass())
            return false;

        ContributionRankRsp that = (ContributionRankRsp) o;
        return JceUtil.equals(this.vRank, that.vRank);
    }

    @Override
    public int hashCode() {
        // With one field, Arrays.hashCode gives 31 + h, where h is the hash of vRank; for example,
        // h = 5 yields 36.
        int[] result = new int[1];
        result[0] = JceUtil.hashCode(this.vRank);

        return Arrays.hashCode(result);
    }



    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // The template is built once, and its single element describes the element type for the
        // read below.
        if (cache_vRank == null) {
            cache_vRank = new ArrayList<>();
            ContributionRankItem _tmp_cache_vRank;
            _tmp_cache_vRank = new ContributionRankItem();
            cache_vRank.add(_tmp_cache_vRank);
        }
        // The unchecked cast relies on tag 0 holding a list whose elements decode as
        // ContributionRankItem, which matches what writeTo emits.
        vRank = (ArrayList<ContributionRankItem>) _is.read(cache_vRank, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null vRank writes nothing at all. An empty but non-null list is still written under
        // tag 0.
        if (null != vRank) {
            _os.write(vRank, 0);
        }
    }


}

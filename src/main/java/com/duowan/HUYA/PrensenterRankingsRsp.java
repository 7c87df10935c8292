/*
 * Response listing the ranking entries for one presenter, with lPresenterId under JCE tag 0 and a
 * list of PrensenterRankingRsp entries under tag 1. readFrom reads both tags as not required. For
 * the list, it hands the stream a static sample list whose single element supplies the entry type.
 * writeTo leaves the list out when it is null. The Parcelable methods carry the same JCE bytes as
 * one byte array.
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

public class PrensenterRankingsRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared sample list that is built on the first readFrom and reused by every later decode in
     * the process.
     */
    public static ArrayList<PrensenterRankingRsp> cache_vRanking;
    public long lPresenterId = 0;
    @Nullable
    public ArrayList<PrensenterRankingRsp> vRanking = null;

    public PrensenterRankingsRsp() {
    }

    public PrensenterRankingsRsp(long lPresenterId, ArrayList<PrensenterRankingRsp> vRanking) {
        this.lPresenterId = lPresenterId;
        this.vRanking = vRanking;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lPresenterId, "lPresenterId");
        _os.display(this.vRanking, "vRanking");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (PrensenterRankingsRsp.class != obj.getClass()) {
            return false;
        } else {
            PrensenterRankingsRsp other = (PrensenterRankingsRsp) obj;
            return JceUtil.equals(this.lPresenterId, other.lPresenterId) && JceUtil.equals(this.vRanking, other.vRanking);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterId), JceUtil.hashCode(this.vRanking)});
    }

    public void readFrom(JceInputStream _is) {
        this.lPresenterId = _is.read(this.lPresenterId, 0, false);
        if (cache_vRanking == null) {
            // Java erases the list's type argument at runtime, so the one default entry added here
            // is what tells the reader to decode each element as a PrensenterRankingRsp.
            cache_vRanking = new ArrayList<>();
            PrensenterRankingRsp tmp = new PrensenterRankingRsp();
            cache_vRanking.add(tmp);
        }

        // The raw ArrayList cast is unchecked, so the entries' type comes from the sample element
        // and not from the compiler.
        this.vRanking = (ArrayList) _is.read(cache_vRanking, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPresenterId, 0);
        // A null list writes only tag 0, while an empty but non-null list is still passed to the
        // stream under tag 1.
        if (this.vRanking != null) {
            _os.write(this.vRanking, 1);
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<PrensenterRankingsRsp> CREATOR = new Creator<PrensenterRankingsRsp>() {
        // Builds a fresh instance and decodes the parcel's byte array into it through readFrom.
        public PrensenterRankingsRsp createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);
            PrensenterRankingsRsp result = new PrensenterRankingsRsp();
            result.readFrom(jis);
            return result;
        }

        public PrensenterRankingsRsp[] newArray(int size) {
            return new PrensenterRankingsRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.PrensenterRankingsRsp";
    }

    public String className() {
        return "HUYA.PrensenterRankingsRsp";
    }
}

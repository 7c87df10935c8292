/*
 * Holds a list of MomentInfo entries and lSeed as a JCE struct, with an Android Parcelable wrapper
 * around the same byte encoding. writeTo puts vMoments under tag 0 and lSeed under tag 1, skipping
 * the list when it is null, and readFrom reads both tags as optional. CREATOR decodes a parcel by
 * wrapping its byte array in a JceInputStream and calling readFrom on a default instance, so
 * parcel contents must come from writeToParcel.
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

public class GetMomentListByFilterRsp extends JceStruct implements Cloneable, Parcelable {
    
    @Nullable
    public ArrayList<MomentInfo> vMoments = null;
    
    public long lSeed = 0L;

    public GetMomentListByFilterRsp() {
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(vMoments, "vMoments");
        _os.display(lSeed, "lSeed");
    }

    /**
     * Equality demands the exact class and compares the same two fields that hashCode folds with
     * multiplier 31.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetMomentListByFilterRsp.class != o.getClass()) {
            return false;
        }
        GetMomentListByFilterRsp t = (GetMomentListByFilterRsp) o;
        return (JceUtil.equals(this.vMoments, t.vMoments))
                && (JceUtil.equals(this.lSeed, t.lSeed));
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.vMoments);
        result = result * 31 + JceUtil.hashCode(this.lSeed);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static list is built on first use with one MomentInfo placeholder, giving the reader
        // an element type to decode entries as; it is shared by every instance and is not cleared
        // here.
        if (cache_vMoments == null) {
            cache_vMoments = new ArrayList<MomentInfo>();
            MomentInfo t = new MomentInfo();
            cache_vMoments.add(t);
        }
        this.vMoments = _is.read(cache_vMoments, 0, false);
        // If tag 1 is missing, the current lSeed is kept, which is 0 for an instance built by
        // CREATOR.
        this.lSeed = _is.read(this.lSeed, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.vMoments) {
            _os.write(this.vMoments, 0);
        }
        _os.write(this.lSeed, 1);
    }

    public GetMomentListByFilterRsp(ArrayList<MomentInfo> vMoments, long lSeed) {
        this.vMoments = vMoments;
        this.lSeed = lSeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    public static final Parcelable.Creator<GetMomentListByFilterRsp> CREATOR
            = new Parcelable.Creator<GetMomentListByFilterRsp>() {
        @Override
        public GetMomentListByFilterRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetMomentListByFilterRsp result = new GetMomentListByFilterRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMomentListByFilterRsp[] newArray(int size) {
            return new GetMomentListByFilterRsp[size];
        }
    };

    public static ArrayList<MomentInfo> cache_vMoments;

    public String className() {
        return "HUYA.GetMomentListByFilterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentListByFilterRsp";
    }
}

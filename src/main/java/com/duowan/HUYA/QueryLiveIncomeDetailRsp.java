/*
 * Carries a live income result: a list of LiveIncomeInfo records, several count and total numbers,
 * a String-to-Long map and a list of LiveItemIncome, under JCE tags 0 to 6. readFrom decodes each
 * tag in order and writeTo emits them under the same numbers. writeToParcel and CREATOR wrap that
 * JCE byte form inside a Parcel so the object can pass between Android components. Three static
 * cache fields, created on the first readFrom and shared by all instances, give the stream the
 * element and value types for the list and map tags.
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
import java.util.HashMap;
import java.util.Map;

public class QueryLiveIncomeDetailRsp extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public ArrayList<LiveIncomeInfo> vDetail = null;
    public int iMaxRecordCount = 0;
    public long lTotalIncome = 0L;
    public long lPayUserCount = 0L;
    public long lNewFansCount = 0L;
    @Nullable
    public Map<String, Long> mItemType2Income = null;
    @Nullable
    public ArrayList<LiveItemIncome> vItemIncome = null;

    public QueryLiveIncomeDetailRsp() {
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
     * callers must check the result.
     */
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
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vDetail, "vDetail");
        jd.display(this.iMaxRecordCount, "iMaxRecordCount");
        jd.display(this.lTotalIncome, "lTotalIncome");
        jd.display(this.lPayUserCount, "lPayUserCount");
        jd.display(this.lNewFansCount, "lNewFansCount");
        jd.display(this.mItemType2Income, "mItemType2Income");
        jd.display(this.vItemIncome, "vItemIncome");
    }

    public String className() {
        return "HUYA.QueryLiveIncomeDetailRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryLiveIncomeDetailRsp";
    }

    public QueryLiveIncomeDetailRsp(ArrayList<LiveIncomeInfo> vDetail, int iMaxRecordCount, long lTotalIncome, long lPayUserCount, long lNewFansCount, Map<String, Long> mItemType2Income, ArrayList<LiveItemIncome> vItemIncome) {
        this.vDetail = vDetail;
        this.iMaxRecordCount = iMaxRecordCount;
        this.lTotalIncome = lTotalIncome;
        this.lPayUserCount = lPayUserCount;
        this.lNewFansCount = lNewFansCount;
        this.mItemType2Income = mItemType2Income;
        this.vItemIncome = vItemIncome;
    }

    /**
     * Equality needs the exact runtime class and matching values for all seven fields, compared
     * through JceUtil.equals in tag order; hashCode folds the same seven per-field hashes with
     * Arrays.hashCode, so both must change together.
     */
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(null == obj) {
            return false;
        } else if(QueryLiveIncomeDetailRsp.class != obj.getClass()) {
            return false;
        } else {
            QueryLiveIncomeDetailRsp that = (QueryLiveIncomeDetailRsp)obj;
            return !JceUtil.equals(this.vDetail, that.vDetail)?false:(!JceUtil.equals(this.iMaxRecordCount, that.iMaxRecordCount)?false:(!JceUtil.equals(this.lTotalIncome, that.lTotalIncome)?false:(!JceUtil.equals(this.lPayUserCount, that.lPayUserCount)?false:(!JceUtil.equals(this.lNewFansCount, that.lNewFansCount)?false:(!JceUtil.equals(this.mItemType2Income, that.mItemType2Income)?false:(!JceUtil.equals(this.vItemIncome, that.vItemIncome)?false:true))))));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vDetail), JceUtil.hashCode(this.iMaxRecordCount), JceUtil.hashCode(this.lTotalIncome), JceUtil.hashCode(this.lPayUserCount), JceUtil.hashCode(this.lNewFansCount), JceUtil.hashCode(this.mItemType2Income), JceUtil.hashCode(this.vItemIncome)});
    }

    public void readFrom(JceInputStream _is) {
        // Each collection prototype gets one sample element so the stream can tell what to decode
        // for the list entries at tag 0.
        if(cache_vDetail == null) {
            cache_vDetail = new ArrayList();
            LiveIncomeInfo info = new LiveIncomeInfo();
            cache_vDetail.add(info);
        }

        this.vDetail = (ArrayList)_is.read(cache_vDetail, 0, false);
        this.iMaxRecordCount = _is.read(this.iMaxRecordCount, 1, false);
        // The numeric tags 1 to 4 fall back to the current field values, which are 0 on an
        // instance made by the no-argument constructor, as CREATOR does.
        this.lTotalIncome = _is.read(this.lTotalIncome, 2, false);
        this.lPayUserCount = _is.read(this.lPayUserCount, 3, false);
        this.lNewFansCount = _is.read(this.lNewFansCount, 4, false);
        // The sample map entry pairs a String key with a Long value, which is how the stream
        // learns the key and value types for tag 5.
        if(cache_mItemType2Income == null) {
            cache_mItemType2Income = new HashMap();
            Long income = 0L;
            cache_mItemType2Income.put("", income);
        }

        this.mItemType2Income = (Map)_is.read(cache_mItemType2Income, 5, false);
        if(cache_vItemIncome == null) {
            cache_vItemIncome = new ArrayList();
            LiveItemIncome itemIncome = new LiveItemIncome();
            cache_vItemIncome.add(itemIncome);
        }

        this.vItemIncome = (ArrayList)_is.read(cache_vItemIncome, 6, false);
    }

    /**
     * The three nullable fields are written only when non-null, so a null list or map leaves its
     * tag out, while the four numbers are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.vDetail != null) {
            _os.write(this.vDetail, 0);
        }

        _os.write(this.iMaxRecordCount, 1);
        _os.write(this.lTotalIncome, 2);
        _os.write(this.lPayUserCount, 3);
        _os.write(this.lNewFansCount, 4);
        if(this.mItemType2Income != null) {
            _os.write((Map)this.mItemType2Income, 5);
        }

        if(this.vItemIncome != null) {
            _os.write(this.vItemIncome, 6);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel gets a single byte array; CREATOR.createFromParcel reads it back with
     * createByteArray and decodes it through readFrom.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }

    /**
     * These prototypes are static and shared by all instances; readFrom assigns them once, and
     * writeTo never uses them.
     */
    public static ArrayList<LiveIncomeInfo> cache_vDetail;
    public static Map<String, Long> cache_mItemType2Income;
    public static ArrayList<LiveItemIncome> cache_vItemIncome;

    public static final Creator<QueryLiveIncomeDetailRsp> CREATOR = new Creator() {
        public QueryLiveIncomeDetailRsp createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            jis.warp(source.createByteArray());
            QueryLiveIncomeDetailRsp jceStruct = new QueryLiveIncomeDetailRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public QueryLiveIncomeDetailRsp[] newArray(int size) {
            return new QueryLiveIncomeDetailRsp[size];
        }
    };
}

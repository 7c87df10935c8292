/*
 * Holds a total income value and a list of RevenueItem entries and encodes them in the JCE tagged
 * binary format, with Parcelable support built on that same encoding. writeTo emits lTotalIncome
 * as tag 0 and vItem as tag 1, and readFrom reads those tags back, so the two methods must keep
 * the same tag numbers. writeToParcel and CREATOR pass the encoded bytes through a Parcel as one
 * byte array. readFrom decodes the list through the static cache_vItem, which it builds on its
 * first call.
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

public class QueryPresenterRevenueRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<QueryPresenterRevenueRsp> CREATOR = new Creator<QueryPresenterRevenueRsp>() {
        @Override
        public QueryPresenterRevenueRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: the parcel holds the single byte array that writeTo
            // produced, and that array is wrapped in a stream and decoded into a new instance.
            byte[] ans = source.createByteArray();
            JceInputStream jae = new JceInputStream();
            jae.warp(ans);
            QueryPresenterRevenueRsp result = new QueryPresenterRevenueRsp();
            result.readFrom(jae);
            return result;
        }

        @Override
        public QueryPresenterRevenueRsp[] newArray(int size) {
            return new QueryPresenterRevenueRsp[size];
        }
    };
    /**
     * Tag 0 on the wire; writeTo writes it even when it is zero.
     */
    public long lTotalIncome = 0L;
    @Nullable
    public java.util.ArrayList<RevenueItem> vItem = null;

    public QueryPresenterRevenueRsp() {
    }

    public QueryPresenterRevenueRsp(long lTotalIncome, java.util.ArrayList<RevenueItem> vItem) {
        this.lTotalIncome = lTotalIncome;
        this.vItem = vItem;
    }

    public String className() {
        return "HUYA.QueryPresenterRevenueRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPresenterRevenueRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public Object clone() {
        Object o = null;
        try {
            // Returns whatever super.clone() yields, or null if that call throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTotalIncome, "lTotalIncome");
        _ds.display(this.vItem, "vItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class comparison, so an instance of a subclass is never equal to this one.
        if (QueryPresenterRevenueRsp.class != o.getClass()) {
            return false;
        }

        QueryPresenterRevenueRsp t = (QueryPresenterRevenueRsp) o;

        return (JceUtil.equals(this.lTotalIncome, t.lTotalIncome)) &&
                (JceUtil.equals(this.vItem, t.vItem));
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1; for example h0=2 and h1=3
        // give 31*33+3 = 1026.
        int[] ans = new int[2];
        ans[0] = JceUtil.hashCode(this.lTotalIncome);
        ans[1] = JceUtil.hashCode(this.vItem);
        return Arrays.hashCode(ans);
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, so a stream that lacks tag 0 leaves
        // lTotalIncome unchanged.
        this.lTotalIncome = _is.read(this.lTotalIncome, 0, false);
        if (cache_vItem == null) {
            // The single placeholder RevenueItem acts as a template that tells the stream which
            // element type to decode; it is created once and shared by every instance.
            cache_vItem = new java.util.ArrayList<RevenueItem>();
            RevenueItem tmp_item = new RevenueItem();
            cache_vItem.add(tmp_item);
        }
        this.vItem = _is.read(cache_vItem, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTotalIncome, 0);
        // A null vItem is left out entirely, so tag 1 is absent from the encoded bytes.
        if (null != this.vItem) {
            _os.write(this.vItem, 1);
        }
    }

    public static java.util.ArrayList<RevenueItem> cache_vItem;
}

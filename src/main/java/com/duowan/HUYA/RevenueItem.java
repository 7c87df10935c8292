/*
 * Holds one revenue entry made of four strings and a total pay amount, and converts it to and from
 * JCE tagged bytes. Those same bytes are its Android Parcel payload. writeToParcel feeds writeTo
 * into a byte array, and CREATOR wraps such an array and decodes it with readFrom on a fresh
 * instance. The fields use tags 0, 1, 3, 4 and 5, and tag 2 is unused by both writeTo and
 * readFrom.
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

public class RevenueItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<RevenueItem> CREATOR = new Parcelable.Creator<RevenueItem>() {

        @Override
        public RevenueItem createFromParcel(Parcel _data) {
            byte[] _bytes = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            RevenueItem _item = new RevenueItem();
            _item.readFrom(_is);
            return _item;
        }

        @Override
        public RevenueItem[] newArray(int size) {
            return new RevenueItem[size];
        }
    };
    /**
     * The strings default to empty rather than null, so a newly built item writes all four string
     * tags. Only strings explicitly set to null are skipped.
     */
    @Nullable
    public String sItemCount = "";
    @Nullable
    public String sItemDesc = "";
    @Nullable
    public String sItemIcon = "";
    @Nullable
    public String sItemType = "";

    public long lTotalPay = 0;

    public RevenueItem() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Arguments follow tag order, not declaration order.
     */
    public RevenueItem(String sItemType, String sItemCount, String sItemIcon, String sItemDesc, long lTotalPay) {
        this.sItemType = sItemType;
        this.sItemCount = sItemCount;
        this.sItemIcon = sItemIcon;
        this.sItemDesc = sItemDesc;
        this.lTotalPay = lTotalPay;
    }

    public String className() {
        return "HUYA.RevenueItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RevenueItem";
    }

    /**
     * sItemIcon goes under tag 3 and sItemDesc under tag 4, which leaves tag 2 empty. readFrom
     * must use these same numbers, or the fields would swap or be lost.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        String sItemType = this.sItemType;
        if (sItemType != null) {
            _os.write(sItemType, 0);
        }
        String sItemCount = this.sItemCount;
        if (sItemCount != null) {
            _os.write(sItemCount, 1);
        }
        String sItemIcon = this.sItemIcon;
        if (sItemIcon != null) {
            _os.write(sItemIcon, 3);
        }
        String sItemDesc = this.sItemDesc;
        if (sItemDesc != null) {
            _os.write(sItemDesc, 4);
        }
        _os.write(this.lTotalPay, 5);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sItemType, "sItemType");
        _ds.display(this.sItemCount, "sItemCount");
        _ds.display(this.sItemIcon, "sItemIcon");
        _ds.display(this.sItemDesc, "sItemDesc");
        _ds.display(this.lTotalPay, "lTotalPay");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes keeps subclass instances from ever being equal to a RevenueItem.
        if (o == null || RevenueItem.class != o.getClass()) {
            return false;
        }
        RevenueItem t = (RevenueItem) o;
        if (!JceUtil.equals(this.sItemType, t.sItemType) || !JceUtil.equals(this.sItemCount, t.sItemCount) || !JceUtil.equals(this.sItemIcon, t.sItemIcon) || !JceUtil.equals(this.sItemDesc, t.sItemDesc) || !JceUtil.equals(this.lTotalPay, t.lTotalPay)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sItemType), JceUtil.hashCode(this.sItemCount), JceUtil.hashCode(this.sItemIcon), JceUtil.hashCode(this.sItemDesc), JceUtil.hashCode(this.lTotalPay)});
    }

    /**
     * Each string field is replaced by whatever readString returns for its optional tag. lTotalPay
     * instead passes its current value as the fallback for an absent tag 5.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sItemType = _is.readString(0, false);
        this.sItemCount = _is.readString(1, false);
        this.sItemIcon = _is.readString(3, false);
        this.sItemDesc = _is.readString(4, false);
        this.lTotalPay = _is.read(this.lTotalPay, 5, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}

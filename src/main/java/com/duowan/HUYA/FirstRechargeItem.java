/*
 * Describes one item as an integer type at tag 0 and a long count at tag 1, written to and read
 * from a Jce stream and carried through a Parcel as that same encoded byte array. Both fields are
 * primitive, so writeTo always emits both tags and there is no null case to skip.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FirstRechargeItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the stored byte array, gives it to a new JceInputStream with warp, and fills a default
     * instance through readFrom.
     */
    public static final Creator<FirstRechargeItem> CREATOR = new Creator<FirstRechargeItem>() {
        @Override
        public FirstRechargeItem createFromParcel(Parcel in) {
            byte[] vData = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(vData);
            FirstRechargeItem t = new FirstRechargeItem();
            t.readFrom(inputStream);
            return t;
        }

        @Override
        public FirstRechargeItem[] newArray(int size) {
            return new FirstRechargeItem[size];
        }
    };
    //物品的类型
    public int iItemType = 0;
    //物品数量
    public long lItemCount = 0L;
    public FirstRechargeItem() {
    }
    public FirstRechargeItem(int iItemType, long lItemCount) {
        this.iItemType = iItemType;
        this.lItemCount = lItemCount;
    }
    /**
     * Delegates to the superclass clone; null is returned instead of throwing if
     * CloneNotSupportedException occurs.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iItemType, "iItemType");
        _ds.display(lItemCount, "lItemCount");
    }
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Only an object of exactly this class can match, so subclasses and null fall through to
        // false.
        if (_o != null && FirstRechargeItem.class == _o.getClass()) {
            FirstRechargeItem o = (FirstRechargeItem) _o;
            if (JceUtil.equals(iItemType, o.iItemType) && JceUtil.equals(lItemCount, o.lItemCount)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode on two element hashes h0 and h1 gives 961 + 31 * h0 + h1; for example,
        // h0 = 2 and h1 = 5 give 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.lItemCount)});
    }
    public String className() {
        return "HUYA.FirstRechargeItem";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.FirstRechargeItem";
    }
    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads pass the field's current value with its tag, and those tags must stay in step
        // with writeTo.
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.lItemCount = _is.read(this.lItemCount, 1, false);
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iItemType, 0);
        _os.write(lItemCount, 1);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the bytes as one array, the form CREATOR expects to read
        // back.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}

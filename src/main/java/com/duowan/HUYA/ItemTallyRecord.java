/*
 * Holds a tally entry of item type, item count, target value, a title and two long values, and
 * carries it through JCE tagged encoding and Android parcels. Fields map to tags 0 to 5 in
 * declaration order, shared by writeTo and readFrom; writeToParcel wraps the writeTo bytes as one
 * parcel byte array and CREATOR decodes them into a fresh default instance. The default
 * constructor starts sTitle as an empty string, while the other constructor stores any title
 * given, including null, which writeTo then leaves out.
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

public class ItemTallyRecord extends JceStruct implements Cloneable, Parcelable {

    public int iItemType;
    public int iItemCount;
    public int iTargetValue;
    public String sTitle;
    public long lAddTime;
    public long lfinishTime;

    public ItemTallyRecord() {
        this.iItemType = 0;
        this.iItemCount = 0;
        this.iTargetValue = 0;
        this.sTitle = "";
        this.lAddTime = 0;
        this.lfinishTime = 0;
    }

    @Override
    public Object clone() {
        // Returns whatever super.clone gives; a CloneNotSupportedException is swallowed and null
        // comes back instead.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iItemType, "iItemType");
        _ds.display(iItemCount, "iItemCount");
        _ds.display(iTargetValue, "iTargetValue");
        _ds.display(sTitle, "sTitle");
        _ds.display(lAddTime, "lAddTime");
        _ds.display(lfinishTime, "lfinishTime");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ItemTallyRecord.class != o.getClass()) {
            return false;
        }
        ItemTallyRecord that = (ItemTallyRecord) o;
        // sTitle goes through JceUtil.equals like the numeric fields, and the same six fields feed
        // hashCode, so the two methods stay consistent.
        return JceUtil.equals(this.iItemType, that.iItemType) &&
                JceUtil.equals(this.iItemCount, that.iItemCount) &&
                JceUtil.equals(this.iTargetValue, that.iTargetValue) &&
                JceUtil.equals(this.sTitle, that.sTitle) &&
                JceUtil.equals(this.lAddTime, that.lAddTime) &&
                JceUtil.equals(this.lfinishTime, that.lfinishTime);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iItemType), JceUtil.hashCode(iItemCount), JceUtil.hashCode(iTargetValue), JceUtil.hashCode(sTitle), JceUtil.hashCode(lAddTime), JceUtil.hashCode(lfinishTime)});
    }

    /**
     * Numeric reads pass the current field value as the fallback with required false, so an absent
     * tag keeps that value; sTitle instead uses readString, which takes no current value to fall
     * back on.
     */
    public void readFrom(JceInputStream _is) {
        iItemType = _is.read(iItemType, 0, false);
        iItemCount = _is.read(iItemCount, 1, false);
        iTargetValue = _is.read(iTargetValue, 2, false);
        sTitle = _is.readString(3, false);
        lAddTime = _is.read(lAddTime, 4, false);
        lfinishTime = _is.read(lfinishTime, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iItemType, 0);
        _os.write(iItemCount, 1);
        _os.write(iTargetValue, 2);
        // A null title writes nothing for tag 3, so a reader of these bytes finds that tag absent.
        if (null != sTitle) {
            _os.write(sTitle, 3);
        }
        _os.write(lAddTime, 4);
        _os.write(lfinishTime, 5);
    }

    public ItemTallyRecord(int iItemType, int iItemCount, int iTargetValue, String sTitle, long lAddTime, long lfinishTime) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iTargetValue = iTargetValue;
        this.sTitle = sTitle;
        this.lAddTime = lAddTime;
        this.lfinishTime = lfinishTime;
    }

    public String className() {
        return "HUYA.ItemTallyRecord";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemTallyRecord";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<ItemTallyRecord> CREATOR = new Parcelable.Creator<ItemTallyRecord>() {
        @Override
        public ItemTallyRecord createFromParcel(Parcel source) {
            // Decoding starts from the default constructor, so before readFrom runs the title is
            // an empty string and every number is 0.
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            ItemTallyRecord newItem = new ItemTallyRecord();
            newItem.readFrom(is);
            return newItem;
        }

        @Override
        public ItemTallyRecord[] newArray(int size) {
            return new ItemTallyRecord[size];
        }
    };
}

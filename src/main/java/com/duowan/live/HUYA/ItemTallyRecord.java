/*
 * Holds one record of six fields (three ints, a title string and two long times) and converts it
 * to and from the JCE tagged binary format. writeTo and readFrom both use tag numbers 0 to 5, so a
 * change to one must be matched in the other, and display prints the same fields in the same
 * order. The Parcelable path reuses that encoding: writeToParcel stores the writeTo bytes as one
 * byte array, and CREATOR wraps that array in a JCE stream and decodes it with readFrom into a new
 * instance.
 */
package com.duowan.live.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ItemTallyRecord extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ItemTallyRecord> CREATOR = new Parcelable.Creator<ItemTallyRecord>() {
        @Override // android.os.Parcelable.Creator
        public ItemTallyRecord createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ItemTallyRecord temp = new ItemTallyRecord();
            temp.readFrom(is);
            return temp;
        }

        @Override // android.os.Parcelable.Creator
        public ItemTallyRecord[] newArray(int size) {
            return new ItemTallyRecord[size];
        }
    };
    public int iItemCount = 0;
    public int iItemType = 0;
    public int iTargetValue = 0;
    public long lAddTime = 0;
    public long lfinishTime = 0;
    public String sTitle = "";

    /**
     * Passes each declared default through its setter, so a new record holds zeros and an empty
     * title.
     */
    public ItemTallyRecord() {
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setITargetValue(this.iTargetValue);
        setSTitle(this.sTitle);
        setLAddTime(this.lAddTime);
        setLfinishTime(this.lfinishTime);
    }

    public ItemTallyRecord(int iItemType, int iItemCount, int iTargetValue, String sTitle, long lAddTime, long lfinishTime) {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setITargetValue(iTargetValue);
        setSTitle(sTitle);
        setLAddTime(lAddTime);
        setLfinishTime(lfinishTime);
    }

    /**
     * Compares all six fields through JceUtil; the exact class check means a subclass instance
     * never equals a plain record, even with identical fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ItemTallyRecord.class != o.getClass()) {
            return false;
        }
        ItemTallyRecord t = (ItemTallyRecord) o;
        if (JceUtil.equals(this.iItemType, t.iItemType) && JceUtil.equals(this.iItemCount, t.iItemCount) && JceUtil.equals(this.iTargetValue, t.iTargetValue) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.lAddTime, t.lAddTime) && JceUtil.equals(this.lfinishTime, t.lfinishTime)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same six fields that equals compares, so records that are equal also share a hash
     * code.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iItemType)), Integer.valueOf(JceUtil.hashCode(this.iItemCount)), Integer.valueOf(JceUtil.hashCode(this.iTargetValue)), Integer.valueOf(JceUtil.hashCode(this.sTitle)), Integer.valueOf(JceUtil.hashCode(this.lAddTime)), Integer.valueOf(JceUtil.hashCode(this.lfinishTime))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setITargetValue(int iTargetValue) {
        this.iTargetValue = iTargetValue;
    }

    public int getITargetValue() {
        return this.iTargetValue;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setLAddTime(long lAddTime) {
        this.lAddTime = lAddTime;
    }

    public long getLAddTime() {
        return this.lAddTime;
    }

    public void setLfinishTime(long lfinishTime) {
        this.lfinishTime = lfinishTime;
    }

    public long getLfinishTime() {
        return this.lfinishTime;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iItemCount, 1);
        _os.write(this.iTargetValue, 2);
        String title = this.sTitle;
        if (title != null) {
            _os.write(title, 3);
        }
        _os.write(this.lAddTime, 4);
        _os.write(this.lfinishTime, 5);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setIItemType(_is.read(this.iItemType, 0, false));
        setIItemCount(_is.read(this.iItemCount, 1, false));
        setITargetValue(_is.read(this.iTargetValue, 2, false));
        setSTitle(_is.readString(3, false));
        setLAddTime(_is.read(this.lAddTime, 4, false));
        setLfinishTime(_is.read(this.lfinishTime, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iTargetValue, "iTargetValue");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.lAddTime, "lAddTime");
        _ds.display(this.lfinishTime, "lfinishTime");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.ItemTallyRecord";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemTallyRecord";
    }
}

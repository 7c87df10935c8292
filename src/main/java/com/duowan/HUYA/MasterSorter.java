/*
 * Carries a sort key and a sort direction for ordering a host list, as a two-field tagged record.
 * Both ints are always written, iSorter under tag 0 and iAsc under tag 1, even when they are zero.
 * The record travels through a Parcel as one encoded byte array that CREATOR decodes again.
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

/**
 * 用于主播列表排序
 */
public class MasterSorter extends JceStruct implements Cloneable,Parcelable {

    public MasterSorter() {
    }

    /**
     * 排序参数
     */
    public int iSorter = 0;

    /**
     * 排序方式。
     * <p>
     * 0 为降序, 1 为升序
     */
    public int iAsc = 0;

    /**
     * Stores both values as given with no range check, so an iAsc other than 0 or 1 is kept and
     * encoded unchanged.
     */
    public MasterSorter(int iSorter, int iAsc) {
        this.iSorter = iSorter;
        this.iAsc = iAsc;
    }

    /**
     * Object.clone copies the two int fields, so the copy is fully independent of the original.
     * The catch cannot fire because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MasterSorter";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MasterSorter";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSorter, 0);
        _os.write(this.iAsc, 1);
    }

    /**
     * Each read is marked not required and uses the current field as its default. For example, a
     * stream holding only tag 0 with value 3 gives iSorter 3 and leaves iAsc at 0, which is
     * descending.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iSorter = _is.read(this.iSorter, 0, false);
        this.iAsc = _is.read(this.iAsc, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSorter, "iSorter");
        _ds.display(this.iAsc, "iAsc");
    }

    /**
     * Requires the exact same runtime class, then compares the two ints, so a subclass instance
     * never equals this class.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || MasterSorter.class != _o.getClass()) return false;
        MasterSorter _t = (MasterSorter) _o;
        return JceUtil.equals(this.iSorter, _t.iSorter)
        && JceUtil.equals(this.iAsc, _t.iAsc);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSorter),
        JceUtil.hashCode(this.iAsc)});
    }

    /**
     * Decodes the byte array produced by writeToParcel into a new instance built with the
     * no-argument constructor, so any missing tag stays zero.
     */
    public static final Creator<MasterSorter> CREATOR = new Creator<MasterSorter>() {
        @Override
        public MasterSorter createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] _cs;
            _cs = source.createByteArray();
            _is.warp(_cs);
            MasterSorter _j = new MasterSorter();
            _j.readFrom(_is);
            return _j;
        }

        public MasterSorter[] newArray(int size) {
            return new MasterSorter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the encoded record as one byte array, the same form CREATOR reads; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _cs = _os.toByteArray();
        dest.writeByteArray(_cs);
    }

}

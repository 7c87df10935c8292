/*
 * Carries a title, an icon string and a count, lNum, as a JCE struct that is also Parcelable. The
 * constructors and readFrom set fields through the setter methods. writeTo and readFrom use tags
 * 0, 1 and 3; neither side uses tag 2, and both must keep the same numbers. writeToParcel and
 * CREATOR carry that encoding as a single byte array.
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

public class EntryScrollItem extends JceStruct implements Cloneable, Parcelable {
    public String sTitle = "";
    public String sIcon = "";
    public long lNum = 0;

    /**
     * Passes each field's default back through its setter, so the values stay "", "" and 0.
     */
    public EntryScrollItem() {
        this.setSTitle(this.sTitle);
        this.setSIcon(this.sIcon);
        this.setLNum(this.lNum);
    }

    public EntryScrollItem(String sTitle, String sIcon, long lNum) {
        this.setSTitle(sTitle);
        this.setSIcon(sIcon);
        this.setLNum(lNum);
    }

    public String className() {
        return "HUYA.EntryScrollItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EntryScrollItem";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the result of super.clone; if that throws CloneNotSupportedException the empty catch
     * makes this return null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Serializes through writeTo and stores the resulting bytes as one array in the parcel; flags
     * are not used.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<EntryScrollItem> CREATOR = new Creator<EntryScrollItem>() {
        @Override
        public EntryScrollItem createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: reads the byte array back, wraps it in a JceInputStream and
            // fills a new default instance through readFrom.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            EntryScrollItem _m = new EntryScrollItem();
            _m.readFrom(_is);
            return _m;
        }

        @Override
        public EntryScrollItem[] newArray(int size) {
            return new EntryScrollItem[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds1 = new JceDisplayer(sb, level);
        _ds1.display(this.sTitle, "sTitle");
        _ds1.display(this.sIcon, "sIcon");
        _ds1.display(this.lNum, "lNum");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && EntryScrollItem.class == o.getClass()) {
            EntryScrollItem t = (EntryScrollItem) o;
            return !JceUtil.equals(this.sTitle, t.sTitle) ? false : (!JceUtil.equals(this.sIcon, t.sIcon) ? false : (!JceUtil.equals(this.lNum, t.lNum) ? false : true));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines the hashes of title, icon and count, the same fields equals checks, keeping
        // hash codes consistent with equality.
        int[] _types = new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.lNum)};
        return Arrays.hashCode(_types);
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public long getLNum() {
        return this.lNum;
    }

    public void setLNum(long lNum) {
        this.lNum = lNum;
    }

    public void readFrom(JceInputStream _is) {
        // Fields are read in tag order 0, 1, 3; the count passes its current value as the default
        // for an absent tag 3.
        this.setSTitle(_is.readString(0, false));
        this.setSIcon(_is.readString(1, false));
        this.setLNum(_is.read(this.lNum, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped so their tags are absent from the output; lNum is always
        // written, under tag 3 to match readFrom.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }

        if (null != this.sIcon) {
            _os.write(this.sIcon, 1);
        }

        _os.write(this.lNum, 3);
    }
}

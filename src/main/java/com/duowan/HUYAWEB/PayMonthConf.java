/*
 * PayMonthConf is a small JCE struct that holds a month count, a month name, a flag and a total
 * under tags 0 to 3. It serves both as a standalone Parcelable and as the element type of the
 * PayChannelDetail list, where its writeTo and readFrom run once for each element. It contains no
 * collections, so readFrom needs no prototype cache.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class PayMonthConf extends JceStruct implements Cloneable, Parcelable {

    public int monthNum = 0;

    @Nullable
    public String monthName = "";

    public int isCustomMonth = 0;

    public long payTotal = 0L;

    /**
     * Numbers default to zero and the name to an empty string.
     */
    public PayMonthConf() {
    }

    /**
     * Stores the values unchecked; no range is enforced on monthNum or payTotal.
     */
    public PayMonthConf(int monthNum, String monthName, int isCustomMonth, long payTotal) {
        this.monthNum = monthNum;
        this.monthName = monthName;
        this.isCustomMonth = isCustomMonth;
        this.payTotal = payTotal;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Wraps the writeTo output as one byte array in the Parcel; flags is unused.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PayMonthConf> CREATOR = new Parcelable.Creator<PayMonthConf>() {
        @Override
        public PayMonthConf[] newArray(int size) {
            return new PayMonthConf[size];
        }

        @Override
        public PayMonthConf createFromParcel(Parcel in) {
            // Decodes the byte array back into a new instance through readFrom.
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            PayMonthConf _obj = new PayMonthConf();
            _obj.readFrom(_is);
            return _obj;
        }
    };

    public String className() {
        return "HUYAWEB.PayMonthConf";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.PayMonthConf";
    }

    @Override
    public int hashCode() {

        // Applies Arrays.hashCode to the four field hashes in tag order, matching the fields that
        // equals checks.
        return java.util.Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.monthNum), com.duowan.taf.jce.JceUtil.hashCode(this.monthName), com.duowan.taf.jce.JceUtil.hashCode(this.isCustomMonth), com.duowan.taf.jce.JceUtil.hashCode(this.payTotal)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires an exact class match, so subclasses are never equal.
        if (PayMonthConf.class != obj.getClass()) {
            return false;
        }
        PayMonthConf other = (PayMonthConf) obj;
        return (com.duowan.taf.jce.JceUtil.equals(this.monthNum, other.monthNum))
                && (com.duowan.taf.jce.JceUtil.equals(this.monthName, other.monthName))
                && (com.duowan.taf.jce.JceUtil.equals(this.isCustomMonth, other.isCustomMonth))
                && (com.duowan.taf.jce.JceUtil.equals(this.payTotal, other.payTotal));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read gets the current value, the tag and false for optional. The tags must stay in
        // step with writeTo, because PayChannelDetail also decodes its list elements through this
        // method.
        this.monthNum = _is.read(monthNum, 0, false);
        this.monthName = _is.readString(1, false);
        this.isCustomMonth = _is.read(isCustomMonth, 2, false);
        this.payTotal = _is.read(payTotal, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists the four fields by name at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.monthNum, "monthNum");
        _ds.display(this.monthName, "monthName");
        _ds.display(this.isCustomMonth, "isCustomMonth");
        _ds.display(this.payTotal, "payTotal");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three numbers are always written, and monthName is skipped when null, which leaves
        // tag 1 out.
        _os.write(this.monthNum, 0);
        if (null != this.monthName) {
            _os.write(this.monthName, 1);
        }
        _os.write(this.isCustomMonth, 2);
        _os.write(this.payTotal, 3);
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

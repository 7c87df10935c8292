/*
 * Describes one gift-to-ticket setting as three integers, an item id, an item price and a count,
 * stored in JCE tags 0, 1 and 2. writeTo always emits all three tags. readFrom restores them and
 * keeps the current value for any tag that is missing. Parceling is layered on top by packing the
 * JCE bytes into a single byte array.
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

public class Gift2TicketCfg extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<Gift2TicketCfg> CREATOR;
    public int iItemId = 0;
    public int iItemPrice = 0;
    public int iNum = 0;

    static {
        CREATOR = new Creator<Gift2TicketCfg>() {
            // Decodes the byte array written by writeToParcel through readFrom, starting from a
            // default instance whose fields are all 0.
            public Gift2TicketCfg createFromParcel(Parcel _data) {
                byte[] _bytes = _data.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_bytes);
                Gift2TicketCfg result = new Gift2TicketCfg();
                result.readFrom(_is);
                return result;
            }

            public Gift2TicketCfg[] newArray(int size) {
                return new Gift2TicketCfg[size];
            }
        };
    }

    public Gift2TicketCfg(int iItemId, int iItemPrice, int iNum) {
        this.iItemId = iItemId;
        this.iItemPrice = iItemPrice;
        this.iNum = iNum;
    }

    /**
     * Delegates to super.clone(); null comes back only if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemId, "iItemId");
        _ds.display(this.iItemPrice, "iItemPrice");
        _ds.display(this.iNum, "iNum");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal.
        if (o == null || Gift2TicketCfg.class != o.getClass()) {
            return false;
        }
        Gift2TicketCfg other = (Gift2TicketCfg) o;
        // Compares field by field: configs (5, 100, 3) and (5, 100, 3) are equal, while changing
        // any one value, such as iNum from 3 to 4, makes them differ.
        if (JceUtil.equals(this.iItemId, other.iItemId) && JceUtil.equals(this.iItemPrice, other.iItemPrice) && JceUtil.equals(this.iNum, other.iNum)) {
            return true;
        }
        return false;
    }

    /**
     * Feeds the per-field hashes to Arrays.hashCode in tag order, over the same fields equals
     * compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemId), JceUtil.hashCode(this.iItemPrice), JceUtil.hashCode(this.iNum)});
    }

    /**
     * Tag numbers here must match writeTo; reordering them would misread bytes encoded with the
     * current layout.
     */
    public void readFrom(JceInputStream _is) {
        this.iItemId = _is.read(this.iItemId, 0, false);
        this.iItemPrice = _is.read(this.iItemPrice, 1, false);
        this.iNum = _is.read(this.iNum, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // No null checks are needed because every field is a primitive int.
        _os.write(this.iItemId, 0);
        _os.write(this.iItemPrice, 1);
        _os.write(this.iNum, 2);
    }

    public Gift2TicketCfg() {
    }

    public String className() {
        return "HUYA.Gift2TicketCfg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Gift2TicketCfg";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}

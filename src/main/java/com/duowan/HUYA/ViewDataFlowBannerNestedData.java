/*
 * Wraps one optional ACDiscountAvailableList under Jce tag 0 and serialises it to Jce streams. The
 * same bytes carry it through Android Parcels. readFrom decodes the nested struct using a static
 * prototype object that every instance shares and that is created on the first read. Equality and
 * hashing depend only on tDiscount.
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

public class ViewDataFlowBannerNestedData extends JceStruct
        implements Cloneable, Parcelable {
    public ACDiscountAvailableList tDiscount = null;

    /**
     * Leaves tDiscount null, in which case writeTo writes nothing and the stream stays empty.
     */
    public ViewDataFlowBannerNestedData() {
        setTDiscount(null);
    }

    public String className() {
        return "HUYA.ViewDataFlowBannerNestedData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataFlowBannerNestedData";
    }

    public ViewDataFlowBannerNestedData(ACDiscountAvailableList _tDiscount) {
        setTDiscount(_tDiscount);
    }

    public void setTDiscount(ACDiscountAvailableList _tDiscount) {
        this.tDiscount = _tDiscount;
    }

    public ACDiscountAvailableList getTDiscount() {
        return this.tDiscount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && ViewDataFlowBannerNestedData.class == o.getClass()) {
            ViewDataFlowBannerNestedData t = (ViewDataFlowBannerNestedData) o;
            // Only the nested list decides equality, compared through JceUtil.equals after the
            // exact-class check.
            return (JceUtil.equals(this.tDiscount, t.tDiscount));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one field, Arrays.hashCode gives 31 plus the field's hash; for example, a hash of 4
        // yields 35.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tDiscount)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy, so the clone points at the same ACDiscountAvailableList
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tDiscount leaves tag 0 out of the output entirely.
        if (null != this.tDiscount) {
            _os.write(this.tDiscount, 0);
        }
    }

    /**
     * Because this field is static, one prototype is shared by all instances; it serves only as
     * the type template handed to the stream.
     */
    public static ACDiscountAvailableList cache_tDiscount;

    @Override
    public void readFrom(JceInputStream _is) {
        // Built lazily on the first decode and reused on every later decode.
        if (null == cache_tDiscount) {
            cache_tDiscount = new ACDiscountAvailableList();
        }
        // Reads tag 0 as optional, matching the tag that writeTo uses.
        this.setTDiscount(_is.read(cache_tDiscount, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tDiscount, "tDiscount");
    }

    @Override
    public void writeToParcel(Parcel _p, int _flag) {
        // Writes the Jce encoding as one byte array, so the Parcel form and the stream form stay
        // in step.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewDataFlowBannerNestedData> CREATOR =
            new Creator<ViewDataFlowBannerNestedData>() {

                @Override
                public ViewDataFlowBannerNestedData createFromParcel(Parcel _p) {
                    // Mirrors writeToParcel by unwrapping the byte array and decoding it into a
                    // new default instance.
                    byte[] buffer = _p.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(buffer);
                    ViewDataFlowBannerNestedData ret = new ViewDataFlowBannerNestedData();
                    ret.readFrom(_is);
                    return ret;
                }

                @Override
                public ViewDataFlowBannerNestedData[] newArray(int _n) {
                    return new ViewDataFlowBannerNestedData[_n];
                }
            };
}

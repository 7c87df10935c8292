/*
 * Holds two optional integer lists that act as an order-receiving filter, and moves them through
 * JCE streams and Android parcels. writeTo writes each non-null list under tag 0 or 1, and
 * readFrom reads the same tags back using shared static prototype lists. writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR decodes that array through readFrom, so both directions
 * depend on the same tag layout.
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

import java.util.ArrayList;
import java.util.Arrays;

// 接单筛选项
public class OrderReceiptFilter extends JceStruct implements Cloneable, Parcelable {

    /**
     * Serialised under tag 0. A null value leaves the tag out of writeTo output.
     */
    @Nullable
    public ArrayList<Integer> iOrderType = null;

    /**
     * Serialised under tag 1, with the same null handling as the tag 0 list.
     */
    @Nullable
    public ArrayList<Integer> vSkillFilter = null;

    public OrderReceiptFilter() {
        super();
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the exception is swallowed and
     * null is returned, so callers must expect a null result.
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

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iOrderType, "iOrderType");
        jceDisplayer.display(this.vSkillFilter, "vSkillFilter");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object != null) {
            Class oclass = object.getClass();

            // Requires the exact class, so a subclass instance is never equal even when its lists
            // match.
            if (OrderReceiptFilter.class != oclass) {
                return false;
            } else {
                OrderReceiptFilter orderreceiptfilter = (OrderReceiptFilter) object;

                return JceUtil.equals(this.iOrderType, orderreceiptfilter.iOrderType) && JceUtil.equals(this.vSkillFilter, orderreceiptfilter.vSkillFilter);
            }
        } else {
            return false;
        }
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iOrderType), JceUtil.hashCode(this.vSkillFilter)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The static prototype is built once and shared by all instances. Its single Integer
        // element tells the JCE reader which element type to build.
        if (cache_iOrderType == null) {
            cache_iOrderType = new ArrayList<>();
            cache_iOrderType.add(0);
        }
        // Passing false makes tag 0 optional, so input without it does not raise an error.
        this.iOrderType = (ArrayList) jceinputstream.read(cache_iOrderType, 0, false);

        if (cache_vSkillFilter == null) {
            cache_vSkillFilter = new ArrayList<>();
            cache_vSkillFilter.add(0);
        }
        this.vSkillFilter = (ArrayList) jceinputstream.read(cache_vSkillFilter, 1, false);
    }

    /**
     * Tags here must match readFrom. Because null lists are skipped, an instance with both lists
     * null encodes to an empty stream.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.iOrderType != null) {
            jceoutputstream.write(this.iOrderType, 0);
        }

        if (this.vSkillFilter != null) {
            jceoutputstream.write(this.vSkillFilter, 1);
        }

    }

    /**
     * Keeps the caller's list references as given, without copying.
     */
    public OrderReceiptFilter(ArrayList<Integer> iOrderType, ArrayList<Integer> vSkillFilter) {
        this.iOrderType = iOrderType;
        this.vSkillFilter = vSkillFilter;
    }

    public String className() {
        return "HUYA.OrderReceiptFilter";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OrderReceiptFilter";
    }

    /**
     * Lazily created prototypes that only readFrom uses.
     */
    @Nullable
    public static ArrayList<Integer> cache_iOrderType;

    @Nullable
    public static ArrayList<Integer> cache_vSkillFilter;

    public static final Creator<OrderReceiptFilter> CREATOR = new Creator<OrderReceiptFilter>() {
        @Override
        public OrderReceiptFilter createFromParcel(Parcel parcel) {
            // Reverses writeToParcel. The parcel holds one JCE byte array, which is wrapped in a
            // stream and decoded into a new instance.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buffer);
            OrderReceiptFilter item = new OrderReceiptFilter();
            item.readFrom(jceis);
            return item;
        }

        @Override
        public OrderReceiptFilter[] newArray(int size) {
            return new OrderReceiptFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the result as a single byte array. The flags are not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jcouts = new JceOutputStream();
        this.writeTo(jcouts);
        dest.writeByteArray(jcouts.toByteArray());
    }
}

/*
 * Order description for a payment: an outer order id, a total fee and a unit price held as
 * strings, an integer quantity, and product id, name and detail. writeTo uses tags 0 through 6 in
 * field order, and readFrom reads the same tags as optional, so a written order reads back with
 * equal fields. equals, hashCode and display cover all seven fields. The Parcelable members send
 * the JCE bytes through an Android Parcel. Nothing in the class checks that totalFee agrees with
 * price and quantity.
 */
package com.duowan.MidExtOpenCoinPay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PrePayOrder extends JceStruct implements Cloneable, Parcelable {
    /**
     * Has no initializer of its own; the no-argument constructor sets it to an empty string like
     * the other strings.
     */
    @Nullable
    public String outerPurchaseOrderId;
    /**
     * Amounts are text, so equals compares them as strings: "1.0" and "1.00" count as different
     * values here.
     */
    @Nullable
    public String totalFee = "";
    @Nullable
    public String price = "";
    /**
     * A primitive, so tag 3 is always written, including when quantity is 0.
     */
    public int quantity = 0;
    @Nullable
    public String productId = "";
    @Nullable
    public String productName = "";
    @Nullable
    public String productDetail = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so only another PrePayOrder can be equal.
        if (obj == null || !PrePayOrder.class.equals(obj.getClass())) {
            return false;
        }
        PrePayOrder prePayOrder = (PrePayOrder) obj;
        return JceUtil.equals(this.outerPurchaseOrderId, prePayOrder.outerPurchaseOrderId) && JceUtil.equals(this.totalFee, prePayOrder.totalFee) && JceUtil.equals(this.price, prePayOrder.price) && JceUtil.equals(this.quantity, prePayOrder.quantity) && JceUtil.equals(this.productId, prePayOrder.productId) && JceUtil.equals(this.productName, prePayOrder.productName) && JceUtil.equals(this.productDetail, prePayOrder.productDetail);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, which keeps equal orders hashing alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.outerPurchaseOrderId), JceUtil.hashCode(this.totalFee), JceUtil.hashCode(this.price), JceUtil.hashCode(this.quantity), JceUtil.hashCode(this.productId), JceUtil.hashCode(this.productName), JceUtil.hashCode(this.productDetail)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.outerPurchaseOrderId, "outerPurchaseOrderId");
        jceDisplayer.display(this.totalFee, "totalFee");
        jceDisplayer.display(this.price, "price");
        jceDisplayer.display(this.quantity, "quantity");
        jceDisplayer.display(this.productId, "productId");
        jceDisplayer.display(this.productName, "productName");
        jceDisplayer.display(this.productDetail, "productDetail");
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is skipped when null; for example, setting productDetail to null drops tag
        // 6, while a quantity of 0 still writes tag 3.
        String outerPurchaseOrderId = this.outerPurchaseOrderId;
        if (outerPurchaseOrderId != null) {
            jceOutputStream.write(outerPurchaseOrderId, 0);
        }
        String totalFee = this.totalFee;
        if (totalFee != null) {
            jceOutputStream.write(totalFee, 1);
        }
        String price = this.price;
        if (price != null) {
            jceOutputStream.write(price, 2);
        }
        jceOutputStream.write(this.quantity, 3);
        String productId = this.productId;
        if (productId != null) {
            jceOutputStream.write(productId, 4);
        }
        String productName = this.productName;
        if (productName != null) {
            jceOutputStream.write(productName, 5);
        }
        String productDetail = this.productDetail;
        if (productDetail != null) {
            jceOutputStream.write(productDetail, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each field is read by its own tag, so the order of these calls follows writeTo but does
        // not decide which tag lands in which field.
        this.outerPurchaseOrderId = jceInputStream.readString(0, false);
        this.totalFee = jceInputStream.readString(1, false);
        this.price = jceInputStream.readString(2, false);
        // The current quantity is passed in as the fallback value for tag 3.
        this.quantity = jceInputStream.read(this.quantity, 3, false);
        this.productId = jceInputStream.readString(4, false);
        this.productName = jceInputStream.readString(5, false);
        this.productDetail = jceInputStream.readString(6, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The entire encoding is placed in the Parcel as one byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<PrePayOrder> CREATOR = new Parcelable.Creator<PrePayOrder>() {
        @Override
        public PrePayOrder createFromParcel(Parcel parcel) {
            // Decodes the Parcel's byte array into a fresh order through readFrom, the reverse of
            // writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PrePayOrder prePayOrder = new PrePayOrder();
            prePayOrder.readFrom(jceInputStream);
            return prePayOrder;
        }

        @Override
        public PrePayOrder[] newArray(int size) {
            return new PrePayOrder[size];
        }
    };

    /**
     * Stores the arguments as given, so any null passed here becomes a field that writeTo omits.
     */
    public PrePayOrder(String outerPurchaseOrderId, String totalFee, String price, int quantity, String productId, String productName, String productDetail) {
        this.outerPurchaseOrderId = outerPurchaseOrderId;
        this.totalFee = totalFee;
        this.price = price;
        this.quantity = quantity;
        this.productId = productId;
        this.productName = productName;
        this.productDetail = productDetail;
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.PrePayOrder";
    }

    public String className() {
        return "MidExtOpenCoinPay.PrePayOrder";
    }

    /**
     * Sets every field, including outerPurchaseOrderId, so a default order writes all seven tags
     * with empty strings and a quantity of 0.
     */
    public PrePayOrder() {
        this.outerPurchaseOrderId = "";
        this.totalFee = "";
        this.price = "";
        this.quantity = 0;
        this.productId = "";
        this.productName = "";
        this.productDetail = "";
    }
}

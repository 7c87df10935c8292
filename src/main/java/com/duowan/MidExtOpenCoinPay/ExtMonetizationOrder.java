/*
 * Holds one order record of 26 fields, namely order identifiers, a quantity, fee and price
 * strings, product details, int times and statuses, follow-up ids and failure messages, and
 * converts it to and from JCE tagged binary form. writeTo and readFrom use tags 0 to 2 and 4 to
 * 26, leaving tag 3 unused, and must keep the same tag and type for each field. writeToParcel and
 * CREATOR move that same encoding through a Parcel as one byte array. There is no nested struct,
 * so unlike the inspection structs there are no static read templates.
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

public class ExtMonetizationOrder extends JceStruct implements Cloneable ,Parcelable{

    
    /**
     * Returns the name without the package prefix; fullClassName returns it with the prefix.
     */
    public String className() {
        return "MidExtOpenCoinPay.ExtMonetizationOrder";
    }

    
    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.ExtMonetizationOrder";
    }


    /**
     * Tag 0. Every String field starts as the empty string, which writeTo still emits; only null
     * is skipped.
     */
    @Nullable
    public String outerPurchaseOrderId = "";


    @Nullable
    public String purchaseOrderId = "";


    @Nullable
    public String purchaseOrderPayId = "";


    /**
     * Tag 4, not 3, because no field in readFrom or writeTo uses tag 3. Any change to this
     * numbering must be made in both methods together.
     */
    public int quantity = 0;


    @Nullable
    public String extendInfo = "";


    @Nullable
    public String feeType = "";


    /**
     * Amounts and prices are carried as strings, so the struct does no arithmetic or format check
     * on them.
     */
    @Nullable
    public String feeAmount = "";


    @Nullable
    public String price = "";


    @Nullable
    public String orderDecs = "";


    @Nullable
    public String orderType = "";


    @Nullable
    public String productType = "";


    @Nullable
    public String productId = "";


    @Nullable
    public String productName = "";


    @Nullable
    public String productDetail = "";


    @Nullable
    public String productLogo = "";


    /**
     * createTime, payTime and sendTime are 32-bit ints at tags 16, 18 and 20. They are always
     * written, so 0 is sent when they are unset.
     */
    public int createTime = 0;


    /**
     * payStatus and sendStatus sit at tags 17 and 19. The struct gives their int values no meaning
     * of its own and accepts any value.
     */
    public int payStatus = 0;


    public int payTime = 0;


    public int sendStatus = 0;


    public int sendTime = 0;


    /**
     * Tag 21; this is the first String after the block of five ints.
     */
    @Nullable
    public String sendOrderId = "";


    @Nullable
    public String createOrderNonce = "";


    /**
     * payFailMsg and sendFailMsg sit at tags 23 and 24 and, like the other Strings, are omitted
     * from the encoding only when they are null.
     */
    @Nullable
    public String payFailMsg = "";


    @Nullable
    public String sendFailMsg = "";


    @Nullable
    public String payee = "";


    /**
     * Last field, at tag 26. A field added after it needs its own tag in readFrom and writeTo, and
     * must also be added to display, equals, hashCode and the full constructor.
     */
    @Nullable
    public String showFee = "";

    /**
     * Leaves every field at its declared default; CREATOR builds from this before readFrom assigns
     * each field.
     */
    public ExtMonetizationOrder() {
    }

    /**
     * Shallow copy; every field is a String or an int, so the copy shares only immutable values.
     * If super.clone throws, the exception is dropped and null is returned.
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

    
    /**
     * Lists all 26 fields with their names in tag order, passing level unchanged to JceDisplayer.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.outerPurchaseOrderId, "outerPurchaseOrderId");
        _ds.display(this.purchaseOrderId, "purchaseOrderId");
        _ds.display(this.purchaseOrderPayId, "purchaseOrderPayId");
        _ds.display(this.quantity, "quantity");
        _ds.display(this.extendInfo, "extendInfo");
        _ds.display(this.feeType, "feeType");
        _ds.display(this.feeAmount, "feeAmount");
        _ds.display(this.price, "price");
        _ds.display(this.orderDecs, "orderDecs");
        _ds.display(this.orderType, "orderType");
        _ds.display(this.productType, "productType");
        _ds.display(this.productId, "productId");
        _ds.display(this.productName, "productName");
        _ds.display(this.productDetail, "productDetail");
        _ds.display(this.productLogo, "productLogo");
        _ds.display(this.createTime, "createTime");
        _ds.display(this.payStatus, "payStatus");
        _ds.display(this.payTime, "payTime");
        _ds.display(this.sendStatus, "sendStatus");
        _ds.display(this.sendTime, "sendTime");
        _ds.display(this.sendOrderId, "sendOrderId");
        _ds.display(this.createOrderNonce, "createOrderNonce");
        _ds.display(this.payFailMsg, "payFailMsg");
        _ds.display(this.sendFailMsg, "sendFailMsg");
        _ds.display(this.payee, "payee");
        _ds.display(this.showFee, "showFee");
    }


    /**
     * Matches only another object of exactly this class, so a subclass instance never compares
     * equal. All 26 fields must agree under JceUtil.equals, and the && chain stops at the first
     * mismatch; the trailing true only closes the chain.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null != o) {
            Class cl = o.getClass();
            if (ExtMonetizationOrder.class == cl) {
                ExtMonetizationOrder that = (ExtMonetizationOrder) o;
                return  JceUtil.equals(this.outerPurchaseOrderId, that.outerPurchaseOrderId)  &&
                        JceUtil.equals(this.purchaseOrderId, that.purchaseOrderId)  &&
                        JceUtil.equals(this.purchaseOrderPayId, that.purchaseOrderPayId)  &&
                        JceUtil.equals(this.quantity, that.quantity)  &&
                        JceUtil.equals(this.extendInfo, that.extendInfo)  &&
                        JceUtil.equals(this.feeType, that.feeType)  &&
                        JceUtil.equals(this.feeAmount, that.feeAmount)  &&
                        JceUtil.equals(this.price, that.price)  &&
                        JceUtil.equals(this.orderDecs, that.orderDecs)  &&
                        JceUtil.equals(this.orderType, that.orderType)  &&
                        JceUtil.equals(this.productType, that.productType)  &&
                        JceUtil.equals(this.productId, that.productId)  &&
                        JceUtil.equals(this.productName, that.productName)  &&
                        JceUtil.equals(this.productDetail, that.productDetail)  &&
                        JceUtil.equals(this.productLogo, that.productLogo)  &&
                        JceUtil.equals(this.createTime, that.createTime)  &&
                        JceUtil.equals(this.payStatus, that.payStatus)  &&
                        JceUtil.equals(this.payTime, that.payTime)  &&
                        JceUtil.equals(this.sendStatus, that.sendStatus)  &&
                        JceUtil.equals(this.sendTime, that.sendTime)  &&
                        JceUtil.equals(this.sendOrderId, that.sendOrderId)  &&
                        JceUtil.equals(this.createOrderNonce, that.createOrderNonce)  &&
                        JceUtil.equals(this.payFailMsg, that.payFailMsg)  &&
                        JceUtil.equals(this.sendFailMsg, that.sendFailMsg)  &&
                        JceUtil.equals(this.payee, that.payee)  &&
                        JceUtil.equals(this.showFee, that.showFee)  &&
                        true;
            }
        }
        return false;
    }


    /**
     * Hashes the same 26 fields that equals compares, in the same order; a field added to one
     * method must be added to the other to keep equal objects hashing alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.outerPurchaseOrderId),
            JceUtil.hashCode(this.purchaseOrderId),
            JceUtil.hashCode(this.purchaseOrderPayId),
            JceUtil.hashCode(this.quantity),
            JceUtil.hashCode(this.extendInfo),
            JceUtil.hashCode(this.feeType),
            JceUtil.hashCode(this.feeAmount),
            JceUtil.hashCode(this.price),
            JceUtil.hashCode(this.orderDecs),
            JceUtil.hashCode(this.orderType),
            JceUtil.hashCode(this.productType),
            JceUtil.hashCode(this.productId),
            JceUtil.hashCode(this.productName),
            JceUtil.hashCode(this.productDetail),
            JceUtil.hashCode(this.productLogo),
            JceUtil.hashCode(this.createTime),
            JceUtil.hashCode(this.payStatus),
            JceUtil.hashCode(this.payTime),
            JceUtil.hashCode(this.sendStatus),
            JceUtil.hashCode(this.sendTime),
            JceUtil.hashCode(this.sendOrderId),
            JceUtil.hashCode(this.createOrderNonce),
            JceUtil.hashCode(this.payFailMsg),
            JceUtil.hashCode(this.sendFailMsg),
            JceUtil.hashCode(this.payee),
            JceUtil.hashCode(this.showFee)
        });
    }

    
    /**
     * Assigns each field from its tag with the required flag false, going in ascending tag order
     * and skipping 3, which is the same order writeTo uses. The int fields pass their current
     * value into the read call.
     */
    public void readFrom(JceInputStream _is) {
        this.outerPurchaseOrderId = _is.readString(0, false);
        this.purchaseOrderId = _is.readString(1, false);
        this.purchaseOrderPayId = _is.readString(2, false);
        // Tag 4 matches the tag writeTo uses for quantity; the two must move together.
        this.quantity = _is.read(this.quantity, 4, false);
        this.extendInfo = _is.readString(5, false);
        this.feeType = _is.readString(6, false);
        this.feeAmount = _is.readString(7, false);
        this.price = _is.readString(8, false);
        this.orderDecs = _is.readString(9, false);
        this.orderType = _is.readString(10, false);
        this.productType = _is.readString(11, false);
        this.productId = _is.readString(12, false);
        this.productName = _is.readString(13, false);
        this.productDetail = _is.readString(14, false);
        this.productLogo = _is.readString(15, false);
        // The five int fields at tags 16 to 20 sit between the product strings and the send
        // strings, in the same place as in writeTo.
        this.createTime = _is.read(this.createTime, 16, false);
        this.payStatus = _is.read(this.payStatus, 17, false);
        this.payTime = _is.read(this.payTime, 18, false);
        this.sendStatus = _is.read(this.sendStatus, 19, false);
        this.sendTime = _is.read(this.sendTime, 20, false);
        this.sendOrderId = _is.readString(21, false);
        this.createOrderNonce = _is.readString(22, false);
        this.payFailMsg = _is.readString(23, false);
        this.sendFailMsg = _is.readString(24, false);
        this.payee = _is.readString(25, false);
        this.showFee = _is.readString(26, false);
    }

    
    /**
     * Writes each String only when it is non-null and writes all six ints unconditionally. For
     * example, an order from the no-arg constructor writes all 26 tags, because empty strings
     * still count; setting payee to null drops only tag 25, leaving 25 tags.
     */
    public void writeTo(JceOutputStream _os) {
            if (null != this.outerPurchaseOrderId) {
                _os.write(this.outerPurchaseOrderId, 0);
            }
            if (null != this.purchaseOrderId) {
                _os.write(this.purchaseOrderId, 1);
            }
            if (null != this.purchaseOrderPayId) {
                _os.write(this.purchaseOrderPayId, 2);
            }
        _os.write(this.quantity, 4);
            if (null != this.extendInfo) {
                _os.write(this.extendInfo, 5);
            }
            if (null != this.feeType) {
                _os.write(this.feeType, 6);
            }
            if (null != this.feeAmount) {
                _os.write(this.feeAmount, 7);
            }
            if (null != this.price) {
                _os.write(this.price, 8);
            }
            if (null != this.orderDecs) {
                _os.write(this.orderDecs, 9);
            }
            if (null != this.orderType) {
                _os.write(this.orderType, 10);
            }
            if (null != this.productType) {
                _os.write(this.productType, 11);
            }
            if (null != this.productId) {
                _os.write(this.productId, 12);
            }
            if (null != this.productName) {
                _os.write(this.productName, 13);
            }
            if (null != this.productDetail) {
                _os.write(this.productDetail, 14);
            }
            if (null != this.productLogo) {
                _os.write(this.productLogo, 15);
            }
        // The ints have no null check, so each one is written even when it is 0.
        _os.write(this.createTime, 16);
        _os.write(this.payStatus, 17);
        _os.write(this.payTime, 18);
        _os.write(this.sendStatus, 19);
        _os.write(this.sendTime, 20);
            if (null != this.sendOrderId) {
                _os.write(this.sendOrderId, 21);
            }
            if (null != this.createOrderNonce) {
                _os.write(this.createOrderNonce, 22);
            }
            if (null != this.payFailMsg) {
                _os.write(this.payFailMsg, 23);
            }
            if (null != this.sendFailMsg) {
                _os.write(this.sendFailMsg, 24);
            }
            if (null != this.payee) {
                _os.write(this.payee, 25);
            }
            if (null != this.showFee) {
                _os.write(this.showFee, 26);
            }
    }


    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ExtMonetizationOrder> CREATOR = new Creator<ExtMonetizationOrder>(){

        // warp must run before readFrom. The result is always a new object made with the no-arg
        // constructor and then filled from the bytes.
        @Override
        public ExtMonetizationOrder createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);

            ExtMonetizationOrder _ret = new ExtMonetizationOrder();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public ExtMonetizationOrder[] newArray(int size) {
            return new ExtMonetizationOrder[size];
        }
    };


    /**
     * Takes the arguments in field order, which is also tag order: quantity comes fourth, and the
     * five ints come between productLogo and sendOrderId, so adjacent int arguments are easy to
     * swap. The values are assigned without checks, and writeTo later skips any null String.
     */
    public ExtMonetizationOrder(String outerPurchaseOrderId, String purchaseOrderId, String purchaseOrderPayId, int quantity, String extendInfo, String feeType, String feeAmount, String price, String orderDecs, String orderType, String productType, String productId, String productName, String productDetail, String productLogo, int createTime, int payStatus, int payTime, int sendStatus, int sendTime, String sendOrderId, String createOrderNonce, String payFailMsg, String sendFailMsg, String payee, String showFee) {
        this.outerPurchaseOrderId = outerPurchaseOrderId;
        this.purchaseOrderId = purchaseOrderId;
        this.purchaseOrderPayId = purchaseOrderPayId;
        this.quantity = quantity;
        this.extendInfo = extendInfo;
        this.feeType = feeType;
        this.feeAmount = feeAmount;
        this.price = price;
        this.orderDecs = orderDecs;
        this.orderType = orderType;
        this.productType = productType;
        this.productId = productId;
        this.productName = productName;
        this.productDetail = productDetail;
        this.productLogo = productLogo;
        this.createTime = createTime;
        this.payStatus = payStatus;
        this.payTime = payTime;
        this.sendStatus = sendStatus;
        this.sendTime = sendTime;
        this.sendOrderId = sendOrderId;
        this.createOrderNonce = createOrderNonce;
        this.payFailMsg = payFailMsg;
        this.sendFailMsg = sendFailMsg;
        this.payee = payee;
        this.showFee = showFee;
    }
}

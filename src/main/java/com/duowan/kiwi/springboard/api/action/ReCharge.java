/*
 * Holds an action string and a product_type string as a JCE struct that can be passed in an
 * Android Parcel. The two fields use tags 0 and 1 in both writeTo and readFrom. writeToParcel
 * stores the JCE bytes as one byte array, and CREATOR decodes them into a default instance through
 * readFrom.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReCharge
        extends JceStruct
        implements Parcelable, Cloneable
{

    public static final Parcelable.Creator<ReCharge> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel) {
            return createReCharge(parcel);
        }

        public Object[] newArray(int size) {
            return newReChargeArray(size);
        }

        // Creates a default instance, then readFrom replaces both fields with the values read for
        // tags 0 and 1.
        public ReCharge createReCharge(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ReCharge recharge = new ReCharge();
            recharge.readFrom(jceinputstream);
            return recharge;
        }

        public ReCharge[] newReChargeArray(int size) {
            return new ReCharge[size];
        }
    };

    public String action;
    public String product_type;

    /**
     * action defaults to "recharge" and product_type defaults to the string "product_type".
     */
    public ReCharge()
    {
        action = "recharge";
        product_type = "product_type";
        setAction(action);
        setProduct_type(product_type);
    }

    /**
     * productType is stored unchanged into product_type, and writeTo later skips any null value.
     */
    public ReCharge(String action, String productType) {
        setAction(action);
        setProduct_type(productType);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass() means a subclass instance never equals a plain ReCharge.
        if(other ==null || getClass()!= other.getClass()) {
            return false;
        }
        // 强制转换
        ReCharge resCharge = (ReCharge) other;
        return JceUtil.equals(action, resCharge.action)
                && JceUtil.equals(product_type, resCharge.product_type);
    }

    @Override
    public int hashCode() {
        // For a hash a of action and b of product_type, Arrays.hashCode returns 961 + 31*a + b;
        // for example, a = 2 and b = 3 give 1026.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(action),
                JceUtil.hashCode(product_type)
        });
    }

    @Override
    public Object clone() {
        // result stays null only if super.clone() throws, and the assert reports that only when
        // assertions are enabled.
        Object result = null;
        try {
            result = super.clone();
        } catch(CloneNotSupportedException ex) {
            assert false;
        }
        return result;
    }

    /**
     * Null fields are left out, and each field that is present goes out under the tag readFrom
     * uses for it.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (action != null) {
            jceoutputstream.write(action, 0);
        }
        if (product_type != null) {
            jceoutputstream.write(product_type, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        setAction(jceinputstream.readString(0, false));
        setProduct_type(jceinputstream.readString(1, false));
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, level);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(product_type, "product_type");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo encoding as one byte array, which is the form createReCharge expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * getQualifiedName returns this short name with the com.duowan prefix.
     */
    public String getShortName()
    {
        return "HYAction.ReCharge";
    }

    public String getQualifiedName()
    {
        return "com.duowan.HYAction.ReCharge";
    }

}

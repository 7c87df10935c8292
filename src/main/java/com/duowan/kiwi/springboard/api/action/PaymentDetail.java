/*
 * Wraps a single string, action, as a JCE struct that can also travel inside an Android Parcel.
 * writeTo puts action under tag 0 when it is non-null, and readFrom reads tag 0 back through
 * setAction. writeToParcel ships the JCE bytes as one byte array, which CREATOR turns back into an
 * instance.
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

public class PaymentDetail
        extends JceStruct
        implements Parcelable, Cloneable
{

    public static final Parcelable.Creator<PaymentDetail> CREATOR = new Parcelable.Creator()
    {

        public Object createFromParcel(Parcel parcel)
        {
            return createPaymentDetail(parcel);
        }

        public Object[] newArray(int size)
        {
            return newPaymentDetailArray(size);
        }

        // Starts from a default instance whose action is "paymentdetail"; readFrom then overwrites
        // action with the value read for tag 0.
        public PaymentDetail createPaymentDetail(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            PaymentDetail paymentdetail = new PaymentDetail();
            paymentdetail.readFrom(jceinputstream);
            return paymentdetail;
        }

        public PaymentDetail[] newPaymentDetailArray(int size)
        {
            return new PaymentDetail[size];
        }

    };
    public String action;

    public PaymentDetail()
    {
        action = "paymentdetail";
        setAction(action);
    }

    /**
     * Stores the given action as it is. If it is null, writeTo emits nothing for tag 0.
     */
    public PaymentDetail(String action)
    {
        setAction(action);
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass() keeps a subclass instance from ever equalling a plain
        // PaymentDetail.
        if(other ==null || getClass()!= other.getClass()) {
            return false;
        }
        // 强制转换
        PaymentDetail paymentDetail = (PaymentDetail) other;
        return JceUtil.equals(action, paymentDetail.action);
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode returns 31 + h, where h is the JceUtil hash of action;
        // for example, h = 5 gives 36.
        return Arrays.hashCode(new int[] {
                // 先对每个成员变量调用 JceUtil.hashCode() 方法
                JceUtil.hashCode(action)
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

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(action != null)
        {
            jceoutputstream.write(action, 0);
        }
    }

    /**
     * Assigns action from tag 0 unconditionally, so the value held before the call is replaced.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setAction(jceinputstream.readString(0, false));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        (new JceDisplayer(stringbuilder, level)).display(action, "action");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Serializes through writeTo and writes the bytes as one array, which is the form
     * createPaymentDetail reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String getShortName()
    {
        return "HYAction.PaymentDetail";
    }

    public String getQualifiedName()
    {
        return "com.duowan.HYAction.PaymentDetail";
    }

}

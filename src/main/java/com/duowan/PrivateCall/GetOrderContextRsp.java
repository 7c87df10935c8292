/*
 * Holds the reply to an order-context request: a message string under JCE tag 0 and an
 * OrderContext struct under tag 1. Each field is written only when non-null and read back as
 * optional, so either one may be missing from a reply. writeToParcel and CREATOR carry the same
 * JCE bytes inside one Parcel byte array, so parceling preserves exactly what writeTo emits.
 * equals and hashCode compare both fields.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetOrderContextRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    @Nullable
    public OrderContext tContext = null;

    public GetOrderContextRsp() {
    }

    public GetOrderContextRsp(String sMessage, OrderContext tContext) {
        this.sMessage = sMessage;
        this.tContext = tContext;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Returns null when cloning fails, because the catch leaves o unset.
        return o;
    }

    public String className() {
        return "PrivateCall.GetOrderContextRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMessage, "sMessage");
        jd.display(this.tContext, "tContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetOrderContextRsp.class != o.getClass()) {
            return false;
        }
        GetOrderContextRsp other = (GetOrderContextRsp) o;
        // The message and the context must both match; JceUtil handles null values on either side.
        if (!JceUtil.equals(this.sMessage, other.sMessage) || !JceUtil.equals(this.tContext, other.tContext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tContext)});
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.GetOrderContextRsp";
    }

    /**
     * Static, shared by every instance and built on the first readFrom; it tells the stream the
     * struct type expected under tag 1.
     */
    public static OrderContext cache_tContext = null;

    public void readFrom(JceInputStream _is) {
        // The message is read before the context, following the tag order 0 then 1.
        this.sMessage = _is.readString(0, false);
        if (cache_tContext == null) {
            cache_tContext = new OrderContext();
        }
        // Optional read, so a reply with no context does not throw.
        this.tContext = _is.read(cache_tContext, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
        OrderContext orderContext = this.tContext;
        // A null context writes nothing under tag 1; for example, a reply carrying only a message
        // encodes just tag 0.
        if (orderContext != null) {
            _os.write(orderContext, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        // flags are ignored; createFromParcel reads the array back with createByteArray.
        parcel.writeByteArray(bytes);
    }

    public static final Creator<GetOrderContextRsp> CREATOR = new Creator<GetOrderContextRsp>() {
        @Override
        public GetOrderContextRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // Decodes into a new instance with readFrom, the same method used for JCE streams.
            inputStream.warp(bytes);
            GetOrderContextRsp rsp = new GetOrderContextRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public GetOrderContextRsp[] newArray(int size) {
            return new GetOrderContextRsp[size];
        }
    };
}

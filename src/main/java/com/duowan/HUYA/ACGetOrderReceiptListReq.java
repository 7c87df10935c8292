/*
 * Describes a request for order receipts: a UserId, an OrderReceiptFilter and a context string,
 * carried as JCE tags 0, 1 and 2. writeTo emits only the non-null fields, and readFrom reads them
 * back by the same tags. The Parcelable methods wrap that same encoding in a byte array, so a
 * Parcel round trip behaves like a JCE round trip. Two static prototype objects give the stream
 * the struct types to decode into; they are created lazily on the first readFrom and shared
 * afterwards.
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

import java.util.Arrays;

public class ACGetOrderReceiptListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public OrderReceiptFilter tFilter = null;
    /**
     * Starts as a non-null value, so a default-built request writes tag 2 unless the caller sets
     * this field to null.
     */
    @Nullable
    public String sContext = "";

    public ACGetOrderReceiptListReq() {
    }

    public ACGetOrderReceiptListReq(UserId tId, OrderReceiptFilter tFilter, String sContext) {
        this.tId = tId;
        this.tFilter = tFilter;
        this.sContext = sContext;
    }

    public String className() {
        return "HUYA.ACGetOrderReceiptListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Delegates to the superclass clone and returns null instead of throwing if
        // CloneNotSupportedException is raised, so a caller of clone may receive null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetOrderReceiptListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tFilter, "tFilter");
        jceDisplayer.display(this.sContext, "sContext");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetOrderReceiptListReq.class != obj.getClass()) {
            return false;
        }
        ACGetOrderReceiptListReq other = (ACGetOrderReceiptListReq) obj;
        // Each field is compared through JceUtil.equals in order tId, tFilter, sContext, and the
        // check stops at the first mismatch.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tFilter, other.tFilter) && JceUtil.equals(this.sContext, other.sContext);
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tFilter), JceUtil.hashCode(this.sContext)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The cached UserId serves only as a template for the reader. It is allocated on the first
        // call and then shared by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tFilter == null) {
            cache_tFilter = new OrderReceiptFilter();
        }
        this.tFilter = jceInputStream.read(cache_tFilter, 1, false);
        this.sContext = jceInputStream.readString(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        OrderReceiptFilter orderReceiptFilter = this.tFilter;
        if (orderReceiptFilter != null) {
            jceOutputStream.write(orderReceiptFilter, 1);
        }
        String context = this.sContext;
        // Each nullable field has its own null check, so the output stream only ever receives
        // non-null values, and a null field leaves its tag out entirely.
        if (context != null) {
            jceOutputStream.write(context, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static OrderReceiptFilter cache_tFilter;
    public static final Parcelable.Creator<ACGetOrderReceiptListReq> CREATOR = new Parcelable.Creator<ACGetOrderReceiptListReq>() {
        @Override // android.os.Parcelable.Creator
        public ACGetOrderReceiptListReq createFromParcel(Parcel parcel) {
            // createByteArray reads back the single array that writeToParcel wrote. warp then
            // points the input stream at it before readFrom decodes the fields into a new default
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetOrderReceiptListReq req = new ACGetOrderReceiptListReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public ACGetOrderReceiptListReq[] newArray(int size) {
            return new ACGetOrderReceiptListReq[size];
        }
    };
}

/*
 * Carries one page of order-receipt results: a message string, a list of OrderReceiptItem, a
 * context string and an int more-results marker, at JCE tags 0 to 3. writeTo encodes them,
 * skipping null references but always writing the int. readFrom decodes them and uses a static
 * one-item prototype list to learn the element type. writeToParcel and CREATOR reuse exactly that
 * encoding, so any tag change must be made in writeTo and readFrom together.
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

public class ACGetOrderReceiptListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<OrderReceiptItem> vItem = null;
    @Nullable
    public String sContext = "";
    /**
     * Stored and serialized as an int, not a boolean, and readFrom passes its current value as the
     * int default for tag 3.
     */
    public int bHasMore = 0;

    public ACGetOrderReceiptListRsp() {
    }

    public ACGetOrderReceiptListRsp(String sMessage, ArrayList<OrderReceiptItem> vItem, String sContext, int bHasMore) {
        this.sMessage = sMessage;
        this.vItem = vItem;
        this.sContext = sContext;
        this.bHasMore = bHasMore;
    }

    public String className() {
        return "HUYA.ACGetOrderReceiptListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetOrderReceiptListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.sContext, "sContext");
        jceDisplayer.display(this.bHasMore, "bHasMore");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetOrderReceiptListRsp.class != obj.getClass()) {
            return false;
        }
        ACGetOrderReceiptListRsp other = (ACGetOrderReceiptListRsp) obj;
        // The same four fields, in the same order, feed hashCode, which keeps equal objects on
        // equal hash codes.
        return JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.vItem, other.vItem) && JceUtil.equals(this.sContext, other.sContext) && JceUtil.equals(this.bHasMore, other.bHasMore);
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Arrays.hashCode starts at 1 and applies 31*h+x for each element, so four field hashes of
        // 0 give 31^4 = 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.sContext), JceUtil.hashCode(this.bHasMore)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // The cache list is built on the first readFrom and reused for every later decode. Its
        // single OrderReceiptItem exists so the stream has a sample element type.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new OrderReceiptItem());
        }
        // The read returns an untyped object that is cast to a raw ArrayList, so the generic
        // element type is not checked here.
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 1, false);
        this.sContext = jceInputStream.readString(2, false);
        this.bHasMore = jceInputStream.read(this.bHasMore, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<OrderReceiptItem> vItem = this.vItem;
        if (vItem != null) {
            jceOutputStream.write(vItem, 1);
        }
        String context = this.sContext;
        if (context != null) {
            jceOutputStream.write(context, 2);
        }
        // The int is written even when it is 0, unlike the three reference fields, which leave
        // their tags out when null.
        jceOutputStream.write(this.bHasMore, 3);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh output stream is built on every call, so no encoding state carries over from one
        // parcel to the next.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static ArrayList<OrderReceiptItem> cache_vItem;
    public static final Parcelable.Creator<ACGetOrderReceiptListRsp> CREATOR = new Parcelable.Creator<ACGetOrderReceiptListRsp>() {
        @Override // android.os.Parcelable.Creator
        public ACGetOrderReceiptListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetOrderReceiptListRsp rsp = new ACGetOrderReceiptListRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override // android.os.Parcelable.Creator
        public ACGetOrderReceiptListRsp[] newArray(int size) {
            return new ACGetOrderReceiptListRsp[size];
        }
    };
}

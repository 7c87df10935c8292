/*
 * Reply to a pre-pay order holding four strings: code, msg, preOrderNonce and purchaseOrderId,
 * under JCE tags 0 through 3. writeTo and readFrom use matching tags, so an encoded reply reads
 * back field for field. writeToParcel and CREATOR move the encoded bytes through an Android
 * Parcel. equals, hashCode and display all walk the four fields in the same order.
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

public class PrePayOrderInfoResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Has no initializer; only the no-argument constructor sets it to an empty string, while the
     * other three strings start empty through their initializers.
     */
    @Nullable
    public String code;
    @Nullable
    public String msg = "";
    @Nullable
    public String preOrderNonce = "";
    @Nullable
    public String purchaseOrderId = "";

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
        // An exact class check, so subclass instances never compare equal.
        if (obj == null || !PrePayOrderInfoResp.class.equals(obj.getClass())) {
            return false;
        }
        PrePayOrderInfoResp prePayOrderInfoResp = (PrePayOrderInfoResp) obj;
        return JceUtil.equals(this.code, prePayOrderInfoResp.code) && JceUtil.equals(this.msg, prePayOrderInfoResp.msg) && JceUtil.equals(this.preOrderNonce, prePayOrderInfoResp.preOrderNonce) && JceUtil.equals(this.purchaseOrderId, prePayOrderInfoResp.purchaseOrderId);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.preOrderNonce), JceUtil.hashCode(this.purchaseOrderId)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.preOrderNonce, "preOrderNonce");
        jceDisplayer.display(this.purchaseOrderId, "purchaseOrderId");
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when non-null; for example, code set and msg null writes
        // tags 0, 2 and 3.
        String code = this.code;
        if (code != null) {
            jceOutputStream.write(code, 0);
        }
        String msg = this.msg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        String preOrderNonce = this.preOrderNonce;
        if (preOrderNonce != null) {
            jceOutputStream.write(preOrderNonce, 2);
        }
        String purchaseOrderId = this.purchaseOrderId;
        if (purchaseOrderId != null) {
            jceOutputStream.write(purchaseOrderId, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every field is optional on read and is looked up by its own tag.
        this.code = jceInputStream.readString(0, false);
        this.msg = jceInputStream.readString(1, false);
        this.preOrderNonce = jceInputStream.readString(2, false);
        this.purchaseOrderId = jceInputStream.readString(3, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The JCE bytes are stored in the Parcel as one array, and createFromParcel reads them
        // back whole.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<PrePayOrderInfoResp> CREATOR = new Parcelable.Creator<PrePayOrderInfoResp>() {
        @Override
        public PrePayOrderInfoResp createFromParcel(Parcel parcel) {
            // Rebuilds a reply from the Parcel's byte array by running readFrom on a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PrePayOrderInfoResp prePayOrderInfoResp = new PrePayOrderInfoResp();
            prePayOrderInfoResp.readFrom(jceInputStream);
            return prePayOrderInfoResp;
        }

        @Override
        public PrePayOrderInfoResp[] newArray(int size) {
            return new PrePayOrderInfoResp[size];
        }
    };

    /**
     * Keeps the arguments as given, so null arguments are omitted by writeTo.
     */
    public PrePayOrderInfoResp(String code, String msg, String preOrderNonce, String purchaseOrderId) {
        this.code = code;
        this.msg = msg;
        this.preOrderNonce = preOrderNonce;
        this.purchaseOrderId = purchaseOrderId;
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.PrePayOrderInfoResp";
    }

    public String className() {
        return "MidExtOpenCoinPay.PrePayOrderInfoResp";
    }

    /**
     * Only code needs setting here because the other three fields already start empty, so a
     * default reply writes all four tags as empty strings.
     */
    public PrePayOrderInfoResp() {
        this.code = "";
    }
}

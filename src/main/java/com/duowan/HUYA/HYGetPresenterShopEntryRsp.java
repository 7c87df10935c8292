/*
 * Carries a four-field result record (code, message, shopStatus and shopUrl) in JCE tagged form
 * under tags 0 to 3, and as a Parcelable. The Parcel methods only wrap the writeTo bytes in one
 * byte array and decode them with readFrom. The tag numbers are therefore the single contract both
 * sides share, and changing one on only one side misplaces that field.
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

public class HYGetPresenterShopEntryRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;

    @Nullable
    public String message = "";

    public int shopStatus = 0;

    @Nullable
    public String shopUrl = "";

    public HYGetPresenterShopEntryRsp() {
    }

    /**
     * Arguments are stored as given. Null strings are accepted here and later skipped by writeTo.
     */
    public HYGetPresenterShopEntryRsp(int code, String message, int shopStatus, String shopUrl) {
        this.code = code;
        this.message = message;
        this.shopStatus = shopStatus;
        this.shopUrl = shopUrl;
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed and null is returned.
        try {
            return (HYGetPresenterShopEntryRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.HYGetPresenterShopEntryRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HYGetPresenterShopEntryRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.shopStatus, "shopStatus");
        jceDisplayer.display(this.shopUrl, "shopUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs the exact same class, then all four fields equal through JceUtil.equals.
        if (obj == null || HYGetPresenterShopEntryRsp.class != obj.getClass()) {
            return false;
        }
        HYGetPresenterShopEntryRsp hYGetPresenterShopEntryRsp1 = (HYGetPresenterShopEntryRsp) obj;
        return JceUtil.equals(this.code, hYGetPresenterShopEntryRsp1.code) && JceUtil.equals(this.message, hYGetPresenterShopEntryRsp1.message) && JceUtil.equals(this.shopStatus, hYGetPresenterShopEntryRsp1.shopStatus) && JceUtil.equals(this.shopUrl, hYGetPresenterShopEntryRsp1.shopUrl);
    }

    public int hashCode() {
        // For per-field hashes a, b, c, d this yields (((31 + a) * 31 + b) * 31 + c) * 31 + d,
        // with int overflow wrapping silently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.shopStatus), JceUtil.hashCode(this.shopUrl)});
    }

    /**
     * The int reads pass the current value as the default, so decoding an empty stream into a
     * fresh instance leaves code and shopStatus at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
        this.shopStatus = jceInputStream.read(this.shopStatus, 2, false);
        this.shopUrl = jceInputStream.readString(3, false);
    }

    /**
     * A default instance writes all four tags because both strings start as "" rather than null.
     * Setting message to null drops tag 1 from the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        if (this.message != null) {
            jceOutputStream.write(this.message, 1);
        }
        jceOutputStream.write(this.shopStatus, 2);
        if (this.shopUrl != null) {
            jceOutputStream.write(this.shopUrl, 3);
        }
    }

    public static final Creator<HYGetPresenterShopEntryRsp> CREATOR = new Creator<HYGetPresenterShopEntryRsp>() {
        // Reverses writeToParcel: it reads the byte array, wraps it in a stream and fills a new
        // instance through readFrom.
        public HYGetPresenterShopEntryRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            HYGetPresenterShopEntryRsp r = new HYGetPresenterShopEntryRsp();
            r.readFrom(inputStream);
            return r;
        }

        public HYGetPresenterShopEntryRsp[] newArray(int size) {
            return new HYGetPresenterShopEntryRsp[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags plays no part. The parcel holds only the JCE bytes produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}

/*
 * Holds a cartoon request made of a name id and two MD5 strings, one for an icon and one for an
 * image, and encodes it as JCE tags 0, 1 and 2. writeTo skips any null string, and readFrom reads
 * all three tags as optional, so a partly filled request keeps the same tag numbers. writeToParcel
 * and CREATOR wrap that encoding in a single byte array, so moving a request between Android
 * components also goes through the JCE path.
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

public class CartoonReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CartoonReq> CREATOR = new Creator<CartoonReq>() {
        @Override
        public CartoonReq[] newArray(int size) {
            return new CartoonReq[size];
        }

        @Override
        public CartoonReq createFromParcel(Parcel parcel) {
            // Reads back the byte array that writeToParcel wrote and decodes it into a new,
            // default-initialised request.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CartoonReq cartoonReq = new CartoonReq();
            cartoonReq.readFrom(jceInputStream);
            return cartoonReq;
        }
    };
    @Nullable
    public String sIconMd5 = "";
    @Nullable
    public String sImageMd5 = "";
    @Nullable
    public String sNameId = "";

    public String className() {
        return "HUYA.CartoonReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CartoonReq";
    }

    public CartoonReq() {
    }

    /**
     * Parameters run in tag order: the name id first, then the icon MD5, then the image MD5.
     */
    public CartoonReq(String sNameId, String sIconMd5, String sImageMd5) {
        this.sNameId = sNameId;
        this.sIconMd5 = sIconMd5;
        this.sImageMd5 = sImageMd5;
    }

    /**
     * A shallow copy is enough here because all three fields are immutable strings.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sNameId, "sNameId");
        jceDisplayer.display(this.sIconMd5, "sIconMd5");
        jceDisplayer.display(this.sImageMd5, "sImageMd5");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class check, so a subclass instance is never equal to a CartoonReq even
        // when its strings match.
        if (obj == null || CartoonReq.class != obj.getClass()) {
            return false;
        }
        CartoonReq cartoonReq = (CartoonReq) obj;
        return JceUtil.equals(this.sNameId, cartoonReq.sNameId) && JceUtil.equals(this.sIconMd5, cartoonReq.sIconMd5) && JceUtil.equals(this.sImageMd5, cartoonReq.sImageMd5);
    }

    public int hashCode() {
        // With h0, h1 and h2 as the JceUtil hashes of the name id, icon MD5 and image MD5, the
        // result is 31*(31*(31+h0)+h1)+h2, matching the fields that equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sNameId)), Integer.valueOf(JceUtil.hashCode(this.sIconMd5)), Integer.valueOf(JceUtil.hashCode(this.sImageMd5))});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // These tag numbers must stay equal to those used in writeTo, or a round trip would swap
        // strings between fields.
        this.sNameId = jceInputStream.readString(0, false);
        this.sIconMd5 = jceInputStream.readString(1, false);
        this.sImageMd5 = jceInputStream.readString(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is copied to a local and written only when non-null; a request with a null
        // image MD5 therefore emits just tags 0 and 1.
        String nameId = this.sNameId;
        if (nameId != null) {
            jceOutputStream.write(nameId, 0);
        }
        String iconMd5 = this.sIconMd5;
        if (iconMd5 != null) {
            jceOutputStream.write(iconMd5, 1);
        }
        String imageMd5 = this.sImageMd5;
        if (imageMd5 != null) {
            jceOutputStream.write(imageMd5, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the encoded bytes, so every field that writeTo emits reaches the
        // reader through readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

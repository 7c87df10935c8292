/*
 * Carries a cartoon-list reply made of a return code, two lists of CartoonInfo and a business-type
 * string, and converts it to and from the JCE tagged binary form. readFrom and writeTo map the
 * fields to tags 0 to 3 in the same order. The Parcelable side reuses that pair: writeToParcel
 * stores the JCE bytes as one byte array, and CREATOR reads that array back through readFrom. The
 * two static cache lists are shared by every instance and are filled on the first decode.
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

public class CartoonListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by unwrapping the byte array written by writeToParcel into a fresh
     * JceInputStream, so the parcel must hold exactly that array at its read position.
     */
    public static final Creator<CartoonListRsp> CREATOR = new Creator<CartoonListRsp>() {
        @Override
        public CartoonListRsp[] newArray(int size) {
            return new CartoonListRsp[size];
        }

        @Override
        public CartoonListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CartoonListRsp cartoonListRsp = new CartoonListRsp();
            cartoonListRsp.readFrom(jceInputStream);
            return cartoonListRsp;
        }
    };
    /**
     * Single-element lists whose CartoonInfo acts as a template, telling the decoder which element
     * type to build for tags 1 and 2; readFrom creates them lazily.
     */
    public static ArrayList<CartoonInfo> cache_vDefaultInfo;
    public static ArrayList<CartoonInfo> cache_vInfo;

    public int iReturnCode = 0;
    @Nullable
    public String sBusinessType = "";
    @Nullable
    public ArrayList<CartoonInfo> vDefaultInfo = null;
    @Nullable
    public ArrayList<CartoonInfo> vInfo = null;

    public String className() {
        return "HUYA.CartoonListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CartoonListRsp";
    }

    public CartoonListRsp() {
    }

    /**
     * Arguments follow tag order 0 to 3 rather than field declaration order, and the lists are
     * stored as given.
     */
    public CartoonListRsp(int iReturnCode, ArrayList<CartoonInfo> vDefaultInfo, ArrayList<CartoonInfo> vInfo, String sBusinessType) {
        this.iReturnCode = iReturnCode;
        this.vDefaultInfo = vDefaultInfo;
        this.vInfo = vInfo;
        this.sBusinessType = sBusinessType;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same two lists.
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
        jceDisplayer.display(this.iReturnCode, "iReturnCode");
        jceDisplayer.display(this.vDefaultInfo, "vDefaultInfo");
        jceDisplayer.display(this.vInfo, "vInfo");
        jceDisplayer.display(this.sBusinessType, "sBusinessType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a
        // CartoonListRsp.
        if (obj == null || CartoonListRsp.class != obj.getClass()) {
            return false;
        }
        CartoonListRsp cartoonListRsp = (CartoonListRsp) obj;
        return JceUtil.equals(this.iReturnCode, cartoonListRsp.iReturnCode) && JceUtil.equals(this.vDefaultInfo, cartoonListRsp.vDefaultInfo) && JceUtil.equals(this.vInfo, cartoonListRsp.vInfo) && JceUtil.equals(this.sBusinessType, cartoonListRsp.sBusinessType);
    }

    public int hashCode() {
        // Combines per-field hashes in the same field order that equals uses; with field hashes h0
        // to h3 the result is 31*(31*(31*(31+h0)+h1)+h2)+h3.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iReturnCode)), Integer.valueOf(JceUtil.hashCode(this.vDefaultInfo)), Integer.valueOf(JceUtil.hashCode(this.vInfo)), Integer.valueOf(JceUtil.hashCode(this.sBusinessType))});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback and false marks the tag optional, so a reply
        // without tag 0 keeps the code already held, which is 0 for a fresh instance.
        this.iReturnCode = jceInputStream.read(this.iReturnCode, 0, false);
        // The template list is built once and then reused for every later decode of tag 1; tag 2
        // gets its own template below.
        if (cache_vDefaultInfo == null) {
            cache_vDefaultInfo = new ArrayList<>();
            cache_vDefaultInfo.add(new CartoonInfo());
        }
        this.vDefaultInfo = (ArrayList) jceInputStream.read(cache_vDefaultInfo, 1, false);
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new CartoonInfo());
        }
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 2, false);
        this.sBusinessType = jceInputStream.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The return code is a primitive and is always written, while each of the three reference
        // fields below is written only when it is non-null.
        jceOutputStream.write(this.iReturnCode, 0);
        ArrayList<CartoonInfo> defaultInfo = this.vDefaultInfo;
        if (defaultInfo != null) {
            jceOutputStream.write(defaultInfo, 1);
        }
        ArrayList<CartoonInfo> info = this.vInfo;
        if (info != null) {
            jceOutputStream.write(info, 2);
        }
        String businessType = this.sBusinessType;
        if (businessType != null) {
            jceOutputStream.write(businessType, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

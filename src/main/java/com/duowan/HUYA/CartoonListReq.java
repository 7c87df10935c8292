/*
 * Builds a request made of a UserId, a list of CartoonReq entries, two ints and a string, and
 * moves it through a tagged stream and an Android Parcel. writeTo sends tags 0 to 4 in field
 * order. readFrom reads the same tags using two static template objects, which are created on
 * first use and then shared by every instance. The Parcel path wraps the writeTo bytes in one byte
 * array, which CREATOR decodes back through readFrom.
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

public class CartoonListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static placeholders passed to the stream when reading tags 0 and 1; they are shared across
     * all instances and built lazily in readFrom.
     */
    public static UserId cache_tId;
    public static ArrayList<CartoonReq> cache_vReq;
    /**
     * Unlike the int and string fields, tId and vReq start null, so a default request writes
     * neither tag 0 nor tag 1.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<CartoonReq> vReq = null;
    public int iType = 0;
    public int iRandomSize = 0;
    @Nullable
    public String sBusinessType = "";

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.CartoonListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CartoonListReq";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vReq, "vReq");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iRandomSize, "iRandomSize");
        jceDisplayer.display(this.sBusinessType, "sBusinessType");
    }

    public boolean equals(Object thatObj) {
        if (this == thatObj) {
            return true;
        }
        if (thatObj == null || CartoonListReq.class != thatObj.getClass()) {
            return false;
        }
        CartoonListReq that = (CartoonListReq) thatObj;
        if (!JceUtil.equals(this.tId, that.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.vReq, that.vReq)) {
            return false;
        }
        if (!JceUtil.equals(this.iType, that.iType)) {
            return false;
        }
        if (!JceUtil.equals(this.iRandomSize, that.iRandomSize)) {
            return false;
        }
        if (JceUtil.equals(this.sBusinessType, that.sBusinessType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] result = new int[5];
        result[0] = JceUtil.hashCode(this.tId);
        result[1] = JceUtil.hashCode(this.vReq);
        result[2] = JceUtil.hashCode(this.iType);
        result[3] = JceUtil.hashCode(this.iRandomSize);
        result[4] = JceUtil.hashCode(this.sBusinessType);
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created once on the first decode and reused afterwards; the value read for tag 0 is
        // assigned to tId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The template list holds one CartoonReq, so it carries a sample element of the list's
        // element type.
        if (cache_vReq == null) {
            cache_vReq = new ArrayList<>();
            cache_vReq.add(new CartoonReq());
        }
        // The raw ArrayList cast drops the generic type, and the stream's result is stored
        // unchecked as ArrayList<CartoonReq>.
        this.vReq = (ArrayList) jceInputStream.read(cache_vReq, 1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        this.iRandomSize = jceInputStream.read(this.iRandomSize, 3, false);
        this.sBusinessType = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.vReq != null) {
            jceOutputStream.write(this.vReq, 1);
        }
        // The two int fields are written unconditionally, so tags 2 and 3 are present in every
        // encoding, even when their values are zero.
        jceOutputStream.write(this.iType, 2);
        jceOutputStream.write(this.iRandomSize, 3);
        if (this.sBusinessType != null) {
            jceOutputStream.write(this.sBusinessType, 4);
        }
    }

    public CartoonListReq() {
    }

    /**
     * Stores each argument as given, so the UserId and list are shared with the caller rather than
     * copied.
     */
    public CartoonListReq(UserId tId, ArrayList<CartoonReq> vReq, int iType, int iRandomSize, String sBusinessType) {
        this.tId = tId;
        this.vReq = vReq;
        this.iType = iType;
        this.iRandomSize = iRandomSize;
        this.sBusinessType = sBusinessType;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] _b = os.toByteArray();
        parcel.writeByteArray(_b);
    }

    public static final Creator<CartoonListReq> CREATOR = new Creator<CartoonListReq>() {
        // Reverses writeToParcel: the byte array is wrapped in a JceInputStream via warp and
        // decoded by readFrom into a new default instance.
        public CartoonListReq createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CartoonListReq result = new CartoonListReq();
            result.readFrom(is);
            return result;
        }

        public CartoonListReq[] newArray(int size) {
            return new CartoonListReq[size];
        }
    };
}

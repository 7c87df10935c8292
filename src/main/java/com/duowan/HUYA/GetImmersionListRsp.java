/*
 * Holds a list response made of five tagged JCE fields: an opaque byte array at tag 0, a list of
 * ImmersionItem at tag 1 and three ints at tags 2 to 4. readFrom and writeTo use the same tag
 * numbers, so bytes written by writeTo decode back into the same fields. The Parcelable members
 * reuse that encoding by storing the JCE bytes in a Parcel as one byte array. The static cache
 * fields are shared by every instance and show the decoder which container types to build.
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

public class GetImmersionListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototypes built on the first readFrom of any instance and reused after that; they stand for
     * the types of tags 0 and 1, not for the data of any one response.
     */
    public static byte[] cache_vContext;
    public static ArrayList<ImmersionItem> cache_vItems;
    @Nullable
    public byte[] vContext = null;
    @Nullable
    public ArrayList<ImmersionItem> vItems = null;
    public int iHasMore = 0;
    public int iCurrentPage = 0;
    public int iHasRec = 0;

    public GetImmersionListRsp() {
    }

    public GetImmersionListRsp(byte[] vContext, ArrayList<ImmersionItem> vItems, int iHasMore, int iCurrentPage, int iHasRec) {
        this.vContext = vContext;
        this.vItems = vItems;
        this.iHasMore = iHasMore;
        this.iCurrentPage = iCurrentPage;
        this.iHasRec = iHasRec;
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // empty catch block
        }
        return object;
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.vItems, "vItems");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.iCurrentPage, "iCurrentPage");
        jceDisplayer.display(this.iHasRec, "iHasRec");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass never equals one of this
        // class even with equal fields.
        if (GetImmersionListRsp.class != object.getClass()) {
            return false;
        }
        GetImmersionListRsp getImmersionListRsp = (GetImmersionListRsp) object;
        if (!JceUtil.equals(this.vContext, getImmersionListRsp.vContext)) {
            return false;
        }
        if (!JceUtil.equals(this.vItems, getImmersionListRsp.vItems)) {
            return false;
        }
        if (!JceUtil.equals(this.iHasMore, getImmersionListRsp.iHasMore)) {
            return false;
        }
        if (!JceUtil.equals(this.iCurrentPage, getImmersionListRsp.iCurrentPage)) {
            return false;
        }
        return JceUtil.equals(this.iHasRec, getImmersionListRsp.iHasRec);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in tag order, and combines them with
        // Arrays.hashCode, which starts at 1 and does result = 31 * result + h for each entry.
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.vContext);
        hashes[1] = JceUtil.hashCode(this.vItems);
        hashes[2] = JceUtil.hashCode(this.iHasMore);
        hashes[3] = JceUtil.hashCode(this.iCurrentPage);
        hashes[4] = JceUtil.hashCode(this.iHasRec);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The one-byte prototype is created on the first decode only; later calls on any instance
        // reuse it.
        if (cache_vContext == null) {
            cache_vContext = new byte[]{0};
        }
        // The false argument marks tag 0 as optional, so a missing tag raises no error.
        this.vContext = jceInputStream.read(cache_vContext, 0, false);
        if (cache_vItems == null) {
            cache_vItems = new ArrayList();
            ImmersionItem immersionItem = new ImmersionItem();
            cache_vItems.add(immersionItem);
        }
        this.vItems = (ArrayList) jceInputStream.read(cache_vItems, 1, false);
        // Each int passes its current value as the default, so an absent tag leaves it unchanged,
        // which is 0 on a fresh instance.
        this.iHasMore = jceInputStream.read(this.iHasMore, 2, false);
        this.iCurrentPage = jceInputStream.read(this.iCurrentPage, 3, false);
        this.iHasRec = jceInputStream.read(this.iHasRec, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null containers are skipped, so the receiver sees tags 0 and 1 as absent. The three ints
        // are written every time, even when they are 0.
        if (this.vContext != null) {
            jceOutputStream.write(this.vContext, 0);
        }
        if (this.vItems != null) {
            jceOutputStream.write(this.vItems, 1);
        }
        jceOutputStream.write(this.iHasMore, 2);
        jceOutputStream.write(this.iCurrentPage, 3);
        jceOutputStream.write(this.iHasRec, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct into JCE bytes and stores them as one byte array; createFromParcel
        // must read that array back at the same position in the Parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetImmersionListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetImmersionListRsp";
    }

    public static final Parcelable.Creator<GetImmersionListRsp> CREATOR = new Parcelable.Creator<GetImmersionListRsp>() {

        @Override
        public GetImmersionListRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the parcel's byte array into the stream before a fresh instance decodes
            // it through readFrom, the reverse of writeToParcel.
            jceInputStream.warp(parcel.createByteArray());
            GetImmersionListRsp getImmersionListRsp = new GetImmersionListRsp();
            getImmersionListRsp.readFrom(jceInputStream);
            return getImmersionListRsp;
        }

        @Override
        public GetImmersionListRsp[] newArray(int size) {
            return new GetImmersionListRsp[size];
        }
    };

}

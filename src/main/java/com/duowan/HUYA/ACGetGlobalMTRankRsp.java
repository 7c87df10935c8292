/*
 * Wraps one optional list of ACGlobalMTItem records as a Jce reply under tag 0. It can be read and
 * written through Jce streams or through an Android Parcel that carries the Jce bytes. The Parcel
 * methods call writeTo and readFrom, so the tag used there governs both paths. A static
 * one-element list, shared across instances and made on the first readFrom, acts as the element
 * template for decoding.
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

public class ACGetGlobalMTRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template list for tag 0. Its single ACGlobalMTItem element gives the reader the
     * element type.
     */
    public static ArrayList<ACGlobalMTItem> cache_vRankItem;
    @Nullable
    public ArrayList<ACGlobalMTItem> vRankItem = null;

    public ACGetGlobalMTRankRsp() {
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Keeps the caller's list by reference, without copying it.
     */
    public ACGetGlobalMTRankRsp(ArrayList<ACGlobalMTItem> vRankItem) {
        this.vRankItem = vRankItem;
    }

    public String className() {
        return "HUYA.ACGetGlobalMTRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetGlobalMTRankRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Prints the single field through JceDisplayer at the given indent level.
        new JceDisplayer(sb, level).display(this.vRankItem, "vRankItem");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetGlobalMTRankRsp.class != obj.getClass()) {
            return false;
        }
        // The list comparison is delegated to JceUtil, after an exact class match above.
        return JceUtil.equals(this.vRankItem, ((ACGetGlobalMTRankRsp) obj).vRankItem);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRankItem)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built only once. Every later readFrom on any instance reuses it.
        if (cache_vRankItem == null) {
            cache_vRankItem = new ArrayList<>();
            cache_vRankItem.add(new ACGlobalMTItem());
        }
        // The raw ArrayList cast skips the generic check, so the element type depends on the
        // template element.
        this.vRankItem = (ArrayList) jceInputStream.read(cache_vRankItem, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ACGlobalMTItem> rankItems = this.vRankItem;
        // An empty list is non-null and is still written. So an empty list and a null list encode
        // differently: only the null one leaves tag 0 out.
        if (rankItems != null) {
            jceOutputStream.write(rankItems, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel carries only this one byte array holding the full Jce encoding.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACGetGlobalMTRankRsp> CREATOR = new Parcelable.Creator<ACGetGlobalMTRankRsp>() {
        // Decodes with readFrom, so the shared template is created here as well if needed.
        public ACGetGlobalMTRankRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetGlobalMTRankRsp aCGetGlobalMTRankRsp = new ACGetGlobalMTRankRsp();
            aCGetGlobalMTRankRsp.readFrom(jceInputStream);
            return aCGetGlobalMTRankRsp;
        }

        public ACGetGlobalMTRankRsp[] newArray(int size) {
            return new ACGetGlobalMTRankRsp[size];
        }
    };
}

/*
 * Holds a list of BatchGetURIPacket entries as a JCE struct and moves it between the JCE byte
 * format and Android Parcels. writeTo and readFrom both use tag 0 for the list. writeToParcel
 * encodes the struct through writeTo into one byte array, and CREATOR decodes that array back
 * through readFrom into a fresh instance. The static cache_vPkt list is shared by every instance
 * and is built on the first readFrom call.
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

public class BatchGetURIRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template list holding one empty BatchGetURIPacket, which gives the stream the element type
     * to decode list items as; it is created once and then reused by every readFrom call.
     */
    public static ArrayList<BatchGetURIPacket> cache_vPkt;

    /**
     * Stays null until it is set by the constructor, by direct assignment or by readFrom.
     */
    @Nullable
    public ArrayList<BatchGetURIPacket> vPkt = null;

    public BatchGetURIRsp() {
    }

    public BatchGetURIRsp(ArrayList<BatchGetURIPacket> vPkt) {
        this.vPkt = vPkt;
    }

    public String className() {
        return "HUYA.BatchGetURIRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BatchGetURIRsp";
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // If the clone is refused, the catch below returns null instead of throwing.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vPkt, "vPkt");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (obj == null || BatchGetURIRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vPkt, ((BatchGetURIRsp) obj).vPkt);
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array, so the result follows the same Arrays.hashCode
        // scheme as structs with several fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPkt)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vPkt == null) {
            cache_vPkt = new ArrayList<>();
            cache_vPkt.add(new BatchGetURIPacket());
        }
        // Tag 0 is read as optional, so input without it does not fail the read; the raw ArrayList
        // cast is unchecked.
        this.vPkt = (ArrayList) jceInputStream.read(cache_vPkt, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<BatchGetURIPacket> vPkt = this.vPkt;
        // A null list is left out of the output entirely rather than written as an empty list,
        // which is why readFrom must treat tag 0 as optional.
        if (vPkt != null) {
            jceOutputStream.write(vPkt, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BatchGetURIRsp> CREATOR = new Parcelable.Creator<BatchGetURIRsp>() {

        @Override // android.os.Parcelable.Creator
        public BatchGetURIRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BatchGetURIRsp batchGetURIRsp = new BatchGetURIRsp();
            batchGetURIRsp.readFrom(jceInputStream);
            return batchGetURIRsp;
        }

        @Override // android.os.Parcelable.Creator
        public BatchGetURIRsp[] newArray(int size) {
            return new BatchGetURIRsp[size];
        }
    };
}
